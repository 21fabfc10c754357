/*
 * Declares the server endpoints for Retrofit: each path is resolved against the base URL and each
 * call comes back as an ApiCall, which Retrofit can only build when ApiCall.Factory is registered.
 * Server calls parse into ApiResponse holding the typed payload; logXiaomiTrail instead takes a
 * full URL and parses ApiRespResultForXiaomi directly. Request bodies are built by the caller as
 * RequestBody, except getUserInfoById, which sends its map as form fields.
 */
package cn.elnelix.jfyd.v1.api;

import cn.elnelix.jfyd.model.UserInfo;
import cn.elnelix.jfyd.model.api.ApiRespResultForXiaomi;
import cn.elnelix.jfyd.model.jf.CourseInfo;
import cn.elnelix.jfyd.model.jf.PlanInfo;
import cn.elnelix.jfyd.model.jf.PoseDetailsResp;
import cn.elnelix.jfyd.model.jf.RechargeInfo;
import cn.elnelix.jfyd.pay.OrderRespResult;
import cn.elnelix.jfyd.v1.call.ApiCall;
import cn.elnelix.jfyd.v1.response.ApiResponse;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit throws on a null value in a FieldMap or QueryMap, and turns the other values into text
 * for the form or the query.
 */
public interface ApiService {
    //region user
    @FormUrlEncoded
    @POST("Api/User/GetUserInfoById")
    ApiCall<ApiResponse<UserInfo>> getUserInfoById(@FieldMap Map<String, Object> params);

    /**
     * The body goes as built, so its content type is whatever the caller gave it.
     */
    @POST("Api/User/Register")
    ApiCall<ApiResponse<UserInfo>> registerUser(@Body RequestBody requestBody);

    /**
     * The data is typed Object, so no model class describes the payload.
     */
    @POST("Api/User/Save")
    ApiCall<ApiResponse<Object>> saveUser(@Body RequestBody requestBody);

    /**
     * This POST has no parameters, so Retrofit sends an empty request body. createPlan,
     * getPlanInfo and getMemberGoods behave the same way.
     */
    @POST("Api/User/LoginOff")
    ApiCall<ApiResponse<Object>> loginOff();
    //endregion

    //region active data
    @POST("Api/Extend/UploadActiveData")
    ApiCall<ApiResponse<Object>> uploadActiveData(@Body RequestBody requestBody);
    //endregion

    //region plan
    @POST("Api/Plan/Create")
    ApiCall<ApiResponse<PlanInfo>> createPlan();

    @POST("Api/Plan/GetPlanInfo")
    ApiCall<ApiResponse<PlanInfo>> getPlanInfo();

    /**
     * Returns one course, while getExerciseCourse below returns a list of courses.
     */
    @POST("Api/Plan/GetCourseInfo")
    ApiCall<ApiResponse<CourseInfo>> getCourseInfo(@Body RequestBody requestBody);

    @POST("Api/Plan/RecordWeight")
    ApiCall<ApiResponse<Object>> recordWeight(@Body RequestBody requestBody);

    @POST("Api/Plan/GetPoseInfo")
    ApiCall<ApiResponse<PoseDetailsResp>> getPoseInfo(@Body RequestBody requestBody);

    @POST("Api/Plan/GetExerciseCourse")
    ApiCall<ApiResponse<List<CourseInfo>>> getExerciseCourse(@Body RequestBody requestBody);
    //endregion

    //region pay
    @POST("Api/Pay/GetMemberGoods")
    ApiCall<ApiResponse<List<RechargeInfo>>> getMemberGoods();

    @POST("Api/Pay/CreateOrder")
    ApiCall<ApiResponse<OrderRespResult>> createOrder(@Body RequestBody requestBody);
    //endregion

    /**
     * 上传日志【小米统计】
     */
    @GET
    ApiCall<ApiRespResultForXiaomi> logXiaomiTrail(@Url String url, @QueryMap Map<String, Object> queryMap);

    /** 小米统计的地址; the setting jfyd.xiaomi.url points it elsewhere. */
    String XIAOMI_TRAIL_URL = "http://trail.e.mi.com/global/log";

}
