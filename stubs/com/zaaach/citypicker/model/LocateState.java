/* Stands in for CityPicker's (com.zaaach) LocateState, not served by Maven Central: the states locateComplete takes. */
package com.zaaach.citypicker.model;

public final class LocateState {
    public static final int LOCATING = 123;
    public static final int SUCCESS = 132;
    public static final int FAILURE = 321;

    private LocateState() {
    }
}
