/*
 * Gives each card a card helper built from the item width and padding, which receives each item
 * view once when it is created and again, with its position and the item count, on every bind.
 */
package com.ma.pretty.adapter

import android.support.v7.o5.CardAdapterHelper
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DeskUBigAdapter(itemWidth: Int, itemPadding: Int) : BaseBinderAdapter(), LoadMoreModule {

    private val mCardAdapterHelper: CardAdapterHelper = CardAdapterHelper(itemWidth, itemPadding)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Runs before the base binding, so the helper acts on the view ahead of the registered
        // binder.
        mCardAdapterHelper.onBindViewHolder(holder.itemView, position, itemCount)
        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Runs after super has inflated the holder, because the helper needs the created item
        // view.
        mCardAdapterHelper.onCreateViewHolder(parent, holder.itemView)
        return holder
    }
}
