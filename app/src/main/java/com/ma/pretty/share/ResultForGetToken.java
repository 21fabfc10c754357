/*
 * Result of obtaining a platform token: the open id, the access and refresh tokens and the
 * needGetUserInfo flag, all fixed at construction.
 */
package com.ma.pretty.share;

/**
 * 功能描述 ：获取token的结果
 */
public class ResultForGetToken extends ParamsForBase {
    private final String openId;
    private final String accessToken;
    private final String refreshToken;
    private final boolean needGetUserInfo;
    /**
     * The only mutable field, null until setScope is called.
     */
    private String scope;

    /**
     * Values are stored as given, and nulls are kept.
     */
    public ResultForGetToken(String platform, String openId, String accessToken, String refreshToken,
                             boolean needGetUserInfo) {
        super(platform);
        this.openId = openId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.needGetUserInfo = needGetUserInfo;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public boolean isNeedGetUserInfo() {
        return needGetUserInfo;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
