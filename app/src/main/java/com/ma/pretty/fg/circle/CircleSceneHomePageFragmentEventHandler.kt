/*
 * Runs when a circle has been resolved after an event. If the circle is non-null, it may show a
 * one-button notice saying the user was removed from the current circle, then rebuilds the
 * fragment's page for the new circle. Both Ref holders are read at call time, so whatever the
 * caller stored in them beforehand decides the notice text.
 */
package com.ma.pretty.fg.circle

import com.ma.base.bus.BaseEvent
import com.ma.pretty.core.SuperDialog
import com.ma.pretty.fg.common.IpConfirmDialogV1
import com.ma.pretty.model.circle.CircleOfCircle
import com.ma.pretty.model.common.PublicConfirmModel
import kotlin.jvm.internal.Ref

internal class CircleSceneHomePageFragmentEventHandler(
    private val evt: BaseEvent,
    private val fragment: CircleSceneHomePageFragment,
    private val isAutoCreate: Ref.BooleanRef,
    private val result: Ref.ObjectRef<CircleOfCircle>
) : Function1<CircleOfCircle?, Unit> {
    override fun invoke(bean: CircleOfCircle?) {
        if (bean != null) {
            // 弹个提示
            if (evt.bundle?.getBoolean("show_tip_pop") == true) {
                val s = buildString {
                    append("你已被移除圈子【${fragment.mCurCircle?.title}】，")
                    // Chooses the second half of the message: either a circle was auto-created, or
                    // the user was switched to the circle held in result.
                    if (isAutoCreate.element)
                        append("已为你自动创建了密友圈")
                    else
                        append("已为你自动切换到圈子【${result.element?.title}】")
                }
                IpConfirmDialogV1.create(fragment.childFragmentManager).also {
                    it.mPublicConfirmModel = PublicConfirmModel(
                        title = "",
                        content = s,
                        leftBtnText = "知道了"
                    )
                }.startShow()
            }
            // This runs whether or not the notice was shown. A null bean leaves the page
            // untouched.
            fragment.setUpPageWidgetByCircle(coc = bean)
        }
    }
}
