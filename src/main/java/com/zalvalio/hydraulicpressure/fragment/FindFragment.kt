/*
 * Shows repair workers either on a map or as a paged list, switched by two tabs, with sort
 * headers, a name search box and a city picker. Both views build a RepairuserlistBody from the
 * same shared fields (pageNum, pageSize, areaCode, orderByColumn, isAsc, address and the GPS
 * values in NetworkUtil). Both then call FindViewModel.repairuserlist inside the view model's
 * coroutine scope. The list path runs from the refresh layout's callbacks into setData, which
 * pages rows into the adapter; the map path runs through MapData, which clears the map and adds
 * one marker per worker with coordinates. initData must run first, because it creates the MapView
 * and AMap that UiSetting, initLocation and the marker code use with !!, and location and
 * geocoding callbacks are posted onto the main dispatcher before they touch views.
 */
package com.zalvalio.hydraulicpressure.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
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
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.activity.LoginPhoneAct
import com.zalvalio.hydraulicpressure.activity.MyMessage1Act
import com.zalvalio.hydraulicpressure.activity.WorkerInfoAct
import com.zalvalio.hydraulicpressure.databinding.FragmentFindBinding
import com.zalvalio.hydraulicpressure.entity.RepairuserlistBody
import com.zalvalio.hydraulicpressure.entity.RepairuserlistEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.popup.TipsPopup
import com.zalvalio.hydraulicpressure.utils.CheckUtil
import com.zalvalio.hydraulicpressure.utils.NetworkUtil
import com.zalvalio.hydraulicpressure.viewmodel.FindViewModel
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.LocatedCity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.SupportHelper

/**
 * 找师傅
 */
class FindFragment:BaseVMFragment<FindViewModel, FragmentFindBinding>() {
    /**
     * Factory with no arguments; nothing is put into the fragment's arguments bundle.
     */
    companion object {
        @JvmStatic
        fun newInstance(): FindFragment = FindFragment()
    }

    /**
     * Holds the bundle from initParms until initData passes it to MapView.onCreate; it may be
     * null.
     */
    private var savedInstanceState: Bundle? = null
    /**
     * The map view from the binding and its AMap; both stay null until initData runs, and later
     * calls dereference them with !!.
     */
    var mMapView: MapView? = null
    var aMap: AMap? = null

    /**
     * Worker list adapter; setData compares its rows with the server's total to stop paging, and
     * each setAapter call replaces it with a new one.
     */
    private var adapter: CommonAdapter<RepairuserlistEntity.DataDTO.ListDTO>?=null
    /**
     * 1-based page index sent with each request; setData resets it to 1 on refresh, and MapData
     * sends whatever value the list last left here.
     */
    var pageNum = 1
    var pageSize = 15
    /**
     * Mirrors the argument of the latest setData call; the coroutine in setData reads this field
     * rather than its parameter to choose between replacing and appending rows.
     */
    var refresh = true          //下拉刷新
    /**
     * Sent to the server as the sort column; widgetClick moves it between the three values listed
     * here.
     */
    var orderByColumn = "distance"  //工单量(orderNumber) 距离远近(distance) 评分(realReviewStar)
    /**
     * checkLocation treats an empty value as "no location yet" and calls initLocation instead of
     * reloading.
     */
    var areaCode = ""       //区域编码
    /**
     * Sent as realName, so the search filters by worker name; it keeps the last query after the
     * search box is cleared, until the next Enter replaces it.
     */
    var address="" //搜索关键字
    /**
     * Flipped by repeated taps on the active sort header; tapping a different header resets it to
     * asc.
     */
    var isAsc="asc" // 升序排列 (asc) 降序排列 (desc)
    /**
     * 0 is map mode and 1 is list mode, matching the order in which initData adds the two tabs;
     * starting at 1 opens the fragment on the list.
     */
    var pos=1 //当前tab页
    var showMap=true


    //高德地图
    private var mLocationClient: AMapLocationClient? = null
    /**
     * Rebuilt on every accepted initLocation call.
     */
    var mLocationOption: AMapLocationClientOption? = null

    //地理编码
    private var geocoderSearch: GeocodeSearch? = null
    var onhidden=true   //表示当前fragment是否隐藏
    /**
     * Raised by one on each addMyMarker call, including calls that return early for an empty
     * longitude.
     */
    var index=10f

