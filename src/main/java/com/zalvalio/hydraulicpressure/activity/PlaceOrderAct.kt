/*
 * Collects a repair order, fills its area from the device location or a province/city/district
 * picker, asks how the customer will pay, then submits the order through the view model and opens
 * the next screen. doBusiness wires the clicks, pre-fills the contact fields, trims the two money
 * inputs to two decimals, builds the picker, starts location and loads the notice text. The submit
 * button validates the form and reaches placeOrder either directly or, if no coordinates are
 * stored yet, through the location listener. The popup in send sets isPay and calls orderadd,
 * which reads the form fields, areaCode and the NetworkUtil.GpsX/GpsY values shared with the
 * listener.
 */
package com.zalvalio.hydraulicpressure.activity

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.PermissionUtil
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.util.permissionType

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.style.cityjd.JDCityConfig
import com.lljjcoder.style.cityjd.JDCityPicker
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActPlaceOrderBinding
import com.zalvalio.hydraulicpressure.entity.OrderAddBody
import com.zalvalio.hydraulicpressure.popup.Tips2Popup
import com.zalvalio.hydraulicpressure.utils.NetworkUtil
import com.zalvalio.hydraulicpressure.viewmodel.PlaceOrderViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlaceOrderAct :
    BaseFullscreenVMActivity<PlaceOrderViewModel, ActPlaceOrderBinding>() {
    /**
     * Built by initPicker; showJD dereferences it with !!, so initPicker must run before the
     * address row can be tapped, as doBusiness ensures.
     */
    var cityPicker: JDCityPicker? = null
    /**
     * Replaced on every initLocation call after the previous client is destroyed, so only one
     * listener delivers fixes at a time.
     */
    var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    /**
     * Holds PRO_CITY only until initPicker switches it to PRO_CITY_DIS, so the picker shows three
     * levels.
     */
    var mWheelType: JDCityConfig.ShowType = JDCityConfig.ShowType.PRO_CITY
    /**
     * "1" means platform payment and "2" offline payment. It is set in the popup just before
     * orderadd and decides which screen follows a successful submit.
     */
    private var isPay: String ="1"
    private val jdCityConfig = JDCityConfig.Builder().build()
    /**
     * These three media paths arrive through initParms and are added to the request only when
     * non-empty.
     */
    private var orderPic = ""
    private var orderPic2 = ""
    private var orderVedio = ""

    /**
     * The form values are copied from the edit fields when the submit button is tapped, not while
     * the user types.
     */
    var linker = ""
    var linkerMobile = ""
    /**
     * Required for submission. It is set from a location fix through Utils.getCode, or from the
     * picker as district.id; whichever comes last wins.
     */
    var areaCode = ""
    var orderAddr = ""
    var orderDes = ""
    var deviceBrandModel = ""
    var orderMoney = ""
    var orderMoneyPlus = ""
    var orderFaultCode = ""
    /**
     * When true, a location fix fills the address fields. When false, the fix was requested by the
     * submit button, and the listener continues to placeOrder instead of touching the address.
     */
    var isDw = true
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            // Re-locates and overwrites the area, address label and detail address with the fix.
            R.id.image_dw -> {
                isDw = true
                Permission()
            }
            R.id.lin_address -> {
                Hidekeyboard()
                if (Utils.isFastDoubleClick()) {
                    return
                }
                // The picker opens 100 ms after the hide-keyboard call. A fast double tap returns
                // before anything is scheduled.
                Handler().postDelayed(object: Runnable{
                    override fun run() {
                        showJD()
                    }
                },100)
            }
            // The fields are checked in screen order, and the first empty required one shows a
            // toast and ends the click. The fault code, description and extra money may stay
            // empty.
            R.id.tv_sure -> {
                linker = viewBinding.edLinker.text.toString()
                if (TextUtils.isEmpty(linker)) {
                    toasterr("请填写报修人姓名")
                    return
                }
                linkerMobile = viewBinding.edLinkerMobile.text.toString()
                if (TextUtils.isEmpty(linkerMobile)) {
                    toasterr("请填联系电话")
                    return
                }
                if (TextUtils.isEmpty(areaCode)) {
                    showToast(1, "请选择地区")
                    return
                }
                orderAddr = viewBinding.edOrderAddr.text.toString()
                if (TextUtils.isEmpty(orderAddr)) {
                    toasterr("请填写详细地址")
                    return
                }
                deviceBrandModel = viewBinding.edDeviceBrandModel.text.toString()
                if (TextUtils.isEmpty(deviceBrandModel)) {
                    toasterr("请填写产品品牌/型号")
                    return
                }
                orderFaultCode = viewBinding.edOrderFaultCode.text.toString()
                orderDes = viewBinding.edOrderDes.text.toString()
                orderMoney = viewBinding.edOrderMoney.text.toString()
                if (TextUtils.isEmpty(orderMoney)) {
                    toasterr("请填写维修金")
                    return
                }
                orderMoneyPlus = viewBinding.edOrderMoneyPlus.text.toString()
                // An empty GpsY means no fix has been stored yet. isDw is cleared so that the
                // coming fix submits the order rather than rewriting the address. If
                // PermissionUtil.location returns true, location starts at once; otherwise the
                // click ends, and only the callback passed in can start it.
                if (TextUtils.isEmpty(NetworkUtil.GpsY)) {
                    isDw = false
                    if (PermissionUtil.location(
                            this,
                            "请允许" + resources.getString(R.string.app_name) + "使用定位权限",
                            "需要获取您设备的定位功能,用于发单上传当前定位信息场景中",
                            object : permissionType {
                                override fun location() {
                                    initLocation()
                                }
                            })
                    ) {
                        initLocation()
                    }else{
                        return
                    }
                }else{
                    // Coordinates from an earlier fix are reused as they are.
                    placeOrder()
                }
            }
        }
    }
    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "立即下单"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        viewBinding.linAddress.setOnClickListener(this)
        viewBinding.imageDw.setOnClickListener(this)
        // The contact name and phone are pre-filled only when the call returns code 0 with data;
        // otherwise both stay as typed.
        viewModel.viewModelScope.launch {
            val result = viewModel.personalInfo()
            if (result.code == 0) {
                result.data?.let {
                    viewBinding.edLinker.setText(it.userName)
                    viewBinding.edLinkerMobile.setText(getEmptyString(it.userMobile))
                }
            }
        }
        viewBinding.edOrderMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // For example, "12.345" has its dot at index 2 and length 6, so lengthAfter is 4 > 3
            // and the text becomes substring(0, 5) = "12.34". The setText call runs this watcher
            // again, but lengthAfter is now 3, so it stops. The cursor is then moved to the end.
            override fun afterTextChanged(editable: Editable) {
                var s = editable.toString()
                // keep at most two digits after the decimal point
                if (s.contains(".")) {
                    val lengthAfter = s.length - s.indexOf(".")
                    if (lengthAfter > 3) {
                        s = s.substring(0, s.indexOf(".") + 3)
                        viewBinding.edOrderMoney.setText(s)
                        viewBinding.edOrderMoney.setSelection(viewBinding.edOrderMoney.length())
                    }
                }
            }
        })
        viewBinding.edOrderMoneyPlus.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Applies the same two-decimal trim as the order money field. "5.999" becomes "5.99",
            // and the cursor is moved to the end.
            override fun afterTextChanged(editable: Editable) {
                var s = editable.toString()
                // keep at most two digits after the decimal point
                if (s.contains(".")) {
                    val lengthAfter = s.length - s.indexOf(".")
                    if (lengthAfter > 3) {
                        s = s.substring(0, s.indexOf(".") + 3)
                        viewBinding.edOrderMoneyPlus.setText(s)
                        viewBinding.edOrderMoneyPlus.setSelection(viewBinding.edOrderMoneyPlus.length())
                    }
                }
            }
        })
        initPicker()
        // isDw is still true here, so a fix on opening fills the address fields.
        Permission()
        viewText()
    }
    /**
     * Every submit path goes through this method to the payment popup.
     */
    fun placeOrder(){
        send()
    }
   /**
    * The sure callback stores "1", submits and dismisses the popup. The cancle callback stores "2"
    * and submits without calling dismiss here. Each choice submits the order once.
    */
   fun send(){
        val popup = Tips2Popup(mContext)
        popup.popupGravity = Gravity.CENTER
        popup.showPopupWindow()
        popup.setTips("支付提示")
        popup.setleftTitle("线下支付")
        popup.setRightTitle("平台支付")
        popup.setTitle("1、通过平台支付维修费，平台将赠送三个月质保\n" +
                "2、若您选择【线下支付】,请在线下和师傅结清尾款，平台不负责售后事宜")
        popup.setSel(object : Tips2Popup.Sel{
            override fun sure() {
                isPay="1"
                orderadd()
                popup.dismiss()
            }
        })
        popup.setSelCancle(object : Tips2Popup.SelCancle {
            override fun cancle() {
                isPay="2"
                orderadd()
            }
        })
   }
    /**
     * Loads the notice shown on this form by a fixed id and renders its tMsg as HTML. A non-zero
     * code shows the server message instead.
     */
    fun viewText(){
        viewModel.viewModelScope.launch {
            val result = viewModel.viewText("880106c0587911efa58700163e3d3307")
            if (result.code == 0) {
               viewBinding.tvMsg.setText( Html.fromHtml(result.data?.tMsg))
            }else{
                toasterr(result.msg)
            }
        }
    }
    /**
     * Starts location at once when both fine and coarse location are granted. Otherwise it asks
     * through PermissionUtil, whose location callback starts it.
     */
    fun Permission(){
        if (Utils.hasPermissions(
                mContext!!,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            initLocation()
        }else{
            PermissionUtil.location(
                this,
                "请允许" + resources.getString(R.string.app_name) + "使用定位权限",
                "需要获取您设备的定位功能,用于获取当前位置信息订单提交场景中",
                object : permissionType {
                    override fun location() {
                        initLocation()
                    }
                })
        }
    }

    fun getMLocationOption(): AMapLocationClientOption? {
        return mLocationOption
    }

    fun setMLocationOption(mLocationOption: AMapLocationClientOption?) {
        this.mLocationOption = mLocationOption
    }

    /**
     * Shows progress before the fix. isOnceLocation is false, so updates continue until the
     * listener calls stopLocation, and isOnceLocationLatest is set to true. Each call builds a new
     * option and client.
     */
    fun initLocation() {
        showProgress()
        mLocationOption = AMapLocationClientOption().apply {
            locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
            isOnceLocation = false
            isOnceLocationLatest = true
        }
        mLocationClient?.onDestroy()
        mLocationClient = AMapLocationClient(mContext).apply {
            setLocationOption(mLocationOption)
            setLocationListener(object : AMapLocationListener {
                override fun onLocationChanged(amapLocation: AMapLocation?) {
                    // A fix counts only with error code 0 and a non-empty adCode. A fix without an
                    // adCode is skipped, and updates keep coming.
                    if (amapLocation != null && amapLocation.errorCode == 0) {
                        if (!TextUtils.isEmpty(amapLocation.adCode)) {
                            // Runs on Main because it updates views. Updates stop, longitude is
                            // stored as GpsY and latitude as GpsX, and the progress is dismissed
                            // after short delays.
                            viewModel.viewModelScope.launch(Dispatchers.Main) {
                                mLocationClient!!.stopLocation()
                                NetworkUtil.GpsY = amapLocation.longitude.toString()
                                NetworkUtil.GpsX = amapLocation.latitude.toString()
                                delay(200)
                                dismissProgress()
                                delay(100)
                                if (isDw) {
                                    areaCode = Utils.getCode(amapLocation.adCode)
                                    viewBinding.tvAddress.setText(amapLocation.province + "-" + amapLocation.city + "-" + amapLocation.district)
                                    viewBinding.tvAddress.setTextColor(
                                        ContextCompat.getColor(
                                            mContext!!,
                                            com.pk.im.R.color._333333
                                        )
                                    )
                                    // The detail field gets the address with the province, city
                                    // and district names removed. For example, province P + city C
                                    // + district D + "Road 5" leaves "Road 5".
                                    viewBinding.edOrderAddr.setText(
                                        amapLocation.address
                                            .replace(
                                                amapLocation.province,
                                                ""
                                            ).replace(
                                                amapLocation.city,
                                                ""
                                            ).replace(
                                                amapLocation.district,
                                                ""
                                            )
                                    )
                                }else{
                                    // Only the submit path reaches this branch. The coordinates
                                    // were just stored, so orderadd sends them.
                                    placeOrder()
                                }
                            }
                        }
                    } else {
                        // Covers both a null result and a non-zero error code. It shows errorInfo
                        // in a toast, stops updates and clears the progress.
                        viewModel.viewModelScope.launch(Dispatchers.Main) {
                            toast("获取定位失败" + amapLocation?.errorInfo)
                            mLocationClient!!.stopLocation()
                            delay(200)
                            dismissProgress()
                        }
                    }
                }
            })
            startLocation()
        }
    }

    /**
     * Stops updates and releases the client, so the listener cannot touch views after the activity
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.stopLocation() //停止定位
        mLocationClient?.onDestroy() //销毁定位客户端
    }
    /**
     * Builds the request from the copied fields, areaCode, the shared GPS values and isPay. The
     * three media paths and the extra money are sent only when non-empty. The progress is
     * dismissed before the result is checked.
     */
    fun orderadd(){
        viewModel.viewModelScope.launch {
            showProgress()
            val body= OrderAddBody()
            if (!TextUtils.isEmpty(orderPic)) {
                body.setOrderPic(orderPic)
            }
            if (!TextUtils.isEmpty(orderPic2)) {
                body.setOrderPic2(orderPic2)
            }
            if (!TextUtils.isEmpty(orderVedio)) {
                body.setOrderVedio(orderVedio)
            }
            body.setOrderFaultCode(orderFaultCode)
            body.setLinker(linker)
            body.setLinkerMobile(linkerMobile)
            body.setAreaCode(areaCode)
            body.setOrderAddr(orderAddr)
            body.setOrderGpsX(NetworkUtil.GpsX)
            body.setOrderGpsY(NetworkUtil.GpsY)
            body.setOrderDes(orderDes)
            body.setDeviceBrandModel(deviceBrandModel)
            body.setOrderMoney(orderMoney)
            body.setIsPay(isPay)
            if (!TextUtils.isEmpty(orderMoneyPlus)) {
                body.setOrderMoneyPlus(orderMoneyPlus)
            }
            val result = viewModel.orderadd(body)
            dismissProgress()
            if (result.code == 0) {
                // Platform payment opens OrderPayAct with the order code, price, expiry time and
                // order number, and this screen stays open. Offline payment opens OrderSuccessAct
                // and finishes this screen.
                if ("1"==isPay){
                    val bundle=Bundle()
                    bundle.putString("orderCode",result.data!!.orderCode)
                    bundle.putString("price",result.data!!.orderMoneyShifu)
                    bundle.putString("orderOverdueTime",result.data!!.orderOverdueTime)
                    bundle.putInt("type",0)
                    bundle.putString("orderno",result.data!!.orderno)
                    bundle.putInt("into_type",0)
                    startActivity(OrderPayAct::class.java,bundle)
                }else{
                    val bundle=Bundle()
                    bundle.putString("orderCode",result.data!!.orderCode)
                    bundle.putInt("into_type",0)
                    startActivity(OrderSuccessAct::class.java,bundle)
                    finish()
                }
            }else{
                // On a failed submit the form stays filled in, so the user can try again.
                toasterr(result.msg)
            }
        }
    }

    private fun showJD() {
        cityPicker!!.showCityPicker()
    }
    /**
     * Sets up a province/city/district picker. A selection sets the label and replaces areaCode
     * with district.id, overriding any code from location. Cancelling changes nothing.
     */
    fun initPicker() {
        mWheelType = JDCityConfig.ShowType.PRO_CITY_DIS
        jdCityConfig.showType = mWheelType
        cityPicker = JDCityPicker()
        cityPicker!!.init(this)
        cityPicker!!.setConfig(jdCityConfig)
        //监听选择点
        cityPicker!!.setOnCityItemClickListener(object : OnCityItemClickListener() {
            override fun onSelected(
                province: ProvinceBean,
                city: CityBean,
                district: DistrictBean
            ) {
                viewBinding.tvAddress.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._333333))
                viewBinding.tvAddress.setText(province.name + " " + city.name + " " + district.name)
                areaCode = district.id
            }

            override fun onCancel() {

            }
        })
    }

    /**
     * Each media path defaults to an empty string when the key is missing, and all three stay
     * empty when no Bundle is passed.
     */
    override fun initParms(parms: Bundle?) {
        parms?.let {
            orderPic = parms.getString("pics", "")
            orderPic2 = parms.getString("filePath", "")
            orderVedio = parms.getString("videoPath", "")
        }
    }

}
