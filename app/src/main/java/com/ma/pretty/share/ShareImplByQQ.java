/*
 * Implements the share interface on the Tencent QQ SDK through one lazily created instance. A
 * user-info lookup runs in steps. getUserInfo stores the parameters and starts login. The login
 * listener saves the token and openid on the SDK object, then sends a user-info request and a
 * UnionId request that both fill one shared result. The listener whose increment completes that
 * result passes it to onResultForGetUserInfo, which hands it to the callback in the stored
 * parameters. Share methods build an SDK Bundle or a plain send intent, and a share the SDK
 * completes posts a success event on the app's EventBus.
 */
package com.ma.pretty.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.k5.TextHelper;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.ma.base.bus.BaseEvent;
import com.ma.base.bus.EventBus;
import com.ma.base.bus.LogUtil;
import com.ma.pretty.core.AppConstants;
import com.ma.pretty.utils.WhatHelper;
import com.tencent.connect.UnionInfo;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.open.utils.HttpUtils;
import com.tencent.tauth.IRequestListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.Iterator;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述 :QQ实现
 */
public class ShareImplByQQ extends ShareAPI {
    private static final String TAG = "ShareImplByQQ";
    /**
     * Zero base for the cflag bit mask that getExtInt ORs into.
     */
    public static final int DEFAULT_FLAG = 0x00;

    private ShareImplByQQ() {
    }

    /**
     * Uses the application context from Utils, so the SDK object built at construction is not
     * bound to an activity.
     */
    private static Context getContext() {
        return Utils.getApp();
    }

    /**
     * Holder class: the JVM creates instance the first time getInstance touches it, so
     * construction, including Tencent.createInstance, happens once and lazily.
     */
    private static class TmpFactoryC {
        private static final ShareImplByQQ instance = new ShareImplByQQ();
    }


    public static ShareImplByQQ getInstance() {
        return TmpFactoryC.instance;
    }

    /**
     * Parameters of the latest getUserInfo call. The login listener reads the activity from them
     * and onResultForGetUserInfo reads the callback, so a newer call redirects any result still in
     * flight to the newer callback.
     */
    private ParamsForGetUserInfo tempParamsForGetUserInfo;

    @Override
    public void clearParamsAndResult() {
        // After this, a result that arrives later finds no parameters and reaches no callback.
        tempParamsForGetUserInfo = null;
    }

    @Override
    public void getToken(ParamsForGetToken paramsForGetToken) {
    }

    @Override
    public void onResultForGetToken(ResultForGetToken resultForGetToken) {
    }


    /**
     * 腾讯qq Program
     */
    private final Tencent api =
            Tencent.createInstance(QQConstants.APP_ID, getContext(), QQConstants.APP_AUTHORITIES);

    public Tencent getApi() {
        return api;
    }

    /**
     * 第一步，保存参数并开始登录
     */
    @Override
    public void getUserInfo(ParamsForGetUserInfo paramsForGetUserInfo) {
        // Must be stored before login starts, because the login listener later reads the activity
        // from it.
        tempParamsForGetUserInfo = paramsForGetUserInfo;
        LogUtil.i(TAG, "getUserInfo()");
        // Requests the get_simple_userinfo scope and reports to mLoginListener. On cancel or error
        // that listener only logs, so the caller's callback is not called.
        api.login(paramsForGetUserInfo.getActivity(), "get_simple_userinfo", mLoginListener);
    }

