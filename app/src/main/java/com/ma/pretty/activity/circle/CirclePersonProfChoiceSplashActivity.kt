/*
 * Lets the user pick a profile image from a looping horizontal carousel before moving on to
 * MainActivity. onCreate sizes the ViewPager2 and starts loading the list through HttpService.
 * Only a non-empty result stores mPageList, wires up the pager and its buttons, and hands the list
 * to the adapter. If nothing loads, mPageList stays empty and the last load callback goes straight
 * to MainActivity. The adapter reports Int.MAX_VALUE items, and every pager position is taken
 * modulo the list size, so the few real items repeat without end. Submitting sends the chosen item
 * and skipping records a stat, and both paths end in gotoMainActivity.
 */
package com.ma.pretty.activity.circle

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.activity.MainActivity
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperActivityByNoActionBar
import com.ma.pretty.databinding.ActivityProfChoiceSplashBinding
import com.ma.pretty.ext.getDpInt
import com.ma.pretty.http.HttpService
import com.ma.pretty.model.circle.PersonProfItem
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.StatHelper
import com.ma.pretty.widget.circle.AlphaScalePageTransformer

import java.util.ArrayList
import java.util.Locale

class CirclePersonProfChoiceSplashActivity : SuperActivityByNoActionBar<ActivityProfChoiceSplashBinding>(){

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CirclePersonProfChoiceSplashActivity::class.java)
        }
    }

    /**
     * Stays empty until a non-empty list loads. Every method here that divides by its size returns
     * early while it is empty.
     */
    private var mPageList:List<PersonProfItem> = ArrayList()

    private val mAdapter:PersonProfVpAdapter2 = PersonProfVpAdapter2(ArrayList())

    private fun doSetUpUserPersonProf(){
        if(mPageList.isEmpty()){
            return
        }
        // Maps the virtual pager position to a real index: currentItem 7 with 3 items selects
        // index 1.
        val index = mBinding.profVp2.currentItem % mPageList.size
        val choiceItem = mPageList[index]
        // The empty fallback only feeds the stat call. The request itself still receives the
        // nullable id.
        val id = choiceItem.id ?: ""

        StatHelper.addStat("mi_appearance","mi_appearance_save_click",id)

        // Navigation sits in the last block rather than the success block, so leaving this screen
        // does not depend on the request returning true.
        launchStart({
            HttpService.setupUserPersonProf(choiceItem.id,choiceItem.staticUrl,choiceItem.dynamicUrl)
        },{
            if(AppConstants.isDebugMode && it != null){
                if(it){
                    MyToastUtil.showInfoToast("设置Ip形象 true")
                }else{
                    MyToastUtil.showInfoToast("设置Ip形象 false")
                }
            }
        },{
            MyToastUtil.showInfoToast("设置Ip形象异常" + it.message)
        },{

        },{
            gotoMainActivity("设置Ip形象")
        })
    }

    /**
     * Starts MainActivity only when it is not already running, then always finishes this screen so
     * Back does not return here.
     */
    private fun gotoMainActivity(from:String){
        LogUtil.i(TAG,"gotoMainActivity(),from=$from")

        if(!MainActivity.checkMainActivityIsExists()){
            startActivity(MainActivity.createIntent(this@CirclePersonProfChoiceSplashActivity))
        }
        finish()
    }

    /**
     * Called from the load success block after mPageList is assigned, so notifyIndexStr(0) already
     * shows the real count, for example "1/3".
     */
    private fun initViewPager(){
        mBinding.profVp2.adapter = mAdapter
        // Keeps five pages on each side attached, so the neighbouring previews exposed by the
        // padding are already bound.
        mBinding.profVp2.offscreenPageLimit = 5
        notifyIndexStr(0)

        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(10f.getDpInt()))
        compositePageTransformer.addTransformer(AlphaScalePageTransformer())

        mBinding.profVp2.setPageTransformer(compositePageTransformer)


        mBinding.profVp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                if(mPageList.isEmpty()){
                    return
                }

                // Same reduction as the submit path: position 5 with 3 items shows "3/3".
                val realPosition = position % mPageList.size
                notifyIndexStr(realPosition)
            }
        })

        mBinding.choiceSubmitRtv.setOnClickListener {
            doSetUpUserPersonProf()
        }

        mBinding.skipRtv.setOnClickListener {
            StatHelper.addStat("mi_appearance","mi_appearance_skip_click")
            gotoMainActivity("跳过")
        }
    }

    /**
     * With a 1080-pixel screen, pageWidth is 450 and padding is 315 on each side, and the pager
     * height is constrained to 450.
     */
    private fun resetViewpagerAttribute(){
        val pageWidth = ScreenUtils.getAppScreenWidth() * (250f / 600f)
        val padding = (ScreenUtils.getAppScreenWidth() - pageWidth) / 2

        //调整高度
        val set = ConstraintSet()
        set.clone(mBinding.root)
        set.constrainHeight(mBinding.profVp2.id,pageWidth.toInt())
        set.applyTo(mBinding.root)

        //调整边距显示两侧预览图
        try {
            // Relies on the pager's first child being its internal RecyclerView. If the cast
            // fails, the exception is only printed and no side previews appear.
            val recyclerView = mBinding.profVp2.getChildAt(0) as RecyclerView
            recyclerView.setPadding(padding.toInt(), 0, padding.toInt(), 0)
            recyclerView.clipToPadding = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatHelper.addStat("mi_appearance","mi_appearance_view")

        handNotchWidget(mBinding.statusBarTv)

        // Runs before the list arrives, so the pager already has its final size when pages are
        // added.
        resetViewpagerAttribute()
        startLoadPersonProf()
    }

    override fun inflateBodyViewBinding(): ActivityProfChoiceSplashBinding {
        return ActivityProfChoiceSplashBinding.inflate(layoutInflater)
    }

    private fun notifyIndexStr(position: Int){
        // Converts the zero-based position to one-based. The list size is joined into the format
        // string itself, so only the position is a format argument.
        mBinding.profIndexTv.text = String.format(Locale.getDefault(),"%d/" + mPageList.size, position + 1)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun startLoadPersonProf(){
        launchStart({
            HttpService.listPersonProf()
        },{
            // A null or empty result leaves mPageList empty, so the closing block below sends the
            // user to MainActivity.
            if(it != null && !it.isEmpty()){
                mBinding.profNameTv.visibility = View.VISIBLE
                mPageList = it
                initViewPager()
                mAdapter.dataList = mPageList
                mAdapter.notifyDataSetChanged()
            }
        },{
            MyToastUtil.showFailToast("形象拉取异常，请稍后再试～")
        },{
            showLoadingView()
        },{
            closeLoadingView()
            if(mPageList.isEmpty()){
                gotoMainActivity("拉取形象失败")
            }
        })
    }


    /**
     * An inner class, so it can use the activity as the context for Glide and the inflater.
     */
    private inner class PersonProfVpAdapter2(var dataList: List<PersonProfItem>) : RecyclerView.Adapter<BaseViewHolder>() {
        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            if(dataList.isEmpty()){
                return
            }

            // Uses the same modulo as the pager, so the bound image matches the index shown in the
            // counter.
            val realPosition = position % dataList.size

            val item = dataList[realPosition]

            val ivProfile = holder.getView<ImageView>(R.id.ivProfile)
            Glide.with(this@CirclePersonProfChoiceSplashActivity)
                .load(item.staticUrl)
                .into(ivProfile)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val view = LayoutInflater.from(this@CirclePersonProfChoiceSplashActivity)
                .inflate(R.layout.list_item_person_prof_srl, parent, false)
            return BaseViewHolder(view)
        }

        override fun getItemCount(): Int {
            // Makes the pager effectively endless. onBindViewHolder folds each position back into
            // the real list.
            return Int.MAX_VALUE
        }
    }
}
