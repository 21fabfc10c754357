/*
 * After a 1.5 second delay, reads the clipboard on the main thread, pulls out invite codes, and
 * uses the first one to add that user as a friend while fetching their nickname in parallel on the
 * IO dispatcher. If no local user is stored, user info is loaded before either request starts. msg
 * records the last step reached and goes to onComplete along with the result. The last callback
 * given to launchStart clears the clipboard.
 */
package com.ma.pretty.task

import com.blankj.utilcode.util.ClipboardUtils
import com.ma.base.bus.LogUtil
import com.ma.pretty.http.HttpService
import com.ma.pretty.http.ServerTipException
import com.ma.pretty.kt.KtHttpRequest
import com.ma.pretty.model.desku.DeskUCheckClipboardResult
import com.ma.pretty.utils.MySharePrefUtil
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CheckDeskUInviteCodeTask : KtHttpRequest {
   val TAG = CheckDeskUInviteCodeTask::class.java.simpleName

    /**
     * "#Miyoo<userNum>#"
     */
    private fun pickCode(clipBoardStr: String): List<String> {
        // Captures the digits between "#Miyoo" and "#", e.g. "hi #Miyoo123# there"
        // gives "123".
        val p: Pattern = Pattern.compile("#Miyoo([0-9]+)#")
        val m: Matcher = p.matcher(clipBoardStr)
        val result = mutableListOf<String>()
        // Collects every match in order, so "#Miyoo1# x #Miyoo22#" gives ["1", "22"].
        while (m.find()) {
            val actionMatch = m.group(1)
            result.add(actionMatch)
        }
        return result
    }

    /**
     * 监测应用内，剪贴板中是否包含邀请码，如果有，自动添加好友
     */
    fun startSync(onComplete: (DeskUCheckClipboardResult?, String) -> Unit) {
        var msg = "step1-1"
        launchStart({
            delay(1500)
            // A failed read yields "", which the blank check below turns into a null result.
            val clipBoardStr = withContext(Dispatchers.Main) {
                try {
                    ClipboardUtils.getText().toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }
            msg = "step1-clipBoardStr = $clipBoardStr"
            if (clipBoardStr.isBlank()) {
                return@launchStart null
            }
            val codeList = pickCode(clipBoardStr)
            if (codeList.isEmpty()) {
                msg = "step2-没有符合规则的邀请码"
                return@launchStart null
            }
            val userNum = codeList.first()
            if (userNum.isNullOrBlank()) {
                msg = "step2-userNum is null"
                return@launchStart null
            }

            // Set only inside the addFriend block when the server sends a tip message. It is read
            // after both awaits.
            var innerMsg = ""

            // 本地没有用户信息时先加载
            val userInfo = MySharePrefUtil.getUser()
            if (userInfo == null || userInfo.userId.isNullOrEmpty()) {
                HttpService.loadUserInfo()
            }

            //通过邀请码查询对方的用户昵称
            val queryNickNameAsync = async(Dispatchers.IO) {
                try {
                    val lvResult = HttpService.loadLvUserInfoByUserNum(userNum)
                    lvResult?.emojiLoverNickName()
                } catch (e: Exception) {
                    // If the lookup fails, the raw user number is used as the nickname.
                    userNum
                }
            }

            val isSuccess = async(Dispatchers.IO) {
                //开始添加好友
                try {
                    // A digit string too long for a Long throws here and is caught, giving false.
                    val success = HttpService.addFriend(userNum.toLong())
                    success
                } catch (e: Exception) {
                    if (e is ServerTipException) {
                        innerMsg = e.message ?: ""
                    }
                    false
                }
            }

            // Both requests are awaited before the result is built, so innerMsg is final by then.
            val success = isSuccess.await()
            val nickName = queryNickNameAsync.await()
            if (success) {
                try {
                    HttpService.loadFriendList("添加好友成功")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            msg = "step2-执行addFriend"
            return@launchStart DeskUCheckClipboardResult(success, nickName, innerMsg, msg)
        }, { data ->
            LogUtil.d(TAG, msg)
            // Receives the last msg written, even when data is null.
            onComplete(data, msg)
        }, {

        }, {

        }, {
            // Clears the clipboard so the same code is not read again.
            ClipboardUtils.clear()
        })

    }
}
