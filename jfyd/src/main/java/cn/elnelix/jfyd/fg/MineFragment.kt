/*
 * The personal-centre screen shows the stored user's name, UID, avatar and membership state, plus
 * three values from the stored plan. initViews attaches the click listeners and loads the plan
 * once into curPlanInfo, which updatePlanUI then renders. Each onResume asks the server for user
 * info and then redraws the user section from storage in the final block, so the redraw happens
 * whatever the request returns. A login-success event also triggers that redraw. Clicks open
 * contact, membership, plan, login or profile screens.
 */
package cn.elnelix.jfyd.fg

import android.view.View

import cn.elnelix.jfyd.activity.ContactUSActivity
import cn.elnelix.jfyd.activity.LoginActivity
import cn.elnelix.jfyd.activity.PlanDisplayActivity
import cn.elnelix.jfyd.activity.UserInfoActivity
import cn.elnelix.jfyd.activity.VipOpenActivity
import cn.elnelix.jfyd.animation.ImageLoader
import cn.elnelix.jfyd.core.SuperFragment
import cn.elnelix.jfyd.databinding.FgMineBinding
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.model.UserInfo
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.model.jf.PlanInfo
import cn.elnelix.jfyd.pay.OrderSource
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MySpUtils
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.LogUtil
import com.ma.base.utils.DateUtils
import com.ma.base.utils.NumberUtils
import com.ma.pretty.R
import kotlin.math.max

class MineFragment : SuperFragment<FgMineBinding>(), View.OnClickListener {

    companion object {
        //true-表示需要限制登录  false-不需要限制
        private const val NEED_ENABLE_LOGIN=false;
        private const val EVENT_ID = "auto_person"
    }




    private fun refreshUserInfo() {
        // The success block only logs. The user section is redrawn in the last block from
        // MySpUtils.getUser(), not from the value this call returns.
        launchStart({
            HttpService.loadUserInfo()
        },{
            LogUtil.i(TAG, "refreshUserInfo(),isVipUser()=${it?.isVip()}");
        },null,null,{
            //final
            updateUserUI();
        })
    }

    private var curPlanInfo:PlanInfo?=null;
    private fun startLoadData(){
        // Reads the plan from local storage, keeps it in curPlanInfo, then renders it.
        launchStart({
            MySpUtils.getPlanInfo();
        },{
            curPlanInfo=it;
            updatePlanUI();
        })
    }

    private fun updatePlanUI(){
        // With no stored plan, the three value views keep whatever text the layout gave them.
        if(curPlanInfo!=null){
            getMBinding().fgMineItemValue1Tv.text=
                NumberUtils.formatDoubleV2(curPlanInfo!!.targetWeight);

            getMBinding().fgMineItemValue2Tv.text=
                NumberUtils.formatDoubleV2(curPlanInfo!!.targetBmi);


            // A negative day difference, for example -2, is clamped and shows as 0, so the count
            // never goes below zero.
            val day= max(0,DateUtils.getDayDiffer(curPlanInfo!!.startDate,System.currentTimeMillis()));
            getMBinding().fgMineItemValue3Tv.text=
                day.toString();
        }
    }

    private fun updateUserUI(){
        // If no user is stored, nothing in the user section is changed.
        val user = MySpUtils.getUser() ?: return;

        getMBinding().fgMineUserNickNameTv.text=user.getNickNameText();

        getMBinding().fgMineValueIdTv.text="UID："+user.userId;

        val isVip=user.isVip();
        val isLongVip=user.isLongVip();
        // There are three display states: a long-term VIP hides the membership row, a VIP sees the
        // expiry date with a renew label, and everyone else sees promotion text. onClick later
        // logs the button label, so these strings also end up in analytics.
        if(isLongVip){
            getMBinding().fgMineT2Layout.visibility=View.GONE;
            getMBinding().fgMineVipTipsTv.text="";
            getMBinding().fgMineVipBtnTv.text="";


        }else{
            if(isVip){
                getMBinding().fgMineT2Layout.visibility= View.VISIBLE;

                //显示有效期+续费
                getMBinding().fgMineVipTipsTv.text=user.vipEndDateText();
                getMBinding().fgMineVipBtnTv.text="立即续费";

            }else{
                getMBinding().fgMineT2Layout.visibility= View.VISIBLE;

                getMBinding().fgMineVipTipsTv.text="量身定制减肥训练计划"
                getMBinding().fgMineVipBtnTv.text="限时优惠";
            }
        }


        //头像显示
        val iconUrl = user.userIconUrl;
        val profile = MySpUtils.getUserProfile();
        // The gender-based default avatar is used when the URL is null or empty, and also as the
        // loader's placeholder, error and fallback image.
        val fallback = if (profile.isMan()) {
            R.drawable.user_default_man
        } else {
            R.drawable.user_default_woman
        };
        if(iconUrl.isNullOrEmpty()){
            getMBinding().fgMineUserIv.setImageResource(fallback);
        }else{
            ImageLoader.with(this)
                .load(iconUrl)
                .fallback(fallback)
                .placeholder(fallback)
                .error(fallback)
                .into(getMBinding().fgMineUserIv);
        }


    }

    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        // Only the user section is redrawn on login; the plan values are not reloaded.
        if(evt.what== WhatHelper.WHAT_LOGIN_SUC){
            updateUserUI();
        }
    }

    override fun initViews() {
        UU.add(EVENT_ID,"auto_person_view");

        getMBinding().fgMineT2Layout.setOnClickListener(this);

        getMBinding().fgMinePlanTitleTv.setOnClickListener(this);
        getMBinding().fgMineRightArrowIv.visibility=View.GONE;

        getMBinding().fgMineContactUsLayout.setOnClickListener(this);
        getMBinding().fgMineTopLayout.setOnClickListener(this);

        // The plan loads once each time the views are set up, while user info refreshes on every
        // resume.
        startLoadData();
    }

    override fun onClick(v: View?) {

        // Every branch needs a non-null activity; a click that arrives while the fragment is
        // detached is ignored.
        if(v==getMBinding().fgMineContactUsLayout){
            val activity = activity ?: return

            startActivity(ContactUSActivity.createIntent(activity))
        }else if(v==getMBinding().fgMineT2Layout){

            val  currentText=getMBinding().fgMineVipBtnTv.text.toString();
            // The current button label is logged with the click, so analytics can tell the renew
            // state from the promotion state.
            UU.add(EVENT_ID,"auto_person_member_click", currentText)

            val activity = activity ?: return
            startActivity(VipOpenActivity.createIntent(activity, OrderSource.USER_CENTER));
        }else if(v==getMBinding().fgMinePlanTitleTv){
            UU.add(EVENT_ID,"auto_person_plan_click")
            val activity = activity ?: return
            startActivity(PlanDisplayActivity.createIntent(activity,3));
        }else if(v==getMBinding().fgMineTopLayout){

            val activity = activity ?: return

            val user = MySpUtils.getUser();
            // Only a temporary user goes to login; a normal user, and also the case where no user
            // is stored, opens the user-info screen.
            if(user!=null&&user.isTempUser()){
                startActivity(LoginActivity.createIntent(activity));
            }else{
                startActivity(UserInfoActivity.createIntent(activity));

            }

        }

    }

    override fun onResume() {
        super.onResume()
        // This runs each time the screen returns to the foreground, so membership and avatar
        // changes made elsewhere appear when the user comes back.
        refreshUserInfo();
    }
    override fun inflateViewBinding(): FgMineBinding {
        return FgMineBinding.inflate(layoutInflater);
    }
}
