/*
 * Makes blocking calls to the backend through one ApiService instance and turns every outcome into
 * either a returned body or an exception. Each public method builds a parameter map and, for most
 * endpoints, turns it into a JSON request body with toBody. It then calls the matching ApiService
 * method and passes the ApiCall to checkGetResult. checkGetResult executes the call on the calling
 * thread, calls UU.add with a tag and throws on an HTTP error, an empty body or a failed result
 * code. Methods that call checkRunOnValidThread first refuse the main thread in debug mode, while
 * the rest do not check; login and loadUserInfo also save the returned user through MySpUtils.
 */
package cn.elnelix.jfyd.http

import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.model.UserInfo
import cn.elnelix.jfyd.model.api.ApiRespResultForXiaomi
import cn.elnelix.jfyd.model.jf.CourseInfo
import cn.elnelix.jfyd.model.jf.PlanInfo
import cn.elnelix.jfyd.model.jf.PoseDetailsResp
import cn.elnelix.jfyd.model.jf.RechargeInfo
import cn.elnelix.jfyd.model.pub.UserBindParam
import cn.elnelix.jfyd.model.pub.UserProfile
import cn.elnelix.jfyd.pay.OrderRespResult
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MyEncryptUtils
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.v1.api.ApiService
import cn.elnelix.jfyd.v1.call.ApiCall
import cn.elnelix.jfyd.v1.response.ApiResponse
import com.ma.base.bus.LogUtil
import cn.yq.pay.order.Order_Type
import cn.yq.pay.order.Pay_Method

