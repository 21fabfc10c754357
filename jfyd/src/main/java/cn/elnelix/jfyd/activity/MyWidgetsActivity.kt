/*
 * Shows the saved widget templates and, when opened for a particular app widget, binds the tapped
 * template to that widget. On first use, when the template table is empty, two built-in templates
 * are stored and then read back before the list is shown. A nonzero widget id can arrive in either
 * of two extras. When one is present, tapping a template writes a config row for that id, sends a
 * style-changed broadcast and finishes with RESULT_OK. Without an id, taps do nothing.
 */
package cn.elnelix.jfyd.activity

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.elnelix.jfyd.aw.AwHelper
import cn.elnelix.jfyd.aw.AwSize
import cn.elnelix.jfyd.aw.AwType
import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.database.WidgetConfigDao
import cn.elnelix.jfyd.database.WidgetTemplateDao
import cn.elnelix.jfyd.databinding.ActMyWidgetsBinding
import cn.elnelix.jfyd.databinding.LayoutActionBarDefaultBinding
import cn.elnelix.jfyd.model.WidgetConfigInfo
import cn.elnelix.jfyd.model.WidgetTemplateInfo
import cn.elnelix.jfyd.utils.MyToastUtils
import com.ma.base.bus.LogUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ma.pretty.R

class MyWidgetsActivity : SuperActivityByDefaultActionBar<ActMyWidgetsBinding>(),
    OnItemClickListener {

    companion object {
        /**
         * Zero stands for "no widget id"; both extras default to it, and isChoiceMode compares
         * against it.
         */
        private const val INVALID_ID = 0
        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, MyWidgetsActivity::class.java)
        }

        /**
         * Uses a custom extra key that curAppWidgetId checks only after the standard
         * AppWidgetManager extra.
         */
        fun createIntentByChoice(ctx: Context,widgetId: Int): Intent {
            val intent =  Intent(ctx, MyWidgetsActivity::class.java)
            intent.putExtra("_app_widget_id_", widgetId)
            return intent
        }
    }

    /**
     * These seed templates are written only when the template table is empty.
     */
    private fun defaultLst(): List<WidgetTemplateInfo> {
        return mutableListOf<WidgetTemplateInfo>().apply {
            add(WidgetTemplateInfo(
                AwType.CLOCK_1.dbValue
                , "数字时钟"
                , Color.WHITE
                , Color.parseColor("#529bff")
            ))
            add(WidgetTemplateInfo(
                AwType.CLOCK_2.dbValue
                , "表盘时钟"
                , Color.WHITE
                , Color.parseColor("#24d35a")
            ))
        }
    }

    /**
     * Read from the current intent on every access, so it follows any intent passed to setIntent.
     * For example, if the standard extra is 0 and the custom extra is 17, the result is 17. If the
     * intent has no extras, the standard check yields 0 and the custom extra decides.
     */
    private val curAppWidgetId: Int get() {
        val i1 = intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, INVALID_ID) ?: 0
        if (i1 != INVALID_ID) {
            return i1
        }
        return intent.getIntExtra("_app_widget_id_", INVALID_ID)
    }

    /**
     * Choice mode means the screen was opened for a real widget id and taps should save a binding.
     */
    private val isChoiceMode: Boolean get() {
        return curAppWidgetId != INVALID_ID
    }

    private val mAdapter = WidgetTemplateAdapter()

    /**
     * Looks up any existing config for this widget id and reuses its cfgId, or 0L if none is
     * found. The config always gets AwSize.SMALL and the template's awType. The success callback
     * treats only a value equal to true as success.
     */
    private fun saveToDb(item: WidgetTemplateInfo) {
        launchStart(block = {
            val awType = item.awType
            val configId = curAppWidgetId
            val config = WidgetConfigInfo(WidgetConfigDao.get().getConfigInfoByAppWidgetId(configId)?.cfgId ?: 0L,configId,item.templateId,AwSize.SMALL.dbValue,awType)
            WidgetConfigDao.get().addOrUpdate(config)
        }, success = {
            val s = if (it == true) "成功" else "失败"
            MyToastUtils.showInfoToast(s)
            if (it == true) {
                // On success, widgets are told that the style changed, and the widget id is
                // returned with RESULT_OK before closing. On failure, only the toast is shown and
                // the screen stays open.
                AwHelper.sendBroadcastByStyleChanged()
                val resultValue = Intent()
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, curAppWidgetId)
                setResult(RESULT_OK, resultValue)
                finish()
            }
        })
    }

    /**
     * Re-reads the table after seeding, so the adapter gets the rows as stored rather than the
     * in-memory defaults.
     */
    private fun startLoadData() {
        launchStart(block = {
            val lst = WidgetTemplateDao.get().getAll()
            if (lst.isEmpty()) {
                val defaultLst = defaultLst()
                for (widgetTemplateInfo in defaultLst) {
                    WidgetTemplateDao.get().addOrUpdate(widgetTemplateInfo)
                }
                WidgetTemplateDao.get().getAll()
            } else {
                lst
            }
        }, success = {
            mAdapter.setNewInstance(it)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.i(TAG,"onCreate(),mAppWidgetId=$curAppWidgetId")
        getMActionBarViewBinding<LayoutActionBarDefaultBinding>().layoutActionBarTitleTv.text = "我的小组件"
        getMBinding<ActMyWidgetsBinding>().actMyWidgetsRv.adapter = mAdapter
        // The activity itself is the click listener; see onItemClick.
        mAdapter.setOnItemClickListener(this)
        startLoadData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.getItem(position)
        // Outside choice mode, a tap has no effect.
        if (isChoiceMode) {
            saveToDb(item)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the intent lets later curAppWidgetId reads see the new widget id.
        setIntent(intent)
        LogUtil.i(TAG,"onNewIntent(),mAppWidgetId=$curAppWidgetId")
    }

    override fun inflateBodyViewBinding(): ActMyWidgetsBinding {
        return ActMyWidgetsBinding.inflate(layoutInflater)
    }

    /**
     * Binds each template's title, text colour and background colour onto one item layout.
     */
    private class WidgetTemplateAdapter : BaseQuickAdapter<WidgetTemplateInfo, BaseViewHolder>(R.layout.app_widget_item_template_info) {
        override fun convert(holder: BaseViewHolder, item: WidgetTemplateInfo) {
            val itemMyWidgetTv = holder.getView<TextView>(R.id.item_my_widget_tv)
            itemMyWidgetTv.text = item.title
            itemMyWidgetTv.setTextColor(item.textColor)
            val itemMyWidgetBgLayout = holder.getView<ViewGroup>(R.id.item_my_widget_bg_layout)
            itemMyWidgetBgLayout.setBackgroundColor(item.bgColor)
        }
    }
}
