/*
 * Handles the finish-repair tap. It requires both photo fields on the order screen to be
 * non-empty. It then shows a centered confirmation popup, and confirming closes the popup and
 * submits the typed remark through orderfinish.
 */
package com.zalvalio.hydraulicpressure.activity

import android.text.TextUtils
import android.view.Gravity
import android.view.View

import com.zalvalio.hydraulicpressure.databinding.ActMasterOrderInfoBinding
import com.zalvalio.hydraulicpressure.entity.OrderviewEntity
import com.zalvalio.hydraulicpressure.popup.TipsPopup

internal class OrderviewFinishClick(
    private val act: MasterOrderInfoAct,
    private val order: OrderviewEntity.DataDTO
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The remark is read when the button is tapped, so text typed while the popup is open is
        // not submitted.
        val orderMsgWorked =
            (act.viewBinding as ActMasterOrderInfoBinding).edOrderMsgWorked.text.toString()
        // TextUtils.isEmpty treats null and "" alike, so a missing before-repair photo stops here
        // with a toast. The after-repair check below works the same way.
        if (TextUtils.isEmpty(act.orderPhotoWill)) {
            act.toasterr("请先上传维修前照片")
            return
        }
        if (TextUtils.isEmpty(act.orderPhotoWorked)) {
            act.toasterr("请先上传维修后照片")
            return
        }
        // Repair fee not held by the platform: the fee is settled offline
        if ("2" == order.orderType) {
            val popup = TipsPopup(act.mContext)
            popup.setPopupGravity(Gravity.CENTER)
            popup.showPopupWindow()
            popup.setleftTitle("再想想")
            popup.setRightTitle("确认完成")
            popup.setTitle("顾客未托管维修费用,请您和顾客线下确认维修费用，平台不承担费用问题")
            popup.setSel(object : TipsPopup.Sel {
                override fun sure() {
                    popup.dismiss()
                    act.orderfinish(orderMsgWorked)
                }
            })
        } else {
            // Types other than "2" get a plain confirmation question and never call setRightTitle,
            // so the right button keeps whatever label TipsPopup gives it.
            val popup = TipsPopup(act.mContext)
            popup.setPopupGravity(Gravity.CENTER)
            popup.showPopupWindow()
            popup.setleftTitle("再想想")
            popup.setTitle("是否确认维修完成?")
            popup.setSel(object : TipsPopup.Sel {
                override fun sure() {
                    popup.dismiss()
                    act.orderfinish(orderMsgWorked)
                }
            })
        }
    }
}