import com.blankj.utilcode.util.ThreadUtils

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object HttpService {

    private const val TAG = "HttpService"
    /**
     * toMediaTypeOrNull returns null only for a malformed string; this one is well formed, and it
     * labels every body built by toBody.
     */
    internal val MEDIA_TYPE: MediaType? = "application/json".toMediaTypeOrNull()

    private val api: ApiService = RetrofitClient.createApiService()

    private fun <T> checkGetResult(call: ApiCall<T>): T {
        // The path is read from the request before execute so each UU.add tag below can start with
        // it; for example, path "/user/info" with HTTP status 500 gives "/user/info_ERR_01_500".
        val urlPath=call.request().url.encodedPath;
        val resp = call.execute()
        //检查响应是否成功
        if (resp.isSuccessful) {
            val respBody = resp.body()
            if (respBody == null) {
                UU.add("auto_api_req", "auto_api_req_url", urlPath+"_ERR_02")
                val errorMsg = "接口响应体为空,resp body is empty,url=[${call.request().url}]"
                LogUtil.e(TAG, "checkGetResult_2(),${errorMsg}")
                throw RuntimeException(errorMsg)
            } else if (respBody is ApiResponse<*>) {
                // Code -1 is checked before isSuccess, so it ends as a logged RuntimeException and
                // never reaches the ServerTipException branch.
                if (respBody.code == -1) {
                    UU.add("auto_api_req", "auto_api_req_url", urlPath+"_ERR_03_"+respBody.msg)
                    val errorMsg = "接口请求异常,errMsg=${respBody.msg},url=[${call.request().url}]"
                    LogUtil.e(TAG, "checkGetResult_3(),${errorMsg}")
                    throw RuntimeException(errorMsg)
                }else if (!respBody.isSuccess) {
                    // Any other failing ApiResponse becomes a ServerTipException carrying the
                    // server's msg, so callers can tell it apart from the RuntimeExceptions thrown
                    // for HTTP errors, empty bodies and code -1.
                    UU.add("auto_api_req", "auto_api_req_url", urlPath+"_ERR_04_"+ respBody.code)
                    //把异常信息抛到外层
                    throw ServerTipException(respBody.msg)
                }
                else{
                    UU.add("auto_api_req", "auto_api_req_url", urlPath+"_SUC")
                }
            } else if (respBody is ApiRespResultForXiaomi) {
                //小米的，把异常信息抛到外层
                if(!respBody.isSuccess){
                    // This branch makes no UU.add call, whether the result fails or succeeds.
                    throw ServerTipException("错误消息=${respBody.failMsg}")
                }
            }
            // Bodies that are neither ApiResponse nor ApiRespResultForXiaomi are returned without
            // any success check.
            return respBody
        }
        // Reached only when the HTTP status is not successful; resp.code() is that status.
        UU.add("auto_api_req", "auto_api_req_url", urlPath+"_ERR_01_"+resp.code())
        val errorMsg = "接口请求失败,errCode=${resp.code()},url=[${call.request().url}]"
        LogUtil.e(TAG, "checkGetResult_1(),$errorMsg")
        throw RuntimeException(errorMsg)
    }

    private fun checkRunOnValidThread() {
        // Outside debug mode the check passes on any thread, so a main-thread call goes on to run
        // the request.
        if (AppConstants.isDebugMode && ThreadUtils.isMainThread()) {
            throw RuntimeException("不能在主线程运行~")
        }
    }

    //返回request body
    private fun toBody(param: Any): RequestBody {
        val bodyStr = MyEncryptUtils.toStr(param)
        return bodyStr.toRequestBody(MEDIA_TYPE)
    }

    /**
     * 注销用户
     * @return Boolean
     */
    fun cancelUser(): Boolean {
        checkRunOnValidThread()
        val apiCall = api.loginOff()
        return checkGetResult(apiCall).isSuccess
    }

    /**
     * 生成支付订单
     * @param payMethod Pay_Method
     * @param orderType Order_Type
     * @param money Float
     * @return OrderRespResult?
     */
    fun createOrder(
        payMethod: Pay_Method, orderType: Order_Type, money: Float, extParam: Map<String, Any>? = null
    ): OrderRespResult? {
        checkRunOnValidThread()
        val params: MutableMap<String, Any> = mutableMapOf()
        if (!extParam.isNullOrEmpty()) {
            params.putAll(extParam)
        }
        // These keys are written after extParam is copied, so they always win; for example,
        // extParam {"orderType": 9, "note": "a"} is sent with orderType replaced and note kept.
        params["orderType"] = orderType.value
        params["AppOrderPayMethod"] = payMethod.value
        val apiCall = api.createOrder(toBody(params))
        return checkGetResult(apiCall).data
    }

    /**
     * 生成健身计划
     * @return PlanInfo?
     */
    fun createPlanInfo(): PlanInfo? {
        val apiCall = api.createPlan()
        return checkGetResult(apiCall).data
    }

    /**
     * 课程信息描述
     * @param courseId String
     * @return CourseInfo
     */
    fun getCourseInfo(courseId: String): CourseInfo {
        val params: MutableMap<String, Any> = mutableMapOf()
        params["id"] = courseId
        val apiCall = api.getCourseInfo(toBody(params))
        return checkGetResult(apiCall).data
    }

    /**
     * 课程列表
     * @param timeMillis Long
     * @return List<CourseInfo>?
     */
    fun getCourseInfoLst(timeMillis: Long): List<CourseInfo>? {
        val params: MutableMap<String, Any> = mutableMapOf()
        params["date"] = timeMillis
        val apiCall = api.getExerciseCourse(toBody(params))
        return checkGetResult(apiCall).data
    }

    /**
     * 媒体类型
     * @return MediaType?
     */
    fun getMEDIA_TYPE(): MediaType? {
        return MEDIA_TYPE
    }

    /**
     * [已弃用]
     */
    @Suppress("DEPRECATION")
    val planInfo: PlanInfo? @JvmName("planInfoValue") get() = getPlanInfo()
    /**
     * The planInfo property above reads through this method; its getter has its own JvmName
     * because the default JVM name getPlanInfo would clash with this function.
     */
    @Deprecated("暂时用不到")
    fun getPlanInfo(): PlanInfo? {
        val apiCall = api.getPlanInfo()
        return checkGetResult(apiCall).data
    }

    /**
     * 获取动作明细
     * @param poseId String
     * @return PoseDetailsResp
     */
    fun getPoseDetailInfo(poseId: String): PoseDetailsResp {
        val params: MutableMap<String, Any> = mutableMapOf()
        params["id"] = poseId
        val apiCall = api.getPoseInfo(toBody(params))
        return checkGetResult(apiCall).data
    }

    /**
     * 档位列表
     * @return List<RechargeInfo>
     */
    fun loadRechargeInfoLstLst(): List<RechargeInfo> {
        var lst: List<RechargeInfo>? = null
        // Any exception in this block, from the request, from checkGetResult or from the
        // empty-list check, is caught, and the list is replaced by
        // RechargeInfo.createDefaultLst().
        try {
            val apiCall = api.getMemberGoods()
            lst = checkGetResult(apiCall).data
            lst?.apply {
                // A non-null list is saved even when it is empty, since this runs before the
                // emptiness check; the default list returned in that case is not saved here.
                MySpUtils.setRechargeInfoLst(this)
            }
            if (lst.isNullOrEmpty()) {
                throw RuntimeException("档位列表加载出错~")
            }
        } catch (e: Exception) {
            lst = RechargeInfo.createDefaultLst()
        }
        return lst!!
    }

    /**
     * 获取用户信息
     * @return UserInfo?
     */
    fun loadUserInfo(): UserInfo? {
        val pMap = mutableMapOf<String, Any>()
        // The lookup key is AppConstants.androidID, and the map goes to ApiService as it is,
        // without toBody.
        pMap["id"] = AppConstants.androidID
        val userInfo = checkGetResult(api.getUserInfoById(pMap)).data
        if (null != userInfo) {
            MySpUtils.setUser(userInfo)
            return userInfo
        } else {
            return null
        }

    }

    /**
     * 登录
     * @param param UserBindParam
     * @return UserInfo?
     */
    fun login(param: UserBindParam): UserInfo? {
        checkRunOnValidThread()
        val pMap = mutableMapOf<String, Any>()
        // Null optional fields are sent as empty strings, so each key is always present in the
        // body.
        pMap["nickName"] = param.nickName ?: ""
        pMap["userType"] = param.platform
        pMap["avatar"] = param.iconUrl ?: ""
        pMap["identifyId"] = param.unionId ?: ""
        val userInfo = checkGetResult(api.registerUser(toBody(pMap))).data
        if (null != userInfo) {
            MySpUtils.setUser(userInfo)
            return userInfo
        } else {
            return null
        }
    }

    /**
     * 体重
     * @param weight Float
     * @return Unit
     */
    fun recordWeight(weight: Float): Unit {
        checkRunOnValidThread()
        //设置一个新体重
        val pMap = mutableMapOf<String, Any>()
        pMap["weight"] = weight
        val apiCall = api.recordWeight(toBody(pMap))
        // The response body is discarded; the call matters only for the exceptions checkGetResult
        // may throw.
        checkGetResult(apiCall)
    }

    /**
     * 上传激活行为
     * @param data Any
     * @return Boolean
     */
    fun uploadActive(data: Any): Boolean {
        checkRunOnValidThread()
        val apiCall = api.uploadActiveData(toBody(data))
        return checkGetResult(apiCall).isSuccess
    }

    /**
     * 小米上传激活行为
     * @param mmp Map<String, Any>
     * @return Boolean
     */
    fun uploadActiveByXiaomi(mmp: Map<String, Any>): Boolean {
        checkRunOnValidThread()
        // The jfyd.xiaomi.url system property, when set, replaces ApiService.XIAOMI_TRAIL_URL as
        // the endpoint; the map goes to ApiService without toBody.
        val apiCall = api.logXiaomiTrail(System.getProperty("jfyd.xiaomi.url") ?: ApiService.XIAOMI_TRAIL_URL, mmp)
        return checkGetResult(apiCall).isSuccess
    }

    /**
     * 用户完善个人资料
     * @param info UserProfile
     * @return Unit
     */
    fun uploadUserProfile(info: UserProfile): Unit {
        // UserProfile.toMap() supplies the fields sent; as in recordWeight only the exceptions
        // matter, and this method runs without the thread check.
        val apiCall = api.saveUser(toBody(info.toMap()))
        checkGetResult(apiCall)
    }

}
