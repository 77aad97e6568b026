/*
 * Collects an agent application: name, ID number, phone, street address, a province-city-district
 * area, and front and back ID photos. doBusiness wires the clicks, sets up the area picker and
 * observes upload results. photo_state records which photo slot a pending upload belongs to, and
 * the observer reads it when the result arrives. Submission checks the fields in a fixed order,
 * sends a UserVipApplySaveBody and, on success, opens ApplyAgentSuccessAct. When initParms has set
 * state to 1 before doBusiness runs, the existing application is loaded into the form. A touch
 * outside the focused EditText hides the keyboard.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.content.ContextCompat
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
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.pk.im.engine.GlideEngine
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActApplyAgentBinding
import com.zalvalio.hydraulicpressure.entity.UserVipApplySaveBody
import com.zalvalio.hydraulicpressure.popup.PermissionPopup
import com.zalvalio.hydraulicpressure.viewmodel.AuthenticationViewModel

import kotlinx.coroutines.launch

import java.util.ArrayList

//申请代理商页面
class ApplyAgentAct : BaseFullscreenVMActivity<AuthenticationViewModel, ActApplyAgentBinding>() {

    /**
     * Created in initPicker, which doBusiness calls. showJD dereferences it with !!, so it must
     * exist before lin_area can be tapped.
     */
    var cityPicker: JDCityPicker? = null
    /**
     * 0 means the front ID photo and 1 the back. It is set on each frame tap, and the upload
     * observer reads it when the result arrives, so a result goes to the slot tapped most
     * recently.
     */
    var photo_state = 0
    //进入状态 0申请  1 修改
    var state = 0
    /**
     * Only a default: doBusiness replaces it with PRO_CITY_DIS before the config reaches the
     * picker.
     */
    var mWheelType = JDCityConfig.ShowType.PRO_CITY
    var handler: Handler = Handler()
    /**
     * Built once here. doBusiness sets its show type before initPicker hands it to the picker, so
     * the picker always shows three levels.
     */
    private val jdCityConfig = JDCityConfig.Builder().build()
    //区code
    var areaCode = ""
    //身份证正面图片链接
    var idCardFrontPhoto = ""
    //身份证反面图片链接
    var idCardBackPhoto = ""
    //联系地址
    var addrAddr = ""


    /**
     * Handles every click listener registered in doBusiness, keyed by view id.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.lin_right -> {
                //查看协议
                viewModel.viewModelScope.launch {
                    showProgress()
                    // Fetches the agreement text by a fixed id. On code 0 its tMsg goes to
                    // WebViewAct1 as the page url; otherwise the error message is shown.
                    val result = viewModel.viewText("1fd47923554c11efa58700163e3d3307")
                    dismissProgress()
                    if (result.code == 0) {
                        val bundle = Bundle()
                        bundle.putString("url", result.data?.tMsg)
                        bundle.putString("title", "代理商协议")
                        startActivity(WebViewAct1::class.java, bundle)
                    } else {
                        toasterr(result.msg)
                    }
                }
            }
            //选择区域
            R.id.lin_area -> {
                // The keyboard is asked to close first. The picker is posted 200 ms later so it
                // opens after the keyboard has started to go.
                Hidekeyboard()
                val handler = Handler()
                handler.postDelayed({
                    showJD()
                }, 200)

            }
            //证件正面图片
            R.id.frame1 -> {
                photo_state = 0
                selPhoto(photo_state)
            }
            //证件反面图片
            R.id.frame2 -> {
                photo_state = 1
                selPhoto(photo_state)
            }
            //提交申请
            R.id.tv_sure -> {
                // Each check returns on the first empty value, so only one missing item is
                // reported per tap. TextUtils.isEmpty does not trim, so a field of spaces passes.
                val realName = viewBinding.edRealName.text.toString()
                if (TextUtils.isEmpty(realName)) {
                    showToast(1, "请输入申请人姓名")
                    return
                }
                val idCardNumber = viewBinding.edIdCardNumber.text.toString()
                if (TextUtils.isEmpty(idCardNumber)) {
                    showToast(1, "请输入身份证号")
                    return
                }

                val userMobile = viewBinding.edUserMobile.text.toString()
                if (TextUtils.isEmpty(userMobile)) {
                    showToast(1, "请输入联系人电话")
                    return
                }

                val addrDes = viewBinding.edAddressInfo.text.toString()
                if (TextUtils.isEmpty(addrDes)) {
                    showToast(1, "请输入联系人地址")
                    return
                }

                if (TextUtils.isEmpty(areaCode)) {
                    showToast(1, "请选择申请地区")
                    return
                }

                // Only the front photo is required here; the back photo may still be an empty
                // string when the body is sent.
                if (TextUtils.isEmpty(idCardFrontPhoto)) {
                    showToast(1, "请上传营业执照")
                    return
                }
                viewModel.viewModelScope.launch {
                    showProgress()
                    // Built inside the coroutine from values captured at tap time. The contact
                    // address text fills both addrAddr and addrDes, and remarks is sent empty.
                    val body = UserVipApplySaveBody()
                    body.realName = realName
                    body.userMobile = userMobile
                    body.areaCode = areaCode
                    body.addrAddr = addrDes//街道地址
                    body.addrDes = addrDes
                    body.idCardNumber = idCardNumber
                    body.idCardFrontPhoto = idCardFrontPhoto
                    body.idCardBackPhoto = idCardBackPhoto
                    body.remarks = ""
                    body.applyType = "2"//申请代理商传2
                    val result = viewModel.UserVipApplySave(body)
                    dismissProgress()
                    // On success the activity opens the success screen and finishes, so Back does
                    // not return to the filled form.
                    if (result.code == 0) {
                        toast(result.msg)
                        _startActivity(ApplyAgentSuccessAct::class.java)
                        finish()
                    } else {
                        showToast(1, result.msg)
                    }
                }
            }
        }
    }


    override fun doBusiness(mContext: Context) {

        viewBinding.top.title.text = "申请成为代理商"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.top.linRight.setOnClickListener(this)
        viewBinding.linArea.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        viewBinding.frame1.setOnClickListener(this)
        viewBinding.frame2.setOnClickListener(this)
        //右侧查看协议
        visible(viewBinding.top.rightTitle)
        viewBinding.top.rightTitle.text = "查看协议"
        mWheelType = JDCityConfig.ShowType.PRO_CITY_DIS
        //设置wheel类型，包含省、市、区
        jdCityConfig.setShowType(mWheelType)
        initPicker()
        // Every upload result ends the progress that selectPic started, whether it succeeded or
        // not. On success the url is stored in the slot chosen by photo_state and shown in the
        // matching image.
        viewModel?.uploadFileEntityLiveData?.observe(this) {
            if (it != null) {
                dismissProgress()
                if (it.code == 0) {
                    if (it.data != null) {
                        if (photo_state == 0) {
                            idCardFrontPhoto = it.data.url!!
                            GlideUtils.load(mContext, idCardFrontPhoto, viewBinding?.imgZ)
                        } else {
                            idCardBackPhoto = it.data.url!!
                            GlideUtils.load(mContext, idCardBackPhoto, viewBinding?.imgF)
                        }
                    }

                } else {
                    showToast(0, it.msg)
                }
            }
        }

        // Edit mode only: the form is prefilled from the saved application.
        if (state == 1){
            //查看申请详情
            scFrameUserVipApplyagentview()
        }

    }

    /**
     * Requests the saved application with type "2" and copies each field into the form. The area
     * text colour is set as it is after a picker choice. Progress is dismissed after both the
     * success and failure branches.
     */
    fun scFrameUserVipApplyagentview() {
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.scFrameUserVipApplyview("2")
            if (result.code == 0) {
                val data = result.data
                if(data != null){
                    viewBinding.edRealName.setText(data.realName)
                    viewBinding.edUserMobile.setText(data.userMobile)
                    viewBinding.edIdCardNumber.setText(data.idCardNumber)
                    viewBinding.tvAreaCode.setText(data.areaNames)
                    viewBinding.edAddressInfo.setText(data.addrDes)
                    areaCode = getEmptyString(data.areaCode)
                    viewBinding.tvAreaCode.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._333333))

                    idCardFrontPhoto = getEmptyString(data.idCardFrontPhoto)
                    idCardBackPhoto = getEmptyString(data.idCardBackPhoto)
                    // The images load from the raw response values, while the stored fields go
                    // through getEmptyString.
                    GlideUtils.load(mContext,data.idCardFrontPhoto,viewBinding.imgZ)
                    GlideUtils.load(mContext,data.idCardBackPhoto,viewBinding.imgF)
                }
            } else {
                showToast(1, result.msg)
            }
            dismissProgress()
        }
    }

    /**
     * A missing bundle or missing key leaves state at 0, which is apply mode.
     */
    override fun initParms(parms: Bundle?) {
        if (parms != null) {
            state = parms.getInt("state",0)
        }
    }

    fun initPicker() {
        // 必须要初始化
        cityPicker = JDCityPicker()
        cityPicker!!.init(this)
        cityPicker!!.setConfig(jdCityConfig)
        cityPicker!!.setOnCityItemClickListener(object : OnCityItemClickListener() {
            // Shows the names joined by hyphens, for example A, B and C become "A-B-C". Only the
            // district id is kept as areaCode.
            override fun onSelected(
                province: ProvinceBean,
                city: CityBean,
                district: DistrictBean
            ) {
                viewBinding.tvAreaCode.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._333333))
                viewBinding.tvAreaCode.setText(province.name + "-" + city.name + "-" + district.name)
                //地区的id，
                areaCode = district.id
            }

            // Cancelling keeps any earlier area and areaCode.
            override fun onCancel() {
                // 点击取消时的回调
            }
        })
    }

    private fun showJD() {
        cityPicker!!.showCityPicker()
    }

    /**
     * Only ACTION_DOWN is checked. The event is always passed on to super, so the touched view
     * still gets it after the keyboard is hidden.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {

        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    val v = currentFocus
                    if (isShouldHideInput(v, ev)) {
                        hideSoftInput(v!!.windowToken)
                    }
                }
            }

        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds. Example: an EditText at (40,300) sized 200x50 gives false for a touch at (100,320)
     * and true for one at (100,400). The comparisons are strict, so a touch exactly on an edge
     * counts as outside.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            // 保留点击EditText的事件
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * A null token does nothing. HIDE_NOT_ALWAYS asks the system to close the keyboard unless it
     * was opened explicitly.
     */
    private fun hideSoftInput(token: IBinder?) {
        if (token != null) {
            val im =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(
                token,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }

    }

    /**
     * If camera and storage permissions are already held, the gallery opens at once. Otherwise an
     * explanation popup is shown, and permissions are requested only after the user confirms it.
     * The gallery opens only if every permission is granted; a denial ends the flow silently.
     */
    fun selPhoto(state: Int) {
        if (Utils.hasPermissions(
                mContext!!,
                "android.permission.CAMERA", //相机权限
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        ) {
            //已经获取相机
            selectPic()
        } else {
            val popup = PermissionPopup(mContext)
            popup.setPopupGravity(Gravity.CENTER)
            popup.showPopupWindow()
            popup.settitle(
                "请允许" + resources.getString(R.string.app_name) + "使用相机、存储权限"
            )
            popup.setcount("我们需要获取您设备的相机、存储功能,用于在上传照片、发布等场景中读取和写入相册和文件内容")
            popup.setOnSure(object : PermissionPopup.OnSure {
                override fun sure() {
                    PermissionX.init(this@ApplyAgentAct)
                        .permissions(
                            "android.permission.CAMERA", //相机权限
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        )
                        .request(object : RequestCallback {
                            override fun onResult(
                                allGranted: Boolean,
                                grantedList: List<String?>,
                                deniedList: List<String?>
                            ) {
                                if (allGranted) {
                                    selectPic()
                                }
                            }
                        })
                }
            })
        }
    }

    /**
     * Opens the gallery limited to one image. Each picked item starts progress and an upload, and
     * the result comes back through uploadFileEntityLiveData.
     */
    fun selectPic() {
        PictureSelector.create(mContext)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for (it in result) {
                        // From Android Q onward the picker's path is parsed as a Uri and turned
                        // into a file path by Utils; earlier versions use the path as given.
                        val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val uuuri: Uri = Uri.parse(it.path)
                            Utils.getRealPathFromUri(mContext, uuuri)

                        } else {
                            it.path
                        }
                        showProgress()
                        viewModel.uploadfile(path)
                    }
                }

                // Cancelling the gallery leaves both photo slots and the images as they were.
                override fun onCancel() {}
            })
    }
}
