/*
 * Shows the user's points. personalInfo is fetched in onResume, so the balance updates after
 * returning from the shop. doBusiness only sets the title and routes the back and shop taps.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity

import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActMyIntegralBinding
import com.zalvalio.hydraulicpressure.viewmodel.IntegralShopViewModel

import kotlinx.coroutines.launch

/**
 * 我的积分: the user's points, refreshed on every resume, and the way into the points shop.
 */
class MyIntegralAct : BaseFullscreenVMActivity<IntegralShopViewModel, ActMyIntegralBinding>() {

    override fun initParms(parms: Bundle?) {}

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.lin_shop -> _startActivity(IntegralShopAct::class.java)
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "我的积分"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.linShop.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts a new request. A failure shows the message and keeps the previously
        // shown value.
        viewModel.viewModelScope.launch {
            val result = viewModel.personalInfo()
            if (result.code == 0) {
                // Shown as a whole number, as in the points shop; empty shows 0.
                val points = result.data?.userIntegral
                // The text is parsed as a double and truncated, so "120.75" shows 120, and null or
                // "" shows 0.
                viewBinding.tvUserBalance.text = if (TextUtils.isEmpty(points)) "0" else points!!.toDouble().toInt().toString()
            } else {
                showToast(1, result.msg)
            }
        }
    }
}
