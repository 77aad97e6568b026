/*
 * Handles the rob-order tap. For order type "2" it first shows a fee warning popup, and confirming
 * runs the rob request in the view model's scope. Any other type calls the screen's own orderrob()
 * directly. The confirmed path does the same steps as OrderRobSureTask: progress, request, a toast
 * on a nonzero code, then a 100 ms pause, the success screen and popup dismissal.
 */
package com.zalvalio.hydraulicpressure.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalvalio.hydraulicpressure.entity.OrderviewEntity
import com.zalvalio.hydraulicpressure.popup.TipsPopup
import com.zalvalio.hydraulicpressure.viewmodel.MasterOrderInfoViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class OrderviewRobClick(
    private val order: OrderviewEntity.DataDTO,
    private val act: MasterOrderInfoAct,

    ) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Repair fee not held by the platform: confirm with the user before robbing the order
        if ("2" == order.orderType) {
            val popup = TipsPopup(act.mContext)
            popup.setPopupGravity(Gravity.CENTER)
            popup.showPopupWindow()
            popup.setleftTitle("再想想")
            popup.setRightTitle("确认抢单")
            popup.setTitle("顾客未托管维修费用\n请您在抢单后和顾客确认维修费用")
            popup.setSel(object : TipsPopup.Sel {
                override fun sure() {
                    (act.viewModel as ViewModel).viewModelScope.launch {
                        act.showProgress()
                        val result =
                            (act.viewModel as MasterOrderInfoViewModel).orderrob(act.orderCode)
                        act.dismissProgress()
                        // On failure the popup stays open so the user can confirm again or back
                        // out.
                        if (result.code != 0) {
                            act.toasterr(result.msg)
                            return@launch
                        }
                        delay(100)
                        val bundle = Bundle()
                        bundle.putString("orderCode", act.orderCode)
                        act.startActivity(MasterOrderSuccessAct::class.java, bundle)
                        popup.dismiss()
                    }
                }
            })
        } else {
            // No confirmation is shown on this path.
            act.orderrob()
        }

    }
}
