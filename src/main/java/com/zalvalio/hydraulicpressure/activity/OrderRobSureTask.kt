/*
 * Runs the rob-order request for the order screen's current order code while a progress indicator
 * shows. A nonzero result code toasts the message and stops. Otherwise it opens the success screen
 * with the order code and closes the popup.
 */
package com.zalvalio.hydraulicpressure.activity

import android.os.Bundle

import com.zalvalio.hydraulicpressure.popup.TipsPopup
import com.zalvalio.hydraulicpressure.viewmodel.MasterOrderInfoViewModel

import kotlinx.coroutines.delay

internal class OrderRobSureTask(private val act: MasterOrderInfoAct,
                                private val popup: TipsPopup) {
    /**
     * Must run in a coroutine. On failure the popup stays open, because it is dismissed only after
     * a successful navigation.
     */
    suspend fun run() {
        act.showProgress()
        val result = (act.viewModel as MasterOrderInfoViewModel).orderrob(act.orderCode)
        act.dismissProgress()
        if (result.code != 0) {
            act.toasterr(result.msg)
            return
        }
        delay(100)
        val bundle = Bundle()
        bundle.putString("orderCode", act.orderCode)
        act.startActivity(MasterOrderSuccessAct::class.java, bundle)
        popup.dismiss()
    }
}
