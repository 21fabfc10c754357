/*
 * Hosts the main screen, a ViewPager2 whose pages come from TabItemAdapter, linked to a TabLayout
 * whose custom tab views are recoloured by selection. Other code reaches it through the
 * companion's intent builders. Their flags make an existing instance receive onNewIntent rather
 * than starting a copy. A widget intent carries a target intent URI, which handNewIntent parses
 * and starts on both onCreate and onNewIntent. Each onResume and onNewIntent hands this activity
 * to WorkManager and runs its next worker, and back must be pressed twice within 3500 ms to exit
 * the app.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.elnelix.jfyd.aw.AwHelper
import cn.elnelix.jfyd.core.SuperActivityByNoActionBar
import cn.elnelix.jfyd.databinding.ActMainBinding
import cn.elnelix.jfyd.databinding.ItemTabMainBinding
import cn.elnelix.jfyd.fg.PlanFragment
import cn.elnelix.jfyd.fg.TabMainFragment
import cn.elnelix.jfyd.fg.TabUserFragment
import cn.elnelix.jfyd.task.WorkManager
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.utils.MyToastUtils
import com.ma.base.bus.LogUtil
import com.ma.base.utils.MyGsonUtils

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.umeng.analytics.MobclickAgent

import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class MainActivity : SuperActivityByNoActionBar<ActMainBinding>() {
    companion object {
        private const val TAG_MAIN = "TAG_MainActivity"

        /**
         * Builds a selector that shows idPressed when pressed or selected and idNormal otherwise;
         * -1 for either id leaves those states with no drawable.
         */
        private fun getStateDrawable(idNormal: Int, idPressed: Int): StateListDrawable {
            val stateListDrawable = StateListDrawable()
            val drawableNormal =
                if (idNormal == -1) null else ResourceUtils.getDrawable(idNormal)
            val drawablePressed =
                if (idPressed == -1) null else ResourceUtils.getDrawable(idPressed)
            // StateListDrawable uses the first state set that matches, so this order matters: a
            // selected, enabled tab matches state_selected before state_enabled and shows the
            // pressed image.
            stateListDrawable.addState(
                intArrayOf(android.R.attr.state_pressed),
                drawablePressed
            )
            stateListDrawable.addState(
                intArrayOf(android.R.attr.state_selected),
                drawablePressed
            )
            stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled), drawableNormal)
            // The empty state set matches anything, so it is the fallback for every state not
            // caught above.
            stateListDrawable.addState(intArrayOf(), drawableNormal)
            return stateListDrawable
        }

        /**
         * CLEAR_TOP with SINGLE_TOP makes Android finish the activities above an existing
         * MainActivity in the task and deliver the intent to it through onNewIntent instead of
         * creating a second instance.
         */
        fun addSingleTaskFlags(it: Intent) {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        /**
         * 检查MainActivity是否存在
         * @return Boolean,true:存在；false:不存在或Exception
         */
        fun checkMainActivityIsExists(): Boolean {
            // Any exception from the stack lookup is reported as false, so callers cannot tell an
            // error from an absent activity.
            return try {
                ActivityUtils.isActivityExistsInStack(MainActivity::class.java)
            } catch (ex: Exception) {
                false
            }
        }

        /**
         * 创建打开MainActivity的Intent
         * @param ctx Context
         * @param from String
         * @return Intent
         */
        fun createIntentByNormal(ctx: Context, from: String): Intent {
            LogUtil.i(TAG_MAIN, "createIntentByNormal(),from=${from}")
            return Intent(ctx, MainActivity::class.java)
                .also { addSingleTaskFlags(it) }
        }

        /**
         * 创建打开MainActivity的Intent,并携带要跳转的目标Intent
         * @param ctx Context
         * @param targetIntentUrl String
         * @return Intent
         */
        fun createIntentByWidget(ctx: Context, targetIntentUrl: String): Intent {
            // The extra holds an intent URI string that handNewIntent reads on onCreate or
            // onNewIntent, parses and starts from here.
            return Intent(ctx, MainActivity::class.java)
                .also {
                    addSingleTaskFlags(it)
                    it.putExtra("_target_intent_url_", targetIntentUrl)
                }
        }

    }

    /**
     * Results for this code arrive in onPermissionsGranted and onPermissionsDenied, which only log
     * them.
     */
    private val PERMISSION_REQUEST_CODE = 1024
    private val permissionRequestArray = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE"
    )

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means no such
     * press yet in this instance.
     */
    private var lastClickBackTime = 0L

    private class ExitRunnable : Runnable {
        override fun run() {
            AppUtils.exitApp()
        }
    }

    /**
     * Exit is posted to the UI thread 500 ms later, after onKeyDown has already called finish() on
     * this activity.
     */
    private fun doExitApp() {
        ThreadUtils.runOnUiThreadDelayed(ExitRunnable(), 500)
    }

    private fun handNewIntent(newIntent: Intent?) {
        newIntent ?: return
        // A null intent, a missing extra and an empty extra all end here with nothing started.
        val targetIntentUrl = newIntent.getStringExtra("_target_intent_url_") ?: ""
        if (targetIntentUrl.isNotEmpty()) {
            val targetIntent = Intent.parseUri(targetIntentUrl, 0)
            // The nested intent loses the routing extra, so if it targets MainActivity again,
            // handNewIntent does not parse and start it a second time.
            if (targetIntent.hasExtra("_target_intent_url_")) {
                targetIntent.removeExtra("_target_intent_url_")
            }
            // The cleared selector, the masked URI-grant flags and the null clip data mean the
            // started activity is resolved from the intent's own fields and receives no URI
            // permission grants from this app through it.
            targetIntent.selector = null
            targetIntent.flags = targetIntent.flags and (
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                ).inv()
            targetIntent.clipData = null
            startActivity(targetIntent)
        }
    }

    private fun startRequestPermission(reqArr: Array<String>) {
        if (reqArr.isEmpty())
            return
        val permissionRequest: PermissionRequest = PermissionRequest.Builder(
            this, PERMISSION_REQUEST_CODE,
            *reqArr
        )
            .setRationale("我们需要以下权限才能正常拍照哦~")
            .setPositiveButtonText("去授权")
            .setNegativeButtonText("算了吧")
            .build()
        EasyPermissions.requestPermissions(permissionRequest)
    }

    private fun testPermissionRequest() {
        if (System.currentTimeMillis() != 0L) {
            return
        }
        if (!EasyPermissions.hasPermissions(this, *permissionRequestArray)) {
            startRequestPermission(permissionRequestArray)
        }
    }

    /**
     * 刷新TabLayout
     *
     * @param from 调用来源,用于日志
     */
    private fun updateTabLayout(from: String) {
        LogUtil.i(TAG, "updateTabLayout(),from=${from}")
        // Every tab takes tab_img_selected or tab_img_normal from its current selection, for both
        // the tv_tab text colour and the iv_tab drawable tint; tabs without a custom view are
        // skipped.
        val tabLayout = mBinding.actMainTabLayout
        val tabLayoutCount = tabLayout.tabCount
        for (idx in 0 until tabLayoutCount) {
            val tab = tabLayout.getTabAt(idx) ?: continue
            val tabCustomView = tab.customView ?: continue
            val selectedOrNot = tab.isSelected
            val tabColor = if (selectedOrNot) {
                getColor(com.ma.pretty.R.color.tab_img_selected)
            } else {
                getColor(com.ma.pretty.R.color.tab_img_normal)
            }
            tabCustomView.findViewById<TextView>(com.ma.pretty.R.id.tv_tab).setTextColor(tabColor)
            tabCustomView
                .findViewById<ImageView>(com.ma.pretty.R.id.iv_tab)
                .drawable
                .also { it?.setTint(tabColor) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MySpUtils.setComingMain()
        LogUtil.i(TAG, "onCreate(),taskId=${taskId},hashCode=${hashCode()}")
        val tabLayout = mBinding.actMainTabLayout
        val vp2 = mBinding.actMainVp2
        // TabItemAdapter has one title, so itemCount is 1 and the tab strip stays hidden; it shows
        // only with two or more pages.
        val adapter = TabItemAdapter(this)
        vp2.adapter = adapter
        val adapterItemCount = adapter.itemCount
        tabLayout.isVisible = (adapterItemCount > 1)
        // Swiping is off, so pages change only through tab selection, which calls setCurrentItem
        // in the listener below.
        vp2.isUserInputEnabled = false
        // attach() needs the adapter set above; it creates one tab per adapter item and runs this
        // block to give each tab a custom view with that page's selector and title.
        TabLayoutMediator(tabLayout, vp2) { tab, position ->
            val binding = ItemTabMainBinding.inflate(layoutInflater)
            tab.customView = binding.root
            val iv = binding.ivTab
            iv.setImageDrawable(adapter.getPageImage(position))
            val tv = binding.tvTab
            tv.text = adapter.getPageTitle(position)
        }.attach()
        // The custom views exist only after attach(), so the first recolour has to come after it.
        updateTabLayout(from = "onCreate()")
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mBinding.actMainVp2.setCurrentItem(tab.position, true)
                updateTabLayout(from = "onTabSelected()")
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })

        // A first launch through createIntentByWidget is handled here; later launches to this
        // instance arrive in onNewIntent.
        handNewIntent(intent)
        testPermissionRequest()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event == null) {
            return super.onKeyDown(keyCode, event)
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // repeatCount 0 ignores repeats from a held key, which fall through to super. Example:
            // a press at 10000 ms arms the window; a second at 12000 ms (2000 ≤ 3500) exits, while
            // one at 15000 ms (5000) shows the toast again and re-arms from 15000.
            if (event.repeatCount == 0) {
                if (lastClickBackTime == 0L) {
                    MyToastUtils.showToast("再按一次退出程序")
                    lastClickBackTime = System.currentTimeMillis()
                    return true
                } else {
                    val costTime = System.currentTimeMillis() - lastClickBackTime
                    if (costTime <= 3500) {
                        // Umeng's onKillProcess is called before the process ends so its analytics
                        // data can be saved, then the activity finishes and the delayed exit
                        // follows.
                        MobclickAgent.onKillProcess(this)
                        finish()
                        doExitApp()
                        return true
                    } else {
                        MyToastUtils.showToast("再按一次退出程序")
                        lastClickBackTime = System.currentTimeMillis()
                        return true
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        LogUtil.i(TAG, "onNewIntent(),taskId=${taskId},hashCode=${hashCode()}")
        // The same WorkManager hand-off as onResume, then the new intent is handled from the
        // parameter rather than from getIntent().
        WorkManager.injectActivity(this)
        WorkManager.doNextWorker(from = "${TAG}->onNewIntent()")
        handNewIntent(newIntent)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsDenied(requestCode, perms)
        LogUtil.i(TAG, "onPermissionsDenied(),perms=${MyGsonUtils.getGson().toJson(perms)}")
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsGranted(requestCode, perms)
        LogUtil.i(TAG, "onPermissionsGranted(),perms=${MyGsonUtils.getGson().toJson(perms)}")
    }

    override fun onResume() {
        super.onResume()
        LogUtil.i(TAG, "onResume(),taskId=${taskId},hashCode=${hashCode()}")
        AwHelper.sendBroadcastByAppStart()
        // This runs on every resume, not just the first, so WorkManager is handed this instance
        // each time it returns to the foreground.
        WorkManager.injectActivity(this)
        WorkManager.doNextWorker(from = "${TAG}->onResume()")
    }

    override fun inflateBodyViewBinding(): ActMainBinding {
        return ActMainBinding.inflate(layoutInflater)
    }

    /**
     * titleArray sets the page count, and getPageTitle indexes it directly, so a position at or
     * past its size throws ArrayIndexOutOfBoundsException.
     */
    private class TabItemAdapter(act: FragmentActivity) : FragmentStateAdapter(act) {
        private val titleArray = arrayOf<String>(
            "计划"
        )

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> PlanFragment()
                1 -> TabMainFragment()
                else -> TabUserFragment()
            }
        }

        override fun getItemCount(): Int {
            return titleArray.size
        }

        /**
         * Each call returns a new selector built from the if_tab_user pair, which updateTabLayout
         * later tints.
         */
        fun getPageImage(position: Int): Drawable {
            return if (position == 0) {
                getStateDrawable(
                    com.ma.pretty.R.drawable.if_tab_user,
                    com.ma.pretty.R.drawable.if_tab_user_selected
                )
            } else {
                getStateDrawable(
                    com.ma.pretty.R.drawable.if_tab_user,
                    com.ma.pretty.R.drawable.if_tab_user_selected
                )
            }
        }

        fun getPageTitle(pos: Int): String {
            return titleArray[pos]
        }
    }


}
