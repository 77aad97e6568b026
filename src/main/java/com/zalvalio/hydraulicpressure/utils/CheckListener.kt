package com.zalvalio.hydraulicpressure.utils

/**
 * Answer of [CheckUtil.check]: agreeLocation() runs once location may be used and by default
 * reports onSuccess().
 */
interface CheckListener {
    fun agreeLocation() {
        onSuccess()
    }

    fun onSuccess() {}
}
