package com.zalvalio.hydraulicpressure.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View

import com.zalvalio.hydraulicpressure.entity.OrderviewEntity

internal class DialClickListener(
    private val act: Activity,
    private val number: () -> String?
) : View.OnClickListener {
    /** The master's order screen dials the contact, linkerMobile. */
    constructor(order: OrderviewEntity.DataDTO, act: MasterOrderInfoAct) : this(act, { order.linkerMobile })

    /** The user's order screen dials the master, userMobile2. */
    constructor(dto: OrderviewEntity.DataDTO, act: OrderInfoAct) : this(act, { dto.userMobile2 })

    override fun onClick(v: View?) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number()))
        act.startActivity(intent)
    }
}
