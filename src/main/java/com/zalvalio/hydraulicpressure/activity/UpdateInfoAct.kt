/*
 * Lets the user view and edit their profile. On start it loads the identity state and the profile
 * from UpdateInfoViewModel, fills the views and caches each value in the string fields. Each
 * single edit (name or age through UpdateNameInfoAct, sex popup, region picker, avatar upload)
 * updates its field and calls save(), which sends every cached field back in one SaveBody. A save
 * before personalInfo() has filled the fields therefore sends blanks. The phone edit saves nothing
 * here; it only triggers a reload.
 */
package com.zalvalio.hydraulicpressure.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.popup.WheelViewPopup
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.PermissionUtil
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
import com.zalvalio.hydraulicpressure.databinding.ActUpdateInfoBinding
import com.zalvalio.hydraulicpressure.entity.SaveBody
import com.zalvalio.hydraulicpressure.entity.UploadFileEntity
import com.zalvalio.hydraulicpressure.popup.SexPopup
import com.zalvalio.hydraulicpressure.viewmodel.UpdateInfoViewModel
import kotlinx.coroutines.launch

/**
 * 更新资料
 */
class UpdateInfoAct: BaseFullscreenVMActivity<UpdateInfoViewModel, ActUpdateInfoBinding>() {

    /**
     * Created in initPicker(), which runs at the end of doBusiness; showJD() dereferences it with
     * !!, so it must exist before the address row is tapped.
     */
    var cityPicker: JDCityPicker? = null
    /**
     * Assigned by showWheelview() and dismissed from that popup's own click callback.
     */
    var wheelViewPopup: WheelViewPopup? = null//wheel popup 性别

    /**
     * Shared by the name and age edits; onActivityResult tells them apart by the returned "state"
     * extra (0 is name, 1 is age).
     */
    private var RequestCode=10
    /**
     * Used for the phone screen; an OK result only reloads the profile.
     */
    private var RequestCode1=11

    /**
     * These fields mirror the current profile; save() copies all of them into SaveBody, so each
     * one must hold the latest value before any save.
     */
    private var userName="" //用户姓名
    private var viewCode="" //景区识别码
    private var userIdcard="" //用户身份证号
    private var userMobile="" //用户电话
    private var userPhoto="" //用户头像
    /**
     * Holds "0" for 男 and "1" for 女, or "" when the profile has no sex.
     */
    private var userSex="" //用户性别
    /**
     * Holds the state from loadIdentity(); it stays 1 until that coroutine finishes.
     */
    var identityId=1
    var userAge="" //用户年龄
    var userProfile="" //用户简介
    /**
     * Built once; initPicker() switches its showType to province/city/district before handing it
     * to the picker.
     */
    private val jdCityConfig = JDCityConfig.Builder().build()
    var mWheelType: JDCityConfig.ShowType = JDCityConfig.ShowType.PRO_CITY
    /**
     * Holds the chosen district id; while it is empty, save() leaves areaCode unset in SaveBody.
     */
    var areaCode=""

