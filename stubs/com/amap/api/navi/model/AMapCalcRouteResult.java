/* Stands in for the AMap navigation SDK's AMapCalcRouteResult (com.amap.api.navi.model), not served by Maven Central. */
package com.amap.api.navi.model;

public class AMapCalcRouteResult {

    public static final int TYPE_DRIVE = 0, TYPE_WALK = 1, TYPE_RIDE = 2;

    private final int errorCode;
    private final int calcRouteType;
    private final float distance;

    public AMapCalcRouteResult(int errorCode, int calcRouteType, float distance) {
        this.errorCode = errorCode;
        this.calcRouteType = calcRouteType;
        this.distance = distance;
    }

    /** 0 when the route was calculated. */
    public int getErrorCode() {
        return errorCode;
    }

    public int getCalcRouteType() {
        return calcRouteType;
    }

    /** Straight-line metres from start to end (the stand-in plans no roads). */
    public float getDistance() {
        return distance;
    }
}
