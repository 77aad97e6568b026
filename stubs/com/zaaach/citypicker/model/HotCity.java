/* Stands in for CityPicker's (com.zaaach) HotCity, not served by Maven Central. */
package com.zaaach.citypicker.model;

public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
