/*
 * Lets the user pick up to three images after permission checks, uploads each as a multipart file
 * and, when every upload has finished, opens ReportPicNextAct with the returned URLs joined by
 * commas. A click handler resets the shared state and calls addPic, which runs the picker and
 * calls addpic once per chosen image. Upload callbacks run on their own and meet in two fields:
 * the addpic counter and the pics list. Each callback, whether it succeeds or fails, adds one to
 * the counter, so the next page opens exactly when the counter reaches pic_total.
 */
package com.zalvalio.hydraulicpressure.activity

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.PermissionUtil
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.viewmodel.NoViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.pk.im.engine.GlideEngine
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActReportPicBinding
import com.zalvalio.hydraulicpressure.entity.PicBean
import com.zalvalio.hydraulicpressure.entity.UploadFileEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.viewmodel.AfterSalesViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * 我要报修（上传图片），
 */
class ReportPicAct : BaseFullscreenVMActivity<NoViewModel, ActReportPicBinding>() {

    /**
     * Counts finished uploads for the current batch, failures included; it is compared with
     * pic_total to detect the last callback.
     */
    private var addpic: Int = 0
    /**
     * Holds the URLs of successful uploads in the order their callbacks arrive, which may differ
     * from the order the images were picked.
     */
    var pics = ArrayList<String>()
    /**
     * Set from the picker result size before any upload starts, so the completion check has its
     * target before the first callback can run.
     */
    var pic_total = 0
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.image_left -> {//拍照
                // Picking goes ahead only when this check returns true; otherwise the click is
                // ignored.
                val write = PermissionUtil.cameraWriteRead(
                    this, "请允许" + resources.getString(R.string.app_name) + "使用相机、存储权限",
                    "我们需要获取您设备的相机、存储功能用于报修图片上传场景中", true
                )
                if (write) {
                    // Clears the counter and URL list so a new batch is not counted against
                    // results left over from an earlier one.
                    addpic = 0
                    pics.clear()
                    addPic()
                } else {
                    return
                }

            }
            R.id.image_right -> {
                // Same flow as the left image, with a wider permission prompt.
                val write = PermissionUtil.cameraWriteRead(
                    this, "请允许" + resources.getString(R.string.app_name) + "使用相机、存储、文件管理权限",
                    "我们需要获取您设备的相机、存储、文件管理功能用于报修图片上传、文件切片保存本地SD卡场景中", true
                )
                when (write) {
                    true -> {
                        addpic = 0
                        pics.clear()
                        addPic()
                    }
                    else -> return
                }

            }
        }
    }

    /**
     * Both image views and the title-bar back area send their clicks to widgetClick.
     */
    override fun doBusiness(mContext: Context) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "我要报修"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imageLeft.setOnClickListener(this)
        viewBinding.imageRight.setOnClickListener(this)
    }

    override fun initParms(parms: Bundle) {

    }

    fun addPic() {
        // Asks for camera and storage through PermissionX as a second gate; if any permission is
        // denied, nothing happens and no progress is shown.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {

                    PictureSelector.create(mContext)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(3)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                                showProgress()
                                // With three picked images, pic_total becomes 3 and the third
                                // finished upload triggers navigation.
                                pic_total = result!!.size
                                for (i in result.indices) {
                                    var url = result.get(i);
                                    var realPathFromUri: String
                                    // From API 29 the picker path is turned into a file path
                                    // through Utils.getRealPathFromUri; on older versions the path
                                    // is used as given.
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        realPathFromUri =
                                            Utils.getRealPathFromUri(
                                                mContext,
                                                Uri.parse(url.getPath())
                                            );
                                    } else {
                                        realPathFromUri = url.getPath();
                                    }
                                    addpic(realPathFromUri)
                                }
                            }

                            // Cancelling starts no upload and shows no progress.
                            override fun onCancel() {}
                        })

                }
            }
    }

    fun getAddpic(): Int {
        return addpic
    }

    fun setAddpic(addpic: Int) {
        this.addpic = addpic
    }

    /**
     * Fallback used by the callbacks that add no URL, where pics may be empty; with no URLs, only
     * the progress is dismissed and the user stays here.
     */
    private fun openNextIfAny() {
        if (pics.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("list", pics.joinToString(","))
            startActivity(ReportPicNextAct::class.java, bundle)
        }
    }

    /**
     * Sends one file as the form part named "file" and handles the reply asynchronously; it relies
     * on pic_total already being set.
     */
    fun addpic(path: String) {

        // 定义要上传的文件的媒体类型
        val mediaType = "application/octet-stream".toMediaType()
        // 将文件封装成 RequestBody 对象
        val file = File(path)
        val requestBody = file.asRequestBody(mediaType)
        // 创建文件上传需要的 Part
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        HttpUtils.tocApi.filetoAliyunOSS1(part).enqueue(object : Callback<UploadFileEntity> {
            override fun onResponse(call: Call<UploadFileEntity>, response: Response<UploadFileEntity>) {
                // A missing body or an unsuccessful HTTP status counts as a finished upload with
                // no URL, just like a network failure.
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()!!.data != null) {
                        // All callbacks lock the same class object, so counter updates and list
                        // appends do not interleave.
                        synchronized(AfterSalesViewModel::class) {
                            val bean = PicBean(0)
                            bean.setPath(response.body()!!.data!!.url)
                            pics.add(bean.path)
                            addpic++
                            Log.i("test66",""+addpic+"--"+pic_total)
                            // The next page opens only once the counter reaches pic_total.
                            if (addpic >= pic_total) {
                                dismissProgress()
                                // Joins the URLs by commas and drops the trailing one; for example
                                // ["a","b"] becomes "a,b".
                                val sb = StringBuilder()
                                for (i in pics) {
                                    sb.append(i).append(",")
                                }
                                var  token =""
                                if (sb.isNotEmpty()) {
                                     token = sb.deleteCharAt(sb.length - 1).toString()
                                }

                                val bundle = Bundle()
                                bundle.putString("list", token)
                                startActivity(ReportPicNextAct::class.java, bundle)
                            }
                        }
                    } else {
                        // A reply without data adds no URL, but it still counts toward the total
                        // so the batch can finish.
                        synchronized(AfterSalesViewModel::class) {
                            addpic++
                            if (addpic >= pic_total) {
                                dismissProgress()
                                openNextIfAny()
                            }
                        }
                    }
                } else {
                    synchronized(AfterSalesViewModel::class) {
                        addpic++
                        if (addpic >= pic_total) {
                            dismissProgress()
                            openNextIfAny()
                        }
                    }
                }
            }
            // A failed request also counts as finished; for example, with 3 picked and 1 failing,
            // the counter still reaches 3 and the next page gets the 2 URLs.
            override fun onFailure(call: Call<UploadFileEntity>, t: Throwable) {
                synchronized(AfterSalesViewModel::class) {
                    addpic++
                    if (addpic >= pic_total) {
                        dismissProgress()
                        openNextIfAny()
                    }
                }
            }
        })
    }


}