    override fun widgetClick(v: View?) {
        when(v?.id){
            R.id.lin_head->{
                checkCameraPermissions()
            }
            R.id.lin_left->{
                finish()
            }
            R.id.lin_nickname->{
                // State 0 tells the editor screen to edit the name, and "des" passes the current
                // value to prefill it.
                val bundle = Bundle()
                bundle.putInt("state",0)
                bundle.putString("des",userName!!)
                _startActivityForResult(UpdateNameInfoAct::class.java,
                    bundle, RequestCode)
            }
            R.id.lin_age->{//年龄
                val bundle = Bundle()
                bundle.putInt("state",1)
                bundle.putString("des",userAge!!)

                _startActivityForResult(UpdateNameInfoAct::class.java,
                    bundle, RequestCode)
            }
            R.id.lin_phone->{//电话
                // Passes no extras; the new number is read back by personalInfo() in
                // onActivityResult.
                _startActivityForResult(UpdatePhoneAct::class.java,RequestCode1)
            }
            R.id.lin_sex->{
                val popup = SexPopup(mContext)
                popup.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                popup.showPopupWindow()
                // Called after showPopupWindow() so the popup can mark the current sex.
                popup.setData(userSex)
                popup.setSexClick(object : SexPopup.SexClick{
                    override fun sure(sex: String) {
                        // An empty choice keeps the popup open and only shows a toast.
                        if (TextUtils.isEmpty(sex)){
                            toasterr("请选择性别")
                            return
                        }
                        popup.dismiss()
                        userSex=sex
                        // "0" maps to 男 and every other value to 女, the same mapping that
                        // personalInfo() uses.
                        viewBinding.tvSex.text=if (userSex=="0") "男" else "女"
                        save()
                    }
                })
            }
            R.id.lin_address -> {
                Hidekeyboard()
                // Skips rapid repeat taps so the picker does not open twice.
                if (!Utils.isFastDoubleClick()) {
                    showJD()
                }
            }
            R.id.lin_right -> {
                // Turns the sex label back into a code: only 男 gives "0", so the placeholder text
                // also gives "1". Nothing is saved in this branch.
                val sex = viewBinding.tvSex.text.toString()
                if (!TextUtils.isEmpty(sex) && "男" == sex) {
                    userSex = "0"
                } else {
                    userSex = "1"
                }
                userName=viewBinding.tvName.text.toString()
            }
        }
    }


    override fun initParms(parms: Bundle?) {
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text="我的资料"


        viewBinding.linAddress.setOnClickListener(this)
        viewBinding.linHead.setOnClickListener(this)
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.linNickname.setOnClickListener(this)
        viewBinding.linSex.setOnClickListener(this)
        viewBinding.linAge.setOnClickListener(this)
        viewBinding.linPhone.setOnClickListener(this)
        // The right title is only shown when the identity state is 2; tapping it takes the profile
        // text from the edit box and saves everything.
        viewBinding.top.rightTitle.setOnClickListener {
            userProfile=viewBinding.edUserProfile.text.toString()
            save()
        }

        // Runs as a coroutine; the !! throws if loadIdentity() returns null.
        getViewModel()!!.viewModelScope.launch {
            val identityEntity = getViewModel()!!.loadIdentity()
            identityId=identityEntity!!.state
            // State 2 shows the Save action and the linPro1 section; every other state hides the
            // section.
            if (identityEntity.state==2){
                visible(viewBinding.top.linRight)
                visible(viewBinding.top.rightTitle)
                viewBinding.top.rightTitle.setTextColor(ContextCompat.getColor(mContext!!,com.pk.im.R.color._333333))
                viewBinding.top.rightTitle.text="保存"
                visible(viewBinding.linPro1)
            }else{
                gone(viewBinding.linPro1)
            }
        }

        // Handles upload results. It dismisses the progress shown in selHead(). On code 0 with
        // data, it stores the URL, shows it and saves at once so the new avatar is persisted.
        // Otherwise it shows the server message.
        getViewModel()?.uploadFileEntityLiveData?.observe(this, object :
            Observer<UploadFileEntity> {
            override fun onChanged(t: UploadFileEntity?) {
                if (t == null) return
                dismissProgress()
                // 0是成功，非0不成功
                if (t.code == 0) {
                    if (t.data != null) {
                        userPhoto=t.data!!.url
                        GlideUtils.loadCircle(mContext,userPhoto,viewBinding?.img)
                        save()
                    }
                } else {
                    showToast(0,t.msg)
                }
            }
        })

        // personalInfo() only launches a coroutine, so initPicker() runs before the profile data
        // arrives.
        personalInfo()

        initPicker()
    }

    /**
     * 选择省市区 所在地
     */
    private fun showJD() {
        cityPicker!!.showCityPicker()
    }
    fun initPicker(){
        //设置配置
        mWheelType = JDCityConfig.ShowType.PRO_CITY_DIS
        // The type has to be set on the config before setConfig() is called.
        jdCityConfig.showType = mWheelType

        cityPicker = JDCityPicker()
        cityPicker!!.init(this)
        cityPicker!!.setConfig(jdCityConfig)
        cityPicker!!.setOnCityItemClickListener(object : OnCityItemClickListener() {
            override fun onSelected(
                province: ProvinceBean,
                city: CityBean,
                district: DistrictBean
            ) {//省 市 区

                // The label joins the three names with spaces, for example "A B C", but only the
                // district id is stored and sent.
                viewBinding.tvAddress.text = province.name + " " + city.name + " " + district.name
                areaCode=district.id
                save()
            }


            override fun onCancel() {}
        })

    }

