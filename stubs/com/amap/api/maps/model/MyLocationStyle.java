/* Stands in for the AMap map SDK's MyLocationStyle (com.amap.api.maps.model), not served by Maven Central. */
package com.amap.api.maps.model;

public final class MyLocationStyle {

    private int myLocationType;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }
}
