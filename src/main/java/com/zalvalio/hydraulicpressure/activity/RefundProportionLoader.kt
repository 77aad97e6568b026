/*
 * Loads the after-arrival refund proportion text and, if the HTTP check passes, opens the cancel
 * flow with it.
 */
package com.zalvalio.hydraulicpressure.activity

class RefundProportionLoader(private val act: OrderInfoAct) {
    suspend fun load() {
        act.showProgress()
        val keyValue = act.viewModel.getSysKeyValue("refund_money_proportion_after_text")
        act.dismissProgress()
        if (act.checkHttpCode(keyValue.code, keyValue.msg)) {
            act.ordercancel(keyValue.data.toString())
        }
    }
}
