/*
 * Withdraws the amount handed over by the previous screen to an Alipay account. initParms stores
 * that amount in moneyNum, and doBusiness shows it and wires the buttons. The confirm click checks
 * both inputs, converts the amount into the request body and calls viewModel.alipayextract. On a
 * reply code of 0 it opens TxSuccessAct and closes itself; otherwise toasterr shows the message
 * and the inputs stay as typed.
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
import com.zalvalio.hydraulicpressure.databinding.ActZfbTxBinding
import com.zalvalio.hydraulicpressure.entity.AlipayextractBody
import com.zalvalio.hydraulicpressure.viewmodel.WithdrawalViewModel

import kotlinx.coroutines.launch

/**
 * 提现到支付宝: the amount checked on WithdrawalAct ("moneyNum", yuan) goes to the Alipay account
 * entered here; success opens TxSuccessAct.
 */
class ZfbTxAct : BaseFullscreenVMActivity<WithdrawalViewModel, ActZfbTxBinding>() {
    /**
     * Yuan as a decimal string. It stays empty when the extra is missing, and then the label shows
     * only the currency sign.
     */
    var moneyNum = ""

    override fun initParms(parms: Bundle?) {
        moneyNum = parms?.getString("moneyNum", "") ?: ""
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.tv_sure -> {
                // Both fields are trimmed before the check, so text made only of spaces counts as
                // empty and is refused.
                val account = viewBinding.edName.text.toString().trim()
                if (TextUtils.isEmpty(account)) {
                    showToast(1, "请输入支付宝账号")
                    return
                }
                val realName = viewBinding.edRealName.text.toString().trim()
                if (TextUtils.isEmpty(realName)) {
                    showToast(1, "请输入真实姓名")
                    return
                }
                val body = AlipayextractBody()
                // In cents, as the WeChat withdrawal sends it.
                body.moneyNum = Utils.subZeroAndDot(Utils.mul(moneyNum, "100", 4))
                body.aliAccount = account
                body.realName = realName
                viewModel.viewModelScope.launch {
                    showProgress()
                    val result = viewModel.alipayextract(body)
                    dismissProgress()
                    if (result.code == 0) {
                        val bundle = Bundle()
                        // The success screen gets the yuan string as it arrived, not the cents in
                        // body.moneyNum: for example 12.5 here, against 1250 in the request.
                        bundle.putString("prcie", moneyNum)
                        bundle.putString("bcCode", "2")
                        startActivity(TxSuccessAct::class.java, bundle)
                        finish()
                    } else {
                        toasterr(result.msg)
                    }
                }
            }
        }
    }

    /**
     * Reads moneyNum for the label, so it needs initParms to have run first.
     */
    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "提现到支付宝"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        viewBinding.tvUserNumber.text = "提现金额：¥" + moneyNum
    }
}
