/*
 * Wraps each backend endpoint of the ApiService built by RetrofitClient in a blocking method that
 * returns typed data or a success flag. Each method builds its parameters either as a
 * LinkedHashMap handed straight to the api, or as a JSON body made with
 * RequestEncoder.encodeParams and OkHttp's toRequestBody. It then passes the resulting Call to
 * checkGetResult, which executes it synchronously and turns HTTP errors, empty bodies and certain
 * server codes into exceptions. Many methods first call checkRunOnValidThread, which refuses to
 * run on the main thread in debug mode, so callers should run these methods off the main thread.
 * Some results are also cached as a side effect before being returned: user info, the online
 * config, the circle and background lists, and album lists are written to MySharePrefUtil,
 * CocHelper or LvPhotoAlbumLstActivity.
 */
package com.ma.pretty.http

import android.support.v7.k5.TextHelper
import android.support.v7.y4.ApiService
import android.support.v7.y4.RequestEncoder
import android.util.Log
import com.blankj.utilcode.util.ThreadUtils
import com.ma.base.bus.LogUtil
import com.ma.pretty.activity.album.LvPhotoAlbumLstActivity
import com.ma.pretty.assembly.desku.DeskUWidgetStyle
import com.ma.pretty.core.AppConstants
import com.ma.pretty.http.resp.RespResult
import com.ma.pretty.model.album.LvPhotoAlbum
import com.ma.pretty.model.album.LvPhotoAlbumResp
import com.ma.pretty.model.album.LvPhotoAlbumUsedInfo
import com.ma.pretty.model.circle.CircleOfBg
import com.ma.pretty.model.circle.CircleOfCircle
import com.ma.pretty.model.circle.CircleOfMember
import com.ma.pretty.model.circle.MiYooEmojiResult
import com.ma.pretty.model.circle.PersonProfItem
import com.ma.pretty.model.common.OnlineArgModel
import com.ma.pretty.model.common.UserBindParam
import com.ma.pretty.model.desku.AwPicUploadResp
import com.ma.pretty.model.desku.DeskUMergeInfo
import com.ma.pretty.model.desku.FriendListResult
import com.ma.pretty.model.desku.StartMergePhotoResult
import com.ma.pretty.model.desku.UserInfoByCodeResult
import com.ma.pretty.model.event.RemindEventResult
import com.ma.pretty.model.lover.LvPicture
import com.ma.pretty.model.lover.LvPictureResp
import com.ma.pretty.model.user.UserInfo
import com.ma.pretty.model.user.UserType
import com.ma.pretty.model.yys.RespForDynamicLstResult
import com.ma.pretty.model.yys.RespForMsgLstResult
import com.ma.pretty.model.yys.RespForNewMsgResult
import com.ma.pretty.model.yys.YysOfDynamic
import com.ma.pretty.model.yys.YysOfMsg
import com.ma.pretty.utils.CocHelper
import com.ma.pretty.utils.MySharePrefUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import java.util.LinkedHashMap

/**
 * Content type given to every request body that this object builds with toRequestBody.
 */
private val MEDIA_TYPE_JSON = "application/json".toMediaTypeOrNull()

/**
 * 后台加载类
 */
object HttpService {
    //用于同步加载的接口
    private val api: ApiService = RetrofitClient.createApiService()

    //添加动态
    fun addDynamic(coc: YysOfDynamic): Boolean {
        checkRunOnValidThread()
        // The dynamic's toMap() is encoded by RequestEncoder into a JSON body. Only the success
        // flag reaches the caller, and any data in the response is dropped.
        val postBody = RequestEncoder.encodeParams(coc.toMap()).toRequestBody(MEDIA_TYPE_JSON)
        val call = api.addDynamic(postBody)
        val result = checkGetResult(call)
        return result.isSuccess
    }


    //添加动态回复
    fun addDynamicMsg(coc: YysOfMsg): YysOfMsg? {
        checkRunOnValidThread()
        val postBody = RequestEncoder.encodeParams(coc.toMap()).toRequestBody(MEDIA_TYPE_JSON)
        val call = api.addDynamicMsg(postBody)
        val result = checkGetResult(call)
        // Returns the reply carried in the response data, or null when the response carries none,
        // even if the request itself succeeded.
        return result.data
    }

