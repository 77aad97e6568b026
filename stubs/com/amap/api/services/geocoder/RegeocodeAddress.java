/* Stands in for the AMap search SDK's RegeocodeAddress (com.amap.api.services.geocoder), not served by Maven Central. */
package com.amap.api.services.geocoder;

import stubs.Places;

public class RegeocodeAddress {

    private final String formatAddress, province, city, district, adCode;

    RegeocodeAddress(Places.Place p) {
        formatAddress = p.address();
        province = p.province;
        city = p.city;
        district = p.district;
        adCode = p.adcode;
    }

    public String getFormatAddress() {
        return formatAddress;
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

    /** The data file has no townships. */
    public String getTownship() {
        return "";
    }

    public String getAdCode() {
        return adCode;
    }
}
