/*
 * Binds each user to a friend-picker cell. The user's checkState picks the avatar size, the
 * background of the check marker and the nickname colour. The avatar image is then loaded through
 * Glide, with a default drawable as fallback.
 */
package com.ma.pretty.adapter

import android.content.Context
import android.graphics.Color
import com.bumptech.glide.Glide
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundImageView
import com.ma.pretty.R
import com.ma.pretty.ext.getDpInt
import com.ma.pretty.model.user.UserInfo

class DeskUHomePageChoiceFriendAdapter : BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.item_homepage_choice_friend) {

    override fun convert(holder: BaseViewHolder, item: UserInfo) {
        val ivCheckState = holder.getView<ImageView>(R.id.iv_icon_check_state)
        val clRoot = holder.getView<ConstraintLayout>(R.id.cl_root)
        // The cell's constraints are cloned, changed and reapplied on every bind because a
        // recycled holder keeps the avatar size set for its previous user; otherwise an unchecked
        // user could inherit the larger avatar.
        val constraintSet = ConstraintSet()
        constraintSet.clone(clRoot)
        // Checked users get a 40dp avatar and others 36dp, converted to whole pixels by getDpInt.
        val iconSize = if (item.checkState) 40f.getDpInt() else 36f.getDpInt()
        constraintSet.constrainWidth(R.id.riv_avatar, iconSize)
        constraintSet.constrainHeight(R.id.riv_avatar, iconSize)
        constraintSet.applyTo(clRoot)

        ivCheckState.background = if (item.checkState) ContextCompat.getDrawable(context, R.drawable.shape_check_bg) else ContextCompat.getDrawable(context, R.drawable.shape_uncheck_bg)
        holder.setText(R.id.tv_nickname, item.displayNickName())
        // Checked cells show black text on the check background, and unchecked cells show white
        // text on the uncheck background.
        holder.setTextColor(R.id.tv_nickname, if (item.checkState) ContextCompat.getColor(context, R.color.black) else Color.WHITE)
        randomView(holder.getView(R.id.riv_avatar), context, item)
    }

    /**
     * The same default drawable is shown while the image loads and when the load fails.
     */
    private fun randomView(rivAvatar: RoundImageView, context: Context, item: UserInfo) {
        Glide.with(context)
            .load(item.userIconUrl)
            .placeholder(R.drawable.ic_ai_avatar_default)
            .error(R.drawable.ic_ai_avatar_default)
            .into(rivAvatar)
    }

}
