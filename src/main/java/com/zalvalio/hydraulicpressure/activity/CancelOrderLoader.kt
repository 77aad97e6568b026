package com.zalvalio.hydraulicpressure.activity

class CancelOrderLoader(private val act: OrderInfoAct) {
    /**
     * Before the master arrives: the same flow as RefundProportionLoader.load with the before-text.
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
