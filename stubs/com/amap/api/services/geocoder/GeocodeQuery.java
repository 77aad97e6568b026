/* Stands in for the AMap search SDK's GeocodeQuery (com.amap.api.services.geocoder), not served by Maven Central. */
package com.amap.api.services.geocoder;

public class GeocodeQuery {

    private final String locationName;
    private final String city;

    /** @param city name or adcode limiting the search; empty for anywhere */
    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getCity() {
        return city;
    }
}
