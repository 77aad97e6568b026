/*
 * Collects an applicant's ID card photos and personal details, then passes them on to the next
 * step of the application. Tapping either photo frame records which side is wanted in photo_state
 * and, once camera and storage permissions are held, opens a one-image gallery picker whose file
 * path goes to the view model's uploadfile. The uploadFileEntityLiveData observer reads
 * photo_state again when the upload returns, to decide whether the URL is the front or the back
 * photo and which image view shows it. On start, a coroutine fetches personal info to prefill the
 * phone field, and submitting starts BecomingMasterNextAct with the filled body.
 */
package com.zalvalio.hydraulicpressure.activity

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils

import com.lljjcoder.style.cityjd.JDCityConfig
import com.lljjcoder.style.cityjd.JDCityPicker1
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.pk.im.engine.GlideEngine
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActBecomingMasterBinding
import com.zalvalio.hydraulicpressure.entity.PersonalInfoEntity
import com.zalvalio.hydraulicpressure.entity.UploadFileEntity
import com.zalvalio.hydraulicpressure.entity.UserVipApplySaveBody
import com.zalvalio.hydraulicpressure.popup.PermissionPopup
import com.zalvalio.hydraulicpressure.viewmodel.BecomingMasterViewModel

import kotlinx.coroutines.launch

class BecomingMasterAct : BaseFullscreenVMActivity<BecomingMasterViewModel, ActBecomingMasterBinding>() {


    var cityPicker: JDCityPicker1? = null
    /**
     * The upload observer reads this only when a result arrives, so it must still hold the side
     * that started that upload; tapping the other frame meanwhile redirects the result.
     */
    var photo_state: Int = 0   //0  正面   1 反面
    var mWheelType: JDCityConfig.ShowType = JDCityConfig.ShowType.PRO_CITY
    var handler: Handler = Handler()
    var areaCode=""

    /**
     * These stay empty until an upload returns code 0 with data, and submit refuses to go on while
     * either one is empty.
     */
    var idCardFrontPhoto = ""   //正面
    var idCardBackPhoto = ""   //反面
    var addrAddr = ""

    override fun widgetClick(v: View?) {
        val id=v?.id
        when(id){
            R.id.lin_left->finish()
            R.id.frame1->{
                photo_state=0
                selPhoto(photo_state)
            }
            R.id.frame2->{
                photo_state=1
                selPhoto(photo_state)
            }
            //点击了提交
            R.id.tv_sure->{
                // The checks run in a fixed order and return at the first failure, so only one
                // toast shows. For example, with no photos and an empty name, only the ID card
                // prompt appears.
                if (TextUtils.isEmpty(idCardFrontPhoto) || TextUtils.isEmpty(idCardBackPhoto)) {
                    showToast(1, "请上传身份证")
                    return
                }
                val edName = getViewBinding().edRealName.text.toString()
                if (TextUtils.isEmpty(edName)) {
                    showToast(1, "请输入真实姓名")
                    return
                }
                val edIdCardNumber = getViewBinding().edIdCardNumber.text.toString()
                if (TextUtils.isEmpty(edIdCardNumber)) {
                    showToast(1, "请输入身份证号")
                    return
                }
                val edSpecialSkill = getViewBinding().edSpecialSkill.text.toString()
                if (TextUtils.isEmpty(edSpecialSkill)) {
                    showToast(1, "请填写专业特长介绍")
                    return
                }
                val edUserMobile = getViewBinding().edUserMobile.text.toString()
                if (TextUtils.isEmpty(edUserMobile)) {
                    showToast(1, "请输入真实电话")
                    return
                }

                val userVipApplySaveBody = UserVipApplySaveBody()
                userVipApplySaveBody.realName = edName
                userVipApplySaveBody.userMobile = edUserMobile
                userVipApplySaveBody.idCardNumber = edIdCardNumber
                userVipApplySaveBody.idCardFrontPhoto = idCardFrontPhoto
                userVipApplySaveBody.idCardBackPhoto = idCardBackPhoto
                userVipApplySaveBody.specialSkill = edSpecialSkill
                // This screen always sends apply type "1"; the other fields come straight from the
                // inputs checked above.
                userVipApplySaveBody.applyType = "1"

                val bundle = Bundle()
                // The body travels as a Serializable under the key "info", so the next screen must
                // read that same key.
                bundle.putSerializable("info",userVipApplySaveBody)
                startActivity(BecomingMasterNextAct::class.java, bundle)

            }
        }
    }

