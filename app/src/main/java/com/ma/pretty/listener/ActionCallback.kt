/*
 * Callback that receives an optional text result when an action completes.
 */
package com.ma.pretty.listener

interface ActionCallback {

    fun onComplete( content:String? )

}
