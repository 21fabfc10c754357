// A small working stand-in for the AMap search SDK's PoiItem, written from its callers: one place
// of the stand-in's place list.
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final LatLonPoint point;
    private final String provinceName;
    private final String cityName;
    private final String cityCode;
    private final String adCode;
    private final String adName;
    private final String snippet;

    /**
     * Takes every field at once, while AMap's PoiItem constructor takes only an id, point, title
     * and snippet and sets the rest through setters.
     */
    public PoiItem(String title, LatLonPoint point, String provinceName, String cityName, String cityCode,
                   String adCode, String adName, String snippet) {
        this.title = title;
        this.point = point;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.adCode = adCode;
        this.adName = adName;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    /** The district. */
    public String getAdName() {
        return adName;
    }

    /** The street address. */
    public String getSnippet() {
        return snippet;
    }
}
