// A small working stand-in for the AMap map SDK's UiSettings, written from its callers: the map's
// controls.
package com.amap.api.maps;

public class UiSettings {
    private final MapView view;
    boolean myLocationButtonEnabled;

    UiSettings(MapView view) {
        this.view = view;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        view.invalidate();
    }
}