    /**
     * 第二步，登录回调
     */
    private IUiListener mLoginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {//登录成功
            if (response == null) {
                LogUtil.e(TAG, "onComplete_A(),登录失败");
                return;
            }
            // An empty JSON object is treated the same as a failed login.
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                LogUtil.e(TAG, "onComplete_A(),登录失败");
                return;
            }
            LogUtil.i(TAG, "onComplete_A()," + "登录成功");
            try {
                // In debug mode every response key is logged, with values of keys containing
                // "token" masked as ***.
                if (AppConstants.INSTANCE.isDebugMode()) {
                    Iterator i = jsonResponse.keys();
                    while (i.hasNext()) {
                        String key = (String) i.next();
                        // 令牌类字段不写入日志
                        Object value = key.contains("token") ? "***" : jsonResponse.get(key);
                        LogUtil.d(TAG, "onComplete_A(),key=" + key + ",value=" + value);
                    }
                }
                // Stores the token and openid on api first, so the QQToken read next can carry
                // them for the two requests below.
                initOpenidAndToken(jsonResponse);//填写openid和token

                QQToken qqToken = api.getQQToken();
                boolean isReady = api.isReady();
                String openId = qqToken.getOpenId();
                LogUtil.i(TAG, "onComplete_A()," + "appId=" + qqToken.getAppId() + ",openID=" + openId +
                        ",isReady=" + isReady);
                // This single result object is shared by both listeners created below.
                ResultForGetUserInfo result = new ResultForGetUserInfo(SharePlatform.QQ.name());
                if (TextHelper.isNotEmpty(openId))
                    result.setOpenId(openId);
                ///分别获取用户信息和UnionId
                UserInfo userInfo = new UserInfo(tempParamsForGetUserInfo.getActivity(), qqToken);
                // User info and UnionId are requested without waiting on each other. Each listener
                // increments the shared result, and only the one whose increment makes
                // isBindComplete true forwards it, so arrival order does not matter.
                userInfo.getUserInfo(new GetUserInfoListener(result, ShareImplByQQ.this));
                UnionInfo unionInfo = new UnionInfo(tempParamsForGetUserInfo.getActivity(), qqToken);
                unionInfo.getUnionId(new GetUnionIDListener(result, ShareImplByQQ.this));
            } catch (Exception e) {
                // Any exception here, such as a null activity or parameters cleared in between,
                // ends the flow without calling the callback.
                e.printStackTrace();
            }
        }

        @Override
        public void onCancel() {
            LogUtil.e(TAG, "onCancel(),登录取消");
        }

        @Override
        public void onError(UiError uiError) {
            LogUtil.e(TAG, "onError(),登录出错");
        }

        @Override
        public void onWarning(int i) {
            LogUtil.d(TAG, "onWarning_A(),code=" + i);
        }
    };

    /**
     * 为登录成功后的对象赋值
     */
    private void initOpenidAndToken(JSONObject jsonObject) {
        try {
            // getString throws when a key is missing, and the catch below swallows it, so api
            // keeps whatever token it had. The token and openid are set only when all three
            // strings are non-empty.
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                api.setAccessToken(token, expires);
                api.setOpenId(openId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 第三步，获取用户信息的回调
     */
    private static class GetUserInfoListener implements IUiListener {
        private final ResultForGetUserInfo result;
        /**
         * Weak reference to the implementation; if it has been cleared, the completed result is
         * dropped.
         */
        private WeakReference<ShareImplByQQ> wfShare;

        public GetUserInfoListener(ResultForGetUserInfo result, ShareImplByQQ qq) {
            this.result = result;
            this.wfShare = new WeakReference<>(qq);
        }

        @Override
        public void onComplete(Object response) {
            // A null or empty response returns before increment, so this listener does not count
            // toward completion.
            if (response == null) {
                LogUtil.e(TAG, "onComplete_B(),获取用户信息失败");
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                LogUtil.e(TAG, "onComplete_B(),获取用户信息失败");
                return;
            }
            try {
                if (AppConstants.INSTANCE.isDebugMode()) {
                    for (Iterator i = jsonResponse.keys(); i.hasNext(); ) {
                        String key = (String) i.next();
                        Object value = jsonResponse.get(key);
                        LogUtil.d(TAG, "onComplete_B(),key=" + key + ",value=" + value);
                    }
                }

                // nickname, province and city are read with getString, which throws when a key is
                // missing. The outer catch then drops the result without forwarding it.
                String mNickName = jsonResponse.getString("nickname");
                String sex = null;
                // The gender text is tried first: 男 after trimming gives "1", exactly 女 gives "2",
                // and anything else leaves sex null.
                if (jsonResponse.has("gender")) {//空间本身的
                    String genderStr = jsonResponse.getString("gender");
                    if (TextHelper.isNotEmpty(genderStr)) {
                        if ("男".equals(genderStr.trim())) {
                            sex = "1";
                        } else if ("女".equals(genderStr)) {
                            sex = "2";
                        }
                    }
                }
                if (TextHelper.isEmpty(sex)) { //如果空间本身信息没有
                    // Fallback to gender_type: a trimmed "1" gives "1" and any other non-empty
                    // value gives "2". For example, gender "" with gender_type "0" yields "2".
                    if (jsonResponse.has("gender_type")) {//我应用的信息
                        String genderStr = jsonResponse.getString("gender_type");
                        if (TextHelper.isNotEmpty(genderStr)) {
                            if ("1".equals(genderStr.trim())) {
                                sex = "1";
                            } else {
                                sex = "2";
                            }
                        }
                    }
                }
                // With no usable value in either field, sex becomes "0".
                if (TextHelper.isEmpty(sex)) {
                    sex = "0";
                }
                String province = jsonResponse.getString("province");
                String city = jsonResponse.getString("city");
                String headUrl = null;
                // Keys are listed in order of preference, and the first value TextHelper.isNotEmpty accepts wins. If
                // none qualifies, headUrl keeps the value of the last key present.
                String[] urlKeys = new String[]{"figureurl_qq",
                        "figureurl_qq_2",
                        "figureurl_qq_1",
                        "figureurl_2",
                        "figureurl_1",
                        "figureurl"};
                for (String key : urlKeys) {
                    if (jsonResponse.has(key)) {
                        headUrl = jsonResponse.getString(key);
                        if (TextHelper.isNotEmpty(headUrl)) {
                            break;
                        }
                    }
                }
                // Has its own try, so a bad year value is logged and the rest of the profile is
                // still bound.
                if (jsonResponse.has("year")) {//出生年份
                    try {
                        String birthday = jsonResponse.getString("year");
                        result.setBirthday(birthday);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The country is always 中国, whatever the response holds.
                result.bindValue(mNickName, sex, province, city, "中国", headUrl);
                ///回调结束的时候 通知各方接口。
                result.increment();
                // Forwards only when this increment completes the result and the implementation is
                // still reachable.
                if (result.isBindComplete() && wfShare.get() != null) {
                    wfShare.get().onResultForGetUserInfo(result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Cancel, error and warning only log; the result is not incremented.
         */
        @Override
        public void onCancel() {
            LogUtil.e(TAG, "onCancel_B()," + "获取用户信息~取消");
        }

        @Override
        public void onError(UiError uiError) {
            LogUtil.e(TAG, "onError_B()," + "获取用户信息~出错,errCode=" + uiError.errorCode + ",errMsg=" +
                    uiError.errorMessage + ",errDetail=" + uiError.errorDetail);
        }

        @Override
        public void onWarning(int i) {
            LogUtil.d(TAG, "onWarning_B(),code=" + i);
        }
    }

    /**
     * Called by whichever listener completes the result. It reads the callback through the stored
     * parameters; if those were cleared or the soft reference was collected, the result is
     * silently dropped.
     */
    @Override
    public void onResultForGetUserInfo(ResultForGetUserInfo resultForGetUserInfo) {
        LogUtil.i(TAG, "onResultForGetUserInfo()");
        if (tempParamsForGetUserInfo != null) {
            CallbackForGetUserInfo callback = tempParamsForGetUserInfo.getCallback();
            if (callback != null) {
                callback.onResultForGetUserInfo(resultForGetUserInfo);
            }
        }
    }

    /**
     * 获取UnionId的回调
     */
    private static class GetUnionIDListener implements IUiListener {
        private final ResultForGetUserInfo result;
        private WeakReference<ShareImplByQQ> qqImpl;

        public GetUnionIDListener(ResultForGetUserInfo result, ShareImplByQQ qq) {
            this.result = result;
            this.qqImpl = new WeakReference<>(qq);
        }

        @Override
        public void onComplete(Object response) {
            // A null response only logs and does not increment, so it does not count toward
            // completion.
            if (response != null) {
                JSONObject json = (JSONObject) response;
                try {
                    boolean containUnionid = json.has("unionid");
                    if (containUnionid) {
                        // The unionid is copied only when the key is present.
                        String unionid = json.getString("unionid");
                        result.setUnionId(unionid);
                    }
                    boolean containOpenId = json.has("openid");
                    if (containOpenId) {
                        // A non-empty openid here replaces the one taken from the login token.
                        String openId = json.getString("openid");
                        if (TextHelper.isNotEmpty(openId))
                            result.setOpenId(openId);
                    }
                    LogUtil.i(TAG, "onComplete_C()," + "unionID=" + result.getUnionId() +
                            ",openID=" + result.getOpenId());

                    ///回调结束的时候 通知各方接口。
                    result.increment();
                    if (result.isBindComplete() && qqImpl.get() != null) {
                        qqImpl.get().onResultForGetUserInfo(result);
                    }
                } catch (Exception e) {
                    // On an exception, increment is skipped, so this listener does not count
                    // toward completion.
                    LogUtil.e(TAG, "onComplete_C(),获取UnionID异常");
                }
            } else
                LogUtil.e(TAG, "onComplete_C(),没有UnionID");
        }

        @Override
        public void onCancel() {
            LogUtil.e(TAG, "onCancel_C(),取消获取UnionID");
        }

        @Override
        public void onError(UiError uiError) {
            LogUtil.e(TAG, "onError_C()," + "获取UnionId失败");
        }

        @Override
        public void onWarning(int i) {
            LogUtil.d(TAG, "onWarning_C(),code=" + i);
        }
    }

    /**
     * Listener for SDK shares; fg only labels log lines.
     */
    private static class TmpUiListener implements IUiListener {
        private final String fg;

        public TmpUiListener(String fg) {
            this.fg = fg;
        }

        @Override
        public void onComplete(Object o) {
            LogUtil.d(TAG, "onComplete(),fg=" + fg + ",o=" + o.toString());
            // A completed share posts a share-success event on the app's EventBus; cancel and
            // error only log.
            BaseEvent event = new BaseEvent(WhatHelper.INSTANCE.getEVENT_WHAT_SHARE_SUCCESS());
            EventBus.get().sendEvent(event);
        }

        @Override
        public void onCancel() {
            LogUtil.d(TAG, "onCancel(),");
        }

        @Override
        public void onError(UiError uiError) {
            LogUtil.e(TAG, "onError(),code=" + uiError.errorCode + ", msg=" + uiError
                    .errorMessage + ", detail=" + uiError.errorDetail);
        }

        @Override
        public void onWarning(int i) {
            LogUtil.d(TAG, "onWarning(),code=" + i);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these three request codes are handed to the Tencent SDK; all others are ignored
        // here.
        if (requestCode == 11101 ||
                requestCode == 10103 ||
                requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, null);
        }
    }

    @Override
    public void releaseResource() {
        // Releases resources held by the shared Tencent object that every method here uses.
        api.releaseResource();
    }

    /**
     * 获取share的类型
     */
    private int getExtInt(SharePlatform platform) {
        // QQ_ZONE yields 0|1 = 1, and any other platform, QQ included, yields 0|2 = 2. The result
        // is sent as cflag.
        int extFlag = DEFAULT_FLAG;
        if (platform == SharePlatform.QQ_ZONE) { ///分享到QZone
            extFlag |= 1;
        } else {
            extFlag |= 2;
        }
        return extFlag;
    }

    /**
     * 分享一张图片
     */
    @Override
    public void shareImage(ShareParam shareParam, Activity activity) {
        Bundle params = new Bundle();
        // req_type 5 with imageLocalUrl sends a local file path, unlike the req_type 1 link shares
        // below.
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", shareParam.getImgFilePath());
        params.putString("appName", AppConstants.INSTANCE.getAppName());
        params.putInt("cflag", getExtInt(shareParam.getPlatform()));
        api.shareToQQ(activity, params, new TmpUiListener("纯图片"));
    }

    /**
     * 分享一张图片和一段文字 .
     *
     * @param shareParam 分享所对应的参数
     */
    @Override
    public void shareImageAndText(ShareParam shareParam, Activity activity) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareParam.getTitle());
        params.putString("summary", shareParam.getContent());
        params.putString("targetUrl", shareParam.getTargetURL());
        // The image file path is sent under imageUrl here.
        params.putString("imageUrl", shareParam.getImgFilePath());
        params.putString("appName", AppConstants.INSTANCE.getAppName());
        params.putInt("cflag", getExtInt(shareParam.getPlatform()));
        api.shareToQQ(activity, params, new TmpUiListener("图片_文字"));
    }

    /**
     * 分享单纯文字,如果链接为空,则直接打开QQ发送文字
     */
    @Override
    public void shareText(ShareParam shareParam, Activity activity) {
        String targetURL;
        targetURL = shareParam.getTargetURL();
        // With a link, the SDK link share is used. Without one, the text goes straight to QQ
        // through a system send intent.
        if (TextHelper.isNotEmpty(targetURL)) {
            Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", shareParam.getTitle());
            params.putString("summary", shareParam.getContent());
            params.putString("appName", AppConstants.INSTANCE.getAppName());
            params.putInt("cflag", getExtInt(shareParam.getPlatform()));
            params.putString("targetUrl", targetURL);
            api.shareToQQ(activity, params, new TmpUiListener("纯文字"));
        } else {
            // If QQ is not installed, nothing happens and no event is posted.
            if (api.isQQInstalled(activity)) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareParam.getTitle());
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareParam.getContent());
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Targets QQ's JumpActivity directly, so no app chooser appears.
                shareIntent.setComponent(new ComponentName("com.tencent.mobileqq",
                        "com.tencent.mobileqq.activity.JumpActivity"));
                activity.startActivity(shareIntent);
            }
        }
    }


    /**
     * Request listener that only logs each outcome under TAG.
     */
    private static class TmpRequestListener implements IRequestListener {
        private final String fg;

        public TmpRequestListener(String fg) {
            this.fg = fg;
        }

        public void onComplete(JSONObject jsonObject) {
            LogUtil.d(TAG, "onComplete(),jsonObject=" + jsonObject);
        }

        public void onConnectTimeoutException(ConnectTimeoutException e) {
            LogUtil.e(TAG, "onConnectTimeoutException(),e=" + e.getMessage());
        }

        public void onSocketTimeoutException(SocketTimeoutException e) {
            LogUtil.e(TAG, "onSocketTimeoutException(),e=" + e.getMessage());
        }

        public void onUnknowException(Exception e) {
            LogUtil.e(TAG, "onUnknowException(),e=" + e.getMessage());
        }

        public void onHttpStatusException(HttpUtils.HttpStatusException e) {
            LogUtil.e(TAG, "onHttpStatusException(),e=" + e.getMessage());
        }

        public void onNetworkUnavailableException(HttpUtils.NetworkUnavailableException e) {
            LogUtil.e(TAG, "onNetworkUnavailableException(),e=" + e.getMessage());
        }

        public void onJSONException(JSONException e) {
            LogUtil.e(TAG, "onJSONException(),e=" + e.getMessage());
        }

        public void onMalformedURLException(MalformedURLException e) {
            LogUtil.e(TAG, "onMalformedURLException(),e=" + e.getMessage());
        }

        public void onIOException(IOException e) {
            LogUtil.e(TAG, "onIOException(),e=" + e.getMessage());
        }
    }

}
