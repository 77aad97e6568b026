/*
 * When the popup is confirmed, sends an order edit with status "3" through the order screen, then
 * closes the popup.
 */
package com.zalvalio.hydraulicpressure.activity

import com.zalvalio.hydraulicpressure.entity.OrdereditBody
import com.zalvalio.hydraulicpressure.popup.TipsPopup

internal class OrderviewEditSel(
    private val act: MasterOrderInfoAct,
    private val popup: TipsPopup
) : TipsPopup.Sel {
    override fun sure() {
        val body = OrdereditBody()
        body.orderStatus = "3"
        act.orderedit(body)
        popup.dismiss()
    }
}
