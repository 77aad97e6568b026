/*
 * Base for navigation screens. onCreate gets the navigator and registers this activity as its
 * listener. The resume, pause and destroy callbacks are passed on to mAMapNaviView once a subclass
 * has set it. A failed init or route plan shows a toast, while the success callbacks are empty for
 * subclasses to override.
 */
package com.zalvalio.hydraulicpressure.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapCalcRouteResult;

/**
 * Navigation screen base: holds the navigator and the navigation view, listens to the navigator and
 * forwards the view's lifecycle. Subclasses set mAMapNaviView and plan the route once
 * onInitNaviSuccess arrives.
 */
public class BaseActivity extends AppCompatActivity implements AMapNaviListener, AMapNaviViewListener {

    protected AMapNaviView mAMapNaviView;
    protected AMapNavi mAMapNavi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            mAMapNavi = AMapNavi.getInstance(getApplicationContext());
            mAMapNavi.addAMapNaviListener(this);
        } catch (AMapException e) {
            Toast.makeText(this, "导航初始化失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAMapNaviView != null) mAMapNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAMapNaviView != null) mAMapNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAMapNaviView != null) mAMapNaviView.onDestroy();
        if (mAMapNavi != null) {
            // On destroy, navigation stops and this listener is removed from the navigator, which
            // was obtained with getInstance on the application context rather than tied to this
            // activity.
            mAMapNavi.stopNavi();
            mAMapNavi.removeAMapNaviListener(this);
        }
    }

    @Override
    public void onInitNaviFailure() {
        Toast.makeText(this, "导航初始化失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {
        Toast.makeText(this, "路线规划失败", Toast.LENGTH_SHORT).show();
    }
}
