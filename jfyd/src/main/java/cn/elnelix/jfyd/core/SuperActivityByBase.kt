/*
 * Abstract base activity that builds every screen from a shared root layout: a header slot for a
 * subclass action-bar binding, a body slot for the content binding, and overlay loading, retry,
 * empty and background views toggled by helper methods. The base BaseActivity calls
 * buildContentView, which places the two lazily inflated subclass bindings into the root binding
 * and returns its root. onCreate registers the activity on the EventBus and onDestroy unregisters
 * it, so executeEvent only runs in between and routes payment results and close-all requests.
 * startPayByZfb and startPayByWx ask HttpService for an order inside launchStart, start the
 * matching SXPay, and report failures through toasts, logs and UU stat events.
 */
package cn.elnelix.jfyd.core

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import cn.elnelix.jfyd.databinding.LayoutActRootBinding
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.kt.KtHttpRequest
import cn.elnelix.jfyd.model.UserInfo
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.pay.OnPayResultCallback
import cn.elnelix.jfyd.pay.OnPayResultEvent
import cn.elnelix.jfyd.pay.OrderRespResult
import cn.elnelix.jfyd.pay.PayExtParam
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.utils.MyToastUtils
import cn.elnelix.jfyd.animation.ImageLoader
import cn.elnelix.jfyd.v1.view.ViewHeightUtils
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.EventHandListener
import com.ma.base.bus.EventLocation
import com.ma.base.bus.LogUtil
import com.ma.base.core.BaseActivity
import com.ma.base.utils.DateUtils
import cn.yq.pay.PayUtil
import cn.yq.pay.SXPay
import cn.yq.pay.order.OrderInfo
import cn.yq.pay.order.Order_Type
import cn.yq.pay.order.Pay_Method

import com.blankj.utilcode.util.BarUtils

import java.util.LinkedHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import pub.devrel.easypermissions.EasyPermissions

/**
 * 超级基类Activity
 * 可以仅支持使用视图绑定的方式来实现~
 */
