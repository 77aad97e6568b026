/*
 * Stands in for the AMap location SDK's AMapLocation (com.amap.api.location), not served by Maven Central:
 * a device fix with the province/city/district/adcode of the nearest place in assets/stubs_places.json.
 */
package com.amap.api.location;

import android.location.Location;

import stubs.Places;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_NOWIFIANDAP = 13;

    private int errorCode;
    private String errorInfo = "success";
    private String province = "", city = "", district = "", adCode = "", address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    AMapLocation(Location fix, Places.Place place) {
        super(fix);
        if (place != null) {
            province = place.province;
            city = place.city;
            district = place.district;
            adCode = place.adcode;
            address = place.address();
        }
    }

    static AMapLocation error(int code, String info) {
        AMapLocation l = new AMapLocation("lbs");
        l.errorCode = code;
        l.errorInfo = info;
        return l;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }
}
