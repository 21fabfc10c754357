/*
 * Collects a login's profile. bindValue sets the six profile fields at once, while the ids and the
 * birthday come through their own setters. Each answering request calls increment, and
 * isBindComplete turns true once the count reaches PARTS. Both methods lock the instance, so
 * counts from two threads are not lost.
 */
package com.ma.pretty.share;

/**
 * 功能描述 ：获取用户信息的结果。QQ fills it from two requests (user info and union id); it is
 * complete once both have answered.
 */
public class ResultForGetUserInfo extends ParamsForBase {
    private static final int PARTS = 2;
    /**
     * transient keeps the counter out of Java and Gson serialization.
     */
    private transient int answered;
    private String nickname;
    private String sex;
    private String province;
    private String city;
    private String country;
    private String headimgurl;
    private String openId;
    private String unionId;
    private String birthday;

    public ResultForGetUserInfo(String platform) {
        super(platform);
    }

    /**
     * Overwrites all six fields together, and null arguments are stored as null.
     */
    public void bindValue(String nickname, String sex, String province, String city, String country,
                          String headimgurl) {
        this.nickname = nickname;
        this.sex = sex;
        this.province = province;
        this.city = city;
        this.country = country;
        this.headimgurl = headimgurl;
    }

    public synchronized void increment() {
        answered++;
    }

    public synchronized boolean isBindComplete() {
        // After one increment this gives false; after two or more it gives true.
        return answered >= PARTS;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
