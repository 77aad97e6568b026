/* Stands in for the AMap map SDK's Marker (com.amap.api.maps.model), not served by Maven Central: a marker on a MapView. */
package com.amap.api.maps.model;

public final class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }
}
