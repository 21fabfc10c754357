/*
 * Token-request parameters that carry only the base class's platform name.
 */
package com.ma.pretty.share;

public class ParamsForGetToken extends ParamsForBase {
    public ParamsForGetToken(String platform) {
        super(platform);
    }

}
