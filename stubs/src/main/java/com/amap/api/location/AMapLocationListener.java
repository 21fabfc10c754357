// A small working stand-in for the AMap location SDK's AMapLocationListener, written from its callers.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
