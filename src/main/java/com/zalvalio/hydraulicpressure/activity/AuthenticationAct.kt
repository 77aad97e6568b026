/*
 * Real-name verification form. selectPic picks each ID photo: it records the side in photoState
 * and sends the chosen file to viewModel.uploadfile. The upload reply in uploadFileEntityLiveData
 * stores the returned URL for that side and shows a preview. The region picker stores the district
 * id as areaCode. submit checks the fields in order, fills UserVipApplySaveBody and, on code 0,
 * opens AuthenticationStatusAct and closes this screen.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.style.cityjd.JDCityConfig
import com.lljjcoder.style.cityjd.JDCityPicker
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pk.im.engine.GlideEngine
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActAuthenticationBinding
import com.zalvalio.hydraulicpressure.entity.UserVipApplySaveBody
import com.zalvalio.hydraulicpressure.viewmodel.AuthenticationViewModel
import kotlinx.coroutines.launch

/**
 * 实名认证: name, ID number, phone, region and address, and both sides of the ID card, sent as an
 * application of applyType "0"; then the status screen.
 */
class AuthenticationAct : BaseFullscreenVMActivity<AuthenticationViewModel, ActAuthenticationBinding>() {
    /**
     * The upload observer reads this value when the reply arrives, not when the pick was made, so
     * the current value decides which side the reply fills.
     */
    var photoState = 0 //0 人像面, 1 国徽面
    var idCardFrontPhoto = ""
    var idCardBackPhoto = ""
    var areaCode = ""
    private val cityPicker = JDCityPicker()

    override fun initParms(parms: Bundle?) {
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "实名认证"
        viewBinding.tvAddress.text = "选择省/市/区"
        for (v in listOf(viewBinding.top.linLeft, viewBinding.tvAddress, viewBinding.frame1, viewBinding.frame2, viewBinding.tvSure)) {
            v.setOnClickListener(this)
        }
        cityPicker.init(this)
        // The picker shows province, city and district levels, matching the three names joined
        // into the address text.
        cityPicker.setConfig(JDCityConfig.Builder().build().apply { showType = JDCityConfig.ShowType.PRO_CITY_DIS })
        cityPicker.setOnCityItemClickListener(object : OnCityItemClickListener() {
            override fun onSelected(province: ProvinceBean, city: CityBean, district: DistrictBean) {
                viewBinding.tvAddress.text = province.name + " " + city.name + " " + district.name
                // Only the district id is kept. It is both the value submit checks for the region
                // and the areaCode it sends.
                areaCode = district.id
            }

            override fun onCancel() {}
        })
        viewModel.uploadFileEntityLiveData.observe(this) {
            dismissProgress()
            // Success needs code 0 and a non-null data. Otherwise the server message is shown and
            // the side keeps its previous URL.
            if (it.code == 0 && it.data != null) {
                if (photoState == 0) {
                    idCardFrontPhoto = it.data.url
                    GlideUtils.load(mContext, idCardFrontPhoto, viewBinding.imgZ)
                } else {
                    idCardBackPhoto = it.data.url
                    GlideUtils.load(mContext, idCardBackPhoto, viewBinding.imgF)
                }
            } else {
                showToast(1, it.msg)
            }
        }
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.tv_address -> cityPicker.showCityPicker()
            R.id.frame1 -> selectPic(0)
            R.id.frame2 -> selectPic(1)
            R.id.tv_sure -> submit()
        }
    }

    fun submit() {
        val body = UserVipApplySaveBody()
        body.realName = viewBinding.edRealName.text.toString()
        body.idCardNumber = viewBinding.edIdCardNumber.text.toString()
        body.userMobile = viewBinding.edUserMobile.text.toString()
        body.addrAddr = viewBinding.edAddressInfo.text.toString()
        // The checks run in form order and the first empty field decides the message. For example,
        // a filled name with an empty ID number shows 请输入身份证号 even if the photos are also missing.
        // Only emptiness is checked here.
        val why = when {
            TextUtils.isEmpty(body.realName) -> "请输入真实姓名"
            TextUtils.isEmpty(body.idCardNumber) -> "请输入身份证号"
            TextUtils.isEmpty(body.userMobile) -> "请输入手机号"
            TextUtils.isEmpty(areaCode) -> "请选择地区"
            TextUtils.isEmpty(body.addrAddr) -> "请输入详细地址"
            TextUtils.isEmpty(idCardFrontPhoto) -> "请上传身份证人像面"
            TextUtils.isEmpty(idCardBackPhoto) -> "请上传身份证国徽面"
            else -> null
        }
        if (why != null) {
            showToast(1, why)
            return
        }
        body.areaCode = areaCode
        // addrDes is sent as an empty string rather than left unset.
        body.addrDes = ""
        body.idCardFrontPhoto = idCardFrontPhoto
        body.idCardBackPhoto = idCardBackPhoto
        body.applyType = "0"//实名认证传0
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.UserVipApplySave(body)
            dismissProgress()
            if (result.code == 0) {
                toast(result.msg)
                // The status screen opens before this one finishes, so pressing back there does
                // not return to the filled form.
                _startActivity(AuthenticationStatusAct::class.java)
                finish()
            } else {
                showToast(1, result.msg)
            }
        }
    }

    fun selectPic(state: Int) {
        // Set before the gallery opens, so the upload observer knows which URL field and which
        // preview to fill.
        photoState = state
        PictureSelector.create(mContext)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // setMaxSelectNum(1) limits the pick to one image, so this loop normally makes
                    // a single upload call.
                    for (it in result) {
                        showProgress()
                        // From Android 10 on, the picked path is converted with
                        // Utils.getRealPathFromUri before uploading. On older versions, the
                        // picker's path is passed as is.
                        viewModel.uploadfile(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Utils.getRealPathFromUri(mContext, Uri.parse(it.path)) else it.path)
                    }
                }

                override fun onCancel() {}
            })
    }
}