    /**
     * Used to answer the city picker's locate request; while it is empty that request gets no
     * answer.
     */
    var city:String=""



    /**
     * Only stores the bundle, because the map view it is meant for does not exist until initData
     * has the binding.
     */
    override fun initParms(parms: Bundle?) {
        this.savedInstanceState = parms
    }


    /**
     * Wires the header, tabs, search box, map and refresh layout, then starts locating. Order
     * matters: aMap must be assigned before UiSetting and Permission, because both dereference it
     * with !!. The adapter is created before locating starts, so it exists before any reload can
     * reach setData, which reads its rows.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initData()  {
        viewBinding!!.top.title.setText("找师傅")
        visible(viewBinding!!.top.linRight)
        viewBinding!!.top.rightImg.setImageResource(R.drawable.ic_message)
        visible(viewBinding!!.top.rightImg)

        // The fragment is the click listener for these five views; widgetClick dispatches on their
        // ids.
        viewBinding!!.tvCity.setOnClickListener(this)
        viewBinding!!.top.linRight.setOnClickListener(this)
        viewBinding!!.layout1.setOnClickListener(this)
        viewBinding!!.layout2.setOnClickListener(this)
        viewBinding!!.layout3.setOnClickListener(this)

        //地图模式
        viewBinding!!.tablayout.addTab(viewBinding!!.tablayout.newTab().setText("地图模式"))

        //列表模式
        viewBinding!!.tablayout.addTab(viewBinding!!.tablayout.newTab().setText("列表模式"))

        // Only the Enter key's ACTION_UP runs the search, but Enter's ACTION_DOWN also returns
        // true so the key is consumed. IME actions that arrive without a key event return false.
        viewBinding!!.edContent.setOnEditorActionListener { v, actionId, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_UP) {
                    SupportHelper.hideSoftInput((viewBinding?.edContent))
                    // The text is read before the box is cleared; the refresh that autoRefresh
                    // starts sends it from address.
                    address = viewBinding?.edContent?.text.toString()
                    viewBinding?.smartRefresh?.autoRefresh()
                    viewBinding?.edContent?.setText("")
                }
                return@setOnEditorActionListener true
            }
            false}

        // Initial visibility follows pos: list shown and map card hidden in mode 1, the reverse
        // otherwise.
        if(pos==1){ //列表模式
            visible(viewBinding!!.smartRefresh)
            gone(viewBinding!!.cardview)
            // The tab listener is not attached yet, so selecting tab 1 here only moves the
            // highlight and starts no refresh.
            viewBinding!!.tablayout.getTabAt(pos)!!.select()
        }else{
            gone(viewBinding!!.smartRefresh)
            visible(viewBinding!!.cardview)
        }

        viewBinding!!.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab index maps directly onto pos: tab 0 is the map, tab 1 the list.
                pos = tab.position
                if (pos == 1) {     // 列表模式
                    visible(viewBinding!!.smartRefresh)
                    gone(viewBinding!!.cardview)
                    // autoRefresh goes through the refresh listener into setData(true), so every
                    // switch to the list reloads from page 1.
                    viewBinding!!.smartRefresh.autoRefresh()
                } else {            //地图模式
                    gone(viewBinding!!.smartRefresh)
                    visible(viewBinding!!.cardview)
                    MapData()
                }
            }
        })

        mMapView = viewBinding!!.map
        // The map view must receive onCreate before its map is read; onSaveInstanceState and
        // onDestroy below forward the rest of the lifecycle.
        mMapView!!.onCreate(savedInstanceState)
        aMap = mMapView!!.map

        UiSetting()

        viewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-down resets to page 1.
                setData(true)
            }

            // A pull-up requests the next page.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setData(false)
            }
        })

        // Starts with an empty list, so the adapter exists before the first response arrives.
        setAapter(arrayListOf())

        Permission()


    }

    /**
     * Each time the fragment is shown again, it rechecks location permission, reloads the active
     * view and refreshes the unread-message dot.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){
            onhidden=false
            checkLocation()
            noticeisUnread()
        } else {
            onhidden=true
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun noticeisUnread(){
        // Without a token there is no user to ask about, so the dot is hidden and no request is
        // sent.
        if( TextUtils.isEmpty(HttpUtils.TOKEN)){
            gone(viewBinding!!.top.dot)
            return
        }
        viewModel?.viewModelScope?.launch {
             val result= viewModel!!.noticeisUnread()
            // The dot is hidden first, so a non-zero code, null data or any isUnread other than
            // "0" leaves it hidden.
            gone(viewBinding!!.top.dot)
            if (result.code === 0) {
                val data = result.data
                if (data != null) {
                    if ("0" == data.isUnread) {
                        visible(viewBinding!!.top.dot)
                    } else {
                        gone(viewBinding!!.top.dot)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onhidden starts true, so resume does nothing until onHiddenChanged(false) has shown this
        // fragment once. onHiddenChanged(true) sets it back to true.
        if(!onhidden){
            checkLocation()
            noticeisUnread()
        }
    }

    /**
     * 检测定位
     */
    @SuppressLint("ClickableViewAccessibility")
    fun checkLocation(){
        // With permission missing, a banner appears, and its authorize button asks through
        // CheckUtil with a LocationCheckListener.
        if (PermissionUtil.hasPermissionLocation(mContext!!)) {
            gone(viewBinding!!.layoutLocation)
        } else {
            visible(viewBinding!!.layoutLocation)
            // Each check while the banner is visible sets a new click listener, replacing the
            // previous one.
            viewBinding!!.tvAuthorize.setOnClickListener {
                CheckUtil.check(
                    requireActivity(),
                    "需要获取您设备的定位功能,用于推荐附近服务等场景中",
                    LocationCheckListener(this)
                )
            }
        }

        // With no areaCode it locates first; otherwise it reloads whichever mode is active, the
        // map for pos 0 or the list through autoRefresh.
        if(TextUtils.isEmpty(areaCode)){
            initLocation()
        }else if(pos==0){
            MapData()
        }else{
            viewBinding!!.smartRefresh.autoRefresh()
        }

    }


