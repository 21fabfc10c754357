// A small working stand-in for the AMap map SDK's AMap, written from its callers: the settings of
// a MapView's map, which the view draws.
package com.amap.api.maps;

import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {
    private final MapView view;
    private final UiSettings uiSettings;
    private CustomMapStyleOptions customMapStyle;
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    boolean myLocationEnabled;

    AMap(MapView view) {
        this.view = view;
        uiSettings = new UiSettings(view);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setCustomMapStyle(CustomMapStyleOptions options) {
        customMapStyle = options;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        view.invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }
}
