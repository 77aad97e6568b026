/*
 * Logs the outcome of a Tencent SDK call: the completion payload, the error message, detail and
 * code, and warnings.
 */
package com.zalvalio.hydraulicpressure.fragment

import android.util.Log
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

class ShareQqListener : IUiListener {
    override fun onComplete(p0: Any?) {
        Log.i("test20", "qq="+p0)
    }

    override fun onError(p0: UiError?) {
        Log.i("test20", "err="+p0?.errorMessage)
        Log.i("test20", "err="+p0?.errorDetail)
        Log.i("test20", "err="+p0?.errorCode)
        p0?.errorCode
    }

    /**
     * Cancelling is silent, and nothing is logged.
     */
    override fun onCancel() {
    }

    override fun onWarning(p0: Int) {
        Log.i("test20", "onWarning="+p0)
    }

}
