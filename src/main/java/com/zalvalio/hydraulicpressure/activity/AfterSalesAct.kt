/*
 * Collects an after-sales request for one order and sends it through viewModel.refundOrder.
 * initParms reads the order code and the three amounts as strings. maxRefund turns them into the
 * most that can be refunded, which serves as the input hint and as the upper bound checked in
 * submit. On code 0 the screen closes; otherwise the error is shown.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.Utils
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActAfterSalesBinding
import com.zalvalio.hydraulicpressure.entity.RefundOrderBody
import com.zalvalio.hydraulicpressure.viewmodel.AfterSalesViewModel
import kotlinx.coroutines.launch

/**
 * 申请售后: the cause, a description and the refund asked for, at most the repair fee and the
 * extra fee less what was already refunded.
 */
class AfterSalesAct : BaseFullscreenVMActivity<AfterSalesViewModel, ActAfterSalesBinding>() {
    var orderCode = ""
    var refundMoney = "0"   //已退款
    var orderMoney1 = "0"   //维修费用
    var orderMoney2 = "0"   //其他费用

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.tv_submit -> submit()
        }
    }

    override fun initParms(parms: Bundle?) {
        parms?.let {
            orderCode = it.getString("orderCode", "")
            // The amounts arrive as strings and are parsed only by money(), so a missing or
            // unreadable extra counts as 0.
            refundMoney = it.getString("refundMoney", "0")
            orderMoney1 = it.getString("orderMoney1", "0")
            orderMoney2 = it.getString("orderMoney2", "0")
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "申请售后"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSubmit.setOnClickListener(this)
        // No hint is set when maxRefund is null, that is, when the repair fee and the extra fee
        // together are not above zero.
        maxRefund()?.let { viewBinding.edRefundMoney.hint = "最多可退¥" + Utils.Decimal4(it.toString()) }
    }

    /** The most that can still be refunded; null when the caller passed no order amounts (RefundInfoAct's re-apply). */
    fun maxRefund(): Double? = (money(orderMoney1) + money(orderMoney2)).takeIf { it > 0 }
        ?.let { (it - money(refundMoney)).coerceAtLeast(0.0) }

    /**
     * A failed parse gives 0.0 instead of throwing; for example, "abc" and "" both give 0.0.
     */
    fun money(s: String): Double = s.toDoubleOrNull() ?: 0.0

    fun submit() {
        val cause = viewBinding.edAfterSaleCause.text.toString()
        if (TextUtils.isEmpty(cause)) {
            toasterr("请输入售后原因")
            return
        }
        val price = viewBinding.edRefundMoney.text.toString()
        if (TextUtils.isEmpty(price)) {
            toasterr("请输入退款金额")
            return
        }
        val max = maxRefund()
        // Worked example: repair fee 100, extra fee 20 and 30 already refunded give a max of 90.
        // Entering 95 is refused and 90 passes. When max is null, any amount is accepted.
        if (max != null && money(price) > max) {
            toasterr("退款金额不能大于" + Utils.Decimal4(max.toString()))
            return
        }
        val body = RefundOrderBody()
        body.orderCode = orderCode
        // The typed text is sent as it was entered, not the parsed number.
        body.refundMoney = price
        body.afterSaleCause = cause
        body.afterSaleMsg = viewBinding.edDes.text.toString()
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.refundOrder(body)
            dismissProgress()
            if (result.code == 0) {
                toast(result.msg)
                finish()
            } else {
                toasterr(result.msg)
            }
        }
    }
}
