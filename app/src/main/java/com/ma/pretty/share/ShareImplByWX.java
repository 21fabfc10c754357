/*
 * Implements ShareAPI on the WeChat OpenSDK as a singleton that sends share requests (image, web
 * page card with thumbnail, or plain text) and runs the login chain that ends in user info.
 * getToken sends an authorization request and keeps its params. onResultForGetToken stores the
 * token and may call getUserInfo, which checks the token over HTTP. MyHandler receives the HTTP
 * replies, moves through the check, refresh and user-info steps, and reports back to the instance
 * through a weak reference. The token and the pending params are shared between the instance
 * methods and the handler, so restarting authorization depends on an earlier getToken having saved
 * its params.
 */
package com.ma.pretty.share;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.k5.TextHelper;
import android.support.v7.p5.HttpGet;
import android.support.v7.p5.WxThumb;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;
import com.ma.base.bus.LogUtil;
import com.ma.base.ui.date.DateUtil;
import com.ma.pretty.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ShareImplByWX extends ShareAPI {

    /**
     * Edge length in pixels of the square thumbnail. Images of any shape are stretched to it, so a
     * 600x300 bitmap becomes 150x150.
     */
    private static final int THUMB_SIZE = 150;
    private final String TAG = ShareImplByWX.class.getSimpleName();
    private IWXAPI api;
    private MyHandler handler;
    /**
     * Saved by the latest getUserInfo call so its callback can still be reached when user info
     * arrives, even after a detour through authorization.
     */
    private ParamsForGetUserInfo tempParamsForGetUserInfo;
    /**
     * Saved by getToken and reused by getUserInfo to restart authorization. clearParamsAndResult
     * leaves it in place.
     */
    private ParamsForGetToken tempParamsForGetToken;
    /**
     * Set by onResultForGetToken. Null means getUserInfo must authorize first.
     */
    private ResultForGetToken tokenResult;

    /**
     * Private so that only TmpFactoryA creates the instance. The receiver is registered on the
     * application context from Utils.getApp, so it stays registered for as long as the process
     * runs.
     */
    private ShareImplByWX() {
        this.api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID", true);
        BroadcastReceiver receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Registers the app id again each time the refresh broadcast arrives.
                api.registerApp("YOUR_WX_APP_ID");
            }
        };
        getContext().registerReceiver(receiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // The no-argument Handler binds to the Looper of the thread that first calls getInstance.
        // That first call therefore has to come from a thread with a Looper, such as the main
        // thread.
        this.handler = new MyHandler(this);
    }

    @Override
    public void clearParamsAndResult() {
        this.tempParamsForGetUserInfo = null;
        this.tokenResult = null;
    }

    @Override
    public void getToken(ParamsForGetToken params) {
        LogUtil.i(TAG, "getToken()");
        this.tempParamsForGetToken = params;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = buildTransaction("getToken");
        this.api.sendReq(req);
    }

    /**
     * Turns the file into a FileProvider content URI under the package name plus .fileprovider and
     * grants the WeChat package read access to it. Returns null when the file is null or missing,
     * and shareImage then passes that null on as the image path.
     */
    public String getFileUri(Context context, File file) {
        if (file != null && file.exists()) {
            String authority = context.getPackageName() + ".fileprovider";
            Uri imageUri = FileProvider.getUriForFile(context, authority, file);
            context.grantUriPermission("com.tencent.mm", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return imageUri.toString();
        }
        return null;
    }

    @Override
    public void getUserInfo(ParamsForGetUserInfo params) {
        this.tempParamsForGetUserInfo = params;
        if (tokenResult != null) {
            LogUtil.i(TAG, "getUserInfo_a()");
            String url = String.format(DateUtil.getDefaultLocale(), "https://api.weixin.qq.com/sns/auth?access_token=%s&openid=%s",
                    tokenResult.getAccessToken(), tokenResult.getOpenId());
            // Must come before the request, because case 2 of MyHandler reads this token when the
            // reply arrives.
            handler.setTokenResult(tokenResult);
            HttpGet.get(handler, url, 2);
        } else {
            LogUtil.i(TAG, "getUserInfo_b()");
            // Reuses the params saved by the last getToken call. If there was none, null is
            // passed.
            getToken(this.tempParamsForGetToken);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onResultForGetToken(ResultForGetToken result) {
        LogUtil.i(TAG, "onResultForGetToken()");
        this.tokenResult = result;
        if (result.isNeedGetUserInfo()) {
            getUserInfo(this.tempParamsForGetUserInfo);
        }
    }

    @Override
    public void onResultForGetUserInfo(ResultForGetUserInfo result) {
        LogUtil.i(TAG, "onResultForGetUserInfo()");
        if (tempParamsForGetUserInfo != null) {
            CallbackForGetUserInfo callback = tempParamsForGetUserInfo.getCallback();
            if (callback != null) {
                callback.onResultForGetUserInfo(result);
            }
        }
    }

    @Override
    public void releaseResource() {
    }

    @Override
    public void shareImage(ShareParam param, Activity activity) {
        LogUtil.d(TAG, "shareImage(),start");
        String fg = "";
        Bitmap bmp = null;
        if (param.getImgResourceId() != 0) {
            fg = "ResourceID";
            bmp = ImageUtils.getBitmap(param.getImgResourceId());
        }

        if (bmp == null && TextHelper.isNotEmpty(param.getImgFilePath())) {
            fg = "ImgFilePath";
            bmp = ImageUtils.getBitmap(param.getImgFilePath());
        }
        if (bmp == null) {
            LogUtil.e(TAG, "shareImage(),bmp is null,fg=" + fg);
            return;
        }
        LogUtil.d(TAG, "shareImage(),fg=" + fg);
        WXImageObject localWXImageObject = null;
        // With a file path, WeChat reads the file itself; otherwise the decoded bitmap is
        // embedded. In both cases the bitmap is still used for the thumbnail.
        if (TextHelper.isNotEmpty(param.getImgFilePath())) {
            localWXImageObject = new WXImageObject();
            String path = param.getImgFilePath();
            // A content URI is used only when WeChat's reported API level meets the fixed minimum
            // and Android is N or newer. Otherwise the raw path is passed.
            if (checkVersionValid() && checkAndroidNotBelowN()) {
                LogUtil.d(TAG, "shareImage(), do provider ");
                path = getFileUri(activity, new File(param.getImgFilePath()));
            }
            localWXImageObject.setImagePath(path);
        } else {
            localWXImageObject = new WXImageObject(bmp);
        }
        WXMediaMessage localWXMediaMessage = new WXMediaMessage();
        localWXMediaMessage.mediaObject = localWXImageObject;
        localWXMediaMessage.title = param.getTitle();
        localWXMediaMessage.description = param.getContent();

        LogUtil.d(TAG, "thumb before "+bmp.getWidth()+":"+bmp.getHeight());
        Bitmap localBitmap = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        LogUtil.d(TAG, "thumb after "+localBitmap.getWidth()+":"+localBitmap.getHeight());
        // createScaledBitmap returns the source itself when it already has the thumb size
        if (localBitmap != bmp) {
            bmp.recycle();
        }
        localWXMediaMessage.thumbData = WxThumb.toBytes(localBitmap, true);
        SendMessageToWX.Req localReq = new SendMessageToWX.Req();
        localReq.transaction = buildTransaction("img");
        localReq.message = localWXMediaMessage;
        localReq.scene = getTargetScene(param.getPlatform());

        // The open id is attached only when TextHelper.isNotEmpty accepts it.
        String userOpenId = getOpenId();
        if (TextHelper.isNotEmpty(userOpenId)) {
            localReq.userOpenId = userOpenId;
        }

        this.api.sendReq(localReq);
    }

    /**
     * 分享图文
     */
    @Override
    public void shareImageAndText(ShareParam param, Activity activity) {
        LogUtil.d(TAG, "shareImageAndText(),start");
        String fg = "";
        Bitmap bmp = null;
        if (param.getImgResourceId() != 0) {
            fg = "ResourceID";
            bmp = ImageUtils.getBitmap(param.getImgResourceId());
        }
        if (bmp == null && TextHelper.isNotEmpty(param.getImgFilePath())) {
            fg = "ImgFilePath";
            bmp = ImageUtils.getBitmap(param.getImgFilePath());
        }

        if (bmp == null) {
            LogUtil.e(TAG, "shareImageAndText(),bmp is null,fg=" + fg);
            return;
        }
        LogUtil.d(TAG, "shareImageAndText(),fg=" + fg);

        WXWebpageObject webpackageObj = new WXWebpageObject();
        String targetURL = param.getTargetURL();
        // When TextHelper.isEmpty(targetURL) holds, the app's store page is used as the link.
        if (TextHelper.isEmpty(targetURL)) {
            targetURL = "https://sj.qq.com/myapp/detail.htm?apkName=com.ma.pretty";
        }
        webpackageObj.webpageUrl = targetURL;
        WXMediaMessage msg = new WXMediaMessage(webpackageObj);
        msg.title = param.getTitle();
        msg.description = param.getContent();
        Bitmap localBitmap = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        // createScaledBitmap returns the source itself when it already has the thumb size
        if (localBitmap != bmp) {
            bmp.recycle();
        }
        msg.thumbData = WxThumb.toBytes(localBitmap, true);
        SendMessageToWX.Req localReq = new SendMessageToWX.Req();
        localReq.transaction = buildTransaction("webpage");
        localReq.message = msg;
        localReq.scene = getTargetScene(param.getPlatform());
        localReq.userOpenId = getOpenId();
        this.api.sendReq(localReq);
    }

    @Override
    public void shareText(ShareParam param, Activity activity) {
        WXTextObject localWXTextObject = new WXTextObject();
        localWXTextObject.text = param.getTitle();
        WXMediaMessage localWXMediaMessage = new WXMediaMessage();
        localWXMediaMessage.mediaObject = localWXTextObject;
        localWXMediaMessage.description = param.getContent();
        SendMessageToWX.Req localReq = new SendMessageToWX.Req();
        localReq.transaction = buildTransaction("text");
        localReq.message = localWXMediaMessage;
        localReq.scene = getTargetScene(param.getPlatform());
        this.api.sendReq(localReq);
    }

    /**
     * Builds a request id by appending the current time in milliseconds to the prefix, so "img"
     * becomes img followed by the digits, and a null prefix yields only the digits. Two calls with
     * the same prefix in the same millisecond produce the same id.
     */
    private String buildTransaction(String paramString) {
        String result = "";
        if (paramString == null) {
            result = String.valueOf(System.currentTimeMillis());
        } else {
            result = paramString + System.currentTimeMillis();
        }
        return result;
    }

    private static Context getContext() {
        return Utils.getApp();
    }

    /**
     * Returns the single instance, created when TmpFactoryA is first initialized. Class
     * initialization by the JVM makes that creation happen once, even across threads.
     */
    public static ShareImplByWX getInstance() {
        return TmpFactoryA.getInstance6();
    }

    /**
     * The open id comes from WXEntryActivity, not from tokenResult.
     */
    private String getOpenId() {
        return WXEntryActivity.getOpenId();
    }

    /**
     * WX maps to 0, and every other platform, including null, maps to 1. These match the SDK's
     * session and timeline scenes, so a QQ platform passed here also goes to the timeline scene.
     */
    private int getTargetScene(SharePlatform platform) {

        if (platform == SharePlatform.WX) {
            return 0;
        }
        return 1;
    }

    public boolean checkAndroidNotBelowN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Compares WeChat's reported support level with a fixed minimum. shareImage combines it with
     * checkAndroidNotBelowN to decide whether to use a FileProvider URI.
     */
    public boolean checkVersionValid() {
        return api.getWXAppSupportAPI() >= 654314752;
    }

    public IWXAPI getApi() {
        return this.api;
    }

    public boolean isInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * Drives the HTTP steps once a token exists. It holds the instance only weakly, checks get()
     * for null before each callback, and keeps its own copy of the token, set through
     * setTokenResult.
     */
    private static class MyHandler extends Handler {
        private final String TAG = MyHandler.class.getSimpleName();
        private WeakReference<ShareImplByWX> wfShare;
        private ResultForGetToken tokenResult;

        public MyHandler(ShareImplByWX share) {
            this.wfShare = new WeakReference<ShareImplByWX>(share);
        }

        /**
         * Returns the first charset in the list whose encode-then-decode round trip reproduces the
         * string, or an empty string if none does. An ASCII-only nickname already round-trips in
         * the first entry, GB2312.
         */
        private static String getcode(String str) {
            String[] encodes = {"GB2312", "ISO-8859-1", "UTF-8", "GBK", "Big5", "UTF-16LE", "Shift_JIS", "EUC-JP"};
            for (String s1 : encodes) {
                try {
                    if (str.equals(new String(str.getBytes(s1), s1))) {
                        return s1;
                    }
                } catch (Exception e) {
                }
            }
            return "";
        }

        /**
         * what 2 checks the token, 3 handles the refresh, and 4 handles user info. Each expects
         * the response body under "result". A parse failure in 2 or 4 is only logged, so no
         * callback fires; a failed refresh starts authorization again.
         */
        @Override
        public void handleMessage(Message msg) {
            int id = msg.what;
            Bundle bundle = msg.getData();
            switch (id) {
                case 2:// 获取用户信息前，先验证token是否可用
                    try {
                        JSONObject json = new JSONObject(bundle.getString("result"));
                        int errcode = json.getInt("errcode");
                        if (errcode == 0) {// 可用
                            String url = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", tokenResult.getAccessToken(),
                                    tokenResult.getOpenId());
                            // The token is valid, so user info is fetched under what code 4.
                            HttpGet.get(this, url, 4);
                        } else {// 不可用,开始获取取token

                            // 刷新access_token有效期
                            String appId = "YOUR_WX_APP_ID";
                            String refresh_token = tokenResult.getRefreshToken();
                            String refreshUrl = String.format(
                                    "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=%s&grant_type=refresh_token&refresh_token=%s", appId,
                                    refresh_token);
                            // The token is not valid, so the refresh endpoint is tried, and its
                            // reply comes back under what code 3.
                            HttpGet.get(this, refreshUrl, 3);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                    break;
                case 3:
                    // 刷新access_token有效期回调
                    try {
                        JSONObject json = new JSONObject(bundle.getString("result"));
                        String openId = json.getString("openid");
                        String accessToken = json.getString("access_token");
                        String refreshToken = json.getString("refresh_token");
                        String scope = json.getString("scope");
                        // Reports the refreshed token to the instance, then fetches user info
                        // directly with the new access token and open id.
                        ResultForGetToken result = new ResultForGetToken(SharePlatform.WX.name(), openId, accessToken, refreshToken, false);
                        result.setScope(scope);
                        if (wfShare.get() != null) {
                            wfShare.get().onResultForGetToken(result);
                        }
                        String url = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", accessToken, openId);
                        HttpGet.get(this, url, 4);
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                        ShareImplByWX share = wfShare.get();
                        if (share != null) {
                            // The refresh failed, so authorization starts again and user info
                            // follows from onResultForGetToken.
                            share.tokenResult = null;
                            share.getUserInfo(share.tempParamsForGetUserInfo);
                        }
                    }
                    break;
                case 4:

                    try {
                        JSONObject json = new JSONObject(bundle.getString("result"));
                        String avatarURL = json.getString("headimgurl");
                        String code = getcode(json.getString("nickname"));
                        // The nickname's bytes in the charset chosen by getcode are decoded as
                        // UTF-8. If getcode returned an empty name, getBytes throws and the catch
                        // below logs it, so no user info is delivered.
                        String nickname = new String(json.getString("nickname").getBytes(code), "utf-8");
                        String sex = json.getString("sex");
                        String province = json.getString("province");
                        String city = json.getString("city");
                        String country = json.getString("country");
                        ResultForGetUserInfo result = new ResultForGetUserInfo(SharePlatform.WX.name());
                        result.bindValue(nickname, sex, province, city, country, avatarURL);
                        // openid and unionid are optional in the reply and are set only when
                        // present and accepted by TextHelper.isNotEmpty.
                        if (json.has("openid")) {
                            String openId = json.getString("openid");
                            if (TextHelper.isNotEmpty(openId)) {
                                result.setOpenId(openId);
                            }
                        }
                        if (json.has("unionid")) {
                            String unionId = json.getString("unionid");
                            if (TextHelper.isNotEmpty(unionId)) {
                                result.setUnionId(unionId);
                            }
                        }
                        if (wfShare.get() != null) {
                            wfShare.get().onResultForGetUserInfo(result);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                    break;
            }
        }

        /**
         * Called by getUserInfo before each token check.
         */
        public void setTokenResult(ResultForGetToken tokenResult) {
            this.tokenResult = tokenResult;
        }
    }

    private static class TmpFactoryA {
        /**
         * Built when TmpFactoryA is first loaded, which happens on the first getInstance call.
         */
        private static final ShareImplByWX instance = new ShareImplByWX();

        static ShareImplByWX getInstance6() {
            return instance;
        }
    }
}
