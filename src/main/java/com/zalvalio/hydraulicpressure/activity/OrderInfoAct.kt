/*
 * Shows one repair order's details to its customer, loads them from the server and wires up the
 * actions that the order's state allows. Each time the screen resumes, it loads the order at once
 * if a device position is already cached in NetworkUtil.GpsX and GpsY. Otherwise it first asks for
 * location permission and takes one fix through an AMapLocationClient, whose listener stores the
 * position and then calls orderview. orderview fills the views, copies order fields such as
 * orderType, orderStatus, c_userCode and the photo strings into properties, and rebinds the bottom
 * buttons by orderStatus. widgetClick and the other handlers read those properties later, so they
 * see empty strings until the first load succeeds; nav takes a fresh fix through AMapHelper and
 * orders each coordinate pair with convertToLatLng before routing.
 */
package com.zalvalio.hydraulicpressure.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.PermissionUtil
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.util.permissionType

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.permissionx.guolindev.PermissionX
import com.pk.im.act.PreViewAct
import com.pk.im.act.VideoPlayerAct
import com.pk.im.entity.ChatInfoBean
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.adapter.ImageNetAdapter1
import com.zalvalio.hydraulicpressure.databinding.ActOrderInfoBinding
import com.zalvalio.hydraulicpressure.entity.DataBean
import com.zalvalio.hydraulicpressure.entity.OrderfinishEntity
import com.zalvalio.hydraulicpressure.entity.OrderviewEntity
import com.zalvalio.hydraulicpressure.entity.PersonalInfoEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.popup.PermissionPopup
import com.zalvalio.hydraulicpressure.popup.PricePopup
import com.zalvalio.hydraulicpressure.popup.Tips1Popup
import com.zalvalio.hydraulicpressure.popup.Tips5Popup
import com.zalvalio.hydraulicpressure.popup.TipsPopup
import com.zalvalio.hydraulicpressure.utils.AMapHelper
import com.zalvalio.hydraulicpressure.utils.NetworkUtil
import com.zalvalio.hydraulicpressure.viewmodel.OrderInfoViewModel
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * description:维修单详情
 */
class OrderInfoAct : BaseFullscreenVMActivity<OrderInfoViewModel, ActOrderInfoBinding>() {
    /**
     * Read from the launch bundle in initParms and left empty if absent. It is the key sent to
     * orderview, ordercancel and orderfinish, and it is forwarded to the pay, after-sales, refund,
     * evaluate and reward screens.
     */
    var orderCode = ""
    /**
     * One list is shared by every image preview click on this screen. Each handler clears and
     * refills it just before starting PreViewAct, so the preview receives only the images for that
     * tap and never leftovers from an earlier one.
     */
    var classStyleEntities = ArrayList<String>()

    var complianCause = ""
    /**
     * Set from data.userCode2 on every successful orderview. widgetClick sends it as the report
     * target under key "userCode2" and as the chat recipient, so a press before the first load
     * passes an empty value.
     */
    var c_userCode = ""
    /**
     * Both photo strings hold comma-separated URLs copied from the order, with null normalised to
     * "". orderview splits them to fill the progress thumbnails, and the lin_schedule handler
     * forwards them unsplit to ScheduleAct.
     */
    var orderPhotoWill = ""
    var orderPhotoWorked = ""
    /**
     * Filled only when the order has a userCode2. A reload whose order has none leaves the values
     * from the previous load in place, and image_chat hands them to the chat screen as the other
     * party's avatar and name.
     */
    var tophoto = ""
    var toname = ""
    /**
     * Raw status and type strings from the last loaded order. The markup handler in widgetClick
     * compares them with "0" and "1" to choose between paying and submitting.
     */
    var orderStatus = ""
    var orderType = ""

    /**
     * Handles clicks from the six views that doBusiness registers with this activity as listener.
     * The buttons and rows bound inside orderview have their own lambdas and never reach this
     * method.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            // Both the text and the icon open the report screen for the technician currently
            // stored in c_userCode.
            R.id.tv_jb, R.id.image_jb -> {
                val bundle = Bundle()
                bundle.putString("userCode2", c_userCode)
                startActivity(ReportAct::class.java, bundle)
            }

            // The popup is shown before setSel attaches the callback. sure receives whatever
            // amount the user typed, as a string.
            R.id.tv_add_price -> {
                val mBuilder = PricePopup(mContext)
                mBuilder.setPopupGravity(Gravity.CENTER)
                mBuilder.showPopupWindow()
                mBuilder.setSel(object : PricePopup.Sel {
                    override fun sure(price: String) {
                        //去申请加价
                        if (TextUtils.isEmpty(price)) {
                            // Returning here skips the dismiss at the end of sure, so the popup
                            // stays open and the user can type an amount again.
                            toasterr("请输入金额")
                            return
                        }
                        // For orderType "1" past status "0", the markup is paid up front through
                        // OrderPayAct with type 3. Otherwise RepairPriceSubmitTask submits it and
                        // the page reloads on success. Both fields stay empty until the first
                        // orderview succeeds, so a press before then takes the submit branch.
                        if ("1" == orderType && "0" != orderStatus) {
                            //去支付
                            val bundle = Bundle()
                            // Both "price" and "orderMoney" carry the amount exactly as typed. In
                            // orderfinish, by contrast, orderMoney is passed through
                            // Utils.Decimal3.
                            bundle.putString("orderCode", orderCode)
                            bundle.putString("price", price)
                            bundle.putString("orderMoney", price)
                            bundle.putInt("type", 3)
                            startActivity(OrderPayAct::class.java, bundle)
                        } else {
                            // The submit runs in the view model's scope, so it is cancelled with
                            // the view model. The dismiss below does not wait for it to finish.
                            viewModel.viewModelScope.launch {
                                RepairPriceSubmitTask(this@OrderInfoAct, price).submit()
                            }
                        }
                        // Reached on both branches right after the pay screen starts or the submit
                        // coroutine is launched, so the popup closes whatever the outcome of the
                        // request.
                        mBuilder.dismiss()
                    }
                })
            }

            R.id.lin_left -> finish()
            R.id.lin_schedule -> {
                // Passes the last loaded comma-separated strings unchanged. A press before any
                // load sends two empty strings.
                val bundle = Bundle()
                bundle.putString("orderPhotoWill", orderPhotoWill)
                bundle.putString("orderPhotoWorked", orderPhotoWorked)
                startActivity(ScheduleAct::class.java, bundle)
            }
            R.id.image_chat -> {
                // Before opening chat, this fetches the signed-in user's own profile to fill the
                // sender fields. If the code is not 0, the progress closes and nothing else
                // happens: no toast and no chat. If data is null on success, the sender fields
                // stay null.
                viewModel.viewModelScope.launch {
                    showProgress()
                    val result = viewModel.personalInfo()
                    dismissProgress()
                    if (result.code == 0) {
                        val chatInfoBean = ChatInfoBean()
                        chatInfoBean.from = result.data?.userCode
                        chatInfoBean.to = c_userCode
                        chatInfoBean.fromname = result.data?.userName
                        chatInfoBean.fromphoto = result.data?.userHeader
                        chatInfoBean.tophoto = tophoto
                        chatInfoBean.toname = toname
                        chatInfoBean.identityid = 1
                        val bundle = Bundle()
                        bundle.putSerializable("info", chatInfoBean)
                        startActivity(ChatAct::class.java, bundle)
                    }
                }
            }

        }
    }

    /**
     * A null bundle, or one without "orderCode", leaves orderCode at "". The order requests then
     * run with an empty key.
     */
    override fun initParms(parms: Bundle?) {
        parms?.apply {
            orderCode = getString("orderCode", "")
        }
    }