    /**
     * Loads one page of workers into the list. On success, a refresh replaces the rows, or clears
     * them when data or list is null. A load-more appends only while the adapter holds fewer rows
     * than total. Example with pageSize 15 and total 40: pages 1 to 3 hold 40 rows; the next
     * load-more sends page 4, sees 40 >= 40, adds nothing and sets pageNum back to 3.
     */
    @SuppressLint("ResourceAsColor")
    fun setData(refresh:Boolean){
        // The page counter moves before the request. A load-more that fails, returns no list, or
        // finds everything already loaded, steps it back, never below 1.
        if (refresh) pageNum = 1 else pageNum++
        this.refresh = refresh
        // Taken with !!, so a missing view model throws here instead of skipping the request.
        val model=viewModel!!
        model.viewModelScope.launch {
            val body=RepairuserlistBody()
            body.pageNum=pageNum
            body.pageSize=pageSize
            body.areaCode=areaCode
            body.orderByColumn=orderByColumn
            body.gpsX=NetworkUtil.GpsX
            body.gpsY=NetworkUtil.GpsY
            body.realName=address
            body.isAsc=isAsc
            // When result is null, none of the handling below runs except the empty/content check
            // at the end.
            val result = viewModel?.repairuserlist(body)
            if (result != null) {
                // Both finish calls run whatever the outcome, so the header or footer stops
                // spinning after a refresh or a load-more.
                viewBinding?.smartRefresh?.finishRefresh()
                viewBinding?.smartRefresh?.finishLoadMore()
                if (result.code === 0) {
                    if (!this@FindFragment.refresh) {
                        if (result.data == null || result.data!!.list == null) {
                            pageNum--
                            if (pageNum < 1) pageNum = 1
                            return@launch
                        }
                        // total comes from the server; comparing it with the rows already held
                        // stops paging even if the server still returns a list.
                        val datas = adapter?.datas!!
                        if (datas.size >= result.data!!.total) {
                            pageNum--
                            if (pageNum < 1) pageNum = 1
                            return@launch
                        }
                        adapter?.addDatas(result.data!!.list)
                    } else {
                        if (result.data == null || result.data!!.list == null) {
                            adapter?.clearDatas()
                        } else adapter?.setDatas(result.data!!.list)
                    }
                } else if (!this@FindFragment.refresh) {
                    pageNum--
                    if (pageNum < 1) pageNum = 1
                }
            }

            // The load-more paths that return@launch skip this check, so the view state stays as
            // it was.
            val list = adapter?.datas!!
            if (list.size == 0) {
                // The state depends only on what the adapter holds now; a failed refresh over an
                // existing list keeps showing CONTENT.
                viewBinding!!.multiStateView.viewState = MultiStateView.ViewState.EMPTY
            } else {
                viewBinding!!.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }

        }



    }


