/*
 * Declares the backend's POST endpoints for Retrofit, which generates the implementation. Every
 * method returns an unstarted Call that the caller runs with execute or enqueue, with RespResult
 * wrapping the payload; Object stands where the data is not typed. Four request shapes appear: a
 * prebuilt RequestBody, a map of form fields, single named form fields, and no parameters. Paths
 * have no leading slash, so Retrofit resolves them under the base URL's own path.
 */
package android.support.v7.y4;

import com.ma.pretty.fg.circle.AddOrUpdateCircleResult;
import com.ma.pretty.fg.circle.JoinCircleResult;
import com.ma.pretty.http.resp.RespResult;
import com.ma.pretty.model.album.LvPhotoAlbumResp;
import com.ma.pretty.model.album.LvPhotoAlbumUsedInfo;
import com.ma.pretty.model.album.RespForAlbumDetail;
import com.ma.pretty.model.circle.MiYooEmojiResult;
import com.ma.pretty.model.circle.PersonProfResult;
import com.ma.pretty.model.circle.RespForCircleLst;
import com.ma.pretty.model.circle.RespForCircleOfBgLst;
import com.ma.pretty.model.circle.RespForMemberLst;
import com.ma.pretty.model.common.OnlineArgModel;
import com.ma.pretty.model.desku.AwPicUploadResp;
import com.ma.pretty.model.desku.DeskUMergeInfo;
import com.ma.pretty.model.desku.FriendListResult;
import com.ma.pretty.model.desku.StartMergePhotoResult;
import com.ma.pretty.model.desku.UserInfoByCodeResult;
import com.ma.pretty.model.event.RemindEventResult;
import com.ma.pretty.model.lover.LvPictureResp;
import com.ma.pretty.model.user.UserInfo;
import com.ma.pretty.model.yys.RespForDynamicDetailResult;
import com.ma.pretty.model.yys.RespForDynamicLstResult;
import com.ma.pretty.model.yys.RespForMsgLstResult;
import com.ma.pretty.model.yys.RespForNewMsgResult;
import com.ma.pretty.model.yys.YysOfMsg;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The backend API (Retrofit), one method a call of HttpService, each path named after it. Maps are
 * sent as form fields, which RetrofitClient's interceptor encodes with
 * RequestEncoder.encodeParams; JSON bodies come encoded from HttpService.
 */
public interface ApiService {
    /**
     * The RequestBody is sent unchanged, so its media type comes from the body itself.
     */
    @POST("api/addDynamic")
    Call<RespResult<Object>> addDynamic(@Body RequestBody body);

