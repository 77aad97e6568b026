package com.zalvalio.hydraulicpressure.activity

class CancelOrderLoader(private val act: OrderInfoAct) {
    /**
     * Uses the same key and flow as RefundProportionLoader.load.
     */
    suspend fun load(){
        act.showProgress()
        val keyValue = act.viewModel.getSysKeyValue("refund_money_proportion_before_text")
        act.dismissProgress()
        if (act.checkHttpCode(keyValue.code, keyValue.msg)) {
            act.ordercancel(keyValue.data.toString())
        }
    }
}
