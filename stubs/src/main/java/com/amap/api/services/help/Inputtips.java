// A small working stand-in for the AMap search SDK's Inputtips, written from its callers: tips for
// a typed keyword, the places of the stand-in's place list that PoiSearch finds for it.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private static final int SUCCESS = 1000;
    private final Context context;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context;
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /** Looks the keyword up and reports the tips to the listener on the main thread. */
    public void requestInputtipsAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            PoiSearch.Query q = new PoiSearch.Query(query.keyword, "", query.city);
            q.setCityLimit(query.cityLimit);
            q.setPageSize(10);
            List<Tip> tips = new ArrayList<>();
            for (PoiItem p : new PoiSearch(context, q).searchPOI().getPois()) tips.add(new Tip(p.getTitle(), p.getSnippet()));
            if (listener != null) listener.onGetInputtips(tips, SUCCESS);
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }
}
