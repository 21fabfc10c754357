package com.ma.pretty.fg.yys

// 点赞请求结束后无需处理
val onClickByZanCompleted: (Unit?) -> Unit = {}
