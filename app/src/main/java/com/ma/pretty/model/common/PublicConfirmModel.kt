/*
 * Holds the title, body and two button labels, text colors and background drawables for a
 * two-button prompt, with defaults for both buttons.
 */
package com.ma.pretty.model.common

import android.graphics.Color
import com.ma.pretty.R

data class PublicConfirmModel(
    val title: String,//标题
    val content: String,//内容
    val leftBtnText: String = "取消",
    val leftBtnTextColor: Int = Color.parseColor("#A9ABB1"),
    val rightBtnText: String = "确认",
    val rightBtnTextColor: Int = Color.WHITE,
    val leftBtnBgColorResId: Int = R.drawable.ma_pub_left_btn_seletor,
    val rightBtnBgColorResId: Int = R.drawable.ma_pub_right_btn_seletor
)
