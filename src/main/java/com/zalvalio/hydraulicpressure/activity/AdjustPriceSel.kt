/*
 * Handles the confirm button of the price popup when an order's fee is raised. It rejects an empty
 * entry or a price not above the current extra fee. It then either opens OrderPayAct to pay the
 * difference or posts the new price to the server and reloads the order.
 */
package com.zalvalio.hydraulicpressure.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.util.Utils
import com.zalvalio.hydraulicpressure.entity.OrderviewEntity
import com.zalvalio.hydraulicpressure.popup.PricePopup
import kotlinx.coroutines.launch

class AdjustPriceSel(
    private val act: OrderInfoAct,
    private val dto: OrderviewEntity.DataDTO,
    private val popup: PricePopup,
) : PricePopup.Sel {
    /**
     * Returns early on an empty entry, so the popup stays open for a retry.
     */
    override fun sure(price: String) {
        if (TextUtils.isEmpty(price)) {
            act.toasterr("请输入金额")
            return
        }
        // A null or empty orderMoneyPlus counts as "0", so the first raise is compared against
        // zero.
        val orderMoneyPlus = if (TextUtils.isEmpty(dto.orderMoneyPlus)) {
            "0"
        } else dto.orderMoneyPlus ?: "0"

        // Unparsable input becomes 0.0, which fails the next check against any non-negative
        // current fee.
        val p = try {
            price.toDouble()
        } catch (ex: Exception) {
            0.0
        }
        // The new price must be strictly greater than the current fee. For example, 100 against a
        // current 100 is rejected.
        if (orderMoneyPlus.toDouble() >= p) {
            act.toasterr("调整后的费用必须高于当前费用")
            return
        }
        // For order type "1", the user pays only the difference. With a current 100 and an entry
        // of 150, price is 50 (via Utils.sub and the Decimal helpers), orderMoney is "150" and
        // type is 3.
        if ("1" == act.orderType) {
            val sub = Utils.sub(p.toString(), orderMoneyPlus, 2)
            val payPrice = Utils.Decimal4(Utils.Decimal(sub.toDouble()))
            val bundle = Bundle()
            bundle.putString("orderCode", act.orderCode)
            bundle.putString("price", payPrice)
            bundle.putString("orderMoney", price)
            bundle.putInt("type", 3)
            act.startActivity(OrderPayAct::class.java, bundle)
        } else {
            // For other order types, the full entered price is sent, and orderview() reloads the
            // order on code 0.
            act.viewModel.viewModelScope.launch {
                act.showProgress()
                val keyValue = act.viewModel.repairorderrewardprepay(act.orderCode, price, "1")
                act.dismissProgress()
                if (keyValue.code == 0) {
                    act.orderview()
                } else {
                    act.toasterr(keyValue.msg)
                }

            }
        }

        // Runs right after launch returns, so the popup closes before the request finishes.
        popup.dismiss()
    }

}