    /**
     * Reloads worker markers in map mode. In list mode it hands off to the refresh layout instead,
     * and with no stored GPS value it does nothing. It reuses the list's paging fields, so the map
     * shows the single page that pageNum and pageSize select.
     */
    fun MapData(){
        if(pos==1){
            viewBinding!!.smartRefresh.autoRefresh()
            return
        }
        if(TextUtils.isEmpty(NetworkUtil.GpsX)){
            return
        }

        viewModel!!.viewModelScope.launch(Dispatchers.Main) {
            val body=RepairuserlistBody()
            body.pageNum=pageNum
            body.pageSize=pageSize
            body.areaCode=areaCode
            body.orderByColumn=orderByColumn
            body.gpsX=NetworkUtil.GpsX
            body.gpsY=NetworkUtil.GpsY
            body.realName=address
            body.isAsc=isAsc
            val result = viewModel?.repairuserlist(body)

            if(result!!.code===0){
                // The map is cleared only on code 0, so repeated loads don't stack markers and a
                // failed request leaves the old markers in place.
                aMap?.clear()
                if (result.data != null) {
                    val list = result.data!!.list
                    if (list != null) {
                        for (entity in list) {
                            // A worker missing either coordinate gets no marker.
                            if (TextUtils.isEmpty(entity.gpsY) || TextUtils.isEmpty(entity.gpsX)) {
                                continue
                            }
                            // gpsY is passed as longitude and gpsX as latitude, the same pairing
                            // UpdateFactory uses when it builds LatLng(GpsX, GpsY).
                            val longitude=entity.gpsY
                            val latitude=entity.gpsX
                            val userHeader=getEmptyString(entity.realPhoto)
                            val userName=getEmptyString(entity.realName)
                            val userCode=entity.userCode
                            addMyMarker(longitude,latitude, userHeader =userHeader,userName=userName,userCode=userCode)
                        }
                    }
                }
            }


        }

    }


    /**
     * Builds the custom view for one marker: it inflates map_head, sets the name and starts a
     * Glide load of the avatar into that view's image. A relative avatar path gets a fixed base
     * prefix, a path starting with "http" (which also covers https) is kept, and an empty path is
     * loaded as an empty string; the placeholder and the error image are both default_avatar. The
     * MarkerOptions is wrapped in a Ref.ObjectRef, so the listener receives that same shared
     * instance.
     */
    fun addMyMarker(longitude:String?, latitude:String?, userHeader:String, userName:String, userCode:String) {
        Log.i("test15","addMyMarker=${longitude}---${latitude}")
        // The counter is raised before the empty-longitude check, so calls that return early still
        // raise it.
        index++
        val options =  Ref.ObjectRef<MarkerOptions> ()
        options.element = MarkerOptions()
        if(TextUtils.isEmpty(longitude)){
            return
        }

        // Inflated without a parent, so the root's layout params from the XML are not applied.
        val view1 = layoutInflater.inflate(R.layout.map_head, null)   //加载布局
        val image_remark = view1.findViewById<ImageView>(R.id.image)    //获取头像
        val tv_remark = view1.findViewById<TextView>(R.id.tv_name)    //获取昵称
        tv_remark.setText(userName)
        var url=userHeader
        if(!TextUtils.isEmpty(userHeader)){
            // Example: "avatar/1.png" gets the base prefix, while a value starting with "http" is
            // used as is.
            if(!userHeader.startsWith("http")){
                url="https://static.example/web/$userHeader"
            }
        }else{
            url=""
        }
        Log.i("test15","url=${url}")
        // Nothing is added to the map here. The inflated view, options, coordinates and userCode
        // are all handed to MyMarkerRequestListener.
        Glide.with(this).load(url).placeholder(com.pk.im.R.drawable.default_avatar).error(
            com.pk.im.R.drawable.default_avatar)
            .listener(MyMarkerRequestListener(view1, userName, options, latitude, longitude, userCode, this,image_remark))
            .into(MyMarkerTarget())

    }


