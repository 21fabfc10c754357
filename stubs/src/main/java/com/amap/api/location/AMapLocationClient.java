// A small working stand-in for the AMap location SDK's AMapLocationClient, written from its
// callers. The device's position comes from a setting: the SharedPreferences file "amap_location"
// with the keys "latitude" and "longitude" (numbers, or text holding them), or else the system
// property "amap.location" as "latitude,longitude". The city, city code and place name are those
// of the nearest place (within 50 km) of the stand-in's place list. Without a setting the client
// reports error 12. Like the SDK, a client can only be made once the privacy notice was shown and
// agreed to (updatePrivacyShow, updatePrivacyAgree).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.List;
import java.util.Map;

public class AMapLocationClient {
    private static final int NO_LOCATION = 12;
    private static final int NEAREST_PLACE_RADIUS = 50000;
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable locate = this::locate;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("the privacy notice must be shown and agreed to before locating");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate() {
        AMapLocation location = new AMapLocation("setting");
        double[] position = position();
        if (position == null) {
            location.setError(NO_LOCATION, "no location setting (amap_location / amap.location)");
        } else {
            location.setLatitude(position[0]);
            location.setLongitude(position[1]);
            location.setTime(System.currentTimeMillis());
            PoiSearch.Query query = new PoiSearch.Query("", "", "");
            query.setPageSize(1);
            PoiSearch search = new PoiSearch(context, query);
            search.setBound(new PoiSearch.SearchBound(new LatLonPoint(position[0], position[1]), NEAREST_PLACE_RADIUS));
            List<PoiItem> nearest = search.searchPOI().getPois();
            if (!nearest.isEmpty()) {
                location.setCity(nearest.get(0).getCityName());
                location.setCityCode(nearest.get(0).getCityCode());
                location.setPoiName(nearest.get(0).getTitle());
            }
        }
        if (listener != null) listener.onLocationChanged(location);
        if (!option.onceLocation) handler.postDelayed(locate, option.interval);
    }

    private double[] position() {
        Map<String, ?> prefs = context.getSharedPreferences("amap_location", Context.MODE_PRIVATE).getAll();
        try {
            if (prefs.containsKey("latitude") && prefs.containsKey("longitude")) {
                return new double[]{Double.parseDouble(String.valueOf(prefs.get("latitude"))),
                        Double.parseDouble(String.valueOf(prefs.get("longitude")))};
            }
            String property = System.getProperty("amap.location");
            if (property != null) {
                String[] parts = property.split(",");
                return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
