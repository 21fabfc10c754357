// A small working stand-in for the QQ SDK, written from its callers: the QQ account the sign-in
// answers for. It is a setting, the SharedPreferences file "opensdk_account": "account" (made once
// from a random UUID when unset) and the profile "nickname", "gender" (男/女), "province",
// "city", "figureurl" and "year"; ids are derived from the account and the app id.
package com.tencent.open.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public final class QQAccount {
    private QQAccount() {
    }

    public static SharedPreferences settings(Context context) {
        return context.getSharedPreferences("opensdk_account", Context.MODE_PRIVATE);
    }

    public static String account(Context context) {
        SharedPreferences prefs = settings(context);
        String account = prefs.getString("account", null);
        if (account == null) {
            account = UUID.randomUUID().toString();
            prefs.edit().putString("account", account).apply();
        }
        return account;
    }

    /** 32 upper-case hex digits derived from the parts. */
    public static String id(String... parts) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(String.join(":", parts).getBytes(StandardCharsets.UTF_8));
            return String.format("%064X", new BigInteger(1, digest)).substring(0, 32);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
