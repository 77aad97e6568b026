/*
 * Stands in for the AMap navigation SDK's AMapNaviView (com.amap.api.navi), not served by Maven Central (the real one
 * needs ARM native code): a plain view that shows the state of the navigation (route planned, navigating).
 */
package com.amap.api.navi;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AMapNaviView extends TextView {

    private AMapNaviViewListener listener;

    public AMapNaviView(Context context) {
        this(context, null);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE4));
        setTextColor(Color.rgb(0x33, 0x33, 0x33));
        AMapNavi.views.add(this);
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    public void onCreate(Bundle savedInstanceState) {
        setText(AMapNavi.describe());
    }

    public void onResume() {
        setText(AMapNavi.describe());
    }

    public void onPause() {
    }

    public void onDestroy() {
        AMapNavi.views.remove(this);
        listener = null;
    }
}
