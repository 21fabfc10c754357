/*
 * Names analytics events as string constants grouped by screen. Each nested object has an eventId
 * for the group and one constant per view, click or result. In every group, each action value
 * starts with the group's eventId plus an underscore. The string values are what identify an
 * event, and several are spelled differently from their constant names, so match by value, not by
 * name, when comparing with recorded data.
 */
package com.ma.pretty.stat

object EventB {

    /**
     * All values here start with "mi_home_img_", which itself starts with CircleHomePage's
     * "mi_home_" prefix, so a "mi_home_" prefix filter matches both groups.
     */
    object HomePage {
        const val eventId = "mi_home_img"
        const val mi_home_img_view = "mi_home_img_view"
        const val mi_home_img_connect_view = "mi_home_img_connect_view"
        const val mi_home_img_history_view = "mi_home_img_history_view"


        /**
         * Each send click here has a matching success value below, one pair for the connect
         * segment and one for the one segment.
         */
        const val mi_home_img_connect_send_click = "mi_home_img_connect_send_click"
        const val mi_home_img_one_send_click = "mi_home_img_one_send_click"

        const val mi_home_img_connect_send_success = "mi_home_img_connect_send_success"
        const val mi_home_img_one_send_success = "mi_home_img_one_send_success"


        const val mi_home_img_friends_click = "mi_home_img_friends_click"
        /**
         * The value ends in "_v2", which the constant name does not; dropping it would produce a
         * different event string.
         */
        const val mi_home_img_friends_popup_view = "mi_home_img_friends_popup_view_v2"
        const val mi_home_img_friends_popup_shareInvite_click = "mi_home_img_friends_popup_shareInvite_click"

        const val mi_home_img_one_album_click = "mi_home_img_one_album_click"

        const val mi_home_img_connect_place_click = "mi_home_img_connect_place_click"
        const val mi_home_img_connect_words_click = "mi_home_img_connect_words_click"
        const val mi_home_img_connect_state_click = "mi_home_img_connect_state_click"
        const val mi_home_img_connect_reset_click = "mi_home_img_connect_reset_click"
        const val mi_home_img_connect_course_click = "mi_home_img_connect_course_click"
        const val mi_home_img_connect_history_click = "mi_home_img_connect_history_click"
        const val mi_home_img_one_words_click = "mi_home_img_one_words_click"

        const val mi_home_img_myWidgets_click = "mi_home_img_myWidgets_click"
        const val mi_home_img_personal_click = "mi_home_img_personal_click"
        const val mi_home_img_one_photograph_click = "mi_home_img_one_photograph_click"
        const val mi_home_img_one_course_click = "mi_home_img_one_course_click"
        const val mi_home_img_one_history_click = "mi_home_img_one_history_click"
        /**
         * The name says product_display, but the value uses the camel-case segment
         * "productDisplay".
         */
        const val mi_home_img_one_product_display_view = "mi_home_img_one_productDisplay_view"
        const val mi_home_img_one_direction_click = "mi_home_img_one_direction_click"
    }


    /**
     * Some values nest a sub-area before the action; for example,
     * mi_home_collection_scene_save_click extends mi_home_collection_scene_click.
     */
    object CircleHomePage {
        const val eventId = "mi_home"
        const val mi_home_view = "mi_home_view"
        const val mi_home_mood_click = "mi_home_mood_click"
        const val mi_home_appearance_click = "mi_home_appearance_click"
        const val mi_home_collection_click = "mi_home_collection_click"
        const val mi_home_collection_img_click = "mi_home_collection_img_click"
        const val mi_home_collection_scene_click = "mi_home_collection_scene_click"
        const val mi_home_collection_event_click = "mi_home_collection_event_click"
        const val mi_home_collection_album_click = "mi_home_collection_album_click"
        const val mi_home_moment_click = "mi_home_moment_click"
        const val mi_home_othersMood_click = "mi_home_othersMood_click"
        const val mi_home_group_click = "mi_home_group_click"
        const val mi_home_addFriends_view = "mi_home_addFriends_view"
        const val mi_home_addFriends_click = "mi_home_addFriends_click"
        const val mi_home_othersAppearance_click = "mi_home_othersAppearance_click"
        const val mi_home_mood_save_click = "mi_home_mood_save_click"
        const val mi_home_collection_scene_save_click = "mi_home_collection_scene_save_click"


    }


    /**
     * The eventId and values contain hyphens, which Kotlin identifiers cannot, so the names write
     * "pop_ups" where the values keep "pop-ups".
     */
    object InvitePop {
        const val eventId = "mi_invite_pop-ups"
        const val mi_invite_pop_ups_view = "mi_invite_pop-ups_view"
        const val mi_invite_pop_ups_click = "mi_invite_pop-ups_click"
    }


    /**
     * The object name differs from its strings, which all use the "mi_appearance" stem.
     */
    object NewUserChoiceProf {
        const val eventId = "mi_appearance"
        const val mi_appearance_view = "mi_appearance_view"
        const val mi_appearance_skip_click = "mi_appearance_skip_click"
        const val mi_appearance_save_click = "mi_appearance_save_click"
    }


    object RemindEvent {
        const val eventId = "mi_event"
        const val mi_event_view = "mi_event_view"
        const val mi_event_back_click = "mi_event_back_click"
        const val mi_event_edit_click = "mi_event_edit_click"
        const val mi_event_add_save_click = "mi_event_add_save_click"
        const val mi_event_add_click = "mi_event_add_click"
        const val mi_event_delete_click = "mi_event_delete_click"


    }


    /**
     * In the value "mi_fd_popup_QRcode_click" the segment is written "QRcode", matching the
     * success value, while the constant name spells it qr_code.
     */
    object CircleInviteDialog {
        const val eventId = "mi_fd_popup"
        /**
         * This is the only value in the group that marks a result rather than a view or a click.
         */
        const val mi_fd_popup_QRcode_success = "mi_fd_popup_QRcode_success"
        const val mi_fd_popup_view = "mi_fd_popup_view"
        const val mi_fd_popup_shareInvite_click = "mi_fd_popup_shareInvite_click"
        const val mi_fd_popup_qr_code_click = "mi_fd_popup_QRcode_click"


    }
}
