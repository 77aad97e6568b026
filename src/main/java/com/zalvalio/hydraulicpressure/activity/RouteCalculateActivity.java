/*
 * Shows AMap navigation from a start point to an end point, both read as coordinates from the
 * launching Intent, with buttons to switch between drive, walk and ride. Once navigation
 * initializes, a route is calculated for the current mode. Each successful calculation starts
 * navigation. Switching modes stops navigation and recalculates if the navigator exists; otherwise
 * the stored mode is used when initialization finishes.
 */
package com.zalvalio.hydraulicpressure.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;
import com.zalvalio.hydraulicpressure.R;

import java.util.ArrayList;
import java.util.List;

public class RouteCalculateActivity extends BaseActivity {

    // 导航模式
    private static final int NAVI_MODE_DRIVE = 0;
    private static final int NAVI_MODE_WALK = 1;
    private static final int NAVI_MODE_RIDE = 2;

    // 当前导航模式（默认驾车）
    private int currentNaviMode = NAVI_MODE_DRIVE;

    // 导航模式按钮
    private Button btnDriveMode;
    private Button btnWalkMode;

    private Button btnRideMode;
    /**
     * Missing Intent extras leave these at 0.0, so the route then starts or ends at latitude 0,
     * longitude 0.
     */
    private double startLatitude;
    private double startLongitude;
    private double endLatitude;
    private double endLongitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_navi);
        // The view field and the navigator come from BaseActivity. This activity registers itself
        // as the view listener.
        mAMapNaviView = (AMapNaviView) findViewById(R.id.navi_view);
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);

        // 初始化导航模式按钮
        initNavigationButtons();

        startLatitude = getIntent().getDoubleExtra("latitude", 0.0);
        startLongitude = getIntent().getDoubleExtra("longitude", 0.0);
        endLatitude = getIntent().getDoubleExtra("tolatitude", 0.0);
        endLongitude = getIntent().getDoubleExtra("tolongitude", 0.0);
    }

    /**
     * 初始化导航模式按钮
     */
    private void initNavigationButtons() {
        // 获取按钮控件
        btnDriveMode = findViewById(R.id.btn_drive_mode);
        btnWalkMode = findViewById(R.id.btn_walk_mode);
        btnRideMode = findViewById(R.id.btn_ride_mode);

        // 设置驾车按钮点击事件
        btnDriveMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchNaviMode(NAVI_MODE_DRIVE);
            }
        });

        // 设置步行按钮点击事件
        btnWalkMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchNaviMode(NAVI_MODE_WALK);
            }
        });

        // 设置骑行按钮点击事件
        btnRideMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchNaviMode(NAVI_MODE_RIDE);
            }
        });
    }

    /**
     * 切换导航模式
     */
    private void switchNaviMode(int mode) {
        // 避免重复设置
        if (currentNaviMode == mode) {
            // Pressing the selected mode again does not restart navigation. Button colors stay as
            // the layout set them until the first real switch, because updateButtonState is not
            // called in onCreate.
            return;
        }

        currentNaviMode = mode;

        // 更新按钮样式
        updateButtonState();

        // 重新计算路径
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi(); // 停止当前导航
            calculateRoute(); // 重新计算路径
        }
    }

    /**
     * 更新按钮状态（选中样式）
     */
    private void updateButtonState() {
        // 重置所有按钮样式
        resetButtonStyle(btnDriveMode);
        resetButtonStyle(btnWalkMode);
        resetButtonStyle(btnRideMode);

        // 设置当前选中按钮样式
        switch (currentNaviMode) {
            case NAVI_MODE_DRIVE:
                setSelectedButtonStyle(btnDriveMode);
                break;
            case NAVI_MODE_WALK:
                setSelectedButtonStyle(btnWalkMode);
                break;
            case NAVI_MODE_RIDE:
                setSelectedButtonStyle(btnRideMode);
                break;
        }
    }

    /**
     * 重置按钮样式
     */
    private void resetButtonStyle(Button button) {
        button.setBackgroundColor(Color.parseColor("#E0E0E0"));
        button.setTextColor(Color.parseColor("#000000"));
    }

    /**
     * 设置选中按钮样式
     */
    private void setSelectedButtonStyle(Button button) {
        button.setBackgroundColor(Color.parseColor("#2196F3"));
        button.setTextColor(Color.parseColor("#FFFFFF"));
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        // 初始化成功后，根据当前模式计算路径
        calculateRoute();
    }

    /**
     * 根据当前导航模式计算路径
     */
    private void calculateRoute() {
        List<NaviLatLng> startPoints = new ArrayList<>();
        // Driving takes lists of points, while walking and riding below take single points built
        // from the same coordinates.
        startPoints.add(new NaviLatLng(startLatitude, startLongitude));
        List<NaviLatLng> endPoints = new ArrayList<>();
        endPoints.add(new NaviLatLng(endLatitude, endLongitude));

        // 根据不同模式设置路径规划参数
        switch (currentNaviMode) {
            case NAVI_MODE_DRIVE:
            // Any unknown mode value falls back to driving.
            default:
                // 驾车路径规划
                mAMapNavi.calculateDriveRoute(startPoints, endPoints, null, 10);
                break;
            case NAVI_MODE_WALK:
                // 步行路径规划
                mAMapNavi.calculateWalkRoute(new NaviLatLng(startLatitude, startLongitude), new NaviLatLng(endLatitude, endLongitude));
                break;
            case NAVI_MODE_RIDE:
                // 骑行路径规划
                mAMapNavi.calculateRideRoute(new NaviLatLng(startLatitude, startLongitude), new NaviLatLng(endLatitude, endLongitude));
                break;
        }
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        super.onCalculateRouteSuccess(aMapCalcRouteResult);
        // 路径规划成功后开始导航
        mAMapNavi.startNavi(1);
    }
}
