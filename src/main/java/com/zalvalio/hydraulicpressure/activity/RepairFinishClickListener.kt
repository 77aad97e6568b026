/*
 * Handles the "repair finished" button. It confirms with the user before act.orderfinish runs.
 * Orders of type "1" first fetch the blocked_account_percentage key and show a Tips4Popup whose
 * confirmation goes to RetainPopupSel. Other order types show a plain TipsPopup that finishes the
 * order directly.
 */
package com.zalvalio.hydraulicpressure.activity

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.viewModelScope
import com.zalvalio.hydraulicpressure.entity.OrderviewEntity
import com.zalvalio.hydraulicpressure.popup.Tips4Popup
import com.zalvalio.hydraulicpressure.popup.TipsPopup
import kotlinx.coroutines.launch

class RepairFinishClickListener(
    private val dto: OrderviewEntity.DataDTO,
    private val act: OrderInfoAct,
) : View.OnClickListener {
    override fun onClick(v: View?) {//维修完成
        // Checks dto.orderType, not act.orderType as AdjustPriceSel does.
        if ("1" == dto.orderType) {

            act.viewModel.viewModelScope.launch {
                act.showProgress()

                val keyValue: cn.pk.mylibrary.entity.ResponseResult<Any> =
                    act.viewModel.getSysKeyValue("blocked_account_percentage")
                act.dismissProgress()
                // On a non-zero code, no popup and no message are shown.
                if (keyValue.code == 0) {
                    // The percentage text is read from keyValue.msg, and it is blank when msg is
                    // empty.
                    val percentage = if (!TextUtils.isEmpty(keyValue.msg)) {

                        try {
                            "${keyValue.msg}"
                        } catch (ex: Exception) {
                            ""
                        }
                    } else ""
                    val tips4Popup = Tips4Popup(act.mContext)
                    tips4Popup.setPopupGravity(Gravity.CENTER)
                    tips4Popup.showPopupWindow()
                    // The title is set after showPopupWindow, so the popup is already visible when
                    // its text is filled in.
                    tips4Popup.setTitle("如遇问题，平台将为您承担订单金额${percentage}的售后费用")

                    tips4Popup.setleftTitle("再想想")
                    // Confirmation is delegated to RetainPopupSel, which receives the popup so it
                    // can dismiss it.
                    tips4Popup.setSel(
                        RetainPopupSel(
                            act,
                            tips4Popup
                        )
                    )

                }
            }
        } else {
            val tips = TipsPopup(act.mContext)
            tips.setPopupGravity(Gravity.CENTER)
            tips.showPopupWindow()
            tips.setleftTitle("再想想")
            tips.setTitle("是否确认维修完成?")
            tips.setSel(object : TipsPopup.Sel {
                override fun sure() {
                    // Dismisses before finishing, so the popup is gone while orderfinish runs.
                    tips.dismiss()
                    act.orderfinish("")
                }

            })
        }
    }
}
