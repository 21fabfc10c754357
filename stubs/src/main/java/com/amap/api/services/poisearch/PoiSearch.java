// A small working stand-in for the AMap search SDK's PoiSearch, written from its callers. It
// searches the stand-in's place list (pois.csv beside this class): by keyword in the title,
// district and address, within a SearchBound's radius (nearest first), in the query's city
// (matched by name, city code or district code; only those with setCityLimit, otherwise first),
// one page at a time.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    /** The code a successful search reports. */
    static final int SUCCESS = 1000;
    private static List<PoiItem> places;

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /** Searches and reports the result to the listener on the main thread. */
    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            PoiResult result = searchPOI();
            if (listener != null) listener.onPoiSearched(result, SUCCESS);
        });
    }

    public PoiResult searchPOI() {
        List<PoiItem> found = new ArrayList<>();
        String keyword = query.query == null ? "" : query.query.trim();
        for (PoiItem p : places()) {
            if (!keyword.isEmpty() && !(p.getTitle().contains(keyword) || p.getAdName().contains(keyword)
                    || p.getSnippet().contains(keyword))) continue;
            if (bound != null && distance(bound.center, p.getLatLonPoint()) > bound.radius) continue;
            if (query.cityLimit && !inCity(p)) continue;
            found.add(p);
        }
        if (bound != null) found.sort(Comparator.comparingDouble(p -> distance(bound.center, p.getLatLonPoint())));
        else found.sort(Comparator.comparingInt(p -> inCity(p) ? 0 : 1));
        int from = Math.max(0, query.pageNum - 1) * query.pageSize;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < Math.min(found.size(), from + query.pageSize); i++) page.add(found.get(i));
        return new PoiResult(page);
    }

    private boolean inCity(PoiItem p) {
        String city = query.city == null ? "" : query.city.trim();
        return city.isEmpty() || city.equals(p.getCityName()) || city.equals(p.getCityCode()) || city.equals(p.getAdCode());
    }

    /** Great-circle distance in metres. */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static synchronized List<PoiItem> places() {
        if (places != null) return places;
        List<PoiItem> list = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                PoiSearch.class.getResourceAsStream("pois.csv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split(",", -1);
                list.add(new PoiItem(f[0], new LatLonPoint(Double.parseDouble(f[1]), Double.parseDouble(f[2])),
                        f[3], f[4], f[5], f[6], f[7], f[8]));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        places = list;
        return list;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String query;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;
        private boolean cityLimit;

        /** ctgr, the place category, is not part of the stand-in's place list. */
        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.city = city;
        }

        /** 1 is the first page. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        /** @param radius in metres */
        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }
}
