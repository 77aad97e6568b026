/*
 * Runs the screen for adding or editing a shipping address. initParms reads "state" and an
 * optional "info" entry from the launch bundle, and doBusiness depends on both already being set.
 * In add mode it asks the view model for personal info to obtain userCode; in edit mode it fills
 * the form from info. Tapping the area row opens a province–city–district picker whose choice sets
 * areaCode. The confirm button validates the form, builds an AddrsaveBody and calls
 * viewModel.Addrsave, and the addrsaveLiveData observer closes the screen when the result code is
 * 0.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.Utils
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.style.cityjd.JDCityConfig
import com.lljjcoder.style.cityjd.JDCityPicker
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActMyAddressBinding
import com.zalvalio.hydraulicpressure.entity.AddrlistEntity
import com.zalvalio.hydraulicpressure.entity.AddrsaveBody
import com.zalvalio.hydraulicpressure.entity.BaseEntity
import com.zalvalio.hydraulicpressure.entity.PersonalInfoEntity
import com.zalvalio.hydraulicpressure.viewmodel.MyAddressViewModel

class MyAddressAct : BaseFullscreenVMActivity<MyAddressViewModel, ActMyAddressBinding>() {
    var cityPicker: JDCityPicker? = null
    private var info: AddrlistEntity.DataBean.ListBean? = null
    /**
     * 1 marks the address as default and 0 does not. It is toggled by lin_def, loaded from info in
     * edit mode, and sent unchanged in the save body.
     */
    private var isDefault = 0
    /**
     * 0 selects add mode. initParms only reads info when this is 1, but doBusiness treats any
     * nonzero value as edit mode.
     */
    private var state = 0

    /**
     * Only a starting value; initPicker replaces it with PRO_CITY_DIS before the picker is built.
     */
    var mWheelType: JDCityConfig.ShowType =
        JDCityConfig.ShowType.PRO_CITY

    /**
     * Delays opening the picker by 100 ms after the area row is tapped.
     */
    var handler: Handler = Handler()

    /**
     * Restores focusability of the three edit texts 300 ms after the area row is tapped.
     */
    var edhandler: Handler = Handler()

    /**
     * False from the moment showJD is scheduled until it runs, so extra taps in that window do not
     * queue another picker.
     */
    private var city_click = true

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                this.finish()
            }
            R.id.lin_def -> {
                // Flips between 0 and 1; for example 0 becomes 1 and the icon switches to ic_sel1.
                isDefault = if (isDefault == 1) 0 else 1
                if (isDefault == 1) {
                    viewBinding.imageStatus.setImageResource(R.drawable.ic_sel1)
                } else {
                    viewBinding.imageStatus.setImageResource(R.drawable.ic_nor)
                }
            }
            R.id.tv_sure -> {
                val userName = viewBinding.edUserName.text.toString()
                if (TextUtils.isEmpty(userName)) {
                    showToast(1, "请填写收货人")
                    return
                }
                val userPhone = viewBinding.edUserMobile.text.toString()
                if (TextUtils.isEmpty(userPhone)) {
                    showToast(1, "请填联系电话")
                    return
                }
                // Only the length is checked, so any 11-character text passes, including
                // non-digits.
                if (userPhone.length != 11) {
                    showToast(1, "请填正确电话格式")
                    return
                }
                // Empty until the picker reports a district or edit mode copies it from info.
                if (TextUtils.isEmpty(areaCode)) {
                    showToast(1, "请选择地区")
                    return
                }
                val address = viewBinding.edAddressInfo.text.toString()
                if (TextUtils.isEmpty(address)) {
                    showToast(1, "请填写地址")
                    return
                }

                showProgress()
                val addrsaveBody = AddrsaveBody()
                addrsaveBody.isDefault = isDefault
                // In add mode addrCode stays empty, so the body's field keeps its default.
                if (!TextUtils.isEmpty(addrCode)){
                    addrsaveBody.addrCode = addrCode
                }
                addrsaveBody.userName = userName
                addrsaveBody.userMobile = userPhone
                addrsaveBody.userCode = userCode
                addrsaveBody.areaCode = areaCode
                addrsaveBody.addrAddr = address
                addrsaveBody.addrDes = viewBinding.edBz.text.toString()
                if (!TextUtils.isEmpty(addrSort)){
                    addrsaveBody.addrSort = addrSort
                }
                viewModel.Addrsave(addrsaveBody)
            }

            R.id.lin_address -> {
                //如果弹出了软键盘，把键盘隐藏
                hideKeyboard()
                // Turning focus off keeps the edit texts from taking focus and bringing the
                // keyboard back while the picker appears.
                viewBinding.edUserName.setFocusable(false);
                viewBinding.edUserName.setFocusableInTouchMode(false);
                viewBinding.edUserMobile.setFocusable(false);
                viewBinding.edUserMobile.setFocusableInTouchMode(false);
                viewBinding.edAddressInfo.setFocusable(false);
                viewBinding.edAddressInfo.setFocusableInTouchMode(false);

                edhandler.postDelayed(Runnable {
                    viewBinding.edUserName.setFocusable(true);
                    viewBinding.edUserName.setFocusableInTouchMode(true);
                    viewBinding.edUserMobile.setFocusable(true);
                    viewBinding.edUserMobile.setFocusableInTouchMode(true);
                    viewBinding.edAddressInfo.setFocusable(true);
                    viewBinding.edAddressInfo.setFocusableInTouchMode(true);
                }, 300)

                // The focus changes above run even on a fast double click; only opening the picker
                // is skipped.
                if (Utils.isFastDoubleClick()) return

                if (city_click){
                    city_click = !city_click;
                    // Drops any showJD still pending so at most one is queued.
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed(Runnable {
                        showJD()
                    }, 100)
                }
            }
        }
    }

    private fun showJD() {
        // cityPicker is created by initPicker at the end of doBusiness, so it is non-null here.
        // Resetting city_click lets the next tap open the picker again.
        cityPicker!!.showCityPicker()
        city_click = true;
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.linDef.setOnClickListener(this)

        viewModel.personalInfoEntityLiveData.observe(
            this,
            object : Observer<PersonalInfoEntity> {
                override fun onChanged(t: PersonalInfoEntity?) {
                    t?.let {
                        if (it.code == 0) {
                            // A blank userCode is ignored, leaving the field empty; that empty
                            // value is then sent on save.
                            if (TextUtils.isEmpty(it.data.userCode)) return
                            userCode = it.data.userCode
                        } else {
                            toast(it.msg)
                        }
                    }
                }
            })

        if (state == 0) {
            viewBinding.top.title.text = "添加地址"
            viewModel.personalInfo()
        } else {
            viewBinding.top.title.text = "修改地址"
            // If the cast in initParms failed, info is null and the form stays blank even though
            // the title shows edit mode.
            info?.let {
                viewBinding.tvAddress.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._333333))
                viewBinding.edUserName.setText(it.userName)
                viewBinding.edUserMobile.setText(it.userMobile)
                viewBinding.edBz.setText(it.addrDes ?: "")
                areaCode = it.areaCode
                addrAddr = it.addrAddr
                viewBinding.tvAddress.setText(it.areaNames)
                viewBinding.edAddressInfo.setText(it.addrAddr)
                addrCode = it.addrCode
                addrSort = it.addrSort
                isDefault = it.isDefault
                if (isDefault == 1) {
                    viewBinding.imageStatus.setImageResource(R.drawable.ic_sel1)
                } else {
                    viewBinding.imageStatus.setImageResource(R.drawable.ic_nor)
                }
                // Puts the cursor after the prefilled name.
                viewBinding.edUserName.setSelection(viewBinding.edUserName.text.toString().length)
            }
        }

        viewModel.addrsaveLiveData.observe(this, object : Observer<BaseEntity>{
            override fun onChanged(t: BaseEntity?) {
                t?.let {
                    // Progress is dismissed only when a non-null result arrives.
                    dismissProgress()
                    toast(it.msg)
                    if (it.code == 0){
                        finish()
                    }
                }
            }
        })

        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        viewBinding.linAddress.setOnClickListener(this)
        // Together with the next line, this lets the detail address wrap over many lines instead
        // of scrolling sideways.
        viewBinding.edAddressInfo.setHorizontallyScrolling(false); //设置多行
        viewBinding.edAddressInfo.setMaxLines(Int.MAX_VALUE); //设置多行

        initPicker()
    }

    /**
     * Builds the picker with three levels so that a district, and with it a district id, is always
     * chosen.
     */
    fun initPicker() {
        mWheelType = JDCityConfig.ShowType.PRO_CITY_DIS
        jdCityConfig.setShowType(mWheelType)
        cityPicker = JDCityPicker()
        cityPicker!!.init(this)
        cityPicker!!.setConfig(jdCityConfig)
        cityPicker!!.setOnCityItemClickListener(object : OnCityItemClickListener() {
            override fun onSelected(province: ProvinceBean, city: CityBean, district: DistrictBean) {
                viewBinding.tvAddress.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._333333))
                // The label joins the three names with spaces, for example "P C D".
                viewBinding.tvAddress.text = province.name + " " + city.name + " " + district.name
                addrAddr = viewBinding.tvAddress.text.toString()
                // The district id becomes areaCode. addrAddr receives the label, but the saved
                // addrAddr comes from edAddressInfo instead.
                areaCode = district.id
            }

            override fun onCancel() {}
        })
    }

    /**
     * These property initializers run when the object is constructed, so the fields are already
     * set before any method uses them.
     */
    private var areaCode = ""
    private var userCode = ""
    private var addrCode = ""
    private var addrSort = ""
    var addrAddr = ""
    private val jdCityConfig: JDCityConfig = JDCityConfig.Builder().build()


    override fun initParms(parms: Bundle?) {
        // The !! throws if no bundle was passed. A missing "state" key defaults to 0, which means
        // add mode.
        state = parms!!.getInt("state", 0)
        if (state == 1) {
            try {
                // A missing or wrongly typed entry is swallowed here, leaving info null.
                info = parms.getSerializable("info") as AddrlistEntity.DataBean.ListBean
            } catch (e: Exception) {
            }
        }
    }


    /**
     * 隐藏软键盘
     */
    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard only when a view has focus and that view has a window token.
        if (imm.isActive && currentFocus != null) {
            if (currentFocus?.windowToken != null) {
                imm.hideSoftInputFromWindow(
                    currentFocus?.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }
}
