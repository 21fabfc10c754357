/*
 * Gives each message "what" code a distinct Int drawn from one shared AtomicInteger. Each property
 * takes the next value in declaration order when the object initializes. Inserting, removing or
 * reordering a property therefore changes the number of every property declared after it. Blank
 * lines and the grouping of properties have no effect on the values.
 */
package com.ma.pretty.utils

import java.util.concurrent.atomic.AtomicInteger

/**
 * 消息的 what 指令，按声明顺序自增生成
 */
object WhatHelper {
    /**
     * The counter starts at 0, and incrementAndGet returns the value after the increment, so the
     * first code is 1 and no code is ever 0.
     */
    private val WHAT_AT = AtomicInteger()
    /**
     * For example, this property gets 1, EVENT_WHAT_FRIEND_DELETE gets 2, and
     * EVENT_WHAT_CHANGE_ACCOUNT gets 3.
     */
    val EVENT_WHAT_FRIEND_ADD = WHAT_AT.incrementAndGet()
    val EVENT_WHAT_FRIEND_DELETE = WHAT_AT.incrementAndGet()
    val EVENT_WHAT_CHANGE_ACCOUNT = WHAT_AT.incrementAndGet()
    val WHAT_FRIEND_CHOICE_CHANGED = WHAT_AT.incrementAndGet()
    val EVENT_WHAT_SHARE_SUCCESS = WHAT_AT.incrementAndGet()
    val EVENT_WHAT_FRIEND_CHANGE = WHAT_AT.incrementAndGet()
    val EVENT_WHAT_GUIDE_ACTIVITY = WHAT_AT.incrementAndGet()
    val EVENT_REFRESH_COC_LST = WHAT_AT.incrementAndGet()

    /**
     * Counting on from the eight properties above, this one is 9.
     */
    val ACTION_WHAT_OPEN_LEFT_MENU = WHAT_AT.incrementAndGet()
    val ACTION_WHAT_CLOSE_LEFT_MENU = WHAT_AT.incrementAndGet()
    val EVENT_WHAT_CIRCLE_COVER_CHANGED = WHAT_AT.incrementAndGet()
    val ACTION_WHAT_EDIT_CIRCLE_COVER = WHAT_AT.incrementAndGet()
    val EVENT_WHAT_CIRCLE_TITLE_CHANGED = WHAT_AT.incrementAndGet()
    val EVENT_WHAT_CIRCLE_BG_CHANGED = WHAT_AT.incrementAndGet()
    val EVENT_WHAT_CIRCLE_BG_CHOICE = WHAT_AT.incrementAndGet()
    val  EVENT_WHAT_LEFT_MENU_IS_OPENED  = WHAT_AT.incrementAndGet()
    val  EVENT_WHAT_CUR_CIRCLE_CHANGED  = WHAT_AT.incrementAndGet()

    val EVENT_WHAT_CIRCLE_CREATED  = WHAT_AT.incrementAndGet()
    val EVENT_WHAT_JOIN_CIRCLE  = WHAT_AT.incrementAndGet()
    val EVENT_WHAT_CIRCLE_REMOVE  = WHAT_AT.incrementAndGet()
    val EVENT_WHAT_CIRCLE_OF_MEMBER_CHANGED  = WHAT_AT.incrementAndGet()
    val EVENT_WHAT_CIRCLE_EXIST  = WHAT_AT.incrementAndGet()

    val EVENT_WHAT_EVENT_SAVE_SUCCESS  = WHAT_AT.incrementAndGet()
    val EVENT_WHAT_PERSON_PROF_CHANGE= WHAT_AT.incrementAndGet()
    val EVENT_WHAT_MOOD_STATE_CHANGE= WHAT_AT.incrementAndGet()

    val EVENT_WHAT_YYS_OF_DYNAMIC_CREATED= WHAT_AT.incrementAndGet()
    val EVENT_WHAT_YYS_OF_DYNAMIC_REMOVED= WHAT_AT.incrementAndGet()
    val EVENT_WHAT_YYS_OF_DYNAMIC_UPDATED= WHAT_AT.incrementAndGet()
    val EVENT_WHAT_YYS_OF_MSG_CREATED= WHAT_AT.incrementAndGet()
    val EVENT_WHAT_YYS_OF_MSG_REMOVED= WHAT_AT.incrementAndGet()

    /**
     * This is the 31st and last property, so its value is 31, the highest in the object.
     */
    val EVENT_WHAT_LOCATION_SELECTED = WHAT_AT.incrementAndGet()

}