    // Makes no thread check, but still blocks the calling thread inside checkGetResult's
    // execute().
    fun addFriend(friendUserNum: Long): Boolean {
        val call = api.addFriend(friendUserNum)
        val result = checkGetResult(call)
        if (!result.isSuccess) {
            // Only code 1001 on a failed result is raised as a ServerTipException with the server
            // text. Any other failure comes back as false.
            if (result.code == 1001) {
                throw ServerTipException(result.msg)
            }
        }
        return result.isSuccess
    }


    /**
     * 新建或更新像册
     */
    fun addOrUpdateAlbum(
        albumId: String,
        title: String,
        imgUrl: String?,
        circleId: String
    ): Boolean? {
        checkRunOnValidThread()
        // A LinkedHashMap keeps the keys in the order they are inserted: Id, Title, optional
        // ImgUrl, then CircleId.
        val map = LinkedHashMap<String, Any?>()

        //像册id
        map["Id"] = albumId
        map["Title"] = title

        //封面图,为空时,表示没有封面
        if (TextHelper.isNotEmpty(imgUrl)) {
            map["ImgUrl"] = imgUrl!!
        }
        map["CircleId"] = circleId

        val call = api.addOrUpdateAlbum(map)
        val result = checkGetResult(call)
        // Any failure throws with the server message, so the only value this Boolean? method
        // returns is true.
        if (!result.isSuccess) {
            throw RuntimeException(result.msg)
        }
        return true
    }

    //添加或修改圈子
    fun addOrUpdateCircle(coc: CircleOfCircle, from: String): CircleOfCircle {
        checkRunOnValidThread()
        // The caller-supplied from tag is logged under the literal tag HttpService, not through
        // LogUtil.
        Log.e("HttpService", "addOrUpdateCircle -> from = $from")
        val postBody = RequestEncoder.encodeParams(coc.toMap()).toRequestBody(MEDIA_TYPE_JSON)
        val call = api.addOrUpdateCircle(postBody)
        val result = checkGetResult(call)
        val resultData = result.data

        // The circle is read from circleInfo in the response data. A null data fails at !!, and a
        // null circleInfo throws IllegalArgumentException, so callers only ever get a non-null
        // circle back.
        val resultCoc = resultData!!.circleInfo ?: throw IllegalArgumentException("addOrUpdateCircle result coc is null")
        return resultCoc
    }

    fun addOrUpdateEvent(
        id: String?, title: String, targetDay: Long, showType: String,
        repeatCycle: Int, circleId: String?
    ): Boolean {
        // Makes no thread check. Keys are sent exactly as written, including the lower-case
        // targetDay and targetDayShowType next to the capitalised ones.
        val map = LinkedHashMap<String, Any?>()

        // Id is added only when id is non-null, so a call with id = null sends no Id key at all.
        // CircleId below follows the same rule.
        id?.let {
            map["Id"] = id
        }

        map["Title"] = title

        map["targetDay"] = targetDay

        map["targetDayShowType"] = showType

        map["RepeatCycle"] = repeatCycle

        circleId?.let {
            map["CircleId"] = circleId
        }
        val call = api.addOrUpdateEvent(map)
        return checkGetResult(call).isSuccess
    }

    /**
     * 新增照片
     */
    fun addPhotos(albumId: String, photos: MutableList<LvPicture>): Boolean {
        checkRunOnValidThread()
        val map = LinkedHashMap<String, Any?>()

        //像册id
        map["AlbumId"] = albumId
        //照片列表
        map["Photos"] = photos
        // The LvPicture list is nested under Photos and encoded together with AlbumId into one
        // JSON body.
        val postBody = RequestEncoder.encodeParams(map).toRequestBody(MEDIA_TYPE_JSON)

        val call = api.addPhotos(postBody)
        val result = checkGetResult(call)
        return result.isSuccess
    }

    /**
     * 使用/保存自定义表情
     */
    fun applyUserEmotion(emotionTitle: String, imgUrl: String?, imgFrom: Int): Boolean {
        val map = LinkedHashMap<String, Any?>()
        // Title is sent only when it is not blank.
        if (!emotionTitle.isNullOrBlank()) {
            map["Title"] = emotionTitle
        }
        // ImgUrl and ImgFrom are sent together. When imgUrl is null both are left out, so imgFrom
        // has no effect in that case.
        if (imgUrl != null) {
            map["ImgUrl"] = imgUrl
            map["ImgFrom"] = imgFrom
        }
        val call = api.applyUserEmotion(map)
        val result = checkGetResult(call)
        return result.isSuccess
    }

