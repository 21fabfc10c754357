// A small working stand-in for the QQ SDK's UserInfo, written from its callers: the signed-in
// user's profile from the account setting (com.tencent.open.utils.QQAccount); the nickname is
// the setting's, else "QQ用户" and the start of the openid.
package com.tencent.connect;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.open.utils.QQAccount;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final Context context;
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.context = context;
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        // The profile is read from local settings and handed to the listener in a task posted to
        // the main looper; the QQ SDK instead requests it from the QQ server.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!token.isSessionValid()) {
                listener.onError(new UiError(100030, "not signed in", null));
                return;
            }
            SharedPreferences s = QQAccount.settings(context);
            String avatar = s.getString("figureurl", "");
            try {
                JSONObject info = new JSONObject().put("ret", 0)
                        .put("nickname", s.getString("nickname", "QQ用户" + token.getOpenId().substring(0, 6)))
                        .put("gender", s.getString("gender", ""))
                        .put("province", s.getString("province", ""))
                        .put("city", s.getString("city", ""))
                        .put("figureurl", avatar)
                        .put("figureurl_qq", avatar);
                if (s.contains("year")) info.put("year", s.getString("year", ""));
                listener.onComplete(info);
            } catch (JSONException e) {
                listener.onError(new UiError(-1, e.getMessage(), null));
            }
        });
    }
}
