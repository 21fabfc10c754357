// A small working stand-in for the QQ SDK's Tencent, written from its callers. QQ, a service that
// is not rebuilt, is played here: login answers onComplete with the openid, access_token and
// expires_in of the account setting (com.tencent.open.utils.QQAccount), derived from it and the
// app id; shareToQQ records the share as one JSON line in files/opensdk/qq_shares.txt and answers
// onComplete. Answers come on the main thread, as from QQ's own screen.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.open.utils.QQAccount;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class Tencent {
    /** Seconds an access token lasts. */
    private static final String EXPIRES_IN = "7776000";
    private final Context context;
    private final QQToken token;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Tencent(String appId, Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId, context);
    }

    /** Answers come straight to the listeners, so there is no pending result to hand on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        String account = QQAccount.account(context);
        handler.post(() -> {
            try {
                JSONObject answer = new JSONObject().put("ret", 0)
                        .put("openid", QQAccount.id("openid", token.getAppId(), account))
                        .put("access_token", QQAccount.id("token", token.getAppId(), account, String.valueOf(System.currentTimeMillis())))
                        .put("expires_in", EXPIRES_IN);
                listener.onComplete(answer);
            } catch (JSONException e) {
                listener.onError(new UiError(-1, e.getMessage(), null));
            }
        });
    }

    public QQToken getQQToken() {
        return token;
    }

    public boolean isReady() {
        return token.isSessionValid();
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        handler.post(() -> {
            try {
                JSONObject line = new JSONObject().put("time", System.currentTimeMillis()).put("openid", token.getOpenId());
                for (String key : params.keySet()) line.put(key, String.valueOf(params.get(key)));
                File dir = new File(context.getFilesDir(), "opensdk");
                if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                try (Writer out = new OutputStreamWriter(new FileOutputStream(new File(dir, "qq_shares.txt"), true), StandardCharsets.UTF_8)) {
                    out.write(line + "\n");
                }
                listener.onComplete(new JSONObject().put("ret", 0));
            } catch (IOException | JSONException e) {
                listener.onError(new UiError(-1, e.getMessage(), null));
            }
        });
    }

    public void releaseResource() {
        handler.removeCallbacksAndMessages(null);
    }
}
