package com.zalvalio.hydraulicpressure.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import cn.pk.mylibrary.util.Utils.getBytesByFile
import cn.pk.mylibrary.util.Utils.getMD5String
import com.zalvalio.hydraulicpressure.entity.UploadFileEntity
import com.zalvalio.hydraulicpressure.utils.FileCutUtils
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer to slice [sliceCount] (0-based) of [total] of the video ReportVideoNextAct1 publishes: shows the progress,
 * sends the next slice, and once the last one is in opens ReportVideoEditAct with the merged file's path and the
 * cover. Any failure ends the chain with "上传失败".
 */
class SliceUploadCallback(
    private val sliceCount: Int,
    private val total: Int,
    private val act: ReportVideoNextAct1
) : Callback<UploadFileEntity> {

    private val main = Handler(Looper.getMainLooper())

    override fun onResponse(call: Call<UploadFileEntity>, response: Response<UploadFileEntity>) {
        main.post {
            val filePath = response.body()?.data?.filePath
            if (!response.isSuccessful) {
                fail()
            } else if (sliceCount + 1 < total) {
                act.uplaodprogressDialog?.setData((sliceCount + 1) * 100 / total)
                act.video_pos += 1
                act.uploadFile(act.littlefilelist[act.video_pos].path, act.video_pos, total)
            } else if (TextUtils.isEmpty(filePath)) {
                fail()
            } else {
                act.uplaodprogressDialog?.dismiss()
                val bundle = Bundle()
                bundle.putString("videoPath", filePath)
                bundle.putString("tiktokVideoImg", act.tiktokVideoImg)
                act.startActivity(ReportVideoEditAct::class.java, bundle)
            }
        }
    }

    override fun onFailure(call: Call<UploadFileEntity>, t: Throwable) {
        main.post { fail() }
    }

    private fun fail() {
        act.toasterr("上传失败")
        act.uplaodprogressDialog?.dismiss()
    }
}

/** Hashes the whole file about to be sliced (the filtered output once a filter ran), sent with every slice. */
fun widgetClickBlock2(act: ReportVideoNextAct1) {
    act.Md5 = getMD5String(getBytesByFile(if (act.finish) act.outputPath else act.videoPath))
}

/** Cuts [filePath] into 1 MB slices, in place of any earlier ones. */
fun cutFileBlock(act: ReportVideoNextAct1, filePath: String) {
    val fileCutUtils = FileCutUtils()
    fileCutUtils.deleteLittlelist()
    act.littlefilecount = fileCutUtils.getSplitFile(File(filePath), 1048576L)
    act.littlefilelist.clear()
    act.littlefilelist.addAll(fileCutUtils.getLittlefilelist())
}
