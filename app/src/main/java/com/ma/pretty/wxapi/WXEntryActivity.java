package com.ma.pretty.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.p5.HttpGet;

import com.ma.base.bus.LogUtil;
import com.ma.pretty.share.ResultForGetToken;
import com.ma.pretty.share.SharePlatform;
import com.ma.pretty.share.ShareUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * WeChat answers the app's requests on this screen. A sign-in answer carries a code, which is
 * exchanged for a token; the token goes to ShareUtil, which then fetches the user's info. A share
 * answer needs nothing more. The screen closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    private static String openId;

    /** Receives the token answer (what 1, the body under "result") and hands the token on. */
    private static final Handler TOKEN_HANDLER = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                JSONObject json = new JSONObject(msg.getData().getString("result"));
                ResultForGetToken result = new ResultForGetToken(SharePlatform.WX.name(), json.getString("openid"),
                        json.getString("access_token"), json.getString("refresh_token"), true);
                result.setScope(json.optString("scope"));
                ShareUtil.INSTANCE.onResultForGetToken(result);
            } catch (Exception e) {
                LogUtil.e(TAG, "handleMessage(),errMsg=" + e.getMessage());
            }
        }
    };

    /** The open id of the last answer WeChat gave. */
    public static String getOpenId() {
        return openId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, WX_APP_ID, true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WXAPIFactory.createWXAPI(this, WX_APP_ID, true).handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        openId = resp.openId;
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String url = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                    WX_APP_ID, WX_APP_SECRET, ((SendAuth.Resp) resp).code);
            HttpGet.get(TOKEN_HANDLER, url, 1);
        }
    }
}
