/* Stands in for the AMap SDK's checked com.amap.api.maps.AMapException, not served by Maven Central. */
package com.amap.api.maps;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
