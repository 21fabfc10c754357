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
 * sent as form fields, which RetrofitClient's interceptor encodes with b.c; JSON bodies come
 * encoded from HttpService.
 */
public interface a {
    @POST("api/addDynamic")
    Call<RespResult<Object>> u(@Body RequestBody body);

    @POST("api/addDynamicMsg")
    Call<RespResult<YysOfMsg>> v(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/addFriend")
    Call<RespResult<Object>> N(@Field("UserNum") long userNum);

    @FormUrlEncoded
    @POST("api/addOrUpdateAlbum")
    Call<RespResult<Object>> J(@FieldMap Map<String, Object> params);

    @POST("api/addOrUpdateCircle")
    Call<RespResult<AddOrUpdateCircleResult>> M(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/addOrUpdateEvent")
    Call<RespResult<Object>> S(@FieldMap Map<String, Object> params);

    @POST("api/addPhotos")
    Call<RespResult<Object>> W(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/applyUserEmotion")
    Call<RespResult<Object>> O(@FieldMap Map<String, Object> params);

    @POST("api/cancelUser")
    Call<RespResult<Object>> t();

    @FormUrlEncoded
    @POST("api/delAlbum")
    Call<RespResult<Object>> s(@FieldMap Map<String, Object> params);

    @POST("api/delPhotos")
    Call<RespResult<Object>> R(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/delDyMsg")
    Call<RespResult<Object>> y(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/delSendPhoto")
    Call<RespResult<Object>> Z(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/deleteCircle")
    Call<RespResult<Object>> b0(@FieldMap Map<String, Object> params);

    @POST("api/deleteDynamic")
    Call<RespResult<Object>> A(@Body RequestBody body);

    @POST("api/deleteFriendList")
    Call<RespResult<Object>> F(@Body RequestBody body);

    @POST("api/editDynamic")
    Call<RespResult<Object>> C(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/finishDeskUMergePhoto")
    Call<RespResult<Object>> o(@Field("ImgUrl") String imgUrl);

    @FormUrlEncoded
    @POST("api/joinCircle")
    Call<RespResult<JoinCircleResult>> Y(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/listAlbums")
    Call<RespResult<LvPhotoAlbumResp>> p(@FieldMap Map<String, Object> params);

    @POST("api/listCircleBlack")
    Call<RespResult<RespForCircleOfBgLst>> K();

    @FormUrlEncoded
    @POST("api/listCircleUser")
    Call<RespResult<RespForMemberLst>> k(@FieldMap Map<String, Object> params);

    @POST("api/listCircles")
    Call<RespResult<RespForCircleLst>> I();

    @FormUrlEncoded
    @POST("api/listDeskUPics")
    Call<RespResult<LvPictureResp>> h(@FieldMap Map<String, Object> params);

    @POST("api/listDynamic")
    Call<RespResult<RespForDynamicLstResult>> U(@Body RequestBody body);

    @POST("api/listMyDynamic")
    Call<RespResult<RespForDynamicLstResult>> a0(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/listPhotos")
    Call<RespResult<LvPictureResp>> G(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/listRemindEvents")
    Call<RespResult<RemindEventResult>> g(@FieldMap Map<String, Object> params);

    @POST("api/listUpdateDynamic")
    Call<RespResult<RespForDynamicLstResult>> n(@Body RequestBody body);

    @POST("api/listUserMessage")
    Call<RespResult<RespForMsgLstResult>> r(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/loadAlbumInfo")
    Call<RespResult<RespForAlbumDetail>> V(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/loadDynamicDetail")
    Call<RespResult<RespForDynamicDetailResult>> q(@FieldMap Map<String, Object> params);

    @POST("api/loadFriendList")
    Call<RespResult<FriendListResult>> X();

    @POST("api/loadListSendPhotos")
    Call<RespResult<AwPicUploadResp>> L(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/loadLvUserInfoByUserNum")
    Call<RespResult<UserInfoByCodeResult>> c(@Field("UserNum") String userNum);

    @POST("api/loadNewMsgCount")
    Call<RespResult<RespForNewMsgResult>> f(@Body RequestBody body);

    @POST("api/loadOnLineConfig")
    Call<RespResult<OnlineArgModel>> H();

    @FormUrlEncoded
    @POST("api/loadUserAlbumSize")
    Call<RespResult<LvPhotoAlbumUsedInfo>> T(@FieldMap Map<String, Object> params);

    @POST("api/loadUserInfo")
    Call<RespResult<UserInfo>> E();

    @FormUrlEncoded
    @POST("api/login")
    Call<RespResult<UserInfo>> x(@FieldMap Map<String, Object> params);

    @POST("api/movePhotos")
    Call<RespResult<Object>> d(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/outCircle")
    Call<RespResult<Object>> Q(@FieldMap Map<String, Object> params);

    @POST("api/sendPhoto")
    Call<RespResult<Object>> D(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/setupUserPersonProf")
    Call<RespResult<Object>> j(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/startDeskUMergePhoto")
    Call<RespResult<StartMergePhotoResult>> a(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/unBindUser")
    Call<RespResult<Object>> B(@Field("UserType") int userType);

    @FormUrlEncoded
    @POST("api/updateUserInfo")
    Call<RespResult<Object>> z(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/uploadToken")
    Call<RespResult<Object>> i(@Field("Token") String token, @Field("PushType") String pushType);

    @POST("api/activeUser")
    Call<RespResult<Object>> e();

    @FormUrlEncoded
    @POST("api/deleteEvent")
    Call<RespResult<Object>> b(@Field("Id") String eventId);

    @POST("api/listMiYooEmoji")
    Call<RespResult<MiYooEmojiResult>> w();

    @POST("api/listPersonProf")
    Call<RespResult<PersonProfResult>> m();

    @POST("api/loadDeskUMergeInfo")
    Call<RespResult<DeskUMergeInfo>> l();

    @FormUrlEncoded
    @POST("api/resetDeskUMergePhoto")
    Call<RespResult<Object>> P(@Field("UUId") String uuId);
}