abstract class SuperActivityByBase<VB : ViewBinding, AVB : ViewBinding>
    : BaseActivity(), EventHandListener, KtHttpRequest, EasyPermissions.PermissionCallbacks {

    /**
     * 内容布局
     */
    @get:JvmName("mBindingValue")
    val mBinding: VB by lazy {
        // Runs once, on first read of mBinding, usually from buildContentView. The JvmName rename
        // keeps the property getter from clashing on the JVM with the generic getMBinding()
        // declared below.
        inflateBodyViewBinding();
    }

    /**
     * 自定义标题栏布局
     */
    @get:JvmName("mActionBarViewBindingValue")
    val mActionBarViewBinding: AVB by lazy {
        inflateActionBarViewBinding();
    }

    // The bindings and the location in the forms that Kotlin callers use.
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> getMBinding(): T = mBinding as T
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> getMActionBarViewBinding(): T = mActionBarViewBinding as T
    /**
     * Computed on each read by calling getLocation, so every access builds a fresh EventLocation
     * rather than a cached one.
     */
    val location: EventLocation @JvmName("locationValue") get() = getLocation()

    /**
     * 内容布局对齐方式
     */
    open val ALIGN_MODE = 1

    /**
     * 是否需要自动设置背景色
     */
    open val needAutoSetBgColor = true

    /**
     * Lazy like the other bindings, so any show/hide or background setter called before
     * buildContentView inflates the root here first; both then share the same instance.
     */
    val mRootBinding: LayoutActRootBinding by lazy {
        LayoutActRootBinding.inflate(layoutInflater)
    }

    //------------------------事件相关---------------------------

    fun getLocation(): EventLocation {
        // Built from this activity instance; handCloseAllActivity compares its uri with the event
        // sender's uri to recognise events this activity sent itself.
        return EventLocation.createByObject(getThis())
    }

    /**
     * Only events whose what matches a branch are handled; any other value is ignored. The first
     * branch requires evt.data to be an OnPayResultEvent, otherwise the cast throws.
     */
    override fun executeEvent(evt: BaseEvent) {
        when (evt.what) {
            29047 -> {
                //支付结果
                val payRetEvent = evt.data as OnPayResultEvent
                handPaySucEvent(payRetEvent);
            }

            WhatHelper.WHAT_CLOSE_ALL_ACTIVITY -> {
                //关闭所有界面
                handCloseAllActivity(evt)
            }
        }
    }

    //处理支付成功
    private fun handPaySucEvent(evt: OnPayResultEvent) {
        // A result without orderInfo is dropped silently, and neither subclass hook runs.
        val orderInfo = evt.orderInfo
        if (orderInfo != null) {
            //解析订单支付方式,是支付宝还是微信
            val payMethod = Pay_Method.valueOf(orderInfo.payMethod)
            //解析订单类型,是购买还是打赏
            val orderType = Order_Type.valueOf(orderInfo.orderType)
            // Enum valueOf needs payMethod and orderType to hold exact constant names, otherwise
            // it throws before this log line or either hook runs.
            LogUtil.i(TAG, "handPaySucEvent()," +
                    "订单类型=${orderType.name},支付方式=${payMethod.name}," +
                    "sxOrderId=${orderInfo.sxOrderId},wxOrderId=${orderInfo.wxOrderId}")
            // isStatus alone picks the hook; both hooks are empty here and exist for subclasses to
            // override.
            if (orderInfo.isStatus) {
                handOnPaySuc(orderInfo, payMethod)
            } else {
                handOnPayFail(orderInfo, payMethod)
            }
        }
    }

    open fun handOnPaySuc(orderInfo: OrderInfo, payMethod: Pay_Method) {
    }

    open fun handOnPayFail(orderInfo: OrderInfo, payMethod: Pay_Method) {
    }

    //处理关闭所有Activity
    private fun handCloseAllActivity(evt: BaseEvent) {
        // The activity that posted close-all keeps running, and every other registered instance
        // finishes.
        if (evt.from.uri == getLocation().uri) {
            return;
        }
        finish();
    }

    /**
     * These three are final and return true, so no subclass can opt out of full screen or hide the
     * status or navigation bar.
     */
    final override fun needFullScreen(): Boolean {
        return true;
    }

    final override fun needShowNavigationBar(): Boolean {
        return true;
    }

    final override fun needShowStatusBar(): Boolean {
        return true;
    }

    fun getThis(): SuperActivityByBase<VB, AVB> {
        return this;
    }

    private fun getLinearLayout(): LinearLayout {
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.layoutParams = LinearLayout.LayoutParams(-1, -1)
        return layout
    }

    final override fun buildContentView(): ViewGroup {

        //创建自定义标题栏
        val viewActionBar = mActionBarViewBinding.root;
        //真正的布局内容
        val viewBody = mBinding.root;

        val actRootHeaderView: ViewGroup = mRootBinding.actRootHeaderLayout;
        // A View may have only one parent, and the bindings are reused lazies; clearing the slot
        // first lets this method run again without re-adding a view that already has a parent. -1
        // and -2 are MATCH_PARENT and WRAP_CONTENT.
        actRootHeaderView.removeAllViews();
        actRootHeaderView.addView(viewActionBar, ViewGroup.LayoutParams(-1, -2));
        val actRootBodyView: LinearLayout = mRootBinding.actRootBodyLayout;
        actRootBodyView.removeAllViews();
        actRootBodyView.addView(viewBody, ViewGroup.LayoutParams(-1, -1));

        // In mode 2 the body's XML constraints are cleared and all four edges are pinned to the
        // root, so it fills the whole root. Any other value, including the default 1, keeps the
        // layout file's constraints.
        if (ALIGN_MODE == 2) {
            val rootViewGroup: ConstraintLayout = mRootBinding.root;
            val centerId: Int = actRootBodyView.id;
            val set = ConstraintSet();
            // clone copies the root's current constraints so that only the body's entry changes
            // when applyTo writes them back.
            set.clone(rootViewGroup);
            set.clear(centerId);
            set.connect(centerId, ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(centerId, ConstraintSet.START,
                ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(centerId, ConstraintSet.END,
                ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.connect(centerId, ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            set.applyTo(rootViewGroup);
        }

        //重试按钮点击事件
        mRootBinding.actRootRetryBtn.setOnClickListener {
            handOnRetryClick()
        }
        if (needAutoSetBgColor) {
            // Subclasses that paint their own background override needAutoSetBgColor to false so
            // the global colour does not cover it.
            setRootBgColor(ContextCompat.getColor(this, com.ma.pretty.R.color.global_bg)) //设置整个根布局的背景颜色
        }

        return mRootBinding.root;
    }

    //处理重试事件
    open fun handOnRetryClick() {
    }

    fun closeLoadingView() {
        // INVISIBLE rather than GONE, so these overlays keep their layout space while hidden.
        mRootBinding.actRootLoadingLayout.visibility = View.INVISIBLE;
    }

    fun showLoadingView() {
        mRootBinding.actRootLoadingLayout.visibility = View.VISIBLE;
    }

    fun hideRetryView() {
        mRootBinding.actRootRetryLayout.visibility = View.INVISIBLE;
    }

    fun showRetryView() {
        mRootBinding.actRootRetryLayout.visibility = View.VISIBLE;
    }

    fun hideEmptyView() {
        mRootBinding.actRootNoDataLayout.visibility = View.INVISIBLE;
    }

    fun showEmptyView() {
        mRootBinding.actRootNoDataLayout.visibility = View.VISIBLE;
    }

    fun setRootBgColor(color: Int) {
        // Sets the view's background, while the resource, drawable and bitmap setters set its
        // image, which is drawn over this colour, so both can be combined.
        mRootBinding.actRootBgIv.setBackgroundColor(color);
    }

    fun setRootBgResource(@DrawableRes bgRes: Int) {
        mRootBinding.actRootBgIv.setImageResource(bgRes)
    }

    fun setRootBgDrawable(drawable: Drawable) {
        mRootBinding.actRootBgIv.setImageDrawable(drawable)
    }

    fun setRootBgFgColor(color: Int) {
        // Targets a second view, actRootBgMcIv, separate from the image view used by the other
        // root setters.
        mRootBinding.actRootBgMcIv.setBackgroundColor(color);
    }

    fun setRootBgBitmap(bmp: Bitmap?) {
        mRootBinding.actRootBgIv.setImageBitmap(bmp);
    }

    fun setTopBgColor(color: Int) {
        mRootBinding.actRootBgTopIv.setBackgroundColor(color)
    }

    fun setTopBgImageUrl(imgUrl: String, imgWidth: Int, imgHeight: Int) {
        // The image is scaled to imgWidth by imgHeight and centre-cropped before it goes into the
        // same top view that setTopBgColor and setTopBgResource use.
        ImageLoader.with(this)
            .load(imgUrl)
            .centerCrop()
            .override(imgWidth, imgHeight)
            .into(mRootBinding.actRootBgTopIv)
    }

    fun setTopBgResource(@DrawableRes bgRes: Int, alpha: Float = 1f) {
        mRootBinding.actRootBgTopIv.setImageResource(bgRes)
        // The alpha stays on the view, so a later setTopBgImageUrl call shows its image at this
        // alpha too.
        mRootBinding.actRootBgTopIv.alpha = alpha;
    }

    //清空状态栏高度
    fun clearStatusBarViewHeight(vv: View) {
        // Passes 0 in the same slot where fillStatusBarViewHeight passes the status bar height,
        // which undoes that fill.
        ViewHeightUtils.setViewHeight(vv, -1, 0);
    }

    fun setStatusBarBgColor(color: Int) {
        BarUtils.setStatusBarColor(this, color);
    }

    fun setStatusBarMode(isLightMode: Boolean) {
        BarUtils.setStatusBarLightMode(this, isLightMode);
    }

    /**
     * 设置导航栏颜色
     */
    fun setNavBarBgColor(color: Int) {
        BarUtils.setNavBarColor(this, color);
    }

    fun setNavBarMode(isLightMode: Boolean) {
        BarUtils.setNavBarLightMode(window, isLightMode);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both bars default to light mode on every screen; subclasses can call the mode setters
        // again after super.onCreate.
        setStatusBarMode(true);
        setNavBarMode(true);
        AppConstants.setActStarted(true);
        EventBus.get().register(this)
        try {
            // Wrapped so a failure while checking the running state only prints a stack trace and
            // does not abort onCreate.
            AppConstants.setAppStarted(AppConstants.checkAppIsRunning(), this.TAG)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops bus events reaching a destroyed activity; launchCancel comes from
        // KtHttpRequest.
        EventBus.get().unRegister(this)
        launchCancel();
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later getIntent calls see the new extras instead of the
        // ones the activity started with.
        setIntent(intent);
        AppConstants.setActStarted(true);
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the results to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity; both are empty here for subclasses to fill.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions, grantResults, this
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    //统计事件
    protected open val statEventID: String get() = "auto_member";
    /**
     * Both are passed as the first two UU.add arguments on every order-creation failure in the two
     * pay methods; subclasses override them to file those failures under other ids.
     */
    protected open val statParamID: String get() = "auto_member_order_create_fail";

    //支付宝支付
    fun startPayByZfb(money: Float, extraParam: PayExtParam) {
        // With no SXPay available the method returns early, before any request or loading view.
        val zfb: SXPay = zfbPay() ?: run {
            LogUtil.e(TAG, "startPayByZfb(), pay is null");
            return;
        }
        val orderType: Order_Type = extraParam.orderType;
        //order requestParams
        val reqExtMap = extraParam.extMap;
        //订阅配置类型，为2时走自动订阅支付
        val configType: Any? = reqExtMap.get("config_type");
        // The work block returns the created order, or null when createOrder returns null, and
        // that value goes to the result handler below. The lambdas that follow are the error
        // handler and then the pair that shows and closes the loading view.
        launchStart({
            //--------从服务器获取订单--------
            val result: OrderRespResult = HttpService.createOrder(
                Pay_Method.ZFB,//支付宝支付
                orderType,
                money,
                extraParam.requestMap
            ) ?: run {
                return@launchStart null;
            };
            val body = result.body;

            if (body != null) {
                if (body.isNotBlank()) {
                    // The subscribe path needs orderType SUBSCRIBE and config_type equal to the
                    // String "2"; because configType is Any?, an Integer 2 fails this equality
                    // check and takes the normal payment path.
                    val zfbBody = body;
                    //不是自动订阅时走默认逻辑
                    if (extraParam.orderType === Order_Type.SUBSCRIBE && configType == "2") {
                        //启动自动订阅支付
                        withContext(Dispatchers.Main) {
                            startSubscribeZfbPay(zfbBody, getThis())
                        }
                    } else {
                        // startPay is called inside the work block itself, and only the toast and
                        // OrderInfo handling switch to the main dispatcher.
                        val payStatus = zfb.startPay(zfbBody);
                        LogUtil.d(TAG, "zfb.payStatus=" + payStatus);
                        withContext(Dispatchers.Main) {
                            //支付成功是9000
                            val isStatus: Boolean = if (payStatus != null
                                    && payStatus.toString().toInt() == 9000
                            ) {
                                MyToastUtils.showSucToast("支付成功~")
                                true;
                            } else {
                                MyToastUtils.showFailToast("支付失败~")
                                false;
                            }
                            //封装支付宝订单信息
                            val orderId = (result.orderId ?: result.prepayId);
                            // Every type other than BUY gets the reward label, including a
                            // SUBSCRIBE order that reached this branch.
                            val orderTypeName: String =
                                if (orderType == Order_Type.BUY) "购买" else "打赏";
                            // With an app name of Demo and a BUY order, the title comes out as
                            // "[Demo]购买".
                            val orderTitle: String = String.format(
                                DateUtils.getDefaultLocale(),
                                "[%s]%s",
                                AppConstants.getAppName(),
                                orderTypeName
                            )
                            val orderInfo = OrderInfo(
                                orderId, orderId, orderTitle, money,
                                orderType, Pay_Method.ZFB
                            )
                            orderInfo.isStatus = isStatus;
                            orderInfo.resultMsg = payStatus?.toString();
                            //支付结果回调
                            OnPayResultCallback.onPayComplete(orderInfo)
                        }
                    }
                } else {
                    LogUtil.e(TAG, "startPayByZfb()," +
                            "订单创建失败,usrId=${AppConstants.getUserID()},body is empty or blank");
                    UU.add(
                        statEventID,
                        statParamID,
                        "创建支付宝订单失败_1,body is empty or blank"
                    );
                }
            }
            // Returned even when the body is null or blank, so the result handler below can check
            // it.
            result;
        }, { result ->
            val body = result?.body
            // A null body or an empty string shows B02. A body of only spaces was already logged
            // and counted above, but it is not empty, so it shows no toast here.
            if (body == null || body.isEmpty()) {
                LogUtil.e(TAG, "startPayByZfb(),订单创建失败~");
                MyToastUtils.showFailToast("订单创建失败[B02]")
            }
        }, {
            // Any throwable raised in the work block lands here, gets logged with its stack,
            // toasted as B03 and recorded with its message.
            LogUtil.e(TAG, "startPayByZfb(),订单创建失败~", it);
            MyToastUtils.showFailToast("订单创建失败[B03]")
            UU.add(
                statEventID,
                statParamID,
                "创建支付宝订单失败_2,usrId=" + AppConstants.getUserID() + "," + it.message
            );
        }, {
            showLoadingView();
        }, {
            closeLoadingView();
        })
    }


    //调用微信支付
    fun startPayByWx(money: Float, extraParam: PayExtParam) {
        val wxs: SXPay = wxPay() ?: run {
            LogUtil.e(TAG, "startPayByWx(), pay is null");
            return;
        }
        val orderType: Order_Type = extraParam.orderType;
        //--------从服务器获取订单--------
        launchStart({
            // The work block only creates the order; all WeChat handling runs in the result
            // handler, which receives null when creation fails.
            HttpService.createOrder(
                Pay_Method.WX,//微信支付
                orderType,
                money,
                extraParam.requestMap
            )
        }, { result ->
            val prepayId = result?.prepayId;
            if (prepayId != null) {
                if (prepayId.isNotBlank()) {
                    //服务器创建用于第三方支付订单后，返回的订单号
                    val orderId = (result?.orderId ?: prepayId);
                    val orderTypeName: String = if (orderType == Order_Type.BUY) "购买" else "打赏";
                    val orderTitle: String = String.format(
                        DateUtils.getDefaultLocale(),
                        "[%s]%s",
                        AppConstants.getAppName(),
                        orderTypeName
                    )
                    //微信支付订单封装
                    val orderInfo = OrderInfo(
                        prepayId, orderId, orderTitle, money, orderType, Pay_Method.WX
                    )
                    //封装订单
                    val map: MutableMap<String, Any> = LinkedHashMap();
                    val user: UserInfo? = MySpUtils.getUser();
                    val usrId = user?.userId ?: "";
                    // With no stored user, or a null userId, it throws before the order is
                    // recorded or payment starts.
                    if (usrId.isEmpty()) {
                        throw RuntimeException("请先登录~");
                    }
                    map["UserId"] = usrId; //用户ID
                    //记录订单
                    OrderInfo.addOrderToMap(orderInfo);
                    //服务器给的有些自定义支付字段
                    val wxExtMap = result!!.toMap();
                    map.putAll(wxExtMap);
                    wxs.startPay(map);
                } else {
                    MyToastUtils.showFailToast("订单创建失败[A01]")
                    LogUtil.e(
                        TAG,
                        "startPayByWx(),创建微信订单失败,prepayId is empty or blank"
                    );
                    UU.add(
                        statEventID,
                        statParamID,
                        "创建微信订单失败_1,usrId=${AppConstants.getUserID()},prepayId is empty or blank"
                    );
                }
            }
            // Runs after the branch above. A null prepayId reaches only this check, while an empty
            // one is reported both by the else branch above and here.
            if (prepayId == null || prepayId.isEmpty()) {
                MyToastUtils.showFailToast("订单创建失败[A02]")
                LogUtil.e(TAG, "startPayByWx(),创建微信订单失败,prepayId is null");
                UU.add(
                    statEventID,
                    statParamID,
                    "创建微信订单失败_2,usrId=${AppConstants.getUserID()},prepayId is null"
                );
            }
        }, {
            // Unlike the Alipay error path, only the message is logged, not the stack trace.
            LogUtil.e(TAG, "startPayByWx(),订单创建失败~,errMsg=" + it.message);
            MyToastUtils.showFailToast("订单创建失败[A03]")
            UU.add(
                statEventID,
                statParamID,
                "创建微信订单失败_3,usrId=" + AppConstants.getUserID() + "," + it.message
            );
        }, {
            showLoadingView();
        }, {
            closeLoadingView();
        })
    }

    /**
     * Each of these is called once by its lazy delegate, on first access to the binding.
     */
    abstract fun inflateBodyViewBinding(): VB;

    abstract fun inflateActionBarViewBinding(): AVB;

    //--------------工具类--------------
    private fun wxPay(): SXPay? {
        // Can return null, and both pay methods then log an error and stop.
        return PayUtil.getSXPayByWx(getThis());
    }

    private fun zfbPay(): SXPay? {
        return PayUtil.getSXPayByZFB(getThis());
    }

    companion object {
        //填充状态栏高度
        fun fillStatusBarViewHeight(vv: View) {
            val statusBarHeight = BarUtils.getStatusBarHeight()
            // If the reported height is zero or negative, the view is left unchanged.
            if (statusBarHeight <= 0) {
                return
            }
            ViewHeightUtils.setViewHeight(vv, -1, statusBarHeight)
        }
    }
}
