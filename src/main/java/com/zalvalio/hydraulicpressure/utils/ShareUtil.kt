package com.zalvalio.hydraulicpressure.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/** Helpers of the WeChat share messages. */
object ShareUtil {

    /** The bitmap as JPEG bytes (the message thumbnail); recycles it when [needRecycle]. */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val out = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, out)
        if (needRecycle) bmp.recycle()
        return out.toByteArray()
    }

    /** A unique transaction id for a request of [type]. */
    fun buildTransaction(type: String): String = type + System.currentTimeMillis()
}
