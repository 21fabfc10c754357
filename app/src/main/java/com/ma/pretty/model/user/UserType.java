/*
 * Maps each login type to a fixed int code (Temp is 0, the others 1 to 4) and to a display label.
 */
package com.ma.pretty.model.user;

/**
 * 功能描述 :用户类型<p/>
 * 1、微信<p/>
 * 2、QQ<p/>
 * 3、手机号<p/>
 * 4、微博<p/>
 */
public enum UserType {
    Wx(1),
    QQ(2),
    Tel(3),
    Temp(0),//临时
    Wb(4);
    private int value;

    UserType(int v) {
        this.value = v;
    }

    /**
     * 获取登录类型文案
     */
    public static String getTypeStr(UserType userType) {
        // Any other value, including Temp and null, falls through to 临时用户.
        if (userType == Wx)
            return "微信";
        else if (userType == QQ)
            return "QQ";
        else if (userType == Tel)
            return "手机号";
        else if (userType == Wb)
            return "微博";
        else
            return "临时用户";
    }

    public int getValue() {
        return value;
    }
}
