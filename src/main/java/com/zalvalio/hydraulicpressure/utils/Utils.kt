package com.zalvalio.hydraulicpressure.utils

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import com.zalvalio.hydraulicpressure.MyApplication
import java.io.File

/** Helpers of the video editing screen. */
object Utils {

    /** [us] microseconds as "mm:ss.SSS", with hours in front past an hour or when [autoPadding]. */
    fun convertUsToTime(us: Long, autoPadding: Boolean): String {
        val ms = us / 1000
        val hours = if (ms >= 3600000 || autoPadding) String.format("%02d:", ms / 3600000) else ""
        return hours + String.format("%02d:%02d.%03d", ms / 60000 % 60, ms / 1000 % 60, ms % 1000)
    }

    /** The app's folder for downloaded files, ending with a separator. */
    fun getLocalFileSavePath(): String {
        val app = MyApplication.getInstance()
        return (app.getExternalFilesDir(null) ?: app.filesDir).path + File.separator
    }

    /** Shows and returns a horizontal progress dialog out of 100. */
    fun openProgressDialog(context: Context): ProgressDialog = ProgressDialog(context).apply {
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        max = 100
        setCancelable(false)
        setMessage("处理中...")
        show()
    }

    /** Shows [message] with the time the work took. */
    fun showDialog(context: Context, message: String, time: String) {
        AlertDialog.Builder(context).setTitle(message).setMessage("用时 $time").setPositiveButton("确定", null).show()
    }
}