    @POST("api/addDynamicMsg")
    Call<RespResult<YysOfMsg>> addDynamicMsg(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/addFriend")
    Call<RespResult<Object>> addFriend(@Field("UserNum") long userNum);

    /**
     * Each map entry becomes a field holding the value's toString(). A null map, key or value
     * makes Retrofit throw IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("api/addOrUpdateAlbum")
    Call<RespResult<Object>> addOrUpdateAlbum(@FieldMap Map<String, Object> params);

    @POST("api/addOrUpdateCircle")
    Call<RespResult<AddOrUpdateCircleResult>> addOrUpdateCircle(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/addOrUpdateEvent")
    Call<RespResult<Object>> addOrUpdateEvent(@FieldMap Map<String, Object> params);

    @POST("api/addPhotos")
    Call<RespResult<Object>> addPhotos(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/applyUserEmotion")
    Call<RespResult<Object>> applyUserEmotion(@FieldMap Map<String, Object> params);

    /**
     * With no parameters, Retrofit sends the POST with an empty body.
     */
    @POST("api/cancelUser")
    Call<RespResult<Object>> cancelUser();

    @FormUrlEncoded
    @POST("api/delAlbum")
    Call<RespResult<Object>> delAlbum(@FieldMap Map<String, Object> params);

    @POST("api/delPhotos")
    Call<RespResult<Object>> delPhotos(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/delDyMsg")
    Call<RespResult<Object>> delDyMsg(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/delSendPhoto")
    Call<RespResult<Object>> delSendPhoto(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/deleteCircle")
    Call<RespResult<Object>> deleteCircle(@FieldMap Map<String, Object> params);

    @POST("api/deleteDynamic")
    Call<RespResult<Object>> deleteDynamic(@Body RequestBody body);

    @POST("api/deleteFriendList")
    Call<RespResult<Object>> deleteFriendList(@Body RequestBody body);

    @POST("api/editDynamic")
    Call<RespResult<Object>> editDynamic(@Body RequestBody body);

    /**
     * A null imgUrl leaves the ImgUrl field out rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("api/finishDeskUMergePhoto")
    Call<RespResult<Object>> finishDeskUMergePhoto(@Field("ImgUrl") String imgUrl);

    @FormUrlEncoded
    @POST("api/joinCircle")
    Call<RespResult<JoinCircleResult>> joinCircle(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/listAlbums")
    Call<RespResult<LvPhotoAlbumResp>> listAlbums(@FieldMap Map<String, Object> params);

    /**
     * A Call can run only once, so a repeat request needs a new call or clone().
     */
    @POST("api/listCircleBlack")
    Call<RespResult<RespForCircleOfBgLst>> listCircleBlack();

    @FormUrlEncoded
    @POST("api/listCircleUser")
    Call<RespResult<RespForMemberLst>> listCircleUser(@FieldMap Map<String, Object> params);

    @POST("api/listCircles")
    Call<RespResult<RespForCircleLst>> listCircles();

    @FormUrlEncoded
    @POST("api/listDeskUPics")
    Call<RespResult<LvPictureResp>> listDeskUPics(@FieldMap Map<String, Object> params);

    @POST("api/listDynamic")
    Call<RespResult<RespForDynamicLstResult>> listDynamic(@Body RequestBody body);

    @POST("api/listMyDynamic")
    Call<RespResult<RespForDynamicLstResult>> listMyDynamic(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/listPhotos")
    Call<RespResult<LvPictureResp>> listPhotos(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/listRemindEvents")
    Call<RespResult<RemindEventResult>> listRemindEvents(@FieldMap Map<String, Object> params);

    @POST("api/listUpdateDynamic")
    Call<RespResult<RespForDynamicLstResult>> listUpdateDynamic(@Body RequestBody body);

    @POST("api/listUserMessage")
    Call<RespResult<RespForMsgLstResult>> listUserMessage(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/loadAlbumInfo")
    Call<RespResult<RespForAlbumDetail>> loadAlbumInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/loadDynamicDetail")
    Call<RespResult<RespForDynamicDetailResult>> loadDynamicDetail(@FieldMap Map<String, Object> params);

    @POST("api/loadFriendList")
    Call<RespResult<FriendListResult>> loadFriendList();

    @POST("api/loadListSendPhotos")
    Call<RespResult<AwPicUploadResp>> loadListSendPhotos(@Body RequestBody body);

    /**
     * The same UserNum field as addFriend, here as text, and omitted when null.
     */
    @FormUrlEncoded
    @POST("api/loadLvUserInfoByUserNum")
    Call<RespResult<UserInfoByCodeResult>> loadLvUserInfoByUserNum(@Field("UserNum") String userNum);

    @POST("api/loadNewMsgCount")
    Call<RespResult<RespForNewMsgResult>> loadNewMsgCount(@Body RequestBody body);

    @POST("api/loadOnLineConfig")
    Call<RespResult<OnlineArgModel>> loadOnLineConfig();

    @FormUrlEncoded
    @POST("api/loadUserAlbumSize")
    Call<RespResult<LvPhotoAlbumUsedInfo>> loadUserAlbumSize(@FieldMap Map<String, Object> params);

    @POST("api/loadUserInfo")
    Call<RespResult<UserInfo>> loadUserInfo();

    @FormUrlEncoded
    @POST("api/login")
    Call<RespResult<UserInfo>> login(@FieldMap Map<String, Object> params);

    @POST("api/movePhotos")
    Call<RespResult<Object>> movePhotos(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/outCircle")
    Call<RespResult<Object>> outCircle(@FieldMap Map<String, Object> params);

    @POST("api/sendPhoto")
    Call<RespResult<Object>> sendPhoto(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/setupUserPersonProf")
    Call<RespResult<Object>> setupUserPersonProf(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/startDeskUMergePhoto")
    Call<RespResult<StartMergePhotoResult>> startDeskUMergePhoto(@FieldMap Map<String, Object> params);

    /**
     * A primitive int, so UserType is always sent.
     */
    @FormUrlEncoded
    @POST("api/unBindUser")
    Call<RespResult<Object>> unBindUser(@Field("UserType") int userType);

    @FormUrlEncoded
    @POST("api/updateUserInfo")
    Call<RespResult<Object>> updateUserInfo(@FieldMap Map<String, Object> params);

    /**
     * Two fields in one form; either one is left out when it is null.
     */
    @FormUrlEncoded
    @POST("api/uploadToken")
    Call<RespResult<Object>> uploadToken(@Field("Token") String token, @Field("PushType") String pushType);

    @POST("api/activeUser")
    Call<RespResult<Object>> activeUser();

    /**
     * eventId goes out under the field name Id, and a null eventId omits the field.
     */
    @FormUrlEncoded
    @POST("api/deleteEvent")
    Call<RespResult<Object>> deleteEvent(@Field("Id") String eventId);

    @POST("api/listMiYooEmoji")
    Call<RespResult<MiYooEmojiResult>> listMiYooEmoji();

    @POST("api/listPersonProf")
    Call<RespResult<PersonProfResult>> listPersonProf();

    @POST("api/loadDeskUMergeInfo")
    Call<RespResult<DeskUMergeInfo>> loadDeskUMergeInfo();

    /**
     * The form field is named UUId exactly. A null uuId omits it.
     */
    @FormUrlEncoded
    @POST("api/resetDeskUMergePhoto")
    Call<RespResult<Object>> resetDeskUMergePhoto(@Field("UUId") String uuId);
}