    override fun doBusiness(mContext: Context) {
        getViewBinding().top.title.setText("成为师傅")
        getViewBinding().top.linLeft.setOnClickListener(this)

        getViewBinding().fragmentRz.setOnClickListener(this)
        getViewBinding().tvSure.setOnClickListener(this)
        getViewBinding().frame1.setOnClickListener(this)
        getViewBinding().frame2.setOnClickListener(this)

        // Progress is dismissed for every non-null result, failures included. Code 0 with null
        // data changes nothing and shows no message, while any other code shows the server
        // message.
        getViewModel()?.uploadFileEntityLiveData?.observe(this, object : Observer<UploadFileEntity?>{
            override fun onChanged(t: UploadFileEntity?) {
                if (t != null) {
                    dismissProgress()
                    if (t.code == 0) {
                        if (t.data != null) {
                            if (photo_state == 0) {
                                // 身份证正面
                                idCardFrontPhoto = t.data!!.url
                                GlideUtils.load(mContext, idCardFrontPhoto, getViewBinding()?.imgZ)
                            } else {
                                // 身份证反面
                                idCardBackPhoto = t.data!!.url
                                GlideUtils.load(mContext, idCardBackPhoto, getViewBinding()?.imgF)
                            }
                        }
                    } else {
                        showToast(0, t.msg)
                    }
                }
            }
        })

        // 获取个人信息，回填手机号
        getViewModel()!!.viewModelScope.launch {
            showProgress()
            val result = getViewModel()?.personalInfo()
            dismissProgress()
            if (result!!.code == 0) {
                val info: PersonalInfoEntity.DataBean? = result.data
                if (info != null) {
                    getViewBinding().edUserMobile.setText( getEmptyString(info.userMobile))
                }
            }
        }

    }

    override fun initParms(parms: Bundle?) {

    }

    fun selPhoto(state:Int){
        // The same three permissions are checked here and requested below. If all are held, the
        // picker opens at once. Otherwise the explanatory popup comes first, and the picker opens
        // only if every permission is granted, so a partial grant does nothing.
        if (Utils.hasPermissions(getMContext()!!, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            selectPic()
        }else{
            val popup = PermissionPopup(getMContext())
            popup.setPopupGravity(Gravity.CENTER)
            popup.showPopupWindow()
            popup.settitle("请允许"+resources.getString(R.string.app_name)+"使用相机、存储权限")
            popup.setcount("我们需要获取您设备的相机、存储功能,用于在上传照片、发布等场景中读取和写入相册和文件内容")
            popup.setOnSure(object : PermissionPopup.OnSure{
                override fun sure() {
                    PermissionX.init(this@BecomingMasterAct)
                        .permissions( Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request { allGranted, grantedList, deniedList -> if(allGranted){
                            selectPic()
                        } }

                }

            })

        }
    }

    fun selectPic(){
        // Only one image can be picked, but the loop still walks the whole result list. Each item
        // shows progress and starts its own upload, and the observer dismisses that progress when
        // the upload returns.
        PictureSelector.create(getMContext())
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    val it:Iterator<LocalMedia> = result!!.iterator()
                    while(it.hasNext()){
                        var item=it.next()
                        var path=""
                        // From API 29 on, the picker's path is parsed as a URI and resolved to a
                        // file path through Utils. On older versions the path is uploaded as it
                        // is.
                        if(Build.VERSION.SDK_INT >= 29){
                            path= Utils.getRealPathFromUri(getMContext(), Uri.parse(item.path))
                        }else{
                            path=item.path
                        }
                        showProgress()
                        getViewModel().uploadfile(path)
                    }

                }

                // Cancelling uploads nothing and leaves photo_state set to the frame that was
                // tapped.
                override fun onCancel() {

                }
            })
    }


}
