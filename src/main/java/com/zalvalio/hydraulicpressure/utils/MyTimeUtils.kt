package com.zalvalio.hydraulicpressure.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MyTimeUtils {

    /** The current time in [format], e.g. "yyyyMMddHHmmss". */
    fun getTimeString(format: String): String = SimpleDateFormat(format, Locale.getDefault()).format(Date())
}
