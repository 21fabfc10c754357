/*
 * Callbacks for the home page guide's menu, friend and completion steps.
 */
package com.ma.pretty.widget.circle

interface OnCircleHomePageGuideEventListener {

    fun onGuideToggleMenu()

    fun onGuideCircleFriend()

    fun onGuideComplete()

}
