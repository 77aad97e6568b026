/*
 * Stands in for the AMap map SDK's MapView (com.amap.api.maps), not served by Maven Central (the real one needs ARM
 * native code). A plain View with no map tiles: it draws the markers of its AMap around the camera's centre (plain
 * degrees scaled by the zoom) and reports a tap on a marker to the marker click listener. The camera survives
 * onSaveInstanceState/onCreate.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapView extends View {

    private static final String KEY = "stubs.mapview.camera";
    private final AMap map = new AMap(this);

    public MapView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE4));
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE4));
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] c = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(KEY);
        if (c != null) map.moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], (float) c[3], (float) c[4])));
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition p = map.getCameraPosition();
        outState.putDoubleArray(KEY, new double[]{p.target.latitude, p.target.longitude, p.zoom, p.tilt, p.bearing});
    }

    public void onDestroy() {
        map.clear();
        map.markerClickListener = null;
    }

    /** Where a marker's icon is drawn now, in view pixels. */
    private RectF bounds(Marker marker) {
        MarkerOptions o = marker.getOptions();
        CameraPosition c = map.getCameraPosition();
        if (o.getPosition() == null) return null;
        // Positions use a flat scale of 256·2^zoom/360 pixels per degree (about 728 at zoom 10),
        // unlike AMap's Web Mercator projection, so latitudes far from the equator lie closer
        // together here.
        double scale = 256 * Math.pow(2, c.zoom) / 360;
        float x = (float) (getWidth() / 2f + (o.getPosition().longitude - c.target.longitude) * scale);
        float y = (float) (getHeight() / 2f - (o.getPosition().latitude - c.target.latitude) * scale);
        int w = o.getIcon() == null ? 24 : o.getIcon().getWidth(), h = o.getIcon() == null ? 24 : o.getIcon().getHeight();
        float left = x - o.getAnchorU() * w, top = y - o.getAnchorV() * h;
        return new RectF(left, top, left + w, top + h);
    }

    private List<Marker> byZIndex() {
        List<Marker> list = new ArrayList<>(map.markers);
        Collections.sort(list, (a, b) -> Float.compare(a.getOptions().getZIndex(), b.getOptions().getZIndex()));
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker m : byZIndex()) {
            RectF r = bounds(m);
            if (r == null) continue;
            // A marker without an icon is not drawn, though bounds still gives it a tappable
            // 24-pixel square; AMap draws its default pin instead.
            if (m.getOptions().getIcon() != null) canvas.drawBitmap(m.getOptions().getIcon().getBitmap(), r.left, r.top, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP) return super.onTouchEvent(event);
        List<Marker> list = byZIndex();
        for (int i = list.size() - 1; i >= 0; i--) {
            RectF r = bounds(list.get(i));
            if (r != null && r.contains(event.getX(), event.getY())) {
                // The listener's return value is ignored here; in AMap, false lets the map go on
                // to its default handling.
                if (map.markerClickListener != null) map.markerClickListener.onMarkerClick(list.get(i));
                return true;
            }
        }
        return performClick();
    }
}