    fun cancelUser(): Boolean {
        checkRunOnValidThread()

        val call = api.cancelUser()
        val result = checkGetResult(call).isSuccess
        if (result) {
            // On success the stored user is cleared, so later reads of MySharePrefUtil no longer
            // return the cancelled account.
            MySharePrefUtil.setUser(null)
        }
        return result
    }

    fun delAlbum(albumId: String): Boolean? {
        checkRunOnValidThread()
        val map = LinkedHashMap<String, Any?>()
        map["Id"] = albumId
        val call = api.delAlbum(map)
        // The declared return type is nullable, but this method only returns the non-null success
        // flag.
        return checkGetResult(call).isSuccess
    }

    /**
     * 移除照片
     *
     * @param ids
     * @return
     */
    fun delPhotos(ids: MutableList<String>): Boolean {
        checkRunOnValidThread()
        val map = LinkedHashMap<String, Any?>()

        //照片id列表
        map["Ids"] = ids
        val postBody = RequestEncoder.encodeParams(map).toRequestBody(MEDIA_TYPE_JSON)

        val call = api.delPhotos(postBody)
        val result = checkGetResult(call)
        return result.isSuccess
    }

    /**
     * 删除动态回复
     */
    fun delDyMsg(msgId: String, realRemove: Boolean): Boolean {
        checkRunOnValidThread()
        val map = LinkedHashMap<String, Any?>()
        map["Id"] = msgId
        // realRemove = true sends DelFrom 0; false sends DelFrom 1.
        map["DelFrom"] = if (realRemove) 0 else 1
        val call = api.delDyMsg(map)
        return checkGetResult(call).isSuccess
    }


    /**
     * 删除发送的图片
     */
    fun delSendPhoto(uuId: String): Boolean {
        // No thread check is made here; the request still blocks in execute().
        val map = LinkedHashMap<String, Any?>()
        map["UUId"] = uuId
        val call = api.delSendPhoto(map)
        return checkGetResult(call).isSuccess
    }

    fun deleteCircle(circleId: String): Boolean {
        checkRunOnValidThread()
        val map = LinkedHashMap<String, Any?>()
        map["Id"] = circleId
        val call = api.deleteCircle(map)
        return checkGetResult(call).isSuccess
    }

    //删除动态
    fun deleteDynamic(idLst: MutableList<String>): Boolean {
        checkRunOnValidThread()
        val map = LinkedHashMap<String, Any?>()
        // The list of ids is sent under the singular key Id.
        map["Id"] = idLst
        val postBody = RequestEncoder.encodeParams(map).toRequestBody(MEDIA_TYPE_JSON)
        val call = api.deleteDynamic(postBody)
        return checkGetResult(call).isSuccess
    }

    fun deleteFriendList(deleteUserIdList: MutableList<String>): Boolean {
        val map = LinkedHashMap<String, Any?>()
        // With an empty list, UserIds is left out and the encoded body is an empty map.
        if (deleteUserIdList.isNotEmpty()) {
            map["UserIds"] = deleteUserIdList
        }

        val postBody = RequestEncoder.encodeParams(map).toRequestBody(MEDIA_TYPE_JSON)
        val call = api.deleteFriendList(postBody)
        return checkGetResult(call).isSuccess
    }

    /**
     * 对动态触发操作
     */
    fun editDynamic(idList: MutableList<String>, opMode: Int): Boolean {
        checkRunOnValidThread()
        val map = LinkedHashMap<String, Any?>()
        map["Ids"] = idList
        // The caller's opMode is passed through unchanged as Type and applies to every id in the
        // list.
        map["Type"] = opMode
        val postBody = RequestEncoder.encodeParams(map).toRequestBody(MEDIA_TYPE_JSON)
        val call = api.editDynamic(postBody)
        return checkGetResult(call).isSuccess
    }

