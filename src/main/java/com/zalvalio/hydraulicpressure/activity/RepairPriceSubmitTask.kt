/*
 * Posts a new repair price for act.orderCode. On code 0 it reloads the order details, and
 * otherwise it shows the server message.
 */
package com.zalvalio.hydraulicpressure.activity

class RepairPriceSubmitTask(
    private val act: OrderInfoAct,
    private val price: String,
) {
    suspend fun submit() {
        act.showProgress()
        val keyValue = act.viewModel.repairorderrewardprepay(act.orderCode, price, "1")
        act.dismissProgress()
        if (keyValue.code == 0) {
            act.orderview()
        } else {
            act.toasterr(keyValue.msg)
        }
    }
}
