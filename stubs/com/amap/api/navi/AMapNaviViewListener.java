/*
 * Stands in for the AMap navigation SDK's AMapNaviViewListener (com.amap.api.navi), not served by Maven Central.
 * The stand-in AMapNaviView has no buttons of its own, so it raises no view events.
 */
package com.amap.api.navi;

public interface AMapNaviViewListener {
}