   /**
    * Each call builds a new FindAdapter over the given list and a new LinearLayoutManager,
    * replacing the rows held before.
    */
   fun setAapter(list:ArrayList<RepairuserlistEntity.DataDTO.ListDTO>){
        adapter=FindAdapter(list,this,mContext,R.layout.item_worker)
       viewBinding!!.recyclerview.layoutManager=LinearLayoutManager(mContext)
       viewBinding!!.recyclerview.setAdapter(adapter)
   }

    private var mUiSettings: UiSettings? = null //定义一个UiSettings对象

    private var myLocationStyle: MyLocationStyle? = null

    /**
     * Hides the scale, zoom and compass controls; logoPosition and zoomPosition are both set to 2.
     * aMap must already be assigned.
     */
    fun UiSetting() {
        mUiSettings = aMap!!.uiSettings
        mUiSettings?.logoPosition = 2
        //缩放按钮位置
        mUiSettings?.zoomPosition = 2
        //比例尺
        mUiSettings?.isScaleControlsEnabled = false
        //缩放按钮
        mUiSettings?.isZoomControlsEnabled = false
        //指南针
        mUiSettings?.isCompassEnabled = false
    }

    /**
     * Only calls initLocation; nothing here requests a permission.
     */
    fun Permission() {
        initLocation()

    }

    /**
     * Turns on the map's own location layer and location button; it needs aMap from initData.
     */
    fun setLocation() {
        myLocationStyle = MyLocationStyle()
        myLocationStyle!!.myLocationType(5)
        aMap!!.setMyLocationStyle(myLocationStyle)
        aMap!!.uiSettings.isMyLocationButtonEnabled = true
        aMap!!.isMyLocationEnabled = true //显示定位层并且可以触发定位
    }



    /**
     * Time of the last accepted initLocation call, in elapsedRealtime milliseconds.
     */
    private var lastClickTime: Long = 0

    /**
     * Starts a fresh location request. A call within 1000 ms of the last accepted one returns at
     * once; for example, a second call 400 ms after the first does nothing. Any previous client is
     * stopped and destroyed before a new one is built, so only one listener is live at a time. The
     * listener stops the client after its first callback, success or error, so each accepted call
     * gets one fix even with setOnceLocation(false).
     */
    fun initLocation() {
        val currentTime = SystemClock.elapsedRealtime()
        // 1秒内重复调用时忽略
        if ((currentTime - lastClickTime) < 1000) {
            return
        }
        lastClickTime = currentTime
        showProgress()


        mLocationOption = AMapLocationClientOption()
        mLocationOption!!.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving)

        mLocationOption!!.setOnceLocation(false)


        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = AMapLocationClient(mContext)
        mLocationClient!!.setLocationOption(mLocationOption)
        mLocationClient!!.setLocationListener(object : AMapLocationListener {
            override fun onLocationChanged(aMapLocation: AMapLocation?) {
                // errorCode 0 means success; both outcomes are posted to the main dispatcher
                // before they touch the fragment.
                if (aMapLocation != null && aMapLocation.errorCode == 0) {
                    viewModel!!.viewModelScope.launch(Dispatchers.Main) {
                        updateLocation(aMapLocation)
                    }

                } else {
                    viewModel!!.viewModelScope.launch(Dispatchers.Main) {
                        handleLocationError(this@FindFragment)
                    }
                    Log.i("test15", "${aMapLocation?.errorCode}: ${aMapLocation?.errorInfo}")
                }
                mLocationClient!!.stopLocation()
            }
        })
        mLocationClient!!.startLocation()