    /**
     * 完成合成照片
     */
    @Throws(ServerTipException::class)
    fun finishDeskUMergePhoto(imgUrl: String): Boolean {
        // Unlike most methods, imgUrl is passed to the api directly instead of through a map or a
        // JSON body.
        val call = api.finishDeskUMergePhoto(imgUrl)

        val result = checkGetResult(call)
        if (!result.isSuccess) {
            // Code 1001 shows the server's own message, or an empty string if that message is
            // null. Any other failure uses the fixed escaped message.
            val errMsg = if (result.code == 1001) {
                result.msg ?: ""
            } else {
                "\u53d1\u9001\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01"
            }
            throw ServerTipException(errMsg)
        }

        // Every failure throws, so true is the only value this method returns.
        return true
    }


    /**
     * 加入圈子
     */
    fun joinCircle(
        circleId: String
    ): CircleOfCircle? {
        checkRunOnValidThread()
        val map = LinkedHashMap<String, Any?>()
        //圈子ID
        map["Id"] = circleId

        val call = api.joinCircle(map)
        val result = checkGetResult(call)
        if (!result.isSuccess) {
            // Same split as in finishDeskUMergePhoto: for code 1001 the server message is passed
            // on even if it is null; otherwise the fixed escaped text is used.
            val errMsg = if (result.code == 1001) {
                result.msg
            } else {
                "\u52a0\u5165\u5708\u5b50\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff5e"
            }
            throw ServerTipException(errMsg)
        }
        val resultData = result.data
        // The response data must be non-null (!!). The returned circleInfo can still be null after
        // a successful join.
        return resultData!!.circleInfo

    }


    //获取圈子的相册列表
    fun listAlbums(circleId: String): LvPhotoAlbumResp? {
        checkRunOnValidThread()
        val map = LinkedHashMap<String, Any?>()
        //圈子ID
        map["Id"] = circleId

        val call = api.listAlbums(map)
        val result = checkGetResult(call)
        val resultData = result.data
        //保存数据
        if (resultData != null) {
            // A non-null response is saved through LvPhotoAlbumLstActivity before it is returned,
            // so the stored copy follows each fetch. A null response leaves the stored copy
            // unchanged.
            LvPhotoAlbumLstActivity.saveLvPhotoAlbumResp(resultData)
        }
        return resultData
    }

    fun listCircleBlack(): MutableList<CircleOfBg>? {
        checkRunOnValidThread()

        val call = api.listCircleBlack()
        val result = checkGetResult(call)
        val resultData = result.data
        if (resultData != null) {
            // CocHelper is updated only when lists is present. The caller gets a separate mutable
            // copy of the same entries.
            resultData.lists?.let { CocHelper.setBgLst(it) }
            return resultData.lists?.toMutableList()
        }
        // A response with null data returns null and leaves CocHelper untouched.
        return null
    }

    fun listCircleUser(cocId: String): MutableList<CircleOfMember>? {
        checkRunOnValidThread()
        val map = LinkedHashMap<String, Any?>()
        map["Id"] = cocId

        val call = api.listCircleUser(map)
        val result = checkGetResult(call)
        val resultData = result.data

        // The response data must be non-null; a null lists inside it gives a null result.
        return resultData!!.lists?.toMutableList()

    }

    fun listCircles(from: String): MutableList<CircleOfCircle>? {
        // The from tag only feeds this log line.
        LogUtil.i(TAG, "listCircles(),from=${from}")
        checkRunOnValidThread()
        val call = api.listCircles()
        val result = checkGetResult(call)
        val resultData = result.data
        val lst = resultData?.lists?.toMutableList()
        // Unlike listCircleBlack, CocHelper.setCircleLst is called even when the response has no
        // list, and in that case it receives null.
        CocHelper.setCircleLst(lst)
        return lst
    }

    fun listDeskUPics(pageIndex: Int, pageSize: Int = 50): LvPictureResp? {
        // Makes no thread check. The page size defaults to 50 when the caller leaves it out.
        val map = LinkedHashMap<String, Any?>()

        //翻页信息
        map["PageIndex"] = pageIndex
        map["PageSize"] = pageSize

        val call = api.listDeskUPics(map)
        return checkGetResult(call).data
    }

