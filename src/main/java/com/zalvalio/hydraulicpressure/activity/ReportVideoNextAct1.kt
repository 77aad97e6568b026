/*
 * Previews a video, lets the user run an FFmpeg colour filter over it or pick background music,
 * and then uploads it in slices. A filter choice becomes an FFmpeg command string that
 * runFFmpegRxJava splits and runs. MyRxFFmpegSubscriber feeds progress into mProgressDialog, and
 * on success it sets finish, so later previews and uploads read outputPath instead of videoPath.
 * The next button checks all-files access on Android 11+, then runs widgetClickBlock2 and cutfile.
 * cutfile clears littlefilelist, lets cutFileBlock work on it, and sends the slice at video_pos
 * through uploadFile. uploadFile hashes the slice on the disk executor and enqueues a multipart
 * request from the main-thread executor.
 */
package com.zalvalio.hydraulicpressure.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.dialog.UploadProgressDialog
import cn.pk.mylibrary.util.AppUtils
import cn.pk.mylibrary.util.PermissionUtil
import cn.pk.mylibrary.util.Utils.getBytesByFile
import cn.pk.mylibrary.util.Utils.getMD5String
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pk.im.act.VideoPlayerAct
import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActReportVideoNext1Binding
import com.zalvalio.hydraulicpressure.entity.SelectEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.popup.PermissionPopup
import com.zalvalio.hydraulicpressure.popup.SelectPopup
import com.zalvalio.hydraulicpressure.utils.MyTimeUtils
import com.zalvalio.hydraulicpressure.utils.Utils
import com.zalvalio.hydraulicpressure.viewmodel.ReportVideoNextViewModel
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * viewModel and viewBinding come from the base class typed by these two parameters. Every
 * coroutine here runs in that view model's viewModelScope, so it is cancelled when the view model
 * is cleared.
 */
