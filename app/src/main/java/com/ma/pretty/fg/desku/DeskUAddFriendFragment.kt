/*
 * Shows a screen for adding a friend by numeric id. It displays the user's own number from the
 * stored user, lets them copy that number or share it in an invite text, and sends an add-friend
 * request. onClick routes the three tappable views to their handlers. The add handler validates
 * the input, then runs HttpService.addFriend through launchStart, shows a toast for the outcome
 * and posts an EventBus event on success. The loading overlay is toggled around the request, and
 * the soft keyboard is opened after setup and hidden on pause.
 */
package com.ma.pretty.fg.desku

import android.view.View

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.pretty.R
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperFragment
import com.ma.pretty.databinding.FragmentDeskUFriendAddBinding
import com.ma.pretty.http.HttpService
import com.ma.pretty.http.ServerTipException
import com.ma.pretty.model.desku.BaseLoadingImpl
import com.ma.pretty.utils.MySharePrefUtil
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.WhatHelper

import java.util.Locale

class DeskUAddFriendFragment:SuperFragment<FragmentDeskUFriendAddBinding>(), View.OnClickListener, BaseLoadingImpl {
    override fun inflateViewBinding(): FragmentDeskUFriendAddBinding {
        return FragmentDeskUFriendAddBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // With no stored user the text is set to null, leaving the field empty.
        mBinding.ownUidTv.text = MySharePrefUtil.getUser()?.userNum
        SpanUtils.with(mBinding.copyUidTv).append(getString(R.string.str_fd_add_copy)).setUnderline().create()
        // Fills the friend-count format string with AppConstants.friendMaxCount, using the default
        // locale.
        mBinding.friendCountTv.text = String.format(Locale.getDefault(), getString(R.string.str_fd_friend_count_format), AppConstants.friendMaxCount)
        mBinding.friendAddTv.setOnClickListener(this)
        mBinding.copyUidTv.setOnClickListener(this)
        mBinding.inviteFriendTv.setOnClickListener(this)

        // Runs 200 ms later on the edit view's message queue, then focuses the field and opens the
        // soft keyboard; onPause hides the keyboard again.
        mBinding.friendUidEdi.postDelayed({
            mBinding.friendUidEdi.requestFocus()
            mBinding.friendUidEdi.isFocusable = true
            mBinding.friendUidEdi.isFocusableInTouchMode = true
            KeyboardUtils.showSoftInput(mBinding.friendUidEdi)
        } , 200)
    }

    override fun onClick(v: View?) {
        if (v == mBinding.friendAddTv) {
            handAddFriendClick()
        } else if (v == mBinding.copyUidTv) {
            handCopyOwnUidClick()
        } else if (v == mBinding.inviteFriendTv) {
            handInviteHimClick()
        }
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideSoftInputByToggle(activity)
    }

    /**
     * Delegates to the BaseLoadingImpl interface's default rather than to any superclass version.
     */
    override fun showEmptyV() {
        super<BaseLoadingImpl>.showEmptyV()
    }

    override fun hideEmptyV() {
        super<BaseLoadingImpl>.hideEmptyV()
    }

    override fun showLoadingV() {
        mBinding.loadingLayout.root.visibility = View.VISIBLE
    }

    override fun closeLoadingV() {
        mBinding.loadingLayout.root.visibility = View.GONE
    }

    private fun handAddFriendClick() {
        val uidStr = mBinding.friendUidEdi.text.toString()
        if (uidStr.isNullOrBlank()) {
            MyToastUtil.showInfoToast(getString(R.string.str_fd_add_tip1))
            return
        }
        // Any parse failure, such as "abc" or a number too large for Long, becomes 0, so it gets
        // the same invalid-id toast as an entered "0".
        val uidNum = try {
            uidStr.toString().toLong()
        } catch (e: Exception) {
            0L
        }
        if (uidNum == 0L) {
            MyToastUtil.showInfoToast(getString(R.string.str_fd_add_tip2))
            return
        }

        // A null result shows nothing. True shows the success toast and posts
        // EVENT_WHAT_FRIEND_ADD so subscribers learn a friend was added; false shows the failure
        // toast.
        launchStart({
            HttpService.addFriend(uidNum)
        }, { result ->
            if (result != null) {
                val txt = if (result) {
                    getString(R.string.str_fd_add_suc)
                } else {
                    getString(R.string.str_fd_add_fail)
                }
                if (result) {
                    EventBus.get().sendEvent(BaseEvent(WhatHelper.EVENT_WHAT_FRIEND_ADD))
                    MyToastUtil.showSucToast(txt)
                } else {
                    MyToastUtil.showFailToast(txt)
                }

            }
        }, { ex ->
            val txt = if (ex is ServerTipException) {
                ex.message ?: ""
            } else {
                getString(R.string.str_fd_add_ex)
            }
            // Server tip exceptions show their own message, or an empty string if it is null; any
            // other error shows the generic failure text.
            MyToastUtil.showFailToast(txt)
        } , {
            // The last two lambdas show and hide the loading overlay around the request.
            showLoadingV()
        } , {
            closeLoadingV()
        })
    }

    private fun handCopyOwnUidClick() {
        val uid = MySharePrefUtil.getUser()?.userNum
        // With no stored user or a blank number, the tap silently does nothing.
        if (uid.isNullOrBlank()) {
            return
        }
        ClipboardUtils.copyText(uid)
        MyToastUtil.showInfoToast(getString(R.string.str_fd_add_tip3))
    }

    private fun handInviteHimClick() {
        val uid = MySharePrefUtil.getUser()?.userNum
        if (uid.isNullOrBlank()) {
            return
        }
        // The user's number is placed into the share text; if no activity can handle the share
        // intent, nothing is launched.
        val inviteTxt = String.format(Locale.getDefault(), "来iMiYoo,输入【%s】和我成为密友吧～", uid)
        val intent = IntentUtils.getShareTextIntent(inviteTxt)
        if (IntentUtils.isIntentAvailable(intent)) {
            startActivity(intent)
        }
    }
}
