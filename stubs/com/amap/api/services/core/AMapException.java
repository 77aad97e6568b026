/* Stands in for the AMap search SDK's AMapException (com.amap.api.services.core), not served by Maven Central. */
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