class ReportVideoNextAct1 :
    BaseFullscreenVMActivity<ReportVideoNextViewModel, ActReportVideoNext1Binding>() {

    /**
     * Created by openProgressDialog, fed percentages by onProgress through setProgressDialog, and
     * cancelled by cancelProgressDialog. It is null until the first filter run, so the updaters
     * check for null first.
     */
    private var mProgressDialog: ProgressDialog? = null

    /**
     * 开始时间
     */
    private var startTime: Long = 0

    /**
     * 结束时间
     */
    private var endTime: Long = 0


    /**
     * Replaced on every next click, and the previous popup is dismissed first, so only the latest
     * one stays open.
     */
    var uplaodprogressDialog: UploadProgressDialog? = null
    /**
     * Index into littlefilelist of the slice being uploaded; cutfile resets it to 0 before the
     * first upload.
     */
    var video_pos = 0

    override fun widgetClick(v: View?) {
        val id = v?.id

        if (id == R.id.tv_right || id == R.id.lin_left) {// 返回
            finish()
        } else if (id == R.id.image_next) {//下一步，上传 相当于发布了

            // All-files access is needed on API 30 and later. If it is missing, a popup explains
            // why, and its confirm button opens the system page for this package with request code
            // 1. This click then ends without uploading.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // 安卓11+ ，开启权限来管理所有文件
                if (!Environment.isExternalStorageManager()) {
                    val permissionPopup = PermissionPopup(mContext)
                    permissionPopup.setPopupGravity(Gravity.CENTER)
                    permissionPopup.showPopupWindow()
                    val permissName = resources.getString(R.string.app_name)
                    permissionPopup.settitle("请允许" + permissName + "使用存储权限")
                    permissionPopup.setcount("需要获取您设备的存储功能,用于文件上传、发布、信息保存等场景中")
                    permissionPopup.setOnSure(object : PermissionPopup.OnSure {
                        override fun sure() {
                            val intent = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                            intent.data =
                                Uri.parse("package:" + AppUtils.getPackageName(mContext))
                            startActivityForResult(intent, 1)
                        }

                    })
                    return
                }
            }
            uplaodprogressDialog?.dismiss()
            uplaodprogressDialog = UploadProgressDialog(mContext)
            uplaodprogressDialog?.showPopupWindow()

            // widgetClickBlock2 runs on the IO dispatcher and completes before slicing starts.
            // finish then picks either the filtered file at outputPath or the untouched videoPath.
            viewModel.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    widgetClickBlock2(this@ReportVideoNextAct1)
                }
                if (finish) {//编辑过
                    cutfile(outputPath)
                } else {//没编辑过的 本地视频
                    cutfile(videoPath)
                }
            }
        } else if (id == R.id.fragment_video) {
            //视频
            val bundle = Bundle()
            // The preview plays the same file that the next button would upload.
            if (finish) {
                bundle.putString("url", outputPath)
            } else {
                bundle.putString("url", videoPath)
            }
            startActivity(VideoPlayerAct::class.java, bundle)
        } else if (id == R.id.image_music) {
            // The music list is only fetched once writeRead returns true; otherwise the click
            // stops here.
            if (!PermissionUtil.writeRead(
                    this,
                    "请允许" + resources.getString(R.string.app_name) + "使用存储、文件管理权限",
                    "需要获取您设备的存储、文件管理功能,用于视频编辑、文件切片保存本地SD卡、等场景中",
                    true
                )
            ) {
                return
            }
            //选择音乐
            viewModel.viewModelScope.launch {
                // A progress indicator covers the suspended network call. Code 0 is success, and
                // any other code shows msg as an error toast.
                showProgress()
                val musiclist = viewModel.musiclist()
                dismissProgress()
                if (musiclist.code == 0) {
                    val musicData = musiclist?.data
                    // A missing data or list shows nothing and raises no error.
                    if (musicData != null) {
                        val list = musicData?.list
                        if (list != null) {
                            // Each track becomes an unselected SelectEntity carrying its name,
                            // music URL and image URL, kept in the server's order.
                            val list2 = ArrayList<SelectEntity>()
                            for (index in list.indices) {
                                list2.add(
                                    SelectEntity(
                                        list[index].musicName,
                                        false,
                                        list[index].musicUrl,
                                        list[index].imgUrl
                                    )
                                )
                            }
                            var popup = SelectPopup(mContext)
                            popup.setPopupGravity(Gravity.BOTTOM)
                            popup.showPopupWindow()
                            popup.setAdapter(list2)
                            popup.setTitle("推荐")
                            popup.setOnSelectClick(MusicSelectClick(this@ReportVideoNextAct1))
                        }
                    }
                } else {
                    toasterr(musiclist.msg)
                }
            }
        } else if (id == R.id.image_filter) {
            if (!PermissionUtil.writeRead(
                    this,
                    "请允许" + resources.getString(R.string.app_name) + "使用存储、文件管理权限",
                    "需要获取您设备的存储、文件管理功能,用于视频编辑、文件切片保存本地SD卡、等场景中",
                    true
                )
            ) {
                return
            }

            //选择滤镜
            val list = ArrayList<SelectEntity>()
            list.add(SelectEntity("饱和度", false,
                "ffmpeg -y -i " + videoPath + " -vf eq=saturation=2 " + outputPath))
            list.add(SelectEntity("模糊", false,
                "ffmpeg -y -i " + videoPath + " -vf boxblur=luma_radius=2:luma_power=1 " + outputPath))
            list.add(SelectEntity("锐化", false,
                "ffmpeg -y -i " + videoPath + " -vf unsharp=5:5:0.8 " + outputPath))
            list.add(SelectEntity("卡通", false,
                "ffmpeg -y -i " + videoPath + " -vf eq=brightness=0.1:contrast=1.2:saturation=1.5,unsharp=5:5:0.8 " + outputPath))
            list.add(SelectEntity("褐色", false,
                "ffmpeg -y -i " + videoPath + " -vf colorbalance=rm=1:gm=-0.3:bm=-0.3:rh=0:gh=0:bh=0 " + outputPath))
            list.add(SelectEntity("蓝调", false,
                "ffmpeg -y -i " + videoPath + " -vf colorbalance=bm=1:rm=-0.3:gm=-0.3 " + outputPath))
            list.add(SelectEntity("伽马线", false,
                "ffmpeg -y -i " + videoPath + " -vf eq=brightness=0:contrast=1.7:gamma=0.4 " + outputPath))
            list.add(SelectEntity("灰度", false,
                "ffmpeg -y -i " + videoPath + " -vf hue=s=0 " + outputPath))
            list.add(SelectEntity("色阶", false,
                "ffmpeg -y -i " + videoPath + " -vf colorlevels=rimin=0.1:gimin=0.1:bimin=0.1:rimax=0.9:gimax=0.9:bimax=0.9 " + outputPath))

            val popup = SelectPopup(mContext)
            popup.setPopupGravity(Gravity.BOTTOM)
            popup.showPopupWindow()
            popup.setAdapter(list)
            popup.setTitle("滤镜选择")
            popup.setOnSelectClick(object : SelectPopup.OnSelectClick {
                override fun sure(list: ArrayList<SelectEntity>) {
                    // finish is cleared first, so the preview and upload fall back to the original
                    // video until the new run reports onFinish.
                    finish = false
                    val list2 = list
                    for (index in list2.indices) {
                        val selectEntity = list2[index]
                        // Every entry marked as selected starts its own run, and str keeps the
                        // command of the last one.
                        if (selectEntity.isSelect) {
                            str = selectEntity.code
                            Log.i("test24", str)
                            runFFmpegRxJava(str)
                        }
                    }
                }
            })
        }
    }

    /**
     * Source video read from the starting bundle; it is empty if that extra was absent.
     */
    var videoPath = ""
    var tiktokVideoImg = ""
    var str = ""
    /**
     * A fixed file at the root of external storage, shared by every filter run and overwritten
     * each time.
     */
    var outputPath = "${Environment.getExternalStorageDirectory().absolutePath}${File.separator}" +  //视频输出路径
            "result1.mp4"
    /**
     * Replaced in doBusiness by the path from Utils.getLocalFileSavePath.
     */
    var musicPath = ""

    /**
     * Routes every button on the screen to widgetClick and loads a preview frame of videoPath. It
     * relies on initParms having filled videoPath already, and mContext!! throws if null is passed
     * in.
     */
    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.setText("产力共享")
        viewBinding.tvRight.setOnClickListener(this)

        val localFileSavePath = Utils.getLocalFileSavePath()
        musicPath = localFileSavePath

        viewBinding.top.linLeft.setOnClickListener(this)

        viewBinding.imageNext.setOnClickListener(this)
        viewBinding.fragmentVideo.setOnClickListener(this)
        viewBinding.imageMusic.setOnClickListener(this)
        viewBinding.imageFilter.setOnClickListener(this)
        Glide.with(mContext!!).load(videoPath).into(viewBinding.image)
    }


    fun DownLoadMusic() {
    }


    /**
     * Disposing the stored subscriber stops FFmpeg callbacks into this activity; if no filter has
     * run, the safe call does nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        //关闭FFmpeg 命令执行
        myRxFFmpegSubscriber?.dispose()
    }

    /**
     * Missing keys fall back to empty strings, and a null bundle leaves both fields unchanged.
     */
    override fun initParms(parms: Bundle?) {
        parms?.let {
            videoPath = it.getString("videoPath", "")
            tiktokVideoImg = it.getString("tiktokVideoImg", "")
        }
    }

    /**
     * Called from onFinish. It waits one second behind a progress indicator, then reloads
     * outputPath with Glide's memory and disk caches both off. The path never changes between
     * filters, so a cache entry keyed on it would show an earlier result.
     */
    fun loadOutputPath() {
        viewModel.viewModelScope.launch {
            showProgress()
            delay(1000)
            dismissProgress()
            Glide.with(mContext!!)
                .load(outputPath)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(viewBinding.image)
        }

    }

    /**
     * Latest FFmpeg subscriber, kept so onDestroy can dispose it.
     */
    private var myRxFFmpegSubscriber: MyRxFFmpegSubscriber? = null
    /**
     * True only after an FFmpeg run reports onFinish; it chooses between outputPath and videoPath
     * for preview and upload.
     */
    var finish = false//是否滤镜过了
    fun runFFmpegRxJava(cmds: String) {
        // openProgressDialog records startTime, which showDialog later uses to report the elapsed
        // time.
        openProgressDialog()
        // The command is split on single spaces into the argument array. videoPath and
        // outputPath are swapped for placeholders first and restored afterwards, so each path
        // stays one argument even when it contains spaces.
        val regex = " ".toRegex()
        // Longer paths are masked first, so replacing a shorter path cannot cut into a longer one
        // that contains it. Example: outputPath /storage/emulated/0/result1.mp4 becomes index 0
        // and videoPath /x/my clip.mp4 becomes index 1. Then "ffmpeg -y -i /x/my clip.mp4 -vf
        // hue=s=0 <output>" splits into seven tokens, and the fourth is restored as "/x/my
        // clip.mp4".
        val paths = listOf(videoPath, outputPath).filter { it.isNotEmpty() }
            .distinct().sortedByDescending { it.length }
        val placeholders = HashMap<String, String>()
        var masked = cmds
        for (i in paths.indices) {
            val key = "\u0000" + i
            placeholders[key] = paths[i]
            masked = masked.replace(paths[i], key)
        }
        // Java-style split: trailing empty tokens are dropped
        val spl = masked.split(regex).dropLastWhile { it.isEmpty() }
            .map { placeholders[it] ?: it }.toTypedArray()

        // The subscriber holds the activity only weakly, so a run that outlives the screen does
        // not keep it reachable.
        val subscriber = MyRxFFmpegSubscriber(this@ReportVideoNextAct1)
        myRxFFmpegSubscriber = subscriber
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(spl)
            .subscribe(subscriber)
    }

    /* 由 RxFFmpegSubscriber 子类在结束时调用
    * 标题不为空时显示结果对话框
    * */
    fun cancelProgressDialog(dialogTitle: String) {
        if (mProgressDialog != null) {
            mProgressDialog!!.cancel()
        }
        // An empty title only closes the progress dialog; any other title also opens the result
        // dialog with the elapsed time.
        if (!TextUtils.isEmpty(dialogTitle)) {
            showDialog(dialogTitle)
        }
    }

    /**
     * 设置进度
     *
     * @param progress
     * @param progressTime
     */
    private fun setProgressDialog(progress: Int, progressTime: Long) {
        // Called for every onProgress event; it is skipped when no dialog exists.
        if (mProgressDialog != null) {
            mProgressDialog?.setProgress(progress)
            mProgressDialog!!.setMessage("正在上传中...")
        }
    }

    /**
     * 显示对话框
     *
     * @param message
     */
    private fun showDialog(message: String) {
        // The nanoTime difference divided by 1000 gives microseconds. For example, 2,500,000,000
        // ns since startTime is passed on as 2,500,000 µs.
        endTime = System.nanoTime()
        Utils.showDialog(
            this@ReportVideoNextAct1,
            message,
            Utils.convertUsToTime((endTime - startTime) / 1000, false)
        )
    }

    //裁切视频
    open fun cutfile(filePath: String) {
        // Runs on Main, so resetting the list and starting the upload happen on the UI thread,
        // while cutFileBlock runs on IO with the cleared littlefilelist. If the list is still
        // empty afterwards, littlefilelist[0] throws IndexOutOfBoundsException. The catch shows
        // that as a toast like any other failure.
        getViewModel()!!.viewModelScope.launch(Dispatchers.Main) {

            littlefilelist.clear()
            video_pos = 0
            try {
                withContext(Dispatchers.IO) {
                    cutFileBlock(this@ReportVideoNextAct1, filePath)
                }
                // Logs the MD5 of every slice before any upload starts.
                for (item in littlefilelist) {
                    Log.i("test22", "d5=" + getMD5String(getBytesByFile(item.path)))
                }
                uploadFile(littlefilelist[video_pos].path, video_pos, littlefilecount)
            } catch (e: Exception) {
                toasterr("" + e.message)

                e.printStackTrace()
            }
        }
    }

    /**
     * Sent to the server as totalSliceCount; it is 3 unless changed before the upload.
     */
    public var littlefilecount = 3//存切片视频的数量

    /**
     * Slice files for the current upload; cutfile clears the list before each new slicing.
     */
    val littlefilelist = ArrayList<File>()
    /**
     * Sent unchanged as fileMd5 with every slice of an upload.
     */
    var Md5 = ""
    /**
     * Hashes one slice on the disk executor, reading the whole file into memory, then builds and
     * enqueues the request on the main-thread executor. slice_Count is zero-based and the server
     * receives it plus one, so index 0 of 3 sends sliceCount 1 and totalSliceCount 3. The
     * littlefilecount parameter shadows the field of the same name.
     */
    fun uploadFile(path: String, slice_Count: Int, littlefilecount: Int) {
        var mAppExecutors = MyApplication.instance.mAppExecutors!!
        mAppExecutors.diskIO().execute(Runnable {
            Log.i("test15", "path=" + path)

            var sliceMd5: String = getMD5String(getBytesByFile(path))
            Log.i("test15", "sliceMd5=" + sliceMd5)
            MyApplication.instance.mAppExecutors!!.mainThread().execute(Runnable {
                val file = File(
                    path
                )
                val body =
                    RequestBody.create("application/octet-stream".toMediaType(), file)

                val fileMd5Body =
                    RequestBody.create("multipart/form-data".toMediaType(), Md5)
                val fileTypeBody =
                    RequestBody.create("multipart/form-data".toMediaType(), "video")
                val fileExtensionBody =
                    RequestBody.create("multipart/form-data".toMediaType(), "mp4")
                val sliceCountBody = RequestBody.create(
                    "multipart/form-data".toMediaType(), (slice_Count + 1).toString()
                )
                val totalSliceCountBody = RequestBody.create(
                    "multipart/form-data".toMediaType(), littlefilecount.toString()
                )
                val sliceMd5Body =
                    RequestBody.create("multipart/form-data".toMediaType(), sliceMd5)

                MultipartBody.Part.createFormData("sliceFile", file.name, body)
                Log.i("test15", "fileMd5=" + Md5)
                Log.i("test15", "sliceCount=" + (slice_Count + 1).toString())
                Log.i("test15", "totalSliceCount=" + littlefilecount.toString())
                Log.i("test15", "sliceMd5=" + sliceMd5)
                Log.i("test15", "======")
                val builder = MultipartBody.Builder()
                builder.setType(MultipartBody.FORM) //表单类型
                builder.addFormDataPart("fileMd5", Md5)
                builder.addFormDataPart("fileType", "video")
                builder.addFormDataPart("fileExtension", "mp4")

                builder.addFormDataPart("sliceCount", (slice_Count + 1).toString())
                builder.addFormDataPart("totalSliceCount", littlefilecount.toString())

                builder.addFormDataPart("sliceMd5", sliceMd5)
                // The upload name is a yyyyMMddHHmmss timestamp plus the source extension taken
                // from the last dot, so a .mp4 slice keeps .mp4.
                val part2 = MultipartBody.Part.createFormData(
                    "sliceFile",
                    MyTimeUtils.getTimeString("yyyyMMddHHmmss") + file.path.substring(file.path.lastIndexOf(".")),
                    body
                )
                builder.build()
                // Each form value travels as its own RequestBody. SliceUploadCallback receives the
                // zero-based index, the total and this activity.
                HttpUtils.getTocFileApi1().fileSliceUpload1(
                    part2,
                    fileMd5Body,
                    fileTypeBody,
                    fileExtensionBody,
                    sliceCountBody,
                    totalSliceCountBody,
                    sliceMd5Body
                )
                    .enqueue(
                        SliceUploadCallback(
                            slice_Count, littlefilecount,
                            this@ReportVideoNextAct1
                        )
                    )
            })
        })
    }

    /**
     * Forwards FFmpeg events to the activity through a weak reference; each handler does nothing
     * once the activity has been collected.
     */
    class MyRxFFmpegSubscriber(act: ReportVideoNextAct1) : RxFFmpegSubscriber() {
        private val mWeakReference: WeakReference<ReportVideoNextAct1> =
            WeakReference(act)

        override fun onFinish() {
            val reportVideoNextAct1 = mWeakReference.get()
            if (reportVideoNextAct1 != null) {

                // From now on, the preview and upload use outputPath.
                reportVideoNextAct1.finish = true

                reportVideoNextAct1.loadOutputPath()//成功后 显示处理后的图片
                reportVideoNextAct1.cancelProgressDialog("上传成功")
            }
        }

        override fun onProgress(progress: Int, progressTime: Long) {
            val reportVideoNextAct = mWeakReference.get()
            if (reportVideoNextAct != null) {
                reportVideoNextAct.setProgressDialog(progress, progressTime)
            }
        }

        override fun onCancel() {
            val reportVideoNextAct = mWeakReference.get()
            if (reportVideoNextAct != null) {
                // Both cancel and error clear finish, so the original video is used again.
                reportVideoNextAct.finish = false
                reportVideoNextAct.cancelProgressDialog("已取消")
            }
        }

        override fun onError(message: String) {
            val uploadFileActivity = mWeakReference.get()
            if (uploadFileActivity != null) {
                uploadFileActivity.finish = false
                uploadFileActivity.cancelProgressDialog(
                    "出错了 onError：$message"
                )
            }
        }
    }

    /**
     * Records the start in nanoseconds before showing the dialog; showDialog measures the elapsed
     * time from this value.
     */
    private fun openProgressDialog() {
        startTime = System.nanoTime()
        mProgressDialog = Utils.openProgressDialog(this@ReportVideoNextAct1)
    }

}
