/*
 * A weight-entry dialog: it starts at the stored profile's current weight, follows a ruler control
 * as the user drags it, and saves the chosen value when OK is pressed. initViews sets curNumValue
 * and the label from the profile, and the ruler's listener keeps both in step. handBtnOK writes
 * curNumValue back into the stored profile inside launchStart. On success it shows a toast,
 * broadcasts the value on the EventBus and dismisses the dialog.
 */
package cn.elnelix.jfyd.fg

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import cn.elnelix.jfyd.core.SuperDialog
import cn.elnelix.jfyd.databinding.DialogByWeightRecordBinding
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.utils.MyToastUtils
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.EventLocation
import com.ma.base.utils.NumberUtils

class DialogWeightRecordFragment(): SuperDialog<DialogByWeightRecordBinding>(), View.OnClickListener {


    companion object{
        /**
         * Only stores the given FragmentManager on the new instance; nothing here shows the
         * dialog.
         */
        fun create(fm:FragmentManager):DialogWeightRecordFragment{
            val fg =DialogWeightRecordFragment()
            fg.fm=fm
            return fg
        }
    }


    override fun getDimAmount():Float{
        return 0.4f
    }

    override fun inflateViewBinding(): DialogByWeightRecordBinding {
        return DialogByWeightRecordBinding.inflate(layoutInflater);
    }

    override fun initViews() {
        UU.add("auto_home","auto_home_popweight_view");

        getMBinding().dgFgWeightRecordBtnOk.setOnClickListener(this);

        //初始化体重为当前体重
        val curWeight = MySpUtils.getUserProfile().currentWeight();
        // Seeding curNumValue means pressing OK without touching the ruler saves the current
        // weight unchanged.
        curNumValue = curWeight.toFloat()
        getMBinding().dgFgWeightRecordValueTv.text= NumberUtils.formatDoubleV2(curWeight);
        getMBinding().dgFgWeightRecordRulerView.setValue(
            40f,280f,
            curWeight.toFloat(),
            0.1f,10)
        // Each ruler change overwrites curNumValue, so the saved value is whatever the ruler last
        // reported.
        getMBinding().dgFgWeightRecordRulerView.setOnValueChangedListener { value ->
            curNumValue=value;
            getMBinding().dgFgWeightRecordValueTv.text = NumberUtils.formatFloatV2(value);

        };
    }

    //当前体重值
    private var curNumValue:Float=0F;

    override fun onClick(v: View?) {
        if(v==null){
            return;
        }
        if(v==getMBinding().dgFgWeightRecordBtnOk){
            handBtnOK();
        }
    }


    private fun handBtnOK(){

       UU.add("auto_home","auto_home_popweight_click")

        // The first block updates curWeight on the stored profile and returns it. The second block
        // runs when that succeeds. The third block is empty, so a failure shows nothing and leaves
        // the dialog open.
        launchStart({
            val userProfile = MySpUtils.getUserProfile();
            userProfile.curWeight=curNumValue.toDouble();
            MySpUtils.setUserProfile(userProfile);
            userProfile;
        },{
            MyToastUtils.showToast("保存成功~");
            val bundle=Bundle();
            bundle.putFloat("_cur_weight_",curNumValue);
            // Listeners get the saved weight as a Float under "_cur_weight_" in the event bundle,
            // so they need not read the profile again.
            EventBus.get().sendEvent(BaseEvent(EventLocation.any,WhatHelper.WHAT_WEIGHT_RECORD_SUC).setBundle(bundle));
            dismiss()
        },{ })

    }
}
