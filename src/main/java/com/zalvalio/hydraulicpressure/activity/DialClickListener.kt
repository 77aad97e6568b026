package com.zalvalio.hydraulicpressure.activity

import android.content.Intent
import android.net.Uri
import android.view.View

import com.zalvalio.hydraulicpressure.entity.OrderviewEntity

internal class DialClickListener(
    private val order: OrderviewEntity.DataDTO,
    private val act: MasterOrderInfoAct
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + order.linkerMobile))
        act.startActivity(intent)
    }
}
