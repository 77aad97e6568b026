/*
 * Handles the skill-certificate step of applying to become a master: the user picks one image, it
 * is uploaded through the view model, and the returned URL is kept and previewed. Upload results
 * come back through uploadFileEntityLiveData, which doBusiness observes, so that observer must be
 * registered before any upload finishes. On submit, the certificate URL, certificate name and
 * certificate number are checked, written into the UserVipApplySaveBody that initParms read from
 * the "info" extra, and saved. A successful save opens BecomingSuccessAct and closes this screen;
 * gallery access goes through a camera and storage permission check first.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.pk.im.engine.GlideEngine
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActBecomingMasterNextBinding
import com.zalvalio.hydraulicpressure.entity.UserVipApplySaveBody
import com.zalvalio.hydraulicpressure.popup.PermissionPopup
import com.zalvalio.hydraulicpressure.viewmodel.BecomingMasterViewModel
import kotlinx.coroutines.launch

/**
 * 申请成为师傅：上传技能证书
 */
class BecomingMasterNextAct : BaseFullscreenVMActivity<BecomingMasterViewModel, ActBecomingMasterNextBinding>(){

    /**
     * 传递的实体类
     */
    var info:UserVipApplySaveBody?=null
    /**
     * Holds the URL from the latest successful upload; while it stays empty, submission is
     * blocked.
     */
    var skillCertificate="" //技能证书


    override fun widgetClick(v: View?) {
        when(v?.id){
            R.id.lin_left->{
                finish()
            }
            R.id.image->{     //选择照片
                selPhoto()
            }
            R.id.tv_sure ->{  //下一步
                // The checks stop at the first failure, so only one toast shows, in the order
                // certificate, certificate name, certificate number.
                if(TextUtils.isEmpty(skillCertificate)) {
                    showToast(1,"请上传技能证书")
                    return
                }
                var certName=viewBinding.edCertName.text.toString()
                if(TextUtils.isEmpty(certName)) {
                    showToast(1,"请填写证件名称")
                    return
                }
                var certNo=viewBinding.edCertNo.text.toString()
                if(TextUtils.isEmpty(certNo)) {
                    showToast(1,"请填写证件编号")
                    return
                }

                // These fields are set on the body passed in from the previous screen, so the save
                // call sends whatever that screen filled in together with these three values.
                info?.skillCertificate=skillCertificate
                info?.certName=certName
                info?.certNo=certNo


                viewModel.viewModelScope.launch {
                    var bean=viewModel.UserVipApplySave(info!!)
                    dismissProgress()
                    // A response code of 0 means success; any other code shows the server's
                    // message and keeps the user on this screen to retry.
                    if(bean.code==0){
                        _startActivity(BecomingSuccessAct::class.java)
                        finish()
                    }else{
                        showToast(1,bean.msg)
                    }
                }
            }

        }
    }


    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text="申请成为师傅"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.image.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        // Each upload response is handled here: with code 0 and data present, the new URL replaces
        // the previous one, so picking again overwrites the earlier certificate. A failed upload
        // leaves the earlier value in place.
        viewModel?.uploadFileEntityLiveData?.observe(this) { it ->
            if (it != null) {
                dismissProgress()
                if (it.code == 0) {
                    if (it.data != null) {
                        skillCertificate = it.data!!.url
                        GlideUtils.load(mContext, skillCertificate, viewBinding?.image)
                    }
                } else {
                    showToast(0,it.msg)
                }
            }
        }
    }


    /**
     * 选择照片
     */
    fun selPhoto(){
        // The gallery opens directly only when all three permissions are already held; otherwise
        // an explanation popup is shown first.
        if (Utils.hasPermissions(mContext!!, android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            selectPic()
        } else {
            val popup = PermissionPopup(mContext)
            popup.setPopupGravity(Gravity.CENTER)
            popup.showPopupWindow()
            popup.settitle("请允许" + resources.getString(R.string.app_name) + "使用相机、存储权限")
            popup.setcount("我们需要获取您设备的相机、存储功能,用于在上传照片、发布等场景中读取和写入相册和文件内容")
            // The gallery opens only if every requested permission is granted; a partial grant
            // does nothing.
            popup.setOnSure { PermissionX.init(this@BecomingMasterNextAct).permissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE).request { allGranted, grantedList, deniedList -> if (allGranted) {
                selectPic()
            }  } }
        }
    }
    /**
     * 选择图片
     */
    fun selectPic() {
        // Limits the picker to images with at most one selection, so each pick starts at most one
        // upload.
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                        for (media in result!!) {
                            val path: String
                            // On Android 10 (Q) and above, the picker path is parsed as a Uri and
                            // converted to a file path; on older versions it is used as it is.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                path = Utils.getRealPathFromUri(mContext,Uri.parse(media.path)) //把Uri转换成真实文件路径
                            } else {
                                path = media.path
                            }
                            // The progress shown here is dismissed by the uploadFileEntityLiveData
                            // observer when the response arrives.
                            showProgress()
                            viewModel.uploadfile(path) //上传图片
                        }
                    }
                    override fun onCancel() {}
                })
    }

    override fun initParms(parms: Bundle?) {
        try {
            if(parms!=null) {
                // A missing or wrongly typed "info" value throws, the exception is swallowed, and
                // info stays null.
                info = parms.getSerializable("info") as UserVipApplySaveBody
            }
        } catch (e: Exception) {

        }

    }
}
