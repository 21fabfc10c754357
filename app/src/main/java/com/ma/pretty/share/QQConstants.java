/*
 * Fixed QQ SDK settings: the app ID and file-provider authority passed to Tencent.createInstance,
 * plus app key and merchant ID strings.
 */
package com.ma.pretty.share;

public class QQConstants {
    /**
     * AuthoritiesInApk
     */
    public static final String APP_AUTHORITIES = "com.ma.pretty.fileprovider";

    /**
     * 应用的APPID 
     */
    public static final String APP_ID = "YOUR_QQ_APP_ID";
    /**
     * 应用的APPKEY
     */
    public static final String APP_Key = "YOUR_QQ_APP_KEY";
    /**
     * mch_id 商户号
     */
    public static final String BARGAINOR_ID = "YOUR_BARGAINOR_ID";

}
