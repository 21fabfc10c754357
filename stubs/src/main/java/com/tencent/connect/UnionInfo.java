// A small working stand-in for the QQ SDK's UnionInfo, written from its callers: the signed-in
// user's unionid, derived from the account setting (com.tencent.open.utils.QQAccount) alone, as
// it is the same in every app.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.open.utils.QQAccount;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UnionInfo {
    private final Context context;
    private final QQToken token;

    public UnionInfo(Context context, QQToken token) {
        this.context = context;
        this.token = token;
    }

    public void getUnionId(IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!token.isSessionValid()) {
                listener.onError(new UiError(100030, "not signed in", null));
                return;
            }
            try {
                listener.onComplete(new JSONObject().put("client_id", token.getAppId()).put("openid", token.getOpenId())
                        .put("unionid", "UID_" + QQAccount.id("unionid", QQAccount.account(context))));
            } catch (JSONException e) {
                listener.onError(new UiError(-1, e.getMessage(), null));
            }
        });
    }
}