        // Set again on each accepted location request; returning true consumes the click, so the
        // map's default marker handling does not run.
        aMap!!.setOnMarkerClickListener(object : AMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                // The worker's code is read back from the marker options' snippet and passed to
                // WorkerInfoAct.
                val userCode = marker.options.snippet
                val bundle = Bundle()
                bundle.putString("userCode", userCode)
                startActivity(WorkerInfoAct::class.java, bundle)
                return true
            }
        })

    }

    /**
     * Centers the camera on the stored GPS position at zoom 14, with a 30 degree tilt and bearing
     * 0. GpsX is used as latitude and GpsY as longitude. It returns without moving when no
     * position is stored.
     */
    fun UpdateFactory(){
        if(TextUtils.isEmpty(NetworkUtil.GpsX)){
            return
        }

        val latlng = LatLng(
            NetworkUtil.GpsX.toDouble(),
            NetworkUtil.GpsY.toDouble()
        )
        val zoom = 14f
        val tilt = 30f
        val bearing = 0f
        val update = CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                latlng, zoom, tilt, bearing
            )
        )
        // moveCamera jumps to the position without animation.
        aMap?.moveCamera(update)
    }


    /**
     * Releases the location client and map view that this fragment created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null != mLocationClient) {
            mLocationClient!!.stopLocation()
            mLocationClient!!.onDestroy()
        }
        mMapView?.onDestroy()
    }

    /**
     * The map view saves its own state into the fragment's bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView?.onSaveInstanceState(outState)
    }


    /**
     * For each sort header, the tapped one turns orange with the ic_jt_fx arrow and the other two
     * turn grey with ic_jt_wx. Tapping the active header flips isAsc; tapping a new one selects
     * its column, ascending, with the arrow at 180 degrees. Example: distance/asc tapped again
     * becomes desc with rotation 0, and a third tap returns to asc at 180.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun widgetClick(v: View?) {
        when(v?.id){
            R.id.lin_right->{
                // The message screen needs a login, so without a token the login prompt is shown
                // instead.
                if( TextUtils.isEmpty(HttpUtils.TOKEN)){
                    showLogin()
                    return
                }
                _startActivity(MyMessage1Act::class.java)
            }
            R.id.layout1->{//距离
                val context=mContext!!
                viewBinding!!.tvT1.setTextColor(ContextCompat.getColor(context,R.color._FF5C31))
                viewBinding!!.tvT2.setTextColor(ContextCompat.getColor(context,cn.pk.mylibrary.R.color._686868))
                viewBinding!!.tvT3.setTextColor(ContextCompat.getColor(context,cn.pk.mylibrary.R.color._686868))
                viewBinding!!.image1.setImageResource(R.drawable.ic_jt_fx)
                viewBinding!!.image2.setImageResource(R.drawable.ic_jt_wx)
                viewBinding!!.image3.setImageResource(R.drawable.ic_jt_wx)
                if("distance"==orderByColumn){
                    if("asc"==isAsc){
                        viewBinding!!.image1.setRotation(0f)
                        isAsc="desc"
                    }else{
                        viewBinding!!.image1.setRotation(180f)
                        isAsc="asc"
                    }
                }else{
                    orderByColumn="distance"
                    viewBinding!!.image1.setRotation(180f)
                    isAsc="asc"
                }

                // The new sort applies to whichever mode is visible: a map reload for pos 0, or a
                // list refresh from page 1.
                if(pos==0){
                    MapData()
                }else{
                    viewBinding!!.smartRefresh.autoRefresh()
                }


            }
            R.id.layout2->{//工单量
                val context=mContext!!
                viewBinding!!.tvT1.setTextColor(ContextCompat.getColor(context,cn.pk.mylibrary.R.color._686868))
                viewBinding!!.tvT2.setTextColor(ContextCompat.getColor(context,R.color._FF5C31))
                viewBinding!!.tvT3.setTextColor(ContextCompat.getColor(context,cn.pk.mylibrary.R.color._686868))
                viewBinding!!.image1.setImageResource(R.drawable.ic_jt_wx)
                viewBinding!!.image2.setImageResource(R.drawable.ic_jt_fx)
                viewBinding!!.image3.setImageResource(R.drawable.ic_jt_wx)
                if("orderNumber"==orderByColumn){
                    if("asc"==isAsc){
                        viewBinding!!.image2.setRotation(0f)
                        isAsc="desc"
                    }else{
                        viewBinding!!.image2.setRotation(180f)
                        isAsc="asc"
                    }
                }else{
                    orderByColumn="orderNumber"
                    viewBinding!!.image2.setRotation(180f)
                    isAsc="asc"
                }

                if(pos==0){
                    MapData()
                }else{
                    viewBinding!!.smartRefresh.autoRefresh()
                }
            }

            R.id.layout3->{//评分
                val context=mContext!!
                viewBinding!!.tvT1.setTextColor(ContextCompat.getColor(context,cn.pk.mylibrary.R.color._686868))
                viewBinding!!.tvT2.setTextColor(ContextCompat.getColor(context,cn.pk.mylibrary.R.color._686868))
                viewBinding!!.tvT3.setTextColor(ContextCompat.getColor(context,R.color._FF5C31))
                viewBinding!!.image1.setImageResource(R.drawable.ic_jt_wx)
                viewBinding!!.image2.setImageResource(R.drawable.ic_jt_wx)
                viewBinding!!.image3.setImageResource(R.drawable.ic_jt_fx)
                if("realReviewStar"==orderByColumn){
                    if("asc"==isAsc){
                        viewBinding!!.image3.setRotation(0f)
                        isAsc="desc"
                    }else{
                        viewBinding!!.image3.setRotation(180f)
                        isAsc="asc"
                    }
                }else{
                    orderByColumn="realReviewStar"
                    viewBinding!!.image3.setRotation(180f)
                    isAsc="asc"
                }

                if(pos==0){
                    MapData()
                }else{
                    viewBinding!!.smartRefresh.autoRefresh()
                }
            }

            R.id.tv_city->{
               getCity_2()

            }

        }
    }


    /**
     * Opens the city picker with no located city and no hot cities preset. Picking a city shows
     * its name in the header, shows progress and geocodes the name through query.
     */
    fun getCity_2(){
        CityPicker.from(this) //activity或者fragment
            .enableAnimation(true)
            .setAnimationStyle(com.zaaach.citypicker.R.style.DefaultCityPickerAnimation)
            .setLocatedCity(null)
            .setHotCities(null)
            .setOnPickListener(object : OnPickListener {
                @SuppressLint("SetTextI18n")
                override fun onPick(position: Int, data: City) {
                    viewBinding!!.tvCity.setText(data.name)
                    showProgress()
                    query(data.name)
                }

                override fun onCancel() {

                }

                // Answers the picker's locate request with the stored city name and areaCode.
                override fun onLocate() {
                    //使用已获取的城市完成定位
                    if(!TextUtils.isEmpty(city)){
                        // Handler() binds to the looper of the calling thread, and locateComplete
                        // runs 100 ms later.
                        val handler = Handler()
                        handler.postDelayed(
                            {
                                CityPicker.from(this@FindFragment)
                                    .locateComplete(LocatedCity(city, city, areaCode),132)
                            },
                            100
                        ) //延迟
                    }

                }
            })
            .show()

    }

    /**
     * Creates the geocoder and its listener only once; later calls reuse them. Forward and reverse
     * results are both posted to the main dispatcher before they are handled.
     */
    fun initSearch() {

            if (geocoderSearch == null) {
                geocoderSearch = GeocodeSearch(mContext)
                geocoderSearch?.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                        Log.i("test25",  "rCode=${rCode}")
                        viewModel!!.viewModelScope.launch(Dispatchers.Main) {
                            handleRegeocodeResult(rCode,result)
                        }
                    }

                    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
                        viewModel!!.viewModelScope.launch(Dispatchers.Main) {
                            handleGeocodeResult(rCode,result)
                        }
                    }


                })
            }
    }

    /**
     * Geocodes a place name with an empty city argument; the answer arrives later in
     * onGeocodeSearched, which passes it to handleGeocodeResult.
     */
    fun query(name: String) {
        initSearch()
        val query = GeocodeQuery(name, "")  //第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
        geocoderSearch?.getFromLocationNameAsyn(query)
    }

    /**
     * Shows a centered prompt whose confirm button opens LoginPhoneAct and dismisses the popup;
     * its texts are set after showPopupWindow.
     */
    fun showLogin(){
        val tipsPopup=TipsPopup(mContext)
        tipsPopup.setPopupGravity(Gravity.CENTER)
        tipsPopup.showPopupWindow()
        tipsPopup.setRightTitle("去登录")
        tipsPopup.setTitle("您还未登录，请先登录")
        tipsPopup.setSel(object : TipsPopup.Sel{
            override fun sure() {
                _startActivity(LoginPhoneAct::class.java)
                tipsPopup.dismiss()
            }

        })
    }

}
