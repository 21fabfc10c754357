package com.ma.pretty.model.common

/** One row of the tab screens' menu lists: its id, its title and its icon. */
data class LifeItem(val id: Int, val text: String, val resId: Int = 0)
