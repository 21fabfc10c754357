/*
 * Groups analytics event keys by screen: each enum names the actions on one screen, and its
 * companion eventId is the single event they belong to. The constants carry no values, so their
 * names are what identify them; renaming one changes what it stands for.
 */
package cn.elnelix.jfyd.stat

object EventC {
    enum class Login {
        mi_login_view,
        mi_login_back_click,
        mi_login_click,
        mi_login_done;

        companion object {
            /**
             * Compile-time constant shared by every constant of Login, reachable as Login.eventId.
             */
            const val eventId = "mi_login"
        }
    }

    enum class UserCenter {
        mi_personal_view,
        mi_personal_back_click,
        mi_personal_course_click,//课程
        mi_personal_widgets_click,//小组件
        mi_personal_feedback_click,//反馈
        mi_personal_login_click,//注册登录退出
        mi_personal_privacyPolicy_click,
        mi_personal_agreement_click ;

        companion object {
            const val eventId = "mi_personal"
        }
    }

    enum class UserInfo {
        mi_personal_info_view,
        mi_personal_info_back_click,
        mi_personal_info_bind_click,
        mi_personal_info_bind_done,
        mi_personal_info_unbind_click,
        mi_personal_info_unbind_confirm_click,
        mi_personal_info_switch_click,
        mi_personal_info_unsubscribe_click,
        mi_personal_info_unsubscribe_confirm_click,
        mi_personal_info_edit_photo_click,
        mi_personal_info_edit_nickname_click,
        mi_personal_info_edit_birth_click,
        mi_personal_info_edit_sex_click;

        companion object {
            const val eventId = "mi_personal_info"
        }
    }
}
