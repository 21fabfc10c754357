/*
 * Callback pair signalling that member edit mode has opened or been exited.
 */
package com.ma.pretty.widget.circle

interface OnSceneMemberEditImpl {

    fun onMemberEditModeOpen()

    fun onMemberEditModeExist()

}
