package com.zalvalio.hydraulicpressure.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zalvalio.hydraulicpressure.entity.OrderviewEntity

class DialClickListener(
    private val dto: OrderviewEntity.DataDTO,
    private val act: OrderInfoAct,
) : View.OnClickListener {
    /**
     * ACTION_DIAL only fills the dialer with userMobile2, so the user still places the call.
     */
    override fun onClick(v: View?) {
        val intent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse("tel:${dto.userMobile2}")
        )
        act.startActivity(intent)
    }
}
