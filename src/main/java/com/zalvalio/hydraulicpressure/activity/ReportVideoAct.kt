/*
 * Lets the user pick one video of at most 30 seconds, splits it into slice files and uploads the
 * slices one after another, then opens ReportVideoNextAct with the file path the server returns. A
 * click on either image checks camera and storage permissions and opens the picker. The chosen
 * file's MD5 is computed off the main thread, then cutfile splits the file and starts uploadFile
 * at slice 0. Each successful response starts the next slice's upload, so slices go strictly in
 * order, never in parallel. Md5, littlefilelist, littlefilecount and video_pos are shared across
 * these steps, and each path that shows the failure toast also dismisses the progress dialog.
 */
package com.zalvalio.hydraulicpressure.activity

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.dialog.UploadProgressDialog
import cn.pk.mylibrary.util.PermissionUtil
import cn.pk.mylibrary.util.Utils

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.pk.im.engine.GlideEngine
import com.zalvalio.hydraulicpressure.AppExecutors
import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActReportVideoBinding
import com.zalvalio.hydraulicpressure.entity.UploadFileEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.utils.FileCutUtils
import com.zalvalio.hydraulicpressure.utils.MyTimeUtils
import com.zalvalio.hydraulicpressure.viewmodel.AboutUsViewModel

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 我要报修
 */
class ReportVideoAct: BaseFullscreenVMActivity<AboutUsViewModel, ActReportVideoBinding>()  {
    /**
     * One dialog at a time is kept here; addVideo dismisses the old one before making a new one,
     * and every end of the upload chain dismisses it.
     */
    var uplaodprogressDialog:UploadProgressDialog? = null
    /**
     * Zero-based index into littlefilelist of the slice being uploaded; cutfile resets it to 0 and
     * the success callback increments it.
     */
    var video_pos:Int=0
    /**
     * MD5 of the whole selected video, set before cutfile runs and sent unchanged as fileMd5 with
     * every slice.
     */
    var Md5 = ""
    /**
     * Replaced by the splitter's list in cutfile; the upload chain reads slices from it by
     * video_pos.
     */
    var littlefilelist:ArrayList<File> = ArrayList()
    /**
     * The initial 3 is overwritten by the split result before any upload, and the value is sent as
     * totalSliceCount.
     */
    var littlefilecount = 3

    override fun widgetClick(v: View?) {
        when(v?.id){
            R.id.lin_left->{
                finish()
            }

            // Both image views behave the same: PermissionUtil must report the permissions as
            // granted, otherwise the click does nothing.
            R.id.image_left->{
                if (!PermissionUtil.cameraWriteRead(this, "请允许"+
                                resources.getString(R.string.app_name) + "使用相机、存储、文件管理权限",
                                "我们需要获取您设备的相机、存储、文件管理功能用于报修视频上传、文件切片保存本地SD卡场景中",
                                true)) return

                addVideo()
            }

            R.id.image_right->{
                if (!PermissionUtil.cameraWriteRead(this, "请允许"+
                                resources.getString(R.string.app_name) + "使用相机、存储、文件管理权限",
                                "我们需要获取您设备的相机、存储、文件管理功能用于报修视频上传、文件切片保存本地SD卡场景中",
                                true)) return

                addVideo()
            }
        }
    }

    override fun initParms(parms: Bundle?) {

    }

    override fun doBusiness(mContext: Context) {

        changeStatusBarTextImgColor(true)//状态栏字体图标颜色变为深色系
        viewBinding.top.title.setText("我要报修")


        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imageLeft.setOnClickListener(this)
        viewBinding.imageRight.setOnClickListener(this)
    }


