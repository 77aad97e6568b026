/* Stands in for CityPicker's (com.zaaach) LocatedCity, not served by Maven Central. */
package com.zaaach.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
