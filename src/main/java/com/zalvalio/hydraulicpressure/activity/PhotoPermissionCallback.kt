/*
 * Opens picture selection only when every requested permission is granted. Any denial ends here
 * silently, with no message to the user.
 */
package com.zalvalio.hydraulicpressure.activity

import com.permissionx.guolindev.callback.RequestCallback

internal class PhotoPermissionCallback(
    private val act: MasterOrderInfoAct
) : RequestCallback {
    override fun onResult(
        allGranted: Boolean, grantedList: List<String>,
        deniedList: List<String>
    ) {
        if (allGranted) {
            act.selectPic()
        }
    }

}
