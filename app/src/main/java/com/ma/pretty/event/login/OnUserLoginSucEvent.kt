/*
 * Immutable holder of one UserInfo, so equality depends on UserInfo's own equals.
 */
package com.ma.pretty.event.login

import com.ma.pretty.model.user.UserInfo

data class OnUserLoginSucEvent(val usr: UserInfo)
