/*
 * Shows nearby orders either as avatar markers on an AMap map or as a paged, pull-to-refresh list,
 * and switches between the two with a tab. A location fix or a city picked and geocoded sets
 * `areaCode` and the GPS pair in `NetworkUtil`, which starts a load for whichever mode `pos`
 * selects. `setData` (list) and `MapData` (map) build the same `MasterorderlistBody` from shared
 * fields: `pageNum`, `areaCode`, `orderByColumn`, `isAsc` and `deviceBrandModel`. The three sort
 * headers and the search box change those fields and reload. Marker taps and the badge button are
 * gated by the login token and by the `applyStatus` fetched in `onResume`. `initData` has to
 * create the map before `UiSetting` or `initLocation` touch `aMap`.
 */
package com.zalvalio.hydraulicpressure.fragment

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.base.BaseVMFragment
import cn.pk.mylibrary.util.PermissionUtil
import cn.pk.mylibrary.widget.MultiStateView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.activity.BecomingMasterAct
import com.zalvalio.hydraulicpressure.activity.LoginPhoneAct
import com.zalvalio.hydraulicpressure.activity.MasterOrderInfoAct
import com.zalvalio.hydraulicpressure.activity.MasterStatusAct
import com.zalvalio.hydraulicpressure.activity.MyMessage1Act
import com.zalvalio.hydraulicpressure.databinding.FragmentFindOrderBinding
import com.zalvalio.hydraulicpressure.entity.MasterorderlistBody
import com.zalvalio.hydraulicpressure.entity.MasterorderlistEntity
import com.zalvalio.hydraulicpressure.entity.NoticeisUnreadEntity
import com.zalvalio.hydraulicpressure.entity.ScFrameUserVipApplyviewEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.popup.TipsPopup
import com.zalvalio.hydraulicpressure.utils.CheckListener
import com.zalvalio.hydraulicpressure.utils.CheckUtil
import com.zalvalio.hydraulicpressure.utils.NetworkUtil
import com.zalvalio.hydraulicpressure.viewmodel.MainTabViewModel
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.LocatedCity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FindOrderFragment : BaseVMFragment<MainTabViewModel, FragmentFindOrderBinding>() {
    private var savedInstanceState: Bundle? = null

    /**
     * Keeps the bundle so `initData` can pass it to `mMapView.onCreate`.
     */
    override fun initParms(parms: Bundle?) {
        this.savedInstanceState = parms
    }

    /**
     * `elapsedRealtime` of the last accepted `initLocation` call; calls less than 1000 ms later
     * are dropped.
     */
    private var lastClickTime: Long = 0

    /**
     * Selected tab index: 0 is map mode, 1 is list mode. It starts at 1, so the list shows first.
     * `checkLocation`, the sort headers and the geocode callback all branch on it to pick
     * `MapData` or a list refresh.
     */
    var pos = 1

    var showMap = true

    /**
     * List-mode rows. During load-more, the size of its `datas` is compared with the server
     * `total` to decide whether another page is appended.
     */
    private var adapter: CommonAdapter<MasterorderlistEntity.DataDTO.ListDTO>? = null

    /**
     * Both are set in `initData`; `aMap` is used with `!!` in `UiSetting` and `initLocation`, so
     * those must run after it.
     */
    var mMapView: MapView? = null
    var aMap: AMap? = null

    //设置UI
    private var mUiSettings //显示UI图层
            : UiSettings? = null
    private var myLocationStyle: MyLocationStyle? = null
    var mLocationClient: AMapLocationClient? = null
    var mLocationOption: AMapLocationClientOption? = null;

    /**
     * 1-based page for list paging. `setData(true)` resets it to 1, load-more adds 1, and a
     * load-more that adds nothing rolls it back, never below 1. `MapData` also sends the current
     * value without resetting it.
     */
    var pageNum: Int = 1
    var pageSize:Int = 15
    /**
     * Holds the refresh flag of the latest `setData` call; the response branch reads it to choose
     * between replacing and appending rows.
     */
    var Refresh: Boolean = true
    /**
     * Sort column sent to the server: "distance", "orderMoney" or "userLevel", chosen by
     * `layout1`–`layout3`. `isAsc` holds "asc" or "desc".
     */
    var orderByColumn = "distance"
    /**
     * District code from the location fix or geocoding. While it is empty, `checkLocation` starts
     * location instead of loading orders.
     */
    var areaCode = ""
    /**
     * Search text, copied from `edContent` when the keyboard search, done or enter key fires.
     */
    var deviceBrandModel = ""
    var isAsc = "asc"
    companion object {

        @JvmStatic
        fun newInstance() =
            FindOrderFragment()
    }

    /**
     * Order matters here: listeners and tabs first, then the map is created and styled, then the
     * refresh listener and an empty adapter are installed. `Permission` starts location last, and
     * the first order load waits for that location fix.
     */
    override fun initData() {
        getViewBinding()!!.top.title.setText("找订单")
        visible(getViewBinding()!!.top.linRight)
        visible(getViewBinding()!!.top.rightImg)
        getViewBinding()!!.top.linRight.setOnClickListener(this)
        getViewBinding()!!.imageSf.setOnClickListener(this)

        getViewBinding()!!.layout1.setOnClickListener(this)
        getViewBinding()!!.layout2.setOnClickListener(this)
        getViewBinding()!!.layout3.setOnClickListener(this)

        getViewBinding()!!.tvCity.setOnClickListener(this)

        getViewBinding()!!.top.rightImg.setImageResource(R.drawable.ic_message)

        // Handles the search or done action, or an enter key-down. It stores the text and calls
        // `autoRefresh`, which reaches `setData(true)` through `onRefresh`. Returning true
        // consumes the key.
        getViewBinding()!!.edContent.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) { //回车键触发搜索
                deviceBrandModel = getViewBinding()!!.edContent.text.toString()
                getViewBinding()?.smartRefresh?.autoRefresh()
                return@OnEditorActionListener true
            }
            false
        })

        // Tab index 0 is map mode and 1 is list mode, matching the values of `pos`.
        getViewBinding()!!.tablayout.addTab(getViewBinding()!!.tablayout.newTab().setText("地图模式"))
        getViewBinding()!!.tablayout.addTab(getViewBinding()!!.tablayout.newTab().setText("列表模式"))

        // Tab 1 is selected before the listener below is attached, so this initial selection does
        // not trigger a load.
        if (pos == 1){
            visible(getViewBinding()!!.smartRefresh)
            gone(getViewBinding()!!.cardview)
            getViewBinding()!!.tablayout.getTabAt(pos)!!.select()
        }else{
            gone(getViewBinding()!!.smartRefresh)
            visible(getViewBinding()!!.cardview)
        }

        // Switching to the list shows the refresh layout and auto-refreshes it. Switching to the
        // map shows the map card and reloads the markers.
        getViewBinding()!!.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                pos = tab.position
                if (pos == 1){
                    visible(getViewBinding()!!.smartRefresh)
                    gone(getViewBinding()!!.cardview)

                    getViewBinding()!!.smartRefresh.autoRefresh()

                }else{
                    gone(getViewBinding()!!.smartRefresh)
                    visible(getViewBinding()!!.cardview)
                    MapData()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })


        // The map view only gets `onCreate` here, `onDestroy` in `onDestroy` and
        // `onSaveInstanceState`; no other lifecycle calls are forwarded in this class.
        mMapView = getViewBinding()!!.map;
        mMapView!!.onCreate(savedInstanceState);
        aMap = mMapView!!.map


        UiSetting()

        // A pull gives a first-page reload; load-more asks for the next page.
        getViewBinding()?.smartRefresh?.apply {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    setData(true)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    setData(false)
                }
            })
        }

        // Installs an empty adapter so the recycler has one before the first response arrives.
        setAapter(ArrayList())

        Permission()
    }

    var Onhidden = true
    /**
     * Each time the fragment becomes visible again, it re-checks permission and reloads or
     * relocates.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            Onhidden = false
            checkLocation()

        }
    }

    /**
     * Shows the authorize banner when location permission is missing, and wires its button to the
     * `CheckUtil` prompt. It then reloads the current mode if `areaCode` is already known;
     * otherwise it starts a new location request, which `initLocation` drops if one started under
     * 1000 ms ago.
     */
    fun checkLocation() {
        if (PermissionUtil.hasPermissionLocation(mContext!!)){
            gone(getViewBinding()!!.layoutLocation)
        }else{
            visible(getViewBinding()!!.layoutLocation)
            getViewBinding()!!.tvAuthorize.setOnClickListener {
                CheckUtil.check(requireActivity(),"需要获取您设备的定位功能,用于推荐附近服务等场景中",LocationAgreeListener(this))
            }
        }

        if (!TextUtils.isEmpty(areaCode)){
            if (pos == 0){
                MapData()
            }else{
                getViewBinding()!!.smartRefresh.autoRefresh()
            }
        }else{
            initLocation()
        }
    }

    fun noticeisUnread(){
        // Without a token, the dot is hidden and no request is made.
        if (TextUtils.isEmpty(HttpUtils.TOKEN)){
            gone(getViewBinding()!!.top.dot)
            return
        }
        viewModel?.run {

            viewModelScope.launch {

                val result = getViewModel()!!.noticeisUnread()

                // The dot is hidden first and shown again only for a code 0 response whose
                // `isUnread` is "0"; any other result leaves it hidden.
                gone(getViewBinding()!!.top.dot)

                if (result.code == 0){
                    val data = result.data
                    if (data != null){
                        if ("0" == data.isUnread){
                            visible(getViewBinding()!!.top.dot)

                        }else{
                            gone(getViewBinding()!!.top.dot)
                        }
                    }
                }

            }

        }
    }

    /**
     * Latest apply status, reset to "" at each `onResume` fetch. A marker tap opens the order only
     * while it is "3".
     */
    var applyStatus = ""


    /**
     * Refreshes the message dot, then fetches the apply status in a coroutine. `launch` does not
     * wait for that request, so `checkLocation` at the end can run before `applyStatus` is filled
     * in.
     */
    override fun onResume() {
        super.onResume()
        noticeisUnread()

        viewModel!!.run{
            viewModelScope.launch {
                applyStatus = ""
                val result = getViewModel()!!.scFrameUserVipApplyview("1")
                if (result.code == 0){
                    // Any exception while reading the status is swallowed, leaving `applyStatus`
                    // as "".
                    try {
                        val data = result.data
                        applyStatus = getEmptyString(data?.applyStatus)
                    }catch (e: Exception){}

                    // `imageSf` is hidden only when the status is "3". Any other status, a missing
                    // status, null data or code 500 shows it. Other codes leave its visibility as
                    // it was.
                    if (result.data != null){
                        val data = result.data
                        if (!TextUtils.isEmpty(data?.applyStatus)){
                            if ("3" == data?.applyStatus){
                                gone(getViewBinding()!!.imageSf)
                            }else{
                                if ("5" == data?.applyStatus){
                                    visible(getViewBinding()!!.imageSf)
                                }else{
                                    visible(getViewBinding()!!.imageSf)
                                }
                            }
                        }else{
                            visible(getViewBinding()!!.imageSf)
                        }
                    }else{
                        visible(getViewBinding()!!.imageSf)
                    }
                }else if (result.code == 500){
                    visible(getViewBinding()!!.imageSf)
                }

            }
        }

        checkLocation()
    }

    /**
     * Example with `pageSize` 15 and a `total` of 30. After two pages the adapter holds 30 rows. A
     * third load-more sets `pageNum` to 3; since 30 >= 30, it drops back to 2, nothing is added,
     * and it returns before the empty/content state is updated. The size check happens before
     * appending, so the last page is still added.
     */
    fun setData(refresh: Boolean){
        if (refresh){
            pageNum = 1
        }else{
            pageNum++
        }
        // Stored in a field because the coroutine below reads `Refresh` rather than the parameter
        // when it picks replace or append.
        Refresh = refresh

        viewModel!!.run{
            viewModelScope.launch {

                val body = MasterorderlistBody()
                body.pageNum = pageNum
                body.pageSize = pageSize
                body.areaCode = areaCode
                body.orderByColumn = orderByColumn
                body.gpsX = NetworkUtil.GpsX
                body.gpsY = NetworkUtil.GpsY

                body.deviceBrandModel = deviceBrandModel

                body.isAsc = isAsc

                val result = getViewModel()?.masterorderlist(body)

                result?.run {

                    // Both spinners are finished whichever one started the call, once a response
                    // object exists.
                    getViewBinding()?.smartRefresh?.finishRefresh()
                    getViewBinding()?.smartRefresh?.finishLoadMore()

                    // A failed refresh (non-zero code) keeps the rows already shown.
                    if (this.code == 0){
                        if (Refresh){
                            if (this.data != null && (this.data as MasterorderlistEntity.DataDTO).list != null){
                                adapter?.setDatas((this.data as MasterorderlistEntity.DataDTO).list)
                            }else{
                                adapter?.clearDatas()
                            }
                        }else{
                            if (this.data != null && (this.data as MasterorderlistEntity.DataDTO).list != null){
                                // The `total` from the server caps paging: when the adapter
                                // already holds that many rows, the extra page is discarded and
                                // the increment is undone.
                                if (adapter!!.datas.size>=(this.data as MasterorderlistEntity.DataDTO).total){
                                    pageNum--
                                    if (pageNum<1){
                                        pageNum = 1
                                    }
                                    return@launch
                                }else{
                                    adapter?.addDatas((this.data as MasterorderlistEntity.DataDTO).list)
                                }

                            }else{
                                // A load-more response with no data or list is treated like the
                                // end of the data, and the page number is rolled back.
                                pageNum--
                                if (pageNum<1){
                                    pageNum = 1
                                }
                                return@launch
                            }
                        }


                    }
                }

                // This uses the `refresh` parameter. It undoes the page increment when load-more
                // got no result or an error code.
                if (!refresh && (result == null || result.code != 0)){
                    pageNum--
                    if (pageNum<1){
                        pageNum = 1
                    }
                }

                // The empty view or the content view is chosen from the adapter's current size,
                // not from this response alone.
                val list = adapter!!.datas
                if (list.size == 0){
                    getViewBinding()!!.multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
                }else{
                    getViewBinding()!!.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)

                }

            }
        }
    }


    /**
     * In list mode, it only triggers a list refresh. In map mode, it needs a GPS fix in
     * `NetworkUtil.GpsX`; until one exists, nothing is requested.
     */
    fun MapData(){
        if (pos == 1){
            getViewBinding()!!.smartRefresh.autoRefresh()
            return
        }

        if (TextUtils.isEmpty(NetworkUtil.GpsX)){
            return
        }
        viewModel!!.run{
            viewModelScope.launch(Dispatchers.Main) {

                val body = MasterorderlistBody()
                body.pageNum = pageNum
                body.pageSize = pageSize
                body.areaCode = areaCode
                body.orderByColumn = orderByColumn
                body.gpsX = NetworkUtil.GpsX
                body.gpsY = NetworkUtil.GpsY

                body.deviceBrandModel = deviceBrandModel

                body.isAsc = isAsc

                val result = getViewModel()!!.masterorderlist(body)

                // Markers are cleared only on a code 0 response, so a failed request leaves the
                // previous markers on the map.
                if (result.code == 0){
                    aMap?.clear()
                    if (result.data != null && result.data!!.list != null){
                        for (data  in (result.data as MasterorderlistEntity.DataDTO).list!!){
                            if (!TextUtils.isEmpty(data.orderGpsY) && !TextUtils.isEmpty(data.orderGpsX)){
                                // Orders lacking either coordinate are skipped. `orderGpsY` goes
                                // in as the `longitude` argument and `orderGpsX` as `latitude`.
                                // The flag is true when `orderMoneyPlus` is above zero, which
                                // hides the status label.
                                addMyMarker(data.orderGpsY,data.orderGpsX,getEmptyString(data.userHeader),getEmptyString(data.userName),data.orderCode,data.orderMoneyPlus.toDouble()>0)
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds a marker icon from the `map_head1` layout (status label, name, avatar) and adds it to
     * the map only after Glide reports success or failure. Markers therefore appear asynchronously
     * and in completion order. The order code goes in the snippet for the click listener in
     * `initLocation`.
     */
    fun addMyMarker(longitude: String?,latitude: String?,userHeader: String,userName: String,userCode: String,status: Boolean){
        Log.i("test15","addMyMarker="+longitude+"---"+latitude)
        // Each call raises the shared z-index, so later markers draw above earlier ones. This
        // happens even when `longitude` is empty and no marker is made.
        index++
        var markerOptions = MarkerOptions()
        if (!TextUtils.isEmpty(longitude)){
            val view: View = layoutInflater.inflate(R.layout.map_head1, null)
            val tv_status = view.findViewById<TextView>(R.id.tv_status)

            // The status label is visible only for orders whose flag is false.
            if (!status){
                visible(tv_status)
            }else{
                gone(tv_status)
            }

            val image = view.findViewById<ImageView>(R.id.image)
            val tv_name = view.findViewById<TextView>(R.id.tv_name)

            tv_name.text = userName

            // An empty header stays an empty URL. A value not starting with "http" is treated as a
            // relative path and appended to a fixed base address.
            var url = ""
            if (!TextUtils.isEmpty(userHeader)){
                url = if (userHeader.startsWith("http")){
                    userHeader
                }else{
                    "https://app.example/web/$userHeader"
                }
            }
            Log.i("test15","url="+url)

            // The listener returns false, so Glide still delivers to the no-op `CustomTarget`
            // below. The avatar is applied to the inflated view only inside the listener
            // callbacks.
            Glide.with(this).load(url)
                .placeholder(com.pk.im.R.drawable.default_avatar)
                .error(com.pk.im.R.drawable.default_avatar)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On failure, the default avatar is set by hand before the view is
                        // snapshotted, so the marker still shows an image.
                        image.setImageResource(com.pk.im.R.drawable.default_avatar)
                        addMarker()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        image.setImageDrawable(resource)
                        addMarker()
                        return false
                    }

                    // 头像就绪后把整个布局转成图标添加到地图上，订单号放在 snippet 里供点击时使用
                    private fun addMarker() {
                        // `fromView` renders the view as it is at this moment, so the avatar must
                        // be set before this call. The position is `LatLng(latitude, longitude)`,
                        // which with `MapData`'s arguments is `(orderGpsX, orderGpsY)`. This
                        // matches `NetworkUtil.GpsX` holding the latitude in `initLocation`.
                        markerOptions = MarkerOptions()
                            .position(LatLng(latitude!!.toDouble(), longitude!!.toDouble()))
                            .title(userName)
                            .snippet(userCode)
                            .zIndex(index)
                            .icon(BitmapDescriptorFactory.fromView(view))
                        aMap?.addMarker(markerOptions)
                    }
                })
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })

        }
    }


    /**
     * Creates the list adapter with this fragment and the `item_find_order` row layout, and
     * attaches it with a vertical linear layout manager. `initData` calls it once with an empty
     * list.
     */
    fun setAapter(list:  ArrayList<MasterorderlistEntity.DataDTO.ListDTO>){

        adapter = FindOrderAdapter(list, this, mContext, R.layout.item_find_order)

        getViewBinding()!!.recyclerview.layoutManager = LinearLayoutManager(mContext)
        getViewBinding()!!.recyclerview.adapter = adapter
    }


    /**
     * Requires `aMap` to be set. It repositions the logo and the zoom buttons, then turns off the
     * scale bar, zoom buttons and compass.
     */
    fun UiSetting(){

        mUiSettings = aMap!!.getUiSettings()

        //logo位置
        mUiSettings?.setLogoPosition(2)

        //缩放按钮位置
        mUiSettings?.setZoomPosition(2)

        //比例尺控件
        mUiSettings?.isScaleControlsEnabled = false

        //缩放按钮
        mUiSettings?.isZoomControlsEnabled = false

        mUiSettings?.isCompassEnabled = false

    }

    /**
     * No permission request is made here; it goes straight to `initLocation`.
     */
    fun Permission(){
            initLocation()
    }

    /**
     * 设置默认定位按钮显示
     */
    @SuppressLint("MissingPermission")
    fun setLocation() {
        myLocationStyle = MyLocationStyle()
        myLocationStyle!!.myLocationType(5)
        aMap!!.setMyLocationStyle(myLocationStyle)
        aMap!!.uiSettings.isMyLocationButtonEnabled = true;// 设置默认定位按钮是否显示
        aMap!!.isMyLocationEnabled = true // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
    }


    /**
     * z-index counter for markers. It starts at 10 and is only incremented; `aMap.clear()` in
     * `MapData` does not reset it.
     */
    var index = 10.0f

    /**
     * Sets up a fresh AMap location client in low-power mode. The first successful fix stops it,
     * stores the coordinates, city and district, moves the camera and loads markers. It also
     * installs the marker click handler.
     */
    fun initLocation(){
        // 一秒内重复调用直接忽略
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Example: a call at 5000 ms after one at 4500 ms is dropped before `showProgress`, so no
        // spinner is left open.
        if (elapsedRealtime - lastClickTime < 1000) {
            return
        }
        lastClickTime = elapsedRealtime
        showProgress()

        /*
            battery_Saving：低功耗模式，也就是关闭GPS模式，所以在室内是无法准确定位的。

            device_Sensors：仅设备模式，也就是仅GPS模式，其他的网络定位和离线定位都被关闭，如果设备不支持这种模式会返回定位错误。

            hight_Accuracy：高精度模式，也就是GPS和网络都打开的状态，一般情况下使用这个就好了。
         */
        //初始化定位参数

        mLocationOption = AMapLocationClientOption()
        // Network-based low-power mode; `onceLocation` is false, so the client keeps reporting
        // until it is stopped in the success branch.
        mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
        //是否只定位一次
        mLocationOption!!.setOnceLocation(false)
        //获取最近3s内精度最高的一次定位结果
        mLocationOption!!.setOnceLocationLatest(true)
        //初始化
        mLocationClient?.stopLocation()
        // Any earlier client is stopped and destroyed first, so only one client is live and only
        // its listener updates state.
        mLocationClient?.onDestroy()
        mLocationClient = AMapLocationClient(mContext)
        //设置定位参数
        mLocationClient!!.setLocationOption(mLocationOption)
        // 设置定位监听
        mLocationClient!!.setLocationListener(object : AMapLocationListener {
            // Both branches hop onto the main thread through the view model scope before touching
            // views.
            override fun onLocationChanged(amapLocation: AMapLocation?) {
                // `GpsX` receives the latitude and `GpsY` the longitude; `UpdateFactory` and
                // `MapData` read them in that order.
                if (amapLocation != null && amapLocation.errorCode == 0) {
                    viewModel!!.viewModelScope.launch(Dispatchers.Main) {
                        dismissProgress()
                        mLocationClient?.stopLocation()
                        NetworkUtil.GpsX = amapLocation.latitude.toString()
                        NetworkUtil.GpsY = amapLocation.longitude.toString()
                        city = getEmptyString(amapLocation.city)
                        areaCode = getEmptyString(amapLocation.adCode)
                        getViewBinding()!!.tvCity.text = city
                        UpdateFactory()
                        MapData()
                    }
                } else {
                    // On an error the spinner is dismissed and the code logged. The client is not
                    // stopped, so it may report again.
                    viewModel!!.viewModelScope.launch(Dispatchers.Main) {
                        dismissProgress()
                        Log.i("test15", "errorCode=" + amapLocation?.errorCode)
                    }
                }
            }
        })
        //启动定位
        mLocationClient!!.startLocation()

        // This replaces any earlier marker click listener on each `initLocation` call.
        aMap!!.setOnMarkerClickListener(object : AMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                // Without a token, the user is asked to log in. With a token but a status other
                // than "3", the certification prompt is shown.
                if (TextUtils.isEmpty(HttpUtils.TOKEN)){
                    showLogin()
                }else{
                    if ("3" != applyStatus){
                        showSf()
                    }else{
                        // The snippet holds the order code that `addMarker` stored.
                        val id = marker.getOptions().snippet
                        var bundle: Bundle? = Bundle()
                        bundle!!.putString("orderCode",id)
                        startActivity(MasterOrderInfoAct::class.java,bundle)
                    }
                }

                // Returning true consumes the tap, so the map's default marker handling does not
                // run.
                return true
            }
        })
    }

    /**
     * 地图视角移动到当前定位
     */
    fun UpdateFactory() {
        // Does nothing until a fix exists. Otherwise it parses `GpsX` as latitude and `GpsY` as
        // longitude, and jumps without animation to zoom 14, tilt 30 and bearing 0.
        if (TextUtils.isEmpty(NetworkUtil.GpsX)){
            return
        }
        val lng = LatLng(
            java.lang.Double.parseDouble(NetworkUtil.GpsX),
            java.lang.Double.parseDouble(NetworkUtil.GpsY)
        )

        // 移动到当前位置
        val update = CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                lng,
                14f,
                30f,
                0f
            )
        )

        aMap?.moveCamera(update)
    }

    /**
     * The location client is stopped and destroyed before the map view is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this.mLocationClient != null) {
            this.mLocationClient!!.stopLocation();
            this.mLocationClient!!.onDestroy();
        }

        mMapView?.onDestroy()

    }
    /**
     * Forwards the state so the map view can restore itself from the bundle handed to `onCreate`.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView?.onSaveInstanceState(outState);
    }

    /**
     * Shows a centered prompt whose confirm button opens the phone login screen and then closes
     * the popup.
     */
    fun showLogin(){
        val customPopup = TipsPopup(mContext)
        customPopup.setPopupGravity(Gravity.CENTER)
        customPopup.showPopupWindow()
        customPopup.setRightTitle("去登录")
        customPopup.setTitle("您还未登录，请先登录")
        customPopup.setSel(object : TipsPopup.Sel {
            override fun sure() {
                _startActivity(LoginPhoneAct::class.java)
                customPopup.dismiss()
            }
        })

    }

    /**
     * On confirm, it fetches the apply status again and routes the user. Code 0 with any non-empty
     * status opens `MasterStatusAct`. An empty status, null data or code 500 opens
     * `BecomingMasterAct`. Any other code toasts the server message.
     */
    fun showSf(){
        val customPopup = TipsPopup(mContext)
        customPopup.setPopupGravity(Gravity.CENTER)
        customPopup.showPopupWindow()
        customPopup.setleftTitle("再想想")
        customPopup.setRightTitle("去认证")
        customPopup.setTitle("您还不是师傅无法接单，是否现在去认证成为师傅？")
        customPopup.setSel(object : TipsPopup.Sel {
            override fun sure() {

                viewModel!!.run{
                    viewModelScope.launch {

                        showProgress()
                        val result = getViewModel()!!.scFrameUserVipApplyview("1")
                        dismissProgress()

                        if (result.code == 0){
                            if (result.data != null){
                                val data = result.data
                                if (!TextUtils.isEmpty(data?.applyStatus)){
                                    if ("3" == data?.applyStatus){//已通过
                                        _startActivity(MasterStatusAct::class.java)

                                    }else{
                                        if ("5" == data?.applyStatus){
                                            _startActivity(MasterStatusAct::class.java)

                                        }else{
                                            _startActivity(MasterStatusAct::class.java)


                                        }
                                    }



                                }else{//未认证
                                    _startActivity(BecomingMasterAct::class.java)


                                }
                            }else{//未认证
                                _startActivity(BecomingMasterAct::class.java)
                            }


                        }else if (result.code == 500){//未认证
                            _startActivity(BecomingMasterAct::class.java)


                        }else{
                            showToast(1,result.msg)
                        }

                    }
                }

                // The popup closes right after the coroutine is launched, without waiting for the
                // status request.
                customPopup.dismiss()
            }
        })

    }

    /**
     * Dispatches the clicks registered in `initData`.
     */
    override fun widgetClick(v: View?) {
        when(v?.id){
            // The message screen needs a token; without one, the login prompt is shown.
            R.id.lin_right->{
                if (TextUtils.isEmpty(HttpUtils.TOKEN)){
                    showLogin()
                }else{
                    _startActivity(MyMessage1Act::class.java)
                }

            }

            // Follows the same status routing as the confirm button in `showSf`, with a progress
            // spinner around the request.
            R.id.image_sf->{
                if (TextUtils.isEmpty(HttpUtils.TOKEN)){
                    showLogin()
                }else{
                    viewModel!!.run{
                        viewModelScope.launch {

                            showProgress()
                            val result = getViewModel()!!.scFrameUserVipApplyview("1")
                            dismissProgress()

                            if (result.code == 0){
                                if (result.data != null){
                                    val data = result.data
                                    if (!TextUtils.isEmpty(data?.applyStatus)){
                                        if ("3" == data?.applyStatus){//已通过
                                            _startActivity(MasterStatusAct::class.java)

                                        }else{
                                            if ("5" == data?.applyStatus){
                                                _startActivity(MasterStatusAct::class.java)

                                            }else{
                                                _startActivity(MasterStatusAct::class.java)
                                            }
                                        }
                                    }else{//未认证
                                        _startActivity(BecomingMasterAct::class.java)
                                    }
                                }else{//未认证
                                    _startActivity(BecomingMasterAct::class.java)
                                }


                            }else if (result.code == 500){//未认证
                                _startActivity(BecomingMasterAct::class.java)


                            }else{
                                showToast(1,result.msg)
                            }

                        }
                    }
                }

            }

            // Highlights the distance header. Clicking it again flips the order: "asc" becomes
            // "desc" with the arrow at 0°, and "desc" becomes "asc" with the arrow at 180°. Coming
            // from another column, it selects distance with "asc" at 180°. The starting state is
            // distance/"asc", so the first click here sends "desc".
            R.id.layout1->{
                getViewBinding()!!.tvT1.setTextColor(ContextCompat.getColor(mContext!!, R.color._FF5C31))
                getViewBinding()!!.tvT2.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._686868))
                getViewBinding()!!.tvT3.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._686868))

                getViewBinding()!!.image1.setImageResource(R.drawable.ic_jt_fx)
                getViewBinding()!!.image2.setImageResource(R.drawable.ic_jt_wx)
                getViewBinding()!!.image3.setImageResource(R.drawable.ic_jt_wx)

                if ("distance" == orderByColumn){
                    if ("asc" == isAsc){
                        getViewBinding()!!.image1.setRotation(0.0f)
                        isAsc = "desc"
                    }else{
                        getViewBinding()!!.image1.setRotation(180.0f)
                        isAsc = "asc"
                    }
                }else{
                    orderByColumn = "distance"
                    getViewBinding()!!.image1.setRotation(180.0f)
                    isAsc = "asc"
                }

                // Reloads the visible mode with the new order; list mode starts again from page 1.
                if (pos == 0){
                    MapData()
                }else{
                    setData(true)
                }
            }

            // Same toggle rule as the distance header, applied to the "orderMoney" column.
            R.id.layout2->{
                getViewBinding()!!.tvT1.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._686868))
                getViewBinding()!!.tvT2.setTextColor(ContextCompat.getColor(mContext!!, R.color._FF5C31))
                getViewBinding()!!.tvT3.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._686868))

                getViewBinding()!!.image1.setImageResource(R.drawable.ic_jt_wx)
                getViewBinding()!!.image2.setImageResource(R.drawable.ic_jt_fx)
                getViewBinding()!!.image3.setImageResource(R.drawable.ic_jt_wx)

                if ("orderMoney" == orderByColumn){
                    if ("asc" == isAsc){
                        getViewBinding()!!.image2.setRotation(0.0f)
                        isAsc = "desc"
                    }else{
                        getViewBinding()!!.image2.setRotation(180.0f)
                        isAsc = "asc"
                    }
                }else{
                    orderByColumn = "orderMoney"
                    getViewBinding()!!.image2.setRotation(180.0f)
                    isAsc = "asc"
                }

                if (pos == 0){
                    MapData()
                }else{
                    setData(true)
                }
            }

            // Same toggle rule, applied to the "userLevel" column.
            R.id.layout3->{
                getViewBinding()!!.tvT1.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._686868))
                getViewBinding()!!.tvT2.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._686868))
                getViewBinding()!!.tvT3.setTextColor(ContextCompat.getColor(mContext!!, R.color._FF5C31))

                getViewBinding()!!.image1.setImageResource(R.drawable.ic_jt_wx)
                getViewBinding()!!.image2.setImageResource(R.drawable.ic_jt_wx)
                getViewBinding()!!.image3.setImageResource(R.drawable.ic_jt_fx)

                if ("userLevel" == orderByColumn){
                    if ("asc" == isAsc){
                        getViewBinding()!!.image3.setRotation(0.0f)
                        isAsc = "desc"
                    }else{
                        getViewBinding()!!.image3.setRotation(180.0f)
                        isAsc = "asc"
                    }
                }else{
                    orderByColumn = "userLevel"
                    getViewBinding()!!.image3.setRotation(180.0f)
                    isAsc = "asc"
                }

                if (pos == 0){
                    MapData()
                }else{
                    setData(true)
                }
            }

            R.id.tv_city->{
                getCity_2()



            }
        }

    }

    /**
     * Opens the city picker without preset located or hot cities. A pick shows the name, starts a
     * spinner and geocodes the name. `onGeocodeSearched` then sets `areaCode` and reloads.
     */
    fun getCity_2(){

        CityPicker.from(this) //activity或者fragment
            .enableAnimation(true) //启用动画效果
            .setAnimationStyle(com.zaaach.citypicker.R.style.DefaultCityPickerAnimation) //设置动画样式
            .setLocatedCity(null)  //不指定已定位的城市
            .setHotCities(null) //不指定热门城市
            .setOnPickListener(object : OnPickListener {
                override fun onPick(position: Int, data: City) {

                    getViewBinding()!!.tvCity.setText(data.name)

                    showProgress()

                    val name = data.name

                    query(name)

                }

                override fun onCancel() {

                }

                // Answers the picker's locate request with the current `city` and `areaCode` after
                // a 100 ms delay. When `city` is still empty, no result is sent.
                override fun onLocate() {
                    // 开始定位，这里直接返回已定位的城市
                    if (!TextUtils.isEmpty(city)){
                        Handler().postDelayed(
                            Runnable {
                                CityPicker.from(this@FindOrderFragment)//activity或者fragment
                                    .locateComplete(
                                        LocatedCity(
                                            city,
                                            city,
                                            areaCode
                                        ),
                                        132
                                    );
                            }, 100)
                    }




                }
            })
            .show();
    }


    /**
     * City name from the latest location fix or geocode result; `onLocate` reads it.
     */
    var city = ""
    /**
     * Created lazily by `initSearch`, once per fragment instance.
     */
    private var geocoderSearch: GeocodeSearch? = null
    fun initSearch(){

        // The null check keeps one search object and one listener for all queries.
        if (geocoderSearch == null){
            geocoderSearch = GeocodeSearch(mContext)
            geocoderSearch!!.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {//逆地理编码

                    Log.i("test25","rCode="+rCode)

                    viewModel!!.run{
                        viewModelScope.launch(Dispatchers.Main) {
                            // Only `rCode` 1000 with an address updates `city`, `areaCode` and the
                            // label.
                            if (rCode == 1000 && result?.regeocodeAddress != null) {
                                city = getEmptyString(result.regeocodeAddress.city)
                                areaCode = getEmptyString(result.regeocodeAddress.adCode)
                                getViewBinding()!!.tvCity.text = city
                            }
                        }
                    }
                }

                override fun onGeocodeSearched(
                    geocodeResult: GeocodeResult?,
                    rCode: Int
                ) {
                    viewModel!!.run{
                        viewModelScope.launch(Dispatchers.Main) {
                            // The spinner from `onPick` is dismissed whether or not the lookup
                            // succeeded.
                            dismissProgress()
                            // Only the first match is used. Its district code and city replace the
                            // current ones, and the camera moves to its point without changing
                            // zoom. On failure, `areaCode` stays as it was even though the label
                            // already shows the picked name.
                            if (rCode == 1000 && geocodeResult != null && !geocodeResult.geocodeAddressList.isNullOrEmpty()) {
                                val address = geocodeResult.geocodeAddressList[0]
                                areaCode = getEmptyString(address.adcode)
                                city = getEmptyString(address.city)
                                aMap?.moveCamera(
                                    CameraUpdateFactory.newLatLng(
                                        LatLng(address.latLonPoint.latitude, address.latLonPoint.longitude)
                                    )
                                )
                                // Reloads the visible mode for the new district.
                                if (pos == 0) {
                                    MapData()
                                } else {
                                    getViewBinding()!!.smartRefresh.autoRefresh()
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    //转换成经纬度
    fun query(name: String) {
        // Makes sure the search object and its listener exist before the request is sent.
        initSearch()
        // The picked city name is the address to look up; the answer comes back asynchronously in
        // `onGeocodeSearched`.
        val query =  GeocodeQuery(name, "")// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        if (geocoderSearch != null){
            geocoderSearch!!.getFromLocationNameAsyn(query);// 发起异步地理编码请求
        }

    }

}
