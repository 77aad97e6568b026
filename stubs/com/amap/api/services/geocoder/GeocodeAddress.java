/* Stands in for the AMap search SDK's GeocodeAddress (com.amap.api.services.geocoder), not served by Maven Central (all fields show in the code's Gson log). */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

import stubs.Places;

public class GeocodeAddress {

    private final String formatAddress, province, city, district, adcode, level;
    private final LatLonPoint latLonPoint;

    GeocodeAddress(Places.Place p) {
        formatAddress = p.address();
        province = p.province;
        city = p.city;
        district = p.district;
        adcode = p.adcode;
        level = p.level() == 3 ? "区县" : p.level() == 2 ? "市" : "省";
        latLonPoint = new LatLonPoint(p.lat, p.lng);
    }

    public String getCity() {
        return city;
    }

    public String getAdcode() {
        return adcode;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
