/*
 * A centered dialog that lists the dynamics held in the response passed to create. Two child views
 * on each row toggle a checked flag on that item. The left button sends the ids of the checked
 * items to HttpService.editDynamic with opMode 1, and the right button sends them with opMode 0. A
 * result of exactly true closes the dialog; any other outcome shows a failure toast and leaves the
 * dialog open.
 */
package com.ma.pretty.fg.yys

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.activity.yys.MyDynamicLstActivity
import com.ma.pretty.core.SuperDialog
import com.ma.pretty.databinding.DialogMyDynamicLstBinding
import com.ma.pretty.http.HttpService
import com.ma.pretty.model.common.MyBaseBinderAdapter
import com.ma.pretty.model.yys.RespForDynamicLstResult
import com.ma.pretty.model.yys.YysOfDynamic
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.StatHelper

class MyDynamicLstDialog : SuperDialog<DialogMyDynamicLstBinding>(),
    OnItemChildClickListener, OnItemClickListener {

    override fun getGravity(): Int = Gravity.CENTER

    /**
     * Set by create and read once in onViewCreated; if it is null, the list stays empty.
     */
    private var mLastTmpResp: RespForDynamicLstResult? = null

    /**
     * Only YysOfDynamic items have a binder, so the adapter is meant to hold that type.
     */
    private val mAdapter: MyBaseBinderAdapter = MyBaseBinderAdapter().apply {
        addItemBinder(YysOfDynamic::class.java, MyDialogDynamicHolder())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handRespResult()
        StatHelper.addStat("mi_moment", "mi_moment_tips_Popup_view")
    }


    private fun handRespResult() {
        // If the response or its lists is null, the adapter is never filled.
        val myResp = mLastTmpResp ?: return
        val list = myResp.lists ?: return
        val tmpLst = mutableListOf<Any>()
        list.forEach {
            // The flag is set on the response's own item objects, and setNewInstance then replaces
            // the adapter's data with them.
            it.tmpIsEditMode = true
            tmpLst.add(it)
        }
        mAdapter.setNewInstance(tmpLst)
    }

    override fun initViews() {
        mAdapter.apply {
            // Both ids must be registered here, or onItemChildClick never receives their clicks.
            addChildClickViewIds(R.id.adapter_dynamic_item_delete_cb, R.id.adapter_dynamic_item_random_cb)
            setOnItemChildClickListener(this@MyDynamicLstDialog)
            setOnItemClickListener(this@MyDynamicLstDialog)
        }
        mBinding.actPubRv.adapter = mAdapter

        mBinding.dialogIpConfirmLeftBtn.setOnClickListener {
            showConfirmDialogByUpdate(opMode = 1)
        }

        mBinding.dialogIpConfirmRightBtn.setOnClickListener {
            showConfirmDialogByUpdate(opMode = 0)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.adapter_dynamic_item_random_cb,
            R.id.adapter_dynamic_item_delete_cb -> {
                // Both views flip the same tmpIsChecked flag. For example, tapping delete and then
                // random on the same row leaves it unchecked. notifyItemChanged rebinds only that
                // row.
                val curItem = mAdapter.getItem(position) as? YysOfDynamic ?: return
                curItem.tmpIsChecked = !curItem.tmpIsChecked
                mAdapter.notifyItemChanged(position)
            }
        }
    }

    // Item clicks do nothing; selection is toggled through the child views.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    private fun showConfirmDialogByUpdate(opMode: Int) {
        val itemLst = mutableListOf<YysOfDynamic>()
        // Walks every adapter position and skips any entry that is not a YysOfDynamic.
        for (i in 0 until mAdapter.itemCount) {
            val curItem = mAdapter.getItem(i) as? YysOfDynamic
            if (curItem?.tmpIsChecked == true) {
                itemLst.add(curItem)
            }
        }
        // If nothing is checked, a hint toast appears and no request is sent.
        if (itemLst.isEmpty()) {
            MyToastUtil.showInfoToast("请选择要修改的动态~")
            return
        }
        handBtnByUpdate(itemLst = itemLst, opMode = opMode)
    }

    private fun handBtnByUpdate(itemLst: MutableList<YysOfDynamic>, opMode: Int) {
        LogUtil.i(TAG, "handBtnByUpdate()")
        launchStart(
            block = {
                val idLst = itemLst.map {
                    // Ids are collected in adapter order.
                    it.id
                }.toMutableList()
                HttpService.editDynamic(idList = idLst, opMode = opMode)
            },
            onSuccess = {
                if (it == true) {
                    // Only a true result dismisses the dialog; false or null falls to the failure
                    // toast.
                    MyToastUtil.showSucToast("修改成功~")
                    dismiss()
                } else {
                    MyToastUtil.showFailToast("修改失败~")
                }
            },
            onError = {
                MyToastUtil.showFailToast("修改失败，请稍后再试~")
            }
        )
    }

    override fun inflateViewBinding(): DialogMyDynamicLstBinding {
        return DialogMyDynamicLstBinding.inflate(layoutInflater)
    }


    /**
     * Uses MyDynamicHolder's binding but swaps in the dialog-specific row layout.
     */
    private class MyDialogDynamicHolder : MyDynamicLstActivity.MyDynamicHolder() {
        override fun getLayoutId(): Int = R.layout.adapter_dynamic_for_dialog_item

    }

    companion object {

        /**
         * Only stores the manager and the response, which may be null; the caller still has to
         * show the dialog.
         */
        fun create(fmg: FragmentManager, res: RespForDynamicLstResult?): MyDynamicLstDialog {
            val dl = MyDynamicLstDialog()
            dl.fm = fmg
            dl.mLastTmpResp = res
            return dl
        }
    }
}