    /**
     * 单视频选择
     */
    fun addVideo() {
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {

                        PictureSelector.create(mContext)
                                .openGallery(SelectMimeType.ofVideo())
                                .setFilterVideoMaxSecond(30)//最大时长30s
                                .setMaxSelectNum(1)
                                .setImageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    // The picker is limited to one item, so this loop normally
                                    // runs once.
                                    override fun onResult(result: ArrayList<LocalMedia>?) {
                                        for (media in result!!) {
                                            var realPath = ""
                                            // From API 29 the picker's path is a Uri string, so it
                                            // is resolved to a filesystem path before the file is
                                            // read.
                                            if (Build.VERSION.SDK_INT >= 29) { //兼容Android 10系统 图片路径转换
                                                // 这里返回的path是一个Uri的地址，需要转换为真实的文件地址才可以选取文件
                                                realPath = Utils.getRealPathFromUri(
                                                        mContext,
                                                        Uri.parse(media.path)
                                                )
                                            } else {
                                                realPath = media.path
                                            }

                                            // A dialog left over from an earlier pick is dismissed
                                            // first, so only the newest dialog is referenced.
                                            uplaodprogressDialog?.dismiss()
                                            uplaodprogressDialog = UploadProgressDialog(mContext)
                                            uplaodprogressDialog?.showPopupWindow()
                                            // viewModelScope runs on the main thread, so hashing
                                            // moves to IO, and cutfile is called only after Md5
                                            // has been assigned.
                                            viewModel.viewModelScope.launch {
                                                withContext(Dispatchers.IO) {
                                                    val bytes = Utils.getBytesByFile(realPath)
                                                    val md5String = Utils.getMD5String(bytes)
                                                    Md5 = md5String
                                                }
                                                cutfile(realPath)

                                            }

                                        }
                                    }

                                    override fun onCancel() {

                                    }
                                })
                    }
                }

    }

    /**
     * 文件切割
     * path=/storage/emulated/0/aaa/111.mp4
     */
    fun cutfile(filePath: String) {

        // The list and the index are reset on the main thread before splitting, so a new pick
        // starts again from slice 0.
        viewModel!!.viewModelScope.launch(Dispatchers.Main) {

            try {
                littlefilelist.clear()
                video_pos = 0

                withContext(Dispatchers.IO) {//耗时函数切换到子线程中运行
                    val fileCutUtils = FileCutUtils()
                    // Slices from an earlier run are cleared before splitting.
                    fileCutUtils.deleteLittlelist()//删除文件夹下所有信息

                    // 1048576 = 1MB
                    littlefilecount = fileCutUtils.getSplitFile(File(filePath), 1048576)
                    // getSplitFile's return value becomes the slice count sent to the server, and
                    // the slice list comes from the same FileCutUtils instance.
                    littlefilelist = fileCutUtils.getLittlefilelist()

                }
                for(file in littlefilelist){
                    Log.i("test22", "d5="+Utils.getMD5String(Utils.getBytesByFile(file.path)))
                }
                // If the split produced no files, this index throws and the catch below shows the
                // failure toast and closes the dialog.
                val path = littlefilelist[video_pos].path
                // Only the first slice is started here; every later slice is started from the
                // success callback in uploadFile.
                uploadFile(path, video_pos, littlefilecount)
            } catch (e: Exception) {
                e.printStackTrace()
                toast("上传失败")
                uplaodprogressDialog?.dismiss()
            }
        }


    }


    /**
     * 上传单个切片，成功后在回调中继续上传下一个切片
     */
    fun uploadFile(path: String, slice_Count: Int, littlefilecount: Int) {

        // Hashing the slice reads the whole file, so it runs on the disk executor; the request is
        // then built on the main thread.
        val mAppExecutors: AppExecutors? = MyApplication.getInstance().mAppExecutors
        mAppExecutors!!.diskIO().execute {

            Log.i("test15", "path="+path)
            val bytes = Utils.getBytesByFile(path)
            val sliceMd5 = Utils.getMD5String(bytes)
            Log.i("test15", "sliceMd5="+sliceMd5)

            val mAppExecutors: AppExecutors? = MyApplication.getInstance().mAppExecutors
            mAppExecutors!!.mainThread().execute {
                val file = File(path)
                val body = RequestBody.create("application/octet-stream".toMediaType(), file);


                val fileMd5Body = RequestBody.create("multipart/form-data".toMediaType(), Md5)
                val fileTypeBody = RequestBody.create("multipart/form-data".toMediaType(), "video")
                val fileExtensionBody = RequestBody.create("multipart/form-data".toMediaType(), "mp4")
                // The server gets a 1-based slice number: video_pos 0 is sent as "1".
                val slice_CountBody = RequestBody.create("multipart/form-data".toMediaType(), (slice_Count + 1).toString())
                val totalSliceCountBody = RequestBody.create("multipart/form-data".toMediaType(), littlefilecount.toString())
                val sliceMd5Body = RequestBody.create("multipart/form-data".toMediaType(), sliceMd5)

                val headerPart = MultipartBody.Part.createFormData("sliceFile", file.name, body)

                Log.i("test15", "fileMd5="+Md5)
                Log.i("test15", "sliceCount="+(slice_Count+1))
                Log.i("test15", "totalSliceCount="+littlefilecount)
                Log.i("test15", "sliceMd5="+sliceMd5)
                Log.i("test15", "======")


                val builder = MultipartBody.Builder()
                builder.setType(MultipartBody.FORM)
                builder.addFormDataPart("fileMd5", Md5)
                builder.addFormDataPart("fileType", "video")
                builder.addFormDataPart("fileExtension", "mp4")
                builder.addFormDataPart("sliceCount", (slice_Count+1).toString())
                builder.addFormDataPart("totalSliceCount", littlefilecount.toString())
                builder.addFormDataPart("sliceMd5", sliceMd5)

                val timeString = MyTimeUtils.getTimeString("yyyyMMddHHmmss")
                // Keeps everything from the last dot onward, for example "a/b.part" gives ".part",
                // and this suffix is appended to a yyyyMMddHHmmss timestamp.
                val fileType = file.path.substring(file.path.lastIndexOf("."))//文件后缀
                // This part, with the timestamp name, is the one passed to the call, together with
                // the six separate text bodies built above.
                val fileBodyPart = MultipartBody.Part.createFormData("sliceFile", timeString+fileType, body)
                builder.build()

                val call = HttpUtils
                        .getTocFileApi1()
                        .fileSliceUpload1(
                                fileBodyPart,
                                fileMd5Body,
                                fileTypeBody,
                                fileExtensionBody,
                                slice_CountBody,
                                totalSliceCountBody,
                                sliceMd5Body
                        )

                call.enqueue(object : Callback<UploadFileEntity> {

                    override fun onResponse(call: Call<UploadFileEntity>, response: Response<UploadFileEntity>) {

                        val mAppExecutors: AppExecutors? = MyApplication.getInstance().mAppExecutors
                        mAppExecutors!!.mainThread().execute {
                            // A non-2xx response ends the chain at the else branch. There is no
                            // retry, and later slices are never sent.
                            if (response.isSuccessful) {
                                val i = slice_Count + 1
                                // Progress is slices done over the total. With 3 slices, a success
                                // for index 0 gives i=1, v≈0.333 and setData(33); index 2 gives
                                // i=3, which fails i < 3 and goes to the completion branch.
                                val v: Double = i.toDouble() / littlefilecount
                                uplaodprogressDialog?.setData((v * 100).toInt())
                                Log.i("test16", "isSuccessful=true")
                                if (i < littlefilecount) {
                                    // The next slice is started 20 ms after this success, so at
                                    // most one request is in flight at a time.
                                    Handler().postDelayed(Runnable {
                                        video_pos = video_pos + 1
                                        Log.i("test16", "video_pos=" + video_pos)
                                        val path = littlefilelist[video_pos].path
                                        uploadFile(path, video_pos, littlefilecount)
                                    }, 20)

                                } else {//上传完成
                                    uplaodprogressDialog?.setData(100)
                                    // The body of the last slice's response is read 200 ms later.
                                    // Only that final response is expected to carry the stored
                                    // file path.
                                    Handler().postDelayed(Runnable {

                                        val responses = response.body()
                                        if (responses != null && responses.data != null) {

                                            if (!TextUtils.isEmpty(responses.data.filePath)) {
                                                val filePath = responses.data.filePath
                                                if (!TextUtils.isEmpty(filePath)) {
                                                    uplaodprogressDialog?.dismiss()
                                                    viewModel.viewModelScope.launch {
                                                        val bundle = Bundle()
                                                        bundle.putString("videoPath", filePath)
                                                        startActivity(ReportVideoNextAct::class.java, bundle)
                                                    }
                                                }
                                                // Leaving here whenever filePath is non-empty skips
                                                // the failure toast below; reaching the toast means
                                                // the body, its data or filePath was missing.
                                                return@Runnable
                                            }
                                        }
                                        toast("上传失败")
                                        uplaodprogressDialog?.dismiss()

                                    }, 200)
                                    Log.i("test16", "全部上传完毕")
                                }

                            } else {
                                toast("上传失败")
                                uplaodprogressDialog?.dismiss()
                                Log.i("test16", "isSuccessful=false")
                            }
                        }
                    }

                    // A network or conversion failure on any slice ends the whole upload with a
                    // toast, and the slices already sent are not retried.
                    override fun onFailure(call: Call<UploadFileEntity>, t: Throwable) {
                        Log.i("test15", "onFailure")

                        val mAppExecutors: AppExecutors? = MyApplication.getInstance().mAppExecutors
                        mAppExecutors!!.mainThread().execute {
                            toast("上传失败")
                            uplaodprogressDialog?.dismiss()
                        }
                    }
                })


            }
        }

    }


}
