/*
 * Stands in for the AMap location SDK's AMapLocationClient (com.amap.api.location), not served by Maven Central.
 * It reports the device's location from Android's LocationManager (the newest last-known fix of any provider),
 * named by the nearest place in assets/stubs_places.json, on the main thread: once, or every 2 s until
 * stopLocation() when the option is not "once".
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import stubs.Places;

public class AMapLocationClient {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final Runnable tick = this::report;

    public AMapLocationClient(Context context) throws Exception {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        main.removeCallbacks(tick);
        main.post(tick);
    }

    public void stopLocation() {
        main.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        AMapLocationListener l = listener;
        if (l == null) return;
        if (!option.isOnceLocation() && !option.isOnceLocationLatest()) main.postDelayed(tick, 2000);
        l.onLocationChanged(locate());
    }

    private AMapLocation locate() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        boolean denied = false;
        if (lm != null) {
            for (String provider : lm.getAllProviders()) {
                try {
                    Location fix = lm.getLastKnownLocation(provider);
                    if (fix != null && (best == null || fix.getTime() > best.getTime())) best = fix;
                } catch (SecurityException e) {
                    denied = true;
                }
            }
        }
        if (best != null) return new AMapLocation(best, Places.nearest(context, best.getLatitude(), best.getLongitude()));
        return denied
                ? AMapLocation.error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限 (no location permission)")
                : AMapLocation.error(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP, "定位失败 (no location fix on this device)");
    }
}
