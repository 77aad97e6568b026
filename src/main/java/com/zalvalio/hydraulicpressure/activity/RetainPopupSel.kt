package com.zalvalio.hydraulicpressure.activity

import com.zalvalio.hydraulicpressure.popup.Tips4Popup

/**
 * Confirms the finished repair of an escrowed order once the user has read the after-sales share.
 */
class RetainPopupSel(
    private val act: OrderInfoAct,
    private val popup: Tips4Popup,
) : Tips4Popup.Sel {
    override fun sure() {
        act.orderfinish("")
        popup.dismiss()
    }
}
