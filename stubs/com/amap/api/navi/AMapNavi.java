/*
 * Stands in for the AMap navigation SDK's AMapNavi (com.amap.api.navi), not served by Maven Central (the real one
 * needs ARM native code). A plain stand-in: a listener is told init succeeded; a route calculation succeeds with
 * the straight-line distance between start and end (no roads are planned); startNavi/stopNavi set the state the
 * AMapNaviView shows. Listeners are called on the main thread.
 */
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapNavi {

    private static AMapNavi instance;
    static final List<AMapNaviView> views = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private AMapCalcRouteResult route;
    private boolean navigating;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (instance == null) instance = new AMapNavi();
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) instance.listeners.clear();
        instance = null;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        main.post(() -> {
            if (listeners.contains(listener)) listener.onInitNaviSuccess();
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || to == null || from.isEmpty() || to.isEmpty()) return false;
        return calculate(AMapCalcRouteResult.TYPE_DRIVE, from.get(0), to.get(to.size() - 1));
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        return calculate(AMapCalcRouteResult.TYPE_WALK, from, to);
    }

    public boolean calculateRideRoute(NaviLatLng from, NaviLatLng to) {
        return calculate(AMapCalcRouteResult.TYPE_RIDE, from, to);
    }

    private boolean calculate(int type, NaviLatLng from, NaviLatLng to) {
        if (from == null || to == null) return false;
        float[] metres = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), metres);
        AMapCalcRouteResult result = new AMapCalcRouteResult(0, type, metres[0]);
        main.post(() -> {
            route = result;
            showState();
            for (AMapNaviListener l : new ArrayList<>(listeners)) l.onCalculateRouteSuccess(result);
        });
        return true;
    }

    /** Starts following the calculated route; false when there is none. */
    public boolean startNavi(int naviType) {
        if (route == null) return false;
        navigating = true;
        showState();
        return true;
    }

    public void stopNavi() {
        navigating = false;
        showState();
    }

    private void showState() {
        for (AMapNaviView v : views) v.setText(describe());
    }

    static String describe() {
        AMapNavi n = instance;
        if (n == null || n.route == null) return "路线规划中…";
        String[] modes = {"驾车", "步行", "骑行"};
        return String.format(Locale.ROOT, "%s %.1f km%s", modes[n.route.getCalcRouteType()],
                n.route.getDistance() / 1000f, n.navigating ? " · 导航中" : "");
    }
}
