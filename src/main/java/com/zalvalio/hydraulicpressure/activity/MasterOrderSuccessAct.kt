/*
 * Screen shown after a master takes an order: it makes sure a GPS position is known, then loads
 * that order's detail and keeps the customer's code, name and avatar for chatting. doBusiness
 * either starts a one-shot AMap location when NetworkUtil.GpsX or GpsY is empty, or calls
 * orderview at once. The location callback stores the coordinates in NetworkUtil and calls
 * orderview whether or not it got a fix. The view button opens MasterOrderInfoAct for the same
 * orderCode, and the confirm button fetches the current user's profile to open ChatAct.
 */
package com.zalvalio.hydraulicpressure.activity

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.Utils

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.pk.im.entity.ChatInfoBean
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActMasterOrderSuccessBinding
import com.zalvalio.hydraulicpressure.utils.NetworkUtil
import com.zalvalio.hydraulicpressure.viewmodel.MasterOrderInfoViewModel

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *  @Describe : 接单成功
 */
class MasterOrderSuccessAct : BaseFullscreenVMActivity<MasterOrderInfoViewModel, ActMasterOrderSuccessBinding>() {

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }

            // Finishing after the start means going back from the detail screen skips this one.
            R.id.tv_look -> {
                val bundle = Bundle()
                bundle.putString("orderCode",orderCode)
                startActivity(MasterOrderInfoAct::class.java,bundle)
                finish()
            }

            R.id.tv_sure -> {
                // The sender comes from personalInfo and the receiver from the fields orderview
                // filled. If orderview has not finished, c_userCode, tophoto and toname are still
                // empty strings. A nonzero result code only dismisses the progress dialog.
                viewModel!!.viewModelScope.launch {
                    showProgress()
                    val result= viewModel!!.personalInfo()
                    dismissProgress()
                    if(result.code==0){
                      val setInfo=ChatInfoBean()
                        setInfo.from=result.data?.userCode
                        setInfo.to=c_userCode
                        setInfo.fromname=result.data?.userName
                        setInfo.fromphoto=result.data?.userHeader
                        setInfo.tophoto=tophoto
                        setInfo.toname=toname
                      var bundle=Bundle()
                      bundle.putSerializable("info",setInfo)
                      startActivity(ChatAct::class.java,bundle)
                    }
                }
            }
        }
    }
    var orderstatus = 0
    var photo_state = 0
    var orderCode = ""
    var classStyleEntities = ArrayList<String>()
    /**
     * c_userCode, tophoto and toname are written by orderview and read when the chat is opened.
     */
    var c_userCode = ""
    var orderPhotoWill = ""
    var orderPhotoWorked = ""
    var tophoto=""
    var toname=""

    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text = "接单成功"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        viewBinding.tvLook.setOnClickListener(this)
        // GpsX holds latitude and GpsY longitude, as set in the location callback. Either one
        // being empty triggers a new lookup.
        if(TextUtils.isEmpty(NetworkUtil.GpsX)||TextUtils.isEmpty(NetworkUtil.GpsY)){
            Permission()
        }else{
            showProgress()
            orderview()
        }
    }

    private var mLocationClient: AMapLocationClient? = null
    var mLocationOption: AMapLocationClientOption? = null

    /**
     * Both branches call initLocation, so location starts whatever the permission check returns.
     */
    fun Permission(){
        if (!Utils.hasPermissions(
                mContext!!,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            initLocation()
            if (NetworkUtil.Permissionstate == 1) {
            }
        } else {
            initLocation()
        }
    }
    /**
     * The progress dialog shown here is dismissed in the callback. Battery_Saving with
     * setOnceLocation(true) asks for a single result.
     */
    fun initLocation() {
        showProgress()
        //声明定位参数
        mLocationOption = AMapLocationClientOption()
        //设置定位场景为Battery_Saving
        mLocationOption!!.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving)
        //设置为单次定位
        mLocationOption!!.setOnceLocation(true)
        //初始化AMapLocationClient
        mLocationClient = AMapLocationClient(mContext)
        //设置定位参数
        mLocationClient!!.setLocationOption(mLocationOption)
        //设置回调信息、定位信息、错误信息
        mLocationClient!!.setLocationListener(object : AMapLocationListener {
            // Each branch posts its work to the main dispatcher so that orderview and the dialog
            // calls run on the UI thread. On failure, orderview still runs with whatever
            // coordinates NetworkUtil already held.
            override fun onLocationChanged(aMapLocation: AMapLocation?) {
                //解析定位结果
                if (aMapLocation != null && aMapLocation.errorCode == 0) {
                    viewModel!!.viewModelScope.launch(Dispatchers.Main) {
                        NetworkUtil.GpsY="${aMapLocation.longitude}"
                        NetworkUtil.GpsX="${aMapLocation.latitude}"
                        orderview()
                    }
                } else {
                    Log.i("test15", "${aMapLocation?.errorCode}: ${aMapLocation?.errorInfo}")
                    viewModel!!.viewModelScope.launch(Dispatchers.Main) {
                        orderview()
                    }
                }
                viewModel!!.viewModelScope.launch(Dispatchers.Main) {
                    dismissProgress()
                }
                // After the single result arrives, the client is stopped so no further callbacks
                // run.
                mLocationClient!!.stopLocation()
            }

        })
        mLocationClient!!.startLocation()
    }

    /**
     * The ?. calls do nothing when initLocation never ran, as happens when coordinates were
     * already cached.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
    }

    override fun initParms(parms: Bundle?) {
        parms?.apply {
            // If the key is missing, orderCode falls back to the empty string.
            orderCode = getString("orderCode", "")
        }
    }
    /**
     * Progress is dismissed on both outcomes. When the code is 0 but data is null, no fields are
     * updated and no error is shown.
     */
    fun orderview(){
        viewModel!!.viewModelScope.launch {
            val result= viewModel!!.masterorderview(orderCode,NetworkUtil.GpsX, NetworkUtil.GpsY)
            dismissProgress()
            if(result.code==0){
                result.data?.let {
                    // A null or empty photo field is stored as the empty string.
                    orderPhotoWill = if (TextUtils.isEmpty(it.orderPhotoWill)) "" else it.orderPhotoWill
                    orderPhotoWorked = if (TextUtils.isEmpty(it.orderPhotoWorked)) "" else it.orderPhotoWorked
                    c_userCode=it.userCode
                    toname=getEmptyString(it.userName)
                    tophoto=getEmptyString(it.userHeader)
                }
            }else{
                toasterr(result.msg)
            }
        }
    }
}