    //获取圈子的动态列表
    fun listDynamic(
        circleIdLst: MutableList<String?>,
        pageIndex: Int
    ): RespForDynamicLstResult {
        checkRunOnValidThread()
        val map = LinkedHashMap<String, Any?>()
        // The circle id list is typed to allow null entries and is encoded as given.
        map["Cids"] = circleIdLst

        //翻页信息
        map["PageIndex"] = pageIndex
        // Page size is fixed at 15 here and in listMyDynamic and listUpdateDynamic. Only pageIndex
        // comes from the caller.
        map["PageSize"] = 15

        val postBody = RequestEncoder.encodeParams(map).toRequestBody(MEDIA_TYPE_JSON)

        val call = api.listDynamic(postBody)
        val result = checkGetResult(call)
        // The response data must be non-null, or the !! fails.
        return result.data!!

    }

    //获取我的动态列表
    fun listMyDynamic(pageIndex: Int): RespForDynamicLstResult {
        checkRunOnValidThread()
        val map = LinkedHashMap<String, Any?>()

        //翻页信息
        map["PageIndex"] = pageIndex
        map["PageSize"] = 15

        val postBody = RequestEncoder.encodeParams(map).toRequestBody(MEDIA_TYPE_JSON)

        val call = api.listMyDynamic(postBody)
        val result = checkGetResult(call)
        return result.data!!

    }


    /**
     * 查询照片列表
     */
    fun listPhotos(albumId: String, pageIndex: Int, pageSize: Int = 50): LvPictureResp? {
        checkRunOnValidThread()
        val map = LinkedHashMap<String, Any?>()

        //像册id
        map["AlbumId"] = albumId

        //翻页信息
        map["PageIndex"] = pageIndex
        // pageSize defaults to 50, the same as in listDeskUPics.
        map["PageSize"] = pageSize

        val call = api.listPhotos(map)
        val result = checkGetResult(call)
        return result.data
    }


    /**
     * 获取纪念日列表
     */
    fun listRemindEvents(cocId: String, pageIndex: Int): RemindEventResult {
        // Makes no thread check. The page size is fixed at 30 for this list.
        val map = LinkedHashMap<String, Any?>()
        map["Id"] = cocId

        //翻页信息
        map["PageIndex"] = pageIndex
        map["PageSize"] = 30

        val call = api.listRemindEvents(map)
        val result = checkGetResult(call)
        return result.data!!
    }

    //更新动态列表
    fun listUpdateDynamic(pageIndex: Int): RespForDynamicLstResult {
        checkRunOnValidThread()
        val map = LinkedHashMap<String, Any?>()

        //翻页信息
        map["PageIndex"] = pageIndex
        map["PageSize"] = 15

        val postBody = RequestEncoder.encodeParams(map).toRequestBody(MEDIA_TYPE_JSON)

        val call = api.listUpdateDynamic(postBody)
        val result = checkGetResult(call)
        return result.data!!

    }

    //获取我的消息列表
    fun listUserMessage(pageIndex: Int): RespForMsgLstResult {
        checkRunOnValidThread()
        val map = LinkedHashMap<String, Any?>()

        //翻页信息
        map["PageIndex"] = pageIndex
        // The message list uses a fixed page size of 50.
        map["PageSize"] = 50

        val postBody = RequestEncoder.encodeParams(map).toRequestBody(MEDIA_TYPE_JSON)

        val call = api.listUserMessage(postBody)
        val result = checkGetResult(call)
        return result.data!!

    }


    /**
     * 加载相册信息
     */
    fun loadAlbumInfo(albumId: String): LvPhotoAlbum? {
        checkRunOnValidThread()

        val map = LinkedHashMap<String, Any?>()
        map["Id"] = albumId
        val call = api.loadAlbumInfo(map)
        val result = checkGetResult(call)
        // A null data or a null item both yield null.
        return result.data?.item
    }

    //获取动态详情
    fun loadDynamicDetail(did: String): RespForDynamicLstResult {
        checkRunOnValidThread()
        val map = LinkedHashMap<String, Any?>()
        map["Id"] = did

        val call = api.loadDynamicDetail(map)
        val result = checkGetResult(call)
        // The single dynamic is wrapped in a list result so callers can reuse their list handling.
        val dyItem = result.data?.dynamic
        // 将动态条目封装成动态列表返回
        val dyLst = RespForDynamicLstResult(null, 1, true)
        val dyItemLst = mutableListOf<YysOfDynamic>()
        dyItem?.let {
            dyItemLst.add(it)
        }
        dyLst.lists = dyItemLst
        return dyLst

    }

