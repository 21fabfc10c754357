/*
 * Holds up to four friend lists, one per widget position, and turns them into what a given widget
 * style shows. getFriendLstByStyle chooses by style: single-position styles get the whole first
 * list, while multi-position styles take only the last friend of each position's list and stamp
 * its position index into atPos. isNoFriends reports whether all four lists are null or empty.
 */
package com.ma.pretty.model.desku

import com.ma.pretty.assembly.desku.DeskUWidgetStyle
import java.io.Serializable

data class AwTemplateConfByDeskU(
    // 位置1下面的好友
    var pos1FriendLst: List<DeskUFriend>? = null,
    // 位置2下面的好友
    var pos2FriendLst: List<DeskUFriend>? = null,
    // 位置3下面的好友
    var pos3FriendLst: List<DeskUFriend>? = null,
    // 位置4下面的好友
    var pos4FriendLst: List<DeskUFriend>? = null
) : Serializable {

    companion object {
        private const val serialVersionUID = 1L
    }

    /**
     * 获取（分组）显示数据
     */
    fun getFriendLstByStyle(style: DeskUWidgetStyle): List<DeskUFriend> {
        val list: MutableList<DeskUFriend> = mutableListOf()
        // SMALL_1 and BIG_1 return every friend of position 1, MIDDLE_1 reads positions 1 to 3 and
        // BIG_2 positions 1 to 4, one friend each; null or empty positions are skipped, so the
        // result can be shorter than the number of positions.
        when (style) {
            DeskUWidgetStyle.SMALL_1, DeskUWidgetStyle.BIG_1 -> {
                pos1FriendLst.let {
                    if (!it.isNullOrEmpty()) {
                        list.addAll(it)
                    }
                }
            }

            DeskUWidgetStyle.MIDDLE_1 -> {
                pos1FriendLst.let {
                    if (!it.isNullOrEmpty()) {
                        // The friend added is the same object held in the position list, so
                        // setting atPos also changes the stored config; e.g. with pos1 [a, b],
                        // pos2 empty and pos3 [c], MIDDLE_1 yields [b with atPos 0, c with atPos
                        // 2].
                        val selFriend = it[it.size - 1]
                        // 改变这个值用于显示分组关系
                        selFriend.atPos = 0
                        list.add(selFriend)
                    }
                }
                pos2FriendLst.let {
                    if (!it.isNullOrEmpty()) {
                        val selFriend = it[it.size - 1]
                        selFriend.atPos = 1
                        list.add(selFriend)
                    }
                }
                pos3FriendLst.let {
                    if (!it.isNullOrEmpty()) {
                        val selFriend = it[it.size - 1]
                        selFriend.atPos = 2
                        list.add(selFriend)
                    }
                }
            }

            DeskUWidgetStyle.BIG_2 -> {
                pos1FriendLst.let {
                    if (!it.isNullOrEmpty()) {
                        val selFriend = it[it.size - 1]
                        selFriend.atPos = 0
                        list.add(selFriend)
                    }
                }
                pos2FriendLst.let {
                    if (!it.isNullOrEmpty()) {
                        val selFriend = it[it.size - 1]
                        selFriend.atPos = 1
                        list.add(selFriend)
                    }
                }
                pos3FriendLst.let {
                    if (!it.isNullOrEmpty()) {
                        val selFriend = it[it.size - 1]
                        selFriend.atPos = 2
                        list.add(selFriend)
                    }
                }
                pos4FriendLst.let {
                    if (!it.isNullOrEmpty()) {
                        val selFriend = it[it.size - 1]
                        selFriend.atPos = 3
                        list.add(selFriend)
                    }
                }
            }
        }
        // When no position has friends this is an empty list, not null.
        return list
    }

    /**
     * The getter is renamed for the JVM because its default name would clash with the
     * isNoFriends() function's signature.
     */
    val isNoFriends: Boolean @JvmName("isNoFriendsValue") get() = isNoFriends()
    fun isNoFriends(): Boolean {
        return pos1FriendLst.isNullOrEmpty() &&
                pos2FriendLst.isNullOrEmpty() &&
                pos3FriendLst.isNullOrEmpty() &&
                pos4FriendLst.isNullOrEmpty()
    }
}