    /**
     * mContext!! throws if the base class has not set a context yet. Only these fixed views are
     * registered here, because the order-dependent listeners can only be bound inside orderview
     * once data exists.
     */
    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "维修单详情"
        aMapHelper = AMapHelper(mContext!!)
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imageJb.setOnClickListener(this)
        viewBinding.tvAddPrice.setOnClickListener(this)
        viewBinding.tvJb.setOnClickListener(this)
        viewBinding.linSchedule.setOnClickListener(this)
        viewBinding.imageChat.setOnClickListener(this)
    }

    /**
     * The order reloads every time the screen returns to the foreground, so it refreshes after the
     * pay, after-sales or review screens close. For example, a first launch with no cached
     * position runs Permission, then initLocation, then the location listener, and finally
     * orderview.
     */
    override fun onResume() {
        super.onResume()
        // Both coordinates must be non-empty. Once any fix has been stored, this screen and others
        // that read NetworkUtil skip locating and load straight away.
        if (!TextUtils.isEmpty(NetworkUtil.GpsX) && !TextUtils.isEmpty(NetworkUtil.GpsY)) {
            showProgress()
            orderview()
        } else {
            Permission()
        }
    }

    /**
     * Starts locating at once when either location permission check passes. Otherwise it shows an
     * explanatory popup and asks through PermissionX only after the user confirms it.
     */
    fun Permission() {
        //申请定位权限
        if (Utils.hasPermissions(mContext!!, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            //chushihua
            initLocation()
        } else {
            // This counter lives in NetworkUtil, not in this activity. It is incremented before
            // the popup is shown, so later calls return without prompting while it stays above
            // zero. In that case the order is not loaded through this path.
            if (NetworkUtil.Permissionstate > 0) {
                return
            }
            NetworkUtil.Permissionstate++
            val mBuilder = PermissionPopup(mContext)
            mBuilder.setPopupGravity(Gravity.CENTER)
            mBuilder.showPopupWindow()
            mBuilder.settitle("请允许" + resources.getString(R.string.app_name) + "使用定位权限")
            mBuilder.setcount("需要获取您设备的定位功能,用于获取当前位置信息实时计算与当前订单的距离等场景中")
            mBuilder.setOnSure(object : PermissionPopup.OnSure {
                override fun sure() {
                    // If the user denies, the request callback does nothing: no location is taken
                    // and orderview is not called.
                    PermissionX.init(this@OrderInfoAct).permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                            if (allGranted) {
                                initLocation()
                            }
                        }
                }
            })
        }
    }

    /**
     * Each call builds a fresh option and client. Progress shown here is closed by the listener on
     * the first callback, whether it succeeds or fails.
     */
    fun initLocation() {
        showProgress() //显示loading
        //设置定位参数
        mLocationOption = AMapLocationClientOption()
        //设置定位模式为低功耗模式
        mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
        //关闭单次定位
        mLocationOption!!.isOnceLocation = false
        //给定位客户端对象设置定位参数
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = AMapLocationClient(mContext)
        mLocationClient!!.setLocationOption(mLocationOption)
        //设置定位监听
        mLocationClient!!.setLocationListener(AMapLocationListener { amapLocation ->
            if (amapLocation == null || amapLocation.errorCode != 0) {
                Log.i("test15", "" + amapLocation?.errorCode + ": " + amapLocation?.errorInfo)
            } else {
                //更新定位
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    // GpsX holds longitude and GpsY latitude, both as strings. They are kept in
                    // NetworkUtil so the next resume finds them and skips locating.
                    NetworkUtil.GpsX = amapLocation.longitude.toString()
                    NetworkUtil.GpsY = amapLocation.latitude.toString()
                    orderview()
                }
            }
            // Runs on both outcomes. On success, orderview also dismisses progress once its
            // request returns.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                dismissProgress()
            }
            // The client is stopped after this first result, whichever outcome it had.
            mLocationClient!!.stopLocation()
        })
        mLocationClient!!.startLocation()
    }

    /**
     * Both releases are null-safe, so a screen that never reached initLocation or doBusiness still
     * closes cleanly.
     */
    override fun onDestroy() {
        super.onDestroy()
        aMapHelper?.onDestroy()
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
    }

    /**
     * Created in doBusiness and used by nav both for the fresh fix and for starting drive
     * navigation.
     */
    private var aMapHelper: AMapHelper? = null

    /**
     * Replaced on each initLocation call and released in onDestroy.
     */
    private var mLocationClient: AMapLocationClient? = null
    var mLocationOption: AMapLocationClientOption? = null


    /**
     * Requests the order with orderCode and the cached longitude and latitude. A non-zero code
     * shows the server message as a toast. On success with data, it refreshes every section and
     * binds new click lambdas that capture this load's data, replacing those from earlier loads.
     * Because onResume calls it again, the handlers always act on the latest order.
     */
    fun orderview() {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            val result = viewModel.orderview(orderCode, NetworkUtil.GpsX, NetworkUtil.GpsY)
            // This closes the progress opened by onResume or initLocation before the result is
            // checked, so it runs for both success and error.
            dismissProgress()
            if (result.code == 0) {
                // Both bottom buttons are shown first. The status switch below then hides
                // whichever ones the current state does not use.
                visible(viewBinding.tvLeft)
                visible(viewBinding.tvRight)
                // A success reply without data stops here, leaving both buttons visible and every
                // other view as the previous load left it.
                val data = result.data ?: return@launch
                // Stored before the status switch so the markup handler in widgetClick sees the
                // current type.
                orderType = getEmptyString(data.orderType)

                //追加
                if (!TextUtils.isEmpty(data.orderMsgWorked)) {
                    visible(viewBinding.linOrderMsgWorked1)
                    viewBinding.tvOrderMsgWorked.text = data.orderMsgWorked
                } else {
                    gone(viewBinding.linOrderMsgWorked1)
                }

                //违约金
                if (!TextUtils.isEmpty(data.deductionMoney) && data.deductionMoney.toDouble() > 0) {
                    visible(viewBinding.linDeductionMoney)
                    viewBinding.tvDeductionMoney.text = "¥" + Utils.Decimal1(data.deductionMoney)
                } else {
                    gone(viewBinding.linDeductionMoney)
                }

                //导航
                viewBinding.ivNav.setOnClickListener {
                    if (TextUtils.isEmpty(data.orderGpsX) || TextUtils.isEmpty(data.orderGpsY)) {
                        toasterr("未获取到位置信息")
                        return@setOnClickListener
                    }
                    val isGranted = PermissionUtil.location(
                        this@OrderInfoAct,
                        "请允许${resources.getString(R.string.app_name)}使用定位权限",
                        "需要获取您设备的定位功能,用于提供导航实时路线规划等场景中",
                        object : permissionType {
                            override fun onGranted() {
                                nav(data.orderGpsX, data.orderGpsY)
                            }

                            override fun onDenied(permissions: MutableList<String>) {
                            }
                        }
                    )
                    if (!isGranted) {
                        return@setOnClickListener
                    }
                    val orderGpsX = data.orderGpsX
                    val orderGpsY = data.orderGpsY
                    nav(orderGpsX, orderGpsY)
                }
                // Bound on every load even while the row is hidden. It shows the order's remarks
                // text in a popup titled as the penalty explanation.
                viewBinding.linDeductionMoney.setOnClickListener {
                    val mBuilder = Tips1Popup(mContext)
                    mBuilder.setPopupGravity(Gravity.CENTER)
                    mBuilder.showPopupWindow()
                    mBuilder.setTopTitle("违约金说明")
                    mBuilder.setTitle(data.remarks)
                }
                // Same rule as the penalty row: non-empty and parsed above zero, shown with ¥ and
                // the Decimal1 form.
                if (!TextUtils.isEmpty(data.refundMoney) && data.refundMoney.toDouble() > 0) {
                    visible(viewBinding.linRefundMoney)
                    viewBinding.tvRefundMoney.text = "¥" + Utils.Decimal1(data.refundMoney)
                } else {
                    gone(viewBinding.linRefundMoney)
                }
                //订单类型标识
                visible(viewBinding.imageYtg)
                // Only orderType "1" gets ic_ytg. Any other value, including empty, gets ic_wgt1.
                viewBinding.imageYtg.setImageResource(
                    if ("1" == orderType) {
                        R.drawable.ic_ytg
                    } else {
                        R.drawable.ic_wgt1
                    }
                )
                //打赏
                if (!TextUtils.isEmpty(data.rewMoney) && Utils.Decimal1(data.rewMoney).toDouble() > 0) {
                    visible(viewBinding.linDs)
                    viewBinding.tvDstime.text = getEmptyString(data.rewTime)
                    viewBinding.tvRewMoney.text = Utils.Decimal1(data.rewMoney) + "元"
                } else {
                    gone(viewBinding.linDs)
                }
                //距离
                viewBinding.tvDistance1.text =
                    (if (TextUtils.isEmpty(data.distance2)) "" else Utils.Decimal3(data.distance2)) + "km"
                //好评率
                viewBinding.tvReviewStar.text = Utils.Decimal3(data.reviewStar)
                //维修前后照片
                orderPhotoWill = if (TextUtils.isEmpty(data.orderPhotoWill)) "" else data.orderPhotoWill
                // Both photo fields are normalised to "" here. The progress section at the end of
                // this method and the lin_schedule handler read them back from the properties.
                orderPhotoWorked = if (TextUtils.isEmpty(data.orderPhotoWorked)) "" else data.orderPhotoWorked
                // Hiding the technician row here can be undone by the status switch below.
                // Statuses "2" through "8" make linReceive visible even without a technician, and
                // only status "9" checks userCode2 again.
                if (TextUtils.isEmpty(data.userCode2)) {
                    gone(viewBinding.linReceive)
                } else {
                    //接单
                    visible(viewBinding.linReceive)
                    // The listener receives the activity and this load's data, so it always refers
                    // to the current technician.
                    viewBinding.imageReceive.setOnClickListener(WorkerInfoClickListener(this@OrderInfoAct, data))
                    GlideUtils.loadCircle(
                        getMContext(),
                        if (TextUtils.isEmpty(data.userHeader2)) "" else data.userHeader2,
                        viewBinding.imageReceive
                    )
                    viewBinding.tvNameReceive.text = data.userName2
                    //接单维修师傅的头像和用户名
                    tophoto = if (TextUtils.isEmpty(data.userHeader2)) "" else data.userHeader2
                    toname = getEmptyString(data.userName2)
                }
                // Assigned on every load, outside the branch above, so it clears when the order
                // has no technician.
                c_userCode = getEmptyString(data.userCode2)
                try {
                    // Keeps the first three and last three characters around "****". For example,
                    // "13812345678" becomes "138****678". A value shorter than three characters
                    // makes substring throw, and the catch then shows the value unmasked.
                    viewBinding.tvMobile.text = data.userMobile2.substring(0, 3) + "****" + data.userMobile2.substring(data.userMobile2.length - 3)
                } catch (e: Exception) {
                    viewBinding.tvMobile.text = data.userMobile2
                }
                // Dials the unmasked number.
                viewBinding.imageCall.setOnClickListener(DialClickListener(data, this@OrderInfoAct))
                // The level is parsed as an integer. The VIP icon shows only above 1: "2" shows
                // it, while "1" or an empty value hides it.
                val userLevel = data.userLevel2
                val ivVip = viewBinding?.ivVip
                if (userLevel != null && !TextUtils.isEmpty(userLevel) && userLevel.toInt() > 1) {
                    ivVip?.let {
                        visible(it)
                    }
                } else {
                    ivVip?.let {
                        gone(it)
                    }
                }
                //故障代码
                viewBinding.tvOrderFaultCode.text = getEmptyString1(data.orderFaultCode)
                //联系人
                viewBinding.tvLinker.text = data.linker
                // Same masking and fallback as the technician's number above, applied to the
                // contact's number.
                try {
                    viewBinding.tvLinkerMobile.text = data.linkerMobile.substring(0, 3) + "****" + data.linkerMobile.substring(data.linkerMobile.length - 3)
                } catch (e: Exception) {
                    viewBinding.tvLinkerMobile.text = data.linkerMobile
                }
                //地址
                viewBinding.tvAddress.text = data.areaNames + data.orderAddr
                //距离
                viewBinding.tvDistance.text =
                    "距您约" + (if (TextUtils.isEmpty(data.distance)) "0.0" else Utils.Decimal3(data.distance)) + "km"
                //型号
                viewBinding.tvDeviceBrandModel.text = data.deviceBrandModel
                //简述
                viewBinding.tvOrderDes.text = getEmptyString1(data.orderDes)
                //故障图片
                if (!TextUtils.isEmpty(data.orderPic)) {
                    // The fault pictures come as one comma-separated string, and each piece
                    // becomes one banner page. For example, "a.jpg,b.jpg" gives two pages; a
                    // trailing comma would add a page with an empty URL.
                    visible(viewBinding.linPic)
                    val pic = data.orderPic
                    val list = ArrayList<DataBean>()
                    val split = pic.split(",")
                    for (s in split) {
                        list.add(DataBean(s, "", 0))
                    }
                    initBanner(list)
                } else {
                    gone(viewBinding.linPic)
                }
                //故障视频
                if (!TextUtils.isEmpty(data.orderVedio)) {
                    visible(viewBinding.linVideo)
                    // frame(0) asks Glide to decode the video frame at time zero, which serves as
                    // the thumbnail.
                    val options: RequestOptions = RequestOptions().frame(0)
                    Glide.with(mContext!!).asBitmap().load(data.orderVedio).apply(options).into(viewBinding.imageVideo)
                    // Copied to a local value so the click lambda keeps this load's URL.
                    val orderVedio = data.orderVedio
                    viewBinding.linVideo.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString("url", orderVedio)
                        startActivity(VideoPlayerAct::class.java, bundle)
                    }
                } else {
                    gone(viewBinding.linVideo)
                }
                // The payment-code row is shown only when orderPic2 is non-empty. The image below
                // is loaded and made clickable either way.
                if (!TextUtils.isEmpty(data.orderPic2)) {
                    visible(viewBinding.linOrderPic2)
                } else {
                    gone(viewBinding.linOrderPic2)
                }
                //尾款支付码
                GlideUtils.load1(mContext!!, data.orderPic2, viewBinding.imagePic2)
                // A tap previews this single image. The shared list is refilled with just this URL
                // at position 0.
                val url = data.orderPic2
                viewBinding.imagePic2.setOnClickListener {
                    classStyleEntities.clear()
                    classStyleEntities.add(url)
                    val intent = Intent(mContext, PreViewAct::class.java)
                    intent.putStringArrayListExtra("preview_pic", classStyleEntities)
                    intent.putExtra("position", 0)
                    intent.putExtra("columnNum", "")
                    startActivity(intent)
                }
                //基础费
                viewBinding.tvOrderMoney.text = "¥" + Utils.Decimal4(data.orderMoney.toString())
                //底部按钮
                viewBinding.tvLeft.text = "取消订单"
                // Stored before the switch so widgetClick's markup handler sees the status of this
                // load.
                orderStatus = data.orderStatus
                // The branches follow the Chinese labels: "0" awaiting payment, "2" awaiting
                // visit, "3" and "4" in repair, "5" awaiting review, "6" in after-sales, "7"
                // after-sales finished, "8" completed, "9" closed. Any other value, "1" included,
                // takes the awaiting-acceptance branch. The visibility of the markup, total and
                // add-price views set in the branches is overwritten by the block after the
                // switch.
                when (data.orderStatus) {
                    "0" -> {//待支付
                        viewBinding.tvStatus.text = "待支付..."
                        //师傅信息
                        gone(viewBinding.linReceive)
                        //订单金额
                        gone(viewBinding.linJiajiPrice)
                        gone(viewBinding.linTotalPrice)
                        //加价金额
                        visible(viewBinding.tvAddPrice)

                        //订单进度
                        gone(viewBinding.linSchedule)
                        //取消订单
                        visible(viewBinding.tvLeft)
                        visible(viewBinding.tvRight)
                        viewBinding.tvRight.text = "去支付"
                        // An empty message selects the plain TipsPopup confirmation in
                        // ordercancel.
                        viewBinding.tvLeft.setOnClickListener {
                            ordercancel("")
                        }
                        // Paying is handled by a listener object built from the activity and this
                        // load's data.
                        viewBinding.tvRight.setOnClickListener(OrderPayClickListener(this@OrderInfoAct, data))
                    }

                    "2" -> {//待上门
                        // Awaiting a visit: only cancel is offered, and its handling is delegated
                        // to CancelOrderLoader.
                        viewBinding.tvStatus.text = "待上门..."
                        //师傅信息
                        visible(viewBinding.linReceive)
                        //订单金额
                        visible(viewBinding.linJiajiPrice)
                        visible(viewBinding.linTotalPrice)
                        //加价金额
                        gone(viewBinding.tvAddPrice)

                        //订单进度
                        visible(viewBinding.linSchedule)
                        gone(viewBinding.tvRight)
                        //取消订单
                        visible(viewBinding.tvLeft)
                        viewBinding.tvLeft.setOnClickListener {
                            viewModel.viewModelScope.launch {
                                // The loader receives only the activity, so it works from the
                                // activity's own state, such as orderCode.
                                CancelOrderLoader(this@OrderInfoAct).load()
                            }
                        }
                    }

                    "3" -> {//维修中
                        // In this status, cancelling goes through RefundProportionLoader rather
                        // than CancelOrderLoader. The after-sales button appears only for
                        // orderType "1".
                        viewBinding.tvStatus.text = "维修中..."
                        //师傅信息
                        visible(viewBinding.linReceive)
                        //订单金额
                        visible(viewBinding.linJiajiPrice)
                        visible(viewBinding.linTotalPrice)
                        //加价金额
                        gone(viewBinding.tvAddPrice)

                        //订单进度
                        visible(viewBinding.linSchedule)
                        if ("1" == data.orderType) {
                            visible(viewBinding.tvRight)
                        } else {
                            gone(viewBinding.tvRight)
                        }
                        //取消订单
                        visible(viewBinding.tvLeft)
                        viewBinding.tvLeft.text = "取消订单"
                        viewBinding.tvRight.text = "申请售后"

                        // Captured once per load and sent as orderMoney1. The after-sales screen
                        // always receives "0" for refundMoney and orderMoney2 from these handlers.
                        val orderMoneyShifu = getEmptyString(data.orderMoneyShifu)
                        viewBinding.tvLeft.setOnClickListener {
                            viewModel.viewModelScope.launch {
                                RefundProportionLoader(this@OrderInfoAct).load()
                            }
                        }
                        viewBinding.tvRight.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putString("orderCode", orderCode)
                            bundle.putString("refundMoney", "0")
                            //维修费用
                            bundle.putString("orderMoney1", orderMoneyShifu)
                            bundle.putString("orderMoney2", "0")
                            startActivity(AfterSalesAct::class.java, bundle)
                        }
                    }

                    "4" -> {//维修中
                        // Same label as "3", but here the left button becomes after-sales, shown
                        // only for orderType "1". Confirming completion is delegated to
                        // RepairFinishClickListener with this load's data.
                        viewBinding.tvStatus.text = "维修中..."
                        //师傅信息
                        visible(viewBinding.linReceive)
                        //订单金额
                        visible(viewBinding.linJiajiPrice)
                        visible(viewBinding.linTotalPrice)
                        //加价金额
                        gone(viewBinding.tvAddPrice)

                        //订单进度
                        visible(viewBinding.linSchedule)
                        if ("1" == data.orderType) {
                            visible(viewBinding.tvLeft)
                        } else {
                            gone(viewBinding.tvLeft)
                        }
                        viewBinding.tvLeft.text = "申请售后"
                        visible(viewBinding.tvRight)
                        viewBinding.tvRight.text = "确认完成"

                        val orderMoneyShifu = getEmptyString(data.orderMoneyShifu)
                        viewBinding.tvLeft.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putString("orderCode", orderCode)
                            bundle.putString("refundMoney", "0")
                            //维修费用
                            bundle.putString("orderMoney1", orderMoneyShifu)
                            bundle.putString("orderMoney2", "0")
                            startActivity(AfterSalesAct::class.java, bundle)
                        }
                        viewBinding.tvRight.setOnClickListener(RepairFinishClickListener(data, this@OrderInfoAct))
                    }

                    "5" -> {//待评价
                        // tvRight is not toggled in this branch; it stays visible from the start
                        // of the method and opens the review screen.
                        viewBinding.tvStatus.text = "待评价..."
                        //师傅信息
                        visible(viewBinding.linReceive)
                        //订单金额
                        visible(viewBinding.linJiajiPrice)
                        visible(viewBinding.linTotalPrice)
                        //加价金额
                        gone(viewBinding.tvAddPrice)

                        //订单进度
                        visible(viewBinding.linSchedule)
                        if ("1" == data.orderType) {
                            visible(viewBinding.tvLeft)
                        } else {
                            gone(viewBinding.tvLeft)
                        }
                        viewBinding.tvLeft.text = "申请售后"
                        viewBinding.tvRight.text = "评价师傅"
                        val orderMoneyShifu = getEmptyString(data.orderMoneyShifu)
                        viewBinding.tvLeft.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putString("orderCode", orderCode)
                            bundle.putString("refundMoney", "0")
                            //维修费用
                            bundle.putString("orderMoney1", orderMoneyShifu)
                            bundle.putString("orderMoney2", "0")
                            startActivity(AfterSalesAct::class.java, bundle)
                        }
                        viewBinding.tvRight.setOnClickListener {
                            val bundle = Bundle()
                            // result.data is the same object as data, which is already known to be
                            // non-null, so the safe calls here always see a value.
                            val dataBean = result.data
                            bundle.putString("userName2", getEmptyString(dataBean?.userName2))
                            bundle.putString("userHeader2", getEmptyString(dataBean?.userHeader2))
                            bundle.putString("userCode2", getEmptyString(dataBean?.userCode2))
                            bundle.putString("orderCode", orderCode)
                            bundle.putString("specialSkill", getEmptyString(dataBean?.specialSkill))
                            startActivity(Evaluate1Act::class.java, bundle)
                        }
                    }

                    "6" -> {//售后中

                        // tvRight keeps its visibility from the start of the method and opens the
                        // refund details for this order.
                        viewBinding.tvStatus.text = "售后中..."
                        //师傅信息
                        visible(viewBinding.linReceive)
                        //订单金额
                        visible(viewBinding.linJiajiPrice)
                        visible(viewBinding.linTotalPrice)
                        //加价金额
                        gone(viewBinding.tvAddPrice)

                        //订单进度
                        visible(viewBinding.linSchedule)
                        gone(viewBinding.tvLeft)
                        viewBinding.tvRight.text = "退款详情"

                        viewBinding.tvRight.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putString("orderCode", orderCode)
                            startActivity(RefundInfoAct::class.java, bundle)
                        }
                    }

                    "7" -> {//售后完结
                        // Opens the same refund screen as status "6", but adds state 1 and a
                        // title. It takes orderCode from the reply rather than from the property.
                        viewBinding.tvStatus.text = "售后完结"
                        //师傅信息
                        visible(viewBinding.linReceive)
                        //订单金额
                        visible(viewBinding.linJiajiPrice)
                        visible(viewBinding.linTotalPrice)
                        //加价金额
                        gone(viewBinding.tvAddPrice)

                        //订单进度
                        visible(viewBinding.linSchedule)
                        gone(viewBinding.tvLeft)
                        visible(viewBinding.tvRight)
                        viewBinding.tvRight.text = "售后详情"

                        viewBinding.tvRight.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putString("orderCode", result.data!!.orderCode)
                            bundle.putInt("state", 1)
                            bundle.putString("title", "售后详情")
                            startActivity(RefundInfoAct::class.java, bundle)
                        }
                    }

                    "8" -> {//已完成
                        // Completed: the left button offers after-sales for orderType "1" only,
                        // and the right button opens the reward screen with the technician's
                        // details.
                        viewBinding.tvStatus.text = "已完成"
                        //师傅信息
                        visible(viewBinding.linReceive)
                        //订单金额
                        visible(viewBinding.linJiajiPrice)
                        visible(viewBinding.linTotalPrice)
                        //加价金额
                        gone(viewBinding.tvAddPrice)

                        //订单进度
                        visible(viewBinding.linSchedule)
                        if ("1" == data.orderType) {
                            visible(viewBinding.tvLeft)
                        } else {
                            gone(viewBinding.tvLeft)
                        }
                        viewBinding.tvLeft.text = "申请售后"
                        viewBinding.tvRight.text = "打赏师傅"
                        val orderMoneyShifu = getEmptyString(data.orderMoneyShifu)
                        viewBinding.tvLeft.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putString("orderCode", orderCode)
                            bundle.putString("refundMoney", "0")
                            //维修费用
                            bundle.putString("orderMoney1", orderMoneyShifu)
                            bundle.putString("orderMoney2", "0")
                            startActivity(AfterSalesAct::class.java, bundle)
                        }
                        viewBinding.tvRight.setOnClickListener {
                            val bundle = Bundle()
                            val dataBean = result.data
                            bundle.putString("orderCode", orderCode)
                            bundle.putString("userCode2", getEmptyString(dataBean?.userCode2))
                            bundle.putString("userName2", getEmptyString(dataBean?.userName2))
                            bundle.putString("userHeader2", getEmptyString(dataBean?.userHeader2))
                            bundle.putString("specialSkill", getEmptyString(dataBean?.specialSkill))
                            startActivity(RewardAct::class.java, bundle)
                        }
                    }

                    "9" -> {//已关闭
                        // Closed orders show no bottom actions. The technician row stays only if
                        // the order has a userCode2.
                        viewBinding.tvStatus.text = "已关闭"
                        //师傅信息
                        visible(viewBinding.linReceive)
                        if (TextUtils.isEmpty(data.userCode2)) {
                            gone(viewBinding.linReceive)
                        }
                        //订单金额
                        visible(viewBinding.linJiajiPrice)
                        visible(viewBinding.linTotalPrice)
                        //加价金额
                        gone(viewBinding.tvAddPrice)

                        //订单进度
                        visible(viewBinding.linSchedule)
                        gone(viewBinding.tvLeft)
                        gone(viewBinding.tvRight)
                    }

                    else -> {//待接单
                        // Also reached for status "1", which the price block below groups with
                        // "0". Cancelling uses CancelOrderLoader as in status "2".
                        viewBinding.tvStatus.text = "待接单..."
                        //师傅信息
                        gone(viewBinding.linReceive)
                        //订单金额
                        gone(viewBinding.linJiajiPrice)
                        gone(viewBinding.linTotalPrice)
                        //加价金额
                        visible(viewBinding.tvAddPrice)

                        //订单进度
                        gone(viewBinding.linSchedule)
                        //取消订单
                        visible(viewBinding.tvLeft)
                        // Editing opens the same PricePopup used for markups, but its callback is
                        // an AdjustPriceSel that holds the activity, the data and the popup
                        // itself.
                        viewBinding.tvRight.text = "修改订单"
                        viewBinding.tvRight.setOnClickListener {
                            val mBuilder = PricePopup(mContext)
                            mBuilder.setPopupGravity(Gravity.CENTER)
                            mBuilder.showPopupWindow()
                            mBuilder.setSel(AdjustPriceSel(this@OrderInfoAct, data, mBuilder))
                        }
                        viewBinding.tvLeft.setOnClickListener {
                            viewModel.viewModelScope.launch {
                                CancelOrderLoader(this@OrderInfoAct).load()
                            }
                        }
                    }
                }

                //加价金额
                viewBinding.tvOrderMoneyPlus.text = "¥" + (if (TextUtils.isEmpty(data.orderMoneyPlus)) "0" else data.orderMoneyPlus)
                //总计
                viewBinding.tvTotal.text =
                    "¥" + Utils.Decimal4(Utils.Decimal(Utils.add(data.orderMoney.toString(), data.orderMoneyPlus, 2).toDouble()))
                // This decides the price rows after the switch. For "0" and "1", a markup above
                // zero shows the markup and total rows and hides the add-price button. For
                // example, orderMoneyPlus "20" shows them; an empty or "0" value shows the
                // add-price button and hides the total. Every other status shows both rows and
                // hides the add-price button.
                if ("1" == data.orderStatus || "0" == data.orderStatus) {
                    if (!TextUtils.isEmpty(data.orderMoneyPlus) && data.orderMoneyPlus.toDouble() > 0) {
                        visible(viewBinding.linJiajiPrice)
                        gone(viewBinding.tvAddPrice)
                        visible(viewBinding.linTotalPrice)
                    } else {
                        visible(viewBinding.tvAddPrice)
                        gone(viewBinding.linTotalPrice)
                    }
                } else {
                    visible(viewBinding.linJiajiPrice)
                    gone(viewBinding.tvAddPrice)
                    visible(viewBinding.linTotalPrice)
                }
                //订单编号
                viewBinding.tvOrderno.text = data.orderno
                //创建时间
                viewBinding.tvTime.text = data.createTime
                //订单进度
                if (!TextUtils.isEmpty(orderPhotoWill)) {
                    // The before-repair section follows the photos, not the status. This overrides
                    // the linSchedule visibility set in the switch, both showing and hiding it.
                    visible(viewBinding.linSchedule)
                    // Only the first two URLs are used. A missing index is caught and leaves "".
                    // For example, "a.jpg" fills the first thumbnail, and the second slot becomes
                    // invisible.
                    val split = orderPhotoWill.split(",")
                    var url = ""
                    var url1 = ""
                    try {
                        url = split[0]
                    } catch (e: Exception) {
                    }
                    try {
                        url1 = split[1]
                    } catch (e: Exception) {
                    }
                    if (!TextUtils.isEmpty(url)) {
                        GlideUtils.load(mContext, url, viewBinding.imageFront)
                        viewBinding.imageFront.setOnClickListener {
                            classStyleEntities.clear()
                            classStyleEntities.add(url)
                            val intent = Intent(mContext, PreViewAct::class.java)
                            intent.putStringArrayListExtra("preview_pic", classStyleEntities)
                            intent.putExtra("position", 0)
                            intent.putExtra("columnNum", "")
                            startActivity(intent)
                        }
                    }
                    if (!TextUtils.isEmpty(url1)) {
                        GlideUtils.load(mContext, url1, viewBinding.imageFront1)
                        viewBinding.imageFront1.setOnClickListener {
                            classStyleEntities.clear()
                            classStyleEntities.add(url1)
                            val intent = Intent(mContext, PreViewAct::class.java)
                            intent.putStringArrayListExtra("preview_pic", classStyleEntities)
                            intent.putExtra("position", 0)
                            intent.putExtra("columnNum", "")
                            startActivity(intent)
                        }
                        visible(viewBinding.layoutFront1)
                    } else {
                        // invisible, unlike gone, keeps the empty slot's space, so the first
                        // thumbnail stays in its place.
                        invisible(viewBinding.layoutFront1)
                    }
                } else {
                    gone(viewBinding.linSchedule)
                }
                // Same two-slot handling as above, for the after-repair photos in linSchedule1.
                if (!TextUtils.isEmpty(orderPhotoWorked)) {
                    visible(viewBinding.linSchedule1)
                    val split1 = orderPhotoWorked.split(",")
                    var url = ""
                    var url1 = ""
                    try {
                        url = split1[0]
                    } catch (e: Exception) {
                    }
                    try {
                        url1 = split1[1]
                    } catch (e: Exception) {
                    }
                    if (!TextUtils.isEmpty(url)) {
                        GlideUtils.load(mContext, url, viewBinding.imageAfter)
                        viewBinding.imageAfter.setOnClickListener {
                            classStyleEntities.clear()
                            classStyleEntities.add(url)
                            val intent = Intent(mContext, PreViewAct::class.java)
                            intent.putStringArrayListExtra("preview_pic", classStyleEntities)
                            intent.putExtra("position", 0)
                            intent.putExtra("columnNum", "")
                            startActivity(intent)
                        }
                    }
                    if (!TextUtils.isEmpty(url1)) {
                        GlideUtils.load(mContext, url1, viewBinding.imageAfter1)
                        viewBinding.imageAfter1.setOnClickListener {
                            classStyleEntities.clear()
                            classStyleEntities.add(url1)
                            val intent = Intent(mContext, PreViewAct::class.java)
                            intent.putStringArrayListExtra("preview_pic", classStyleEntities)
                            intent.putExtra("position", 0)
                            intent.putExtra("columnNum", "")
                            startActivity(intent)
                        }
                        visible(viewBinding.layoutAfter1)
                    } else {
                        invisible(viewBinding.layoutAfter1)
                    }
                } else {
                    gone(viewBinding.linSchedule1)
                }

            } else {
                toasterr(result.msg)
            }
        }
    }

    /**
     * Takes a fresh fix, overwrites the cached NetworkUtil coordinates and, when a login token
     * exists, starts drive navigation from there to the order's coordinates. With no token, the
     * success path returns without routing or any message.
     */
    fun nav(gGpsX: String, gGpsY: String) {
        aMapHelper?.startLocation(object : AMapHelper.LocationCallback {
            override fun onLocationSuccess(location: AMapLocation) {
                val latitude = location.latitude // 纬度
                NetworkUtil.GpsX = location.longitude.toString() // 经度
                NetworkUtil.GpsY = latitude.toString()
                val address = location.address
                val adCode = location.adCode
                //判断用户是否登录
                if (TextUtils.isEmpty(HttpUtils.getTOKEN())) {
                    return
                }

                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    // Either target string failing to parse as a number shows the "location does
                    // not exist" toast instead of routing.
                    val targetX = gGpsX.toDoubleOrNull()
                    val targetY = gGpsY.toDoubleOrNull()
                    if (targetX != null && targetY != null) {
                        // The current position is passed latitude first. The order's pair goes in
                        // as X then Y and is reordered if needed; for example, 121.5 and 31.2 fail
                        // the latitude test on the first value and become LatLng(31.2, 121.5).
                        aMapHelper?.driveNavi(
                            convertToLatLng(NetworkUtil.GpsY.toDouble(), NetworkUtil.GpsX.toDouble()),
                            convertToLatLng(targetX, targetY)
                        )
                    } else {
                        toasterr("位置不存在")
                    }
                }
            }

            // Without a token the failure is silent apart from closing progress; with one, the
            // user sees a toast asking them to check network and permission.
            override fun onLocationFailure(errorInfo: String) {
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    if (TextUtils.isEmpty(HttpUtils.getTOKEN())) {
                        dismissProgress()
                    } else {
                        toasterr("定位获取失败，请检查网络连接和定位权限后重试。")
                    }
                }
            }
        })
    }

    /**
     * Accepts a pair in either order. When x fits the latitude range and y the longitude range
     * they are used as given; otherwise they are swapped. Callers in this class pass latitude
     * first; a longitude-first x = 116.4, y = 39.9 would become LatLng(39.9, 116.4). A pair where both
     * values lie within ±90, such as x = 30, y = 60, is kept as given and x is read as latitude.
     */
    fun convertToLatLng(x: Double, y: Double): LatLng {
        if (isLatitude(x) && isLongitude(y)) {
            return LatLng(x, y)
        } else {
            return LatLng(y, x)
        }
    }

    /**
     * Both range checks are inclusive, so exactly 90 counts as a latitude. NaN fails both checks,
     * which sends convertToLatLng to the swapped branch.
     */
    fun isLatitude(value: Double): Boolean {
        return value in -90.0..90.0
    }

    fun isLongitude(value: Double): Boolean {
        return value in -180.0..180.0
    }


    //取消订单
    fun ordercancel(msg: String) {
        // With a message, the dialog shows it above the confirmation; an empty message gives a
        // plain confirmation. Either one calls ordercancel and closes the screen on success.
        if (!TextUtils.isEmpty(msg)) {
            val mBuilder = Tips5Popup(mContext)
            mBuilder.setPopupGravity(Gravity.CENTER)
            mBuilder.showPopupWindow()
            mBuilder.setTips("确认取消订单吗?")
            mBuilder.setTitle(msg)
            mBuilder.setleftTitle("再想想")
            mBuilder.setRightTitle("确认取消")
            mBuilder.setSel(object : Tips5Popup.Sel {
                override fun sure() { //确认取消
                    // On failure the dialog stays open under the toast. It is dismissed only on
                    // success, just before the screen closes.
                    viewModel.viewModelScope.launch {
                        showProgress()
                        val result = viewModel.ordercancel(orderCode)
                        dismissProgress()
                        if (result.code == 0) {
                            mBuilder.dismiss()
                            finish()
                        } else {
                            toasterr(result.msg)
                        }
                    }
                }
            })
        } else {
            val mBuilder = TipsPopup(mContext)
            mBuilder.setPopupGravity(Gravity.CENTER)
            mBuilder.showPopupWindow()
            mBuilder.setleftTitle("再想想")
            mBuilder.setTitle("确认取消订单吗?")
            mBuilder.setRightTitle("确认取消")
            mBuilder.setSel(object : TipsPopup.Sel {
                override fun sure() { //确认取消
                    // Same request and outcome as the other branch; only the popup type and its
                    // text layout differ.
                    viewModel.viewModelScope.launch {
                        showProgress()
                        val result = viewModel.ordercancel(orderCode)
                        dismissProgress()
                        if (result.code == 0) {
                            mBuilder.dismiss()
                            finish()
                        } else {
                            toasterr(result.msg)
                        }
                    }
                }
            })
        }
    }

    //轮播图
    fun initBanner(list: ArrayList<DataBean>) {
        // The banner pages come from the adapter. The page listener is empty, so only the
        // indicator and the click handler react to the user.
        val isNetAdapter = ImageNetAdapter1(list)
        viewBinding!!.banner
            .setAdapter(isNetAdapter)
            .setIndicator(CircleIndicator(mContext))
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            .setOnBannerListener { data: Any?, position: Int ->
                classStyleEntities.clear()
                // The whole banner list is copied into the preview, and the tapped position is
                // passed along, so the preview opens on that picture and can move to the others.
                for (bean in list) {
                    classStyleEntities.add(bean.imageUrl)
                }
                val intent = Intent(mContext, PreViewAct::class.java)
                intent.putStringArrayListExtra("preview_pic", classStyleEntities)
                intent.putExtra("position", position)
                intent.putExtra("columnNum", "")
                startActivity(intent)
            }
    }

    /**
     * Confirms completion. An isPay of "0" in the reply means a balance is still owed, so the user
     * is prompted to pay orderMoneyPlus with type 1 (the balance); otherwise the page reloads.
     */
    fun orderfinish(isPay: String) {
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.orderfinish(orderCode, isPay)
            dismissProgress()
            if (result.code == 0) {
                // A 200 ms pause comes after progress is dismissed and before either the payment
                // prompt or the reload.
                delay(200)
                if ("0" == result.data!!.isPay) {
                    val mBuilder = TipsPopup(mContext)
                    mBuilder.setPopupGravity(Gravity.CENTER)
                    mBuilder.showPopupWindow()
                    mBuilder.setTitle("您还需要支付尾款才能完成订单，是否现在去支付?")
                    mBuilder.setleftTitle("再想想")
                    mBuilder.setRightTitle("去支付")
                    mBuilder.setSel(object : TipsPopup.Sel {
                        override fun sure() {
                            //去支付
                            val bundle = Bundle()
                            bundle.putString("orderCode", orderCode)
                            // price carries the raw balance string, while orderMoney carries its
                            // Decimal3 form. Type 1 tells OrderPayAct this is the balance payment,
                            // unlike type 3 for markups.
                            bundle.putString("price", (result.data as OrderfinishEntity.DataDTO).orderMoneyPlus)
                            bundle.putString("orderMoney", Utils.Decimal3((result.data as OrderfinishEntity.DataDTO).orderMoneyPlus))
                            bundle.putInt("type", 1)
                            startActivity(OrderPayAct::class.java, bundle)
                            mBuilder.dismiss()
                        }
                    })
                } else {
                    // With nothing left to pay, the reload refreshes the status and rebinds the
                    // buttons for the new state.
                    orderview()
                }
            } else {
                // A non-zero code only shows the server message; the page is not reloaded.
                toasterr(result.msg)
            }
        }
    }

}
