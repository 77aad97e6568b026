/*
 * Stands in for the AMap search SDK's GeocodeSearch (com.amap.api.services.geocoder), not served by Maven Central.
 * Geocoding answers from assets/stubs_places.json (places of that name, else places the text names); reverse
 * geocoding gives the nearest district. Results come on the main thread with CODE_AMAP_SUCCESS, as an empty list
 * when nothing matches.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;
import java.util.List;

import stubs.Places;

public class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        main.post(() -> {
            List<GeocodeAddress> found = new ArrayList<>();
            for (Places.Place p : Places.find(context, query.getLocationName(), query.getCity())) found.add(new GeocodeAddress(p));
            if (listener != null) listener.onGeocodeSearched(new GeocodeResult(found), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        main.post(() -> {
            Places.Place p = Places.nearest(context, query.getPoint().getLatitude(), query.getPoint().getLongitude());
            if (listener != null) listener.onRegeocodeSearched(
                    new RegeocodeResult(p == null ? null : new RegeocodeAddress(p)), AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
