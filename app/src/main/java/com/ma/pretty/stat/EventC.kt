/*
 * Names analytics events as enum entries, one enum per screen, each with a companion eventId for
 * the group. Each entry's name is its event string, so renaming an entry changes that string, and
 * an entry's ordinal depends on its position.
 */
package com.ma.pretty.stat

object EventC {
    enum class Login {

        mi_login_view,
        mi_login_back_click,
        mi_login_click,
        /**
         * mi_login_done has neither a _view nor a _click suffix, unlike the other entries.
         */
        mi_login_done;

        companion object {
            const val eventId = "mi_login"
        }
    }

    /**
     * Bind, unbind and unsubscribe each have a second entry that records the follow-up step (done
     * or confirm) after the first click.
     */
    enum class UserInfo {

        //个人信息
        mi_personal_info_view,
        mi_personal_info_back_click,

        //修改账户
        mi_personal_info_bind_click,
        mi_personal_info_bind_done,

        // 解除绑定
        mi_personal_info_unbind_click,
        mi_personal_info_unbind_confirm_click,

        // 其他账号
        mi_personal_info_switch_click,

        //注销账号
        mi_personal_info_unsubscribe_click,
        mi_personal_info_unsubscribe_confirm_click,

        //编辑头像
        mi_personal_info_edit_photo_click,

        //编辑昵称
        mi_personal_info_edit_nickname_click,

        //编辑生日
        mi_personal_info_edit_birth_click,

        //编辑性别
        mi_personal_info_edit_sex_click;


        companion object {
            const val eventId = "mi_personal_info"
        }
    }

    enum class UserCenter {
        mi_personal_view,
        mi_personal_back_click,
        mi_personal_course_click,
        mi_personal_widgets_click,
        mi_personal_feedback_click,
        mi_personal_login_click,
        mi_personal_privacyPolicy_click,
        mi_personal_agreement_click;

        companion object {
            const val eventId = "mi_personal"
        }
    }
}
