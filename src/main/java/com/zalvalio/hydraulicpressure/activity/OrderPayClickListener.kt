/*
 * Opens OrderPayAct for the order's outstanding payment, passing the code, orderMoneyShifu as the
 * price, the overdue time, the order number, type 0 and into_type 2.
 */
package com.zalvalio.hydraulicpressure.activity

import android.os.Bundle
import android.view.View
import com.zalvalio.hydraulicpressure.entity.OrderviewEntity

class OrderPayClickListener(
    private val act: OrderInfoAct,
    private val dto: OrderviewEntity.DataDTO,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bundle = Bundle()
        bundle.putString("orderCode", dto.orderCode)
        bundle.putString("price", dto.orderMoneyShifu)
        bundle.putString("orderOverdueTime", dto.orderOverdueTime)
        bundle.putInt("type", 0)
        bundle.putString("orderno", dto.orderno)
        bundle.putInt("into_type", 2)
        act.startActivity(OrderPayAct::class.java, bundle)
    }
}