    /**
     * 获取好友列表
     */
    fun loadFriendList(
        from: String,
        useCache: Boolean = false
    ): FriendListResult {
        // useCache is only logged here; the request is always made.
        LogUtil.i(TAG, "loadFriendList(),from=${from},useCache=${useCache}")
        val call = api.loadFriendList()
        val result = checkGetResult(call)
        val resultData = result.data

        //获取缓存目录路径,结果未使用
        AppConstants.getCacheDirPath()

        // The response data must be non-null, or the !! fails.
        return resultData!!
    }

    fun loadListSendPhotos(ids: List<String?>?=null, awStyle: DeskUWidgetStyle): AwPicUploadResp? {
        val map = LinkedHashMap<String, Any?>()

        // UserIds is sent only for a non-null, non-empty list. WidgetStyle is always sent, as the
        // style's dbValue.
        ids?.let {
            if (it.isNotEmpty()) {
                map["UserIds"] = ids
            }
        }

        map["WidgetStyle"] = awStyle.dbValue

        val postBody = RequestEncoder.encodeParams(map).toRequestBody(MEDIA_TYPE_JSON)
        return checkGetResult(api.loadListSendPhotos(postBody)).data
    }

    fun loadLvUserInfoByUserNum(userNum: String): UserInfoByCodeResult? {
        val call = api.loadLvUserInfoByUserNum(userNum)
        val result = checkGetResult(call)
        if (!result.isSuccess) {
            if (result.code == 1001) {
                // Code 1001 is raised with the server message, or an empty string if that message
                // is null. Other failures return whatever data came back, possibly null.
                throw ServerTipException(result.msg ?: "")
            }
        }
        return result.data
    }


    /**
     * 读取增量消息
     */
    fun loadNewMsgCount(tmpLastRequestTime: Long): RespForNewMsgResult {
        checkRunOnValidThread()
        val map = LinkedHashMap<String, Any?>()

        //上次读取的时间
        map["LastGetTime"] = tmpLastRequestTime

        val postBody = RequestEncoder.encodeParams(map).toRequestBody(MEDIA_TYPE_JSON)


        //返回响应体
        val call = api.loadNewMsgCount(postBody)
        val result = checkGetResult(call)
        return result.data!!
    }

    fun loadOnLineConfig(): OnlineArgModel? {

        // Makes no thread check and blocks the calling thread.
        val call = api.loadOnLineConfig()
        val result = checkGetResult(call)
        val resultData = result.data

        //保存到本地sp文件

        resultData?.let {
            // A null response leaves the previously stored config in place.
            MySharePrefUtil.setOnLineArgument(resultData)
        }

        return resultData
    }

    fun loadUserAlbumSize(circleId: String): LvPhotoAlbumUsedInfo? {
        checkRunOnValidThread()
        val map = LinkedHashMap<String, Any?>()

        map["CircleId"] = circleId

        val call = api.loadUserAlbumSize(map)
        val result = checkGetResult(call)
        return result.data
    }

    //获取用户信息
    fun loadUserInfo(): UserInfo? {

        val call = api.loadUserInfo()
        // checkGetResult either returns a body or throws. A non-null user is saved through setUser
        // inside apply before it is returned.
        val result: RespResult<UserInfo>? = checkGetResult(call)
        return result?.data?.apply { MySharePrefUtil.setUser(this) }
    }

    fun login(param: UserBindParam): UserInfo? {
        checkRunOnValidThread()
        // Null values are filtered out, so absent fields are sent as no key rather than as null.
        val call = api.login(param.toMap().filterValues { it != null })

        val result = checkGetResult(call)
        val resultData = result.data
        //保存用户信息
        if (resultData != null) {
            MySharePrefUtil.setUser(resultData)
        }


        return resultData
    }

    /**
     * 移动照片
     */
    fun movePhotos(albumId: String, ids: MutableList<String>): Boolean {
        checkRunOnValidThread()
        val map = LinkedHashMap<String, Any?>()

        //像册id
        map["AlbumId"] = albumId
        //照片列表
        map["Ids"] = ids
        val postBody = RequestEncoder.encodeParams(map).toRequestBody(MEDIA_TYPE_JSON)

        val call = api.movePhotos(postBody)
        val result = checkGetResult(call)
        return result.isSuccess
    }

