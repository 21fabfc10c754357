// A small working stand-in for the WeChat OpenSDK's IWXAPI, written from its callers. WeChat, a
// service that is not rebuilt, is played by this class: it counts as installed; a sign-in
// (SendAuth.Req) is answered at once with ERR_OK, an openId and a code, by starting the app's
// <package>.wxapi.WXEntryActivity as WeChat does. The WeChat account comes from the account setting
// (SharedPreferences "opensdk_account", key "account"; made once from a random UUID when unset);
// the code reads "<account's id>.<nonce>", so WeChat's web API (its stand-in in stubs/server) can
// tell whose it is, and the openId is derived from the app id and that id;
// a share (SendMessageToWX.Req) is recorded as one JSON line in files/opensdk/wechat_shares.txt
// and answered with ERR_OK the same way; a payment (PayReq) is answered with ERR_USER_CANCEL, so
// nothing is paid, by starting the app's <package>.wxapi.WXPayEntryActivity.
package com.tencent.mm.opensdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

final class WXApiImpl implements IWXAPI {
    /** The API level of the WeChat this stands for (one that reads shared files by content URI). */
    private static final int SUPPORTED_API = 0x28000000;

    private final Context context;
    private String appId;

    WXApiImpl(Context context, String appId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public int getWXAppSupportAPI() {
        return SUPPORTED_API;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        BaseResp resp;
        if (req instanceof SendAuth.Req) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.state = ((SendAuth.Req) req).state;
            auth.code = who() + "." + hash("code", appId, who(), auth.state, String.valueOf(System.nanoTime())).substring(0, 16);
            resp = auth;
        } else if (req instanceof SendMessageToWX.Req) {
            if (!record((SendMessageToWX.Req) req)) return false;
            resp = new SendMessageToWX.Resp();
        } else if (req instanceof PayReq) {
            PayResp pay = new PayResp();
            pay.prepayId = ((PayReq) req).prepayId;
            resp = pay;
        } else {
            return false;
        }
        resp.errCode = resp instanceof PayResp ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK;
        resp.transaction = req.transaction;
        resp.openId = "o" + hash("openid", appId, who()).substring(0, 27);
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String entry = resp instanceof PayResp ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity";
        Intent intent = new Intent().setClassName(context.getPackageName(), context.getPackageName() + entry)
                .putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) return false;
        BaseResp resp;
        switch (extras.getInt("_wxapi_command_type")) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                resp = new SendAuth.Resp();
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                resp = new SendMessageToWX.Resp();
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                resp = new PayResp();
                break;
            default:
                return false;
        }
        resp.fromBundle(extras);
        handler.onResp(resp);
        return true;
    }

    private String account() {
        SharedPreferences prefs = context.getSharedPreferences("opensdk_account", Context.MODE_PRIVATE);
        String account = prefs.getString("account", null);
        if (account == null) {
            account = UUID.randomUUID().toString();
            prefs.edit().putString("account", account).apply();
        }
        return account;
    }

    /** The WeChat account's id: the same for every app. */
    private String who() {
        return hash("wechat", account()).substring(0, 28);
    }

    private static String hash(String... parts) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(String.join(":", parts).getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean record(SendMessageToWX.Req req) {
        try {
            JSONObject line = new JSONObject().put("time", System.currentTimeMillis())
                    .put("transaction", req.transaction).put("scene", req.scene).put("userOpenId", req.userOpenId);
            WXMediaMessage m = req.message;
            if (m != null) {
                line.put("title", m.title).put("description", m.description)
                        .put("thumbBytes", m.thumbData == null ? 0 : m.thumbData.length);
                if (m.mediaObject instanceof WXTextObject) {
                    line.put("text", ((WXTextObject) m.mediaObject).text);
                } else if (m.mediaObject instanceof WXWebpageObject) {
                    line.put("webpageUrl", ((WXWebpageObject) m.mediaObject).webpageUrl);
                } else if (m.mediaObject instanceof WXImageObject) {
                    WXImageObject image = (WXImageObject) m.mediaObject;
                    line.put("imagePath", image.imagePath).put("imageBytes", image.imageData == null ? 0 : image.imageData.length);
                }
            }
            File dir = new File(context.getFilesDir(), "opensdk");
            if (!dir.isDirectory() && !dir.mkdirs()) return false;
            try (Writer out = new OutputStreamWriter(new FileOutputStream(new File(dir, "wechat_shares.txt"), true), StandardCharsets.UTF_8)) {
                out.write(line + "\n");
            }
            return true;
        } catch (IOException | JSONException e) {
            return false;
        }
    }
}