    fun checkCameraPermissions(){
        // Opens the gallery only when camera and both storage permissions are already granted;
        // otherwise it asks through PermissionUtil with the given explanation texts.
        if (Utils.hasPermissions(mContext!!, Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)) {
            selHead()
        }else{
            PermissionUtil.cameraWriteRead(this,"请允许"+resources.getString(R.string.app_name)+"使用相机、存储权限","我们需要获取您设备的相机、存储功能用于头像上传场景中",false)
        }
    }
    fun selHead(){
        // Limited to one image, so the loop below normally uploads a single file.
        PictureSelector.create(mContext)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia>{
            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                for (localMedia in result!!) {
                    //图片的路径
                    val path: String
                    // From API 29 the media path is handled as a URI and turned into a file path
                    // by Utils before upload.
                    if ( Build.VERSION.SDK_INT >= 29) {
                        path = Utils.getRealPathFromUri(mContext, Uri.parse(localMedia!!.getPath()))
                    } else {
                        path = localMedia.path;
                    }
                    // Each upload shows progress; the upload observer in doBusiness dismisses it.
                    showProgress()
                    viewModel!!.uploadfile(path)
                }
            }

            override fun onCancel() {

            }

        })
    }


    /**
     * Sends the full cached profile. areaCode and userProfile are only set when non-empty, so
     * empty values keep whatever SaveBody starts with. The result message is shown as a toast
     * whatever its code.
     */
    fun save(){
        getViewModel()!!.viewModelScope.launch {
            showProgress()
            val saveBody = SaveBody()
            saveBody.userHeader=userPhoto!!
            saveBody.viewCode=viewCode!!
            saveBody.userName=userName!!
            saveBody.userMobile=userMobile!!
            saveBody.userSex=userSex
            saveBody.userAge=userAge
            if (!TextUtils.isEmpty(areaCode)){
                saveBody.areaCode=areaCode
            }
            if (!TextUtils.isEmpty(userProfile)){
                saveBody.userProfile=userProfile
            }
            val save = viewModel!!.save(saveBody)
            dismissProgress()
            toast(save.msg)
        }

    }

    //wheel view
    fun showWheelview(list: MutableList<String>){
        // Builds a one-shot popup from the given list. An empty choice falls back to list[0],
        // which throws for an empty list. The label is then mapped to a sex code the same way as
        // the lin_right branch, and the profile is saved.
        wheelViewPopup = WheelViewPopup(mContext!!, list)
        wheelViewPopup!!.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        wheelViewPopup!!.showPopupWindow()
        wheelViewPopup!!.setData()
        wheelViewPopup!!.setWheelViewClick(object : WheelViewPopup.WheelViewClick{
            override fun click(data: String?) {
                if (TextUtils.isEmpty(data)){
                    viewBinding.tvSex.text = list[0]
                }else{
                    viewBinding.tvSex.text = data
                }
                val sex = viewBinding.tvSex.text.toString()
                if (!TextUtils.isEmpty(sex) && "男" == sex) {
                    userSex = "0"
                } else {
                    userSex = "1"
                }
                save()
                wheelViewPopup!!.dismiss()
            }

        })
    }

    /**
     * Handles only RESULT_OK results; a cancelled edit changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            if (RequestCode == requestCode){
                // A null intent gives a null state, which skips both branches; a missing extra
                // defaults to 0 and is treated as a name edit.
                val state = data?.getIntExtra("state",0)
                if (state!=null && state==0){
                    val stringExtra = data?.getStringExtra("data")
                    // Empty text is ignored, so a name or age cannot be cleared from this screen.
                    if (!TextUtils.isEmpty(stringExtra)){
                        viewBinding.tvName.text=stringExtra
                        userName=stringExtra!!
                        save()
                    }
                }
                if (state!=null && state==1){
                    val stringExtra = data?.getStringExtra("data")
                    if (!TextUtils.isEmpty(stringExtra)){
                        viewBinding.tvAge.text=stringExtra
                        userAge=stringExtra!!
                        save()
                    }
                }
            }
            if (RequestCode1 == requestCode){
                personalInfo()
            }
        }
    }

    //个人基础信息
    fun personalInfo(){
        // Fields and views change only when the response has code 0 and non-null data; otherwise
        // the previous values stay.
        getViewModel()!!.viewModelScope.launch {
            val personalInfoEntity = getViewModel()!!.personalInfo()
            if (personalInfoEntity.code==0 && personalInfoEntity.data!=null){
                // viewCode is only replaced by a non-empty value, so an empty response keeps the
                // earlier one.
                if (!TextUtils.isEmpty(personalInfoEntity.data!!.viewCode)) {
                    viewCode = personalInfoEntity.data!!.viewCode
                }
                areaCode=getEmptyString(personalInfoEntity.data!!.areaCode)
                userAge=getEmptyString(personalInfoEntity.data!!.userAge)
                userProfile=getEmptyString(personalInfoEntity.data!!.userProfile)

                if (!TextUtils.isEmpty(personalInfoEntity.data!!.areaNames)){
                    viewBinding.tvAddress.text=getEmptyString(personalInfoEntity.data!!.areaNames)
                }else{
                    // Placeholder shown when the profile has no area names.
                    viewBinding.tvAddress.text="选择省/市/区"
                }
                if (!TextUtils.isEmpty(userAge)){
                    viewBinding.tvAge.text=userAge
                }else{
                    viewBinding.tvAge.text="请填写年龄"
                }
                viewBinding.edUserProfile.setText(getEmptyString(personalInfoEntity.data!!.userProfile))

                if (!TextUtils.isEmpty(personalInfoEntity.data!!.userName)){
                    viewBinding!!.tvName.text= personalInfoEntity.data!!.userName
                    userName= personalInfoEntity.data!!.userName
                }else{
                    viewBinding!!.tvName.text= ""
                    userName=""
                }
                // True when the profile has no avatar URL. In that case userPhoto is cleared and
                // the default avatar drawable is shown instead.
                val avatarSize = TextUtils.isEmpty( personalInfoEntity.data!!.userHeader)
                if(avatarSize==false){
                    userPhoto= personalInfoEntity.data!!.userHeader
                    GlideUtils.loadCircle(mContext,personalInfoEntity.data!!.userHeader,viewBinding?.img)
                }else{
                    userPhoto=""
                    GlideUtils.loadCircle(mContext,cn.pk.mylibrary.R.drawable.default_avatar,viewBinding?.img)
                }

                // An empty sex shows the placeholder and sets userSex to "", so a later save sends
                // an empty sex.
                if (!TextUtils.isEmpty(personalInfoEntity.data!!.userSex)){
                    if ("0" == personalInfoEntity.data!!.userSex) {
                        viewBinding.tvSex.text = "男"
                        userSex="0"
                    } else {
                        viewBinding.tvSex.text = "女"
                        userSex="1"
                    }
                }else{
                    viewBinding.tvSex.text="请选择性别"
                    userSex=""
                }

                // userMobile keeps the full number for save(); only the label below is masked.
                if (!TextUtils.isEmpty(personalInfoEntity.data!!.userMobile)){
                    userMobile=personalInfoEntity.data!!.userMobile
                }else{
                    userMobile=""
                }
                // A number longer than 6 characters is shown as its first 3, then "****", then its
                // last 4. For example, "13812345678" becomes "138****5678". A number of 6 or fewer
                // characters leaves tvPhone unchanged.
                if (!TextUtils.isEmpty(personalInfoEntity.data!!.userMobile)){
                    if (personalInfoEntity.data!!.userMobile.length>6){
                        viewBinding.tvPhone.text=personalInfoEntity.data!!.userMobile.substring(0,3)+"****"+personalInfoEntity.data!!. userMobile.substring(personalInfoEntity.data!!. userMobile.length-4,personalInfoEntity.data!!. userMobile.length)
                    }
                }

            }
        }

    }
}
