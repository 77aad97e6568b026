/*
 * Opens WorkerInfoAct for the order's assigned worker. The worker is identified by dto.userCode2,
 * passed under the key userCode.
 */
package com.zalvalio.hydraulicpressure.activity

import android.os.Bundle
import android.view.View
import com.zalvalio.hydraulicpressure.entity.OrderviewEntity

class WorkerInfoClickListener(
    private val act: OrderInfoAct,
    private val dto: OrderviewEntity.DataDTO,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bundle = Bundle()
        bundle.putString("userCode", dto.userCode2)
        act.startActivity(WorkerInfoAct::class.java, bundle)
    }
}
