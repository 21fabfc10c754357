/*
 * Callbacks reporting entry to guide or edit mode, taps on a member's nickname, mood or profile,
 * and finished member adding.
 */
package com.ma.pretty.widget.circle

import com.ma.pretty.model.circle.CircleOfMember

interface OnSceneContainerEventListener {

    fun onSceneEnterGuideMode()

    fun onSceneEnterEditMode()

    fun onSceneMemberNickNameClick(memberInfo: CircleOfMember)

    fun onSceneMemberMoodClick(memberInfo: CircleOfMember)

    fun onSceneMemberProfClick(memberInfo: CircleOfMember)

    fun onSceneMemberAddComplete(onlyOwnMember: Boolean)

}
