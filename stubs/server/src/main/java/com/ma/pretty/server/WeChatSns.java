/*
 * Stand-in for WeChat's sign-in web API (a service that is not rebuilt), served by BackendServer
 * under /sns/ on 127.0.0.1: oauth2/access_token, auth, userinfo and oauth2/refresh_token.
 * A code from the WeChat stand-in (stubs, com.tencent.mm.opensdk) reads "<who>.<nonce>": <who> is
 * the WeChat account, from which the openid (per app id), the unionid and the profile are derived.
 * Codes are used once; tokens belong to the app id that got them. Answers are JSON as text/plain
 * with no charset named, errors carry errcode and errmsg.
 */
package com.ma.pretty.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class WeChatSns {
    /** Seconds an access token lasts. */
    static final long EXPIRES_IN = 7200;

    private record Grant(String appId, String who, long until) {
    }

    private final Set<String> usedCodes = new HashSet<>();
    private final Map<String, Grant> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Grant> refreshTokens = new ConcurrentHashMap<>();

    synchronized JsonObject call(String path, JsonObject q, String base) {
        switch (path) {
            case "oauth2/access_token": {
                String code = Backend.s(q, "code");
                if (Backend.s(q, "appid") == null || Backend.s(q, "secret") == null) return error(41002, "appid missing");
                if (code == null || !code.matches("[0-9a-f]{28}\\.[0-9a-f]+")) return error(40029, "invalid code");
                if (!usedCodes.add(code)) return error(40163, "code been used");
                return grant(Backend.s(q, "appid"), code.substring(0, code.indexOf('.')));
            }
            case "oauth2/refresh_token": {
                Grant g = refreshTokens.get(String.valueOf(Backend.s(q, "refresh_token")));
                if (g == null || !g.appId().equals(Backend.s(q, "appid"))) return error(40030, "invalid refresh_token");
                return grant(g.appId(), g.who());
            }
            case "auth": {
                Grant g = valid(q);
                return g == null ? error(40003, "invalid openid or access_token") : error(0, "ok");
            }
            case "userinfo": {
                Grant g = valid(q);
                if (g == null) return error(40003, "invalid openid or access_token");
                String h = hash("profile", g.who());
                JsonObject o = new JsonObject();
                o.addProperty("openid", openId(g));
                o.addProperty("nickname", "微信用户" + g.who().substring(0, 4));
                o.addProperty("sex", Integer.parseInt(h.substring(0, 1), 16) % 2 + 1);
                o.addProperty("province", "");
                o.addProperty("city", "");
                o.addProperty("country", "");
                o.addProperty("headimgurl", base + "/oss/seed/prof_" + (Integer.parseInt(h.substring(1, 2), 16) % BackendServer.SEEDS + 1) + ".png");
                o.add("privilege", new JsonArray());
                o.addProperty("unionid", "u" + hash("unionid", g.who()).substring(0, 27));
                return o;
            }
            default:
                return null;
        }
    }

    private JsonObject grant(String appId, String who) {
        Grant g = new Grant(appId, who, System.currentTimeMillis() + EXPIRES_IN * 1000);
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, g);
        refreshTokens.put(refresh, g);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("expires_in", EXPIRES_IN);
        o.addProperty("refresh_token", refresh);
        o.addProperty("openid", openId(g));
        o.addProperty("scope", "snsapi_userinfo");
        o.addProperty("unionid", "u" + hash("unionid", who).substring(0, 27));
        return o;
    }

    private Grant valid(JsonObject q) {
        Grant g = accessTokens.get(String.valueOf(Backend.s(q, "access_token")));
        if (g == null || g.until() < System.currentTimeMillis() || !openId(g).equals(Backend.s(q, "openid"))) return null;
        return g;
    }

    /** The same openid the WeChat stand-in gives the app for this account and app id. */
    private static String openId(Grant g) {
        return "o" + hash("openid", g.appId(), g.who()).substring(0, 27);
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        return o;
    }

    private static String hash(String... parts) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.join(":", parts).getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