    /**
     * 离开圈子
     */
    fun outCircle(
        cocId: String,
        userId: String
    ): Boolean {
        checkRunOnValidThread()
        val map = LinkedHashMap<String, Any?>()
        //圈子ID
        map["Id"] = cocId
        // Both the circle Id and the UserId are sent.
        map["UserId"] = userId

        val call = api.outCircle(map)
        val result = checkGetResult(call)
        return result.isSuccess
    }

    @Throws(ServerTipException::class)
    fun sendPhoto(imgUrl: String, userIdList: MutableList<String>): Boolean {
        val map = LinkedHashMap<String, Any?>()
        map["ImgUrl"] = imgUrl
        // An empty recipient list leaves out UserIds. A failure uses the same message choice as
        // finishDeskUMergePhoto.
        if (userIdList.isNotEmpty()) {
            map["UserIds"] = userIdList
        }
        val postBody = RequestEncoder.encodeParams(map).toRequestBody(MEDIA_TYPE_JSON)

        val call = api.sendPhoto(postBody)
        val result = checkGetResult(call)
        if (!result.isSuccess) {
            val errMsg = if (result.code == 1001) {
                result.msg ?: ""
            } else {
                "\u53d1\u9001\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01"
            }
            throw ServerTipException(errMsg)
        }

        // Every failure throws, so true is the only value this method returns.
        return true
    }

    fun setupUserPersonProf(id: String?, staticUrl: String?, dynamicUrl: String?): Boolean {

        val map = LinkedHashMap<String, Any?>()

        // Each of the three values is sent only when it is non-null, under lower-case keys. With
        // all three null, the map is sent empty.
        id?.let {
            map["id"] = id
        }
        staticUrl?.let {
            map["staticUrl"] = staticUrl
        }

        dynamicUrl?.let {
            map["dynamicUrl"] = dynamicUrl
        }

        val call = api.setupUserPersonProf(map)
        return checkGetResult(call).isSuccess
    }

    fun startDeskUMergePhoto(
        imgUrl: String, location: String, word: String, dir: Int,
        userId: String
    ): StartMergePhotoResult? {
        //构建参数

        val map = mutableMapOf<String, Any>("ImgUrl" to imgUrl
            , "Location" to location
            , "UserId" to userId
            , "Word" to word
            , "Dir" to dir)

        val call = api.startDeskUMergePhoto(map)
        val result = checkGetResult(call)
        // Failures are split by code. 1001 throws ServerTipException, 1002 throws
        // DeskUMergeHasMergeException, and any other failed result (for example code 500) throws a
        // RuntimeException with the fixed escaped text.
        if (!result.isSuccess) {
            if (result.code == 1001) {
                throw ServerTipException(result.msg ?: "")
            }
            if (result.code == 1002) {
                throw DeskUMergeHasMergeException(result.msg ?: "")
            }
            throw java.lang.RuntimeException("\u53d1\u9001\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01")
        }
        return result.data
    }

    fun unBindUser(userType: UserType): Boolean {
        checkRunOnValidThread()
        // The enum's value field is what is sent, not the enum name.
        val call = api.unBindUser(userType.value)
        val result = checkGetResult(call)
        return result.isSuccess

    }

    fun updateUserInfo(
        nickName: String? ="", iconUrl: String? ="", sex: String? = "", birthDayTime: Long = 0,
        birthDayShowMode: Int = 0
    ): Boolean {
        // Each field is sent only when it carries a value, so a call with all the defaults sends
        // an empty map.
        val param = LinkedHashMap<String, Any?>()

        if (TextHelper.isNotEmpty(nickName)) {
            param["UserNickName"] = nickName
        }
        if (!iconUrl.isNullOrEmpty()) {
            param["UserIconUrl"] = iconUrl
        }

        if (!sex.isNullOrEmpty()) {
            param["Sex"] = sex
        }

        // birthDayTime must be positive, and BirthDayShowMode is sent only together with it. For
        // example, birthDayTime = 0 with birthDayShowMode = 2 sends neither key.
        if (birthDayTime > 0) {
            param["BirthDayTime"] = birthDayTime
            param["BirthDayShowMode"] = birthDayShowMode
        }

        val call = api.updateUserInfo(param)
        return checkGetResult(call).isSuccess
    }


