/*
 * Lets the user pick one video from the gallery and takes its first frame with FFmpeg into a cache
 * image. It uploads that image through the view model, then opens ReportVideoNextAct1 with the
 * local video path and the returned cover URL. A click must first pass the library permission
 * check; then PermissionX asks for camera and storage, and the picker opens only when all are
 * granted. The upload runs in the view model's scope, with a progress dialog shown for both the
 * frame step and the upload.
 */
package com.zalvalio.hydraulicpressure.activity

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.PermissionUtil
import cn.pk.mylibrary.util.Utils

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.pk.im.engine.GlideEngine
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActReportVideo1Binding
import com.zalvalio.hydraulicpressure.viewmodel.ReportVideoViewModel

import io.microshow.rxffmpeg.RxFFmpegInvoke

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 发布视频: picks or records the video to share. Its first frame is uploaded as the cover, then ReportVideoNextAct1
 * ("videoPath" the local file, "tiktokVideoImg" the cover URL) edits and publishes it.
 */
class ReportVideoAct1 : BaseFullscreenVMActivity<ReportVideoViewModel, ActReportVideo1Binding>() {

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.image_left, R.id.image_right -> {
                // A false result stops here; addVideo then requests camera and storage again
                // through PermissionX before opening the picker.
                if (!PermissionUtil.cameraWriteRead(this, "请允许" + resources.getString(R.string.app_name) + "使用相机、存储权限",
                        "我们需要获取您设备的相机、存储功能,用于拍摄、选择要发布的视频", true)) return
                addVideo()
            }
        }
    }

    override fun initParms(parms: Bundle?) {
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "发布视频"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imageLeft.setOnClickListener(this)
        viewBinding.imageRight.setOnClickListener(this)
    }

    fun addVideo() {
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    PictureSelector.create(mContext)
                        .openGallery(SelectMimeType.ofVideo())
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                // Only the first picked item is used; an empty or null result does
                                // nothing.
                                val media = result?.firstOrNull() ?: return
                                // On Android 10 and newer the picker's path is parsed as a Uri and
                                // resolved to a file path for FFmpeg and the next screen; older
                                // versions use it directly.
                                uploadCover(
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Utils.getRealPathFromUri(mContext, Uri.parse(media.path))
                                    else media.path
                                )
                            }

                            override fun onCancel() {}
                        })
                }
            }
    }

    /** Uploads the first frame of [videoPath] (taken by FFmpeg, as the next screen's filters run) as the cover and goes on to ReportVideoNextAct1. */
    fun uploadCover(videoPath: String) {
        viewModel.viewModelScope.launch {
            showProgress()
            // Runs on the IO dispatcher because blockingSubscribe holds the thread until FFmpeg
            // finishes.
            val cover = withContext(Dispatchers.IO) {
                // The cover always goes to the same cache file and -y lets FFmpeg overwrite it, so
                // each pick replaces the last cover; -frames:v 1 writes a single frame.
                File(cacheDir, "cover.jpg").apply {
                    RxFFmpegInvoke.getInstance().runCommandRxJava(arrayOf("ffmpeg", "-y", "-i", videoPath, "-frames:v", "1", path))
                        .blockingSubscribe({}, {})
                }
            }
            val result = viewModel.filetoAliyunOSS3(cover)
            // Hidden before the check so both the success and the error path close the dialog.
            dismissProgress()
            if (result?.code == 0 && result.data != null) {
                val bundle = Bundle()
                bundle.putString("videoPath", videoPath)
                bundle.putString("tiktokVideoImg", result.data!!.url)
                startActivity(ReportVideoNextAct1::class.java, bundle)
            } else {
                toasterr(result?.msg ?: "上传失败")
            }
        }
    }
}
