package com.zalvalio.hydraulicpressure.utils

import androidx.fragment.app.FragmentActivity
import cn.pk.mylibrary.util.PermissionUtil
import cn.pk.mylibrary.util.permissionType
import com.zalvalio.hydraulicpressure.R

object CheckUtil {

    /**
     * Asks for the location permission, showing [reason] beside the request. [listener] hears
     * agreeLocation() at once when it is already held, else when the request grants it.
     */
    fun check(activity: FragmentActivity, reason: String, listener: CheckListener) {
        val granted = PermissionUtil.location(activity,
            "请允许" + activity.getString(R.string.app_name) + "使用定位权限", reason,
            object : permissionType {
                override fun location() = listener.agreeLocation()
            })
        if (granted) listener.agreeLocation()
    }
}