    //上传推送token及推送类型
    fun uploadToken(token: String, pushType: String): Boolean {
        checkRunOnValidThread()
        val call = api.uploadToken(token, pushType)
        val result = checkGetResult(call)
        return result.isSuccess
    }

    private fun <T> checkGetResult(call: Call<T>): T {

        // execute() runs the request synchronously and blocks the current thread until the
        // response or an IO exception arrives. Checks then run in order: HTTP status, null body,
        // then the RespResult code and status.
        val rsp = call.execute()

        // isSuccessful covers HTTP codes 200 to 299. For example, a 404 throws a RuntimeException
        // that carries the code and the request URL.
        if (!rsp.isSuccessful) {
            //请求失败
            val httpErrCode = rsp.code()
            val url = call.request().url
            val errMsg = "\u63a5\u53e3\u8bf7\u6c42\u5931\u8d25,errCode=${httpErrCode},url=[${url}]"
            LogUtil.e(TAG, "checkGetResult_1(),$errMsg")
            throw RuntimeException(errMsg)
        }

        val body = rsp.body()
        // A 2xx response without a body is also treated as a failure.
        if (body == null) {
            //没有消息体,
            val errMsg = "\u63a5\u53e3\u54cd\u5e94\u4f53\u4e3a\u7a7a,resp body is empty,url=[${call.request().url}]"
            LogUtil.e(TAG, "checkGetResult_2(),$errMsg")
            throw RuntimeException(errMsg)
        }

        // Only RespResult bodies get the server-code checks. Other body types are returned once
        // the two checks above pass.
        if (body is RespResult<*>) {
            //原始请求异常,
            if (body.code == -1 &&
                body.status == -1
            ) {
                val errMsg = "\u63a5\u53e3\u8bf7\u6c42\u5f02\u5e38,errMsg=${body.msg},url=[${call.request().url}]"
                LogUtil.e(TAG, "checkGetResult_3(),$errMsg")
                throw RuntimeException(errMsg)
            }

            // Either code 1001 or status 201 throws ServerTipException before any caller sees the
            // result. Other failing codes are returned, and callers check isSuccess themselves.
            if (body.code == 1001 || body.status == 201) {
                throw ServerTipException(body.msg)
            }
        }

        return body
    }

    //检查允许执行的线程
    private fun checkRunOnValidThread() {
        // The check runs only when AppConstants.isDebugMode() is true. In other modes a
        // main-thread call goes ahead and blocks in execute().
        if (AppConstants.isDebugMode()) {
            if (ThreadUtils.isMainThread()) {
                //不能在主线程执行服务
                throw RuntimeException("\u4e0d\u80fd\u5728\u4e3b\u7ebf\u7a0b\u8fd0\u884c~")
            }
        }
    }

    //激活用户
    fun activeUser(): Boolean {

        // Makes no thread check, and only the success flag is returned.
        val call = api.activeUser()
        val result = checkGetResult(call)
        return result.isSuccess

    }

    fun deleteEvent(eventId: String): Boolean {

        // The event id is passed to the api directly.
        val call = api.deleteEvent(eventId)
        val result = checkGetResult(call)
        return result.isSuccess
    }

    fun listMiYooEmoji(): MiYooEmojiResult {
        val call = api.listMiYooEmoji()
        val result = checkGetResult(call)
        // The response data must be non-null, or the !! fails.
        return result.data!!
    }

    fun listPersonProf(): MutableList<PersonProfItem>? {
        val call = api.listPersonProf()
        val result = checkGetResult(call)
        // The response data must be non-null; a null lists gives a null result, and otherwise a
        // mutable copy is returned.
        return result.data!!.lists?.toMutableList()
    }

    fun loadDeskUMergeInfo(): DeskUMergeInfo? {

        val call = api.loadDeskUMergeInfo()
        // Returns the response data as is, which may be null.
        return checkGetResult(call).data
    }

    /**
     * 重置图片
     */
    fun resetDeskUMergePhoto(uuId: String): Boolean {

        // The uuId is passed to the api directly, and only the success flag is returned.
        val call = api.resetDeskUMergePhoto(uuId)
        return checkGetResult(call).isSuccess
    }


    // Log tag used by the LogUtil calls in listCircles, loadFriendList and checkGetResult.
    private const val TAG = "HttpService"
}
