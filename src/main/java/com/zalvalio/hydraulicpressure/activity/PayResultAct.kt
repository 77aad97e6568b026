/*
 * Shows a payment receipt built from bundle values and decides where the back arrow leads.
 * initParms copies the price, pay date, order code, channel code, expiry date and a type into
 * fields. doBusiness then writes them into the views, formatting the expiry date with
 * Utils.getTime5. widgetClick uses the type to open VipAct or MainAct before finishing.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.view.View

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.viewmodel.NoViewModel

import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActPayResultBinding

/**
 * 支付结果
 */
class PayResultAct : BaseFullscreenVMActivity<NoViewModel, ActPayResultBinding>() {
    /**
     * Read from key "type": 0 routes the back arrow to VipAct, and 3 routes it to MainAct.
     */
    private var pay_state: Int = 0
    var price: String=""
    var payDate:String=""
    var orderCode:String=""
    var bcCode:String=""
    var expireDate:String=""


    override fun initParms(parms: Bundle?) {
        parms?.let {
            expireDate=parms.getString("expireDate","")
            pay_state=parms.getInt("type",0)
            price=parms.getString("price","")
            orderCode=parms.getString("orderCode","")
            payDate=parms.getString("payDate","")
            bcCode=parms.getString("bcCode","")
        }

    }

    override fun doBusiness(mContext: Context?) {
        // 设置状态栏图标颜色为支持 true:深色  false:浅色
        changeStatusBarTextImgColor(true)

        viewBinding.top.title.setText("订单详情")
        viewBinding.top.linLeft.setOnClickListener(this)

        // The price string is shown as given, with a currency sign in front; an empty price shows
        // only the sign.
        viewBinding.tvPrice.setText("¥"+price)
        viewBinding.tvTime.setText(payDate)
        viewBinding.tvOrderNo.setText(orderCode)
        viewBinding.tvExpireDate.setText(Utils.getTime5(expireDate))
    }

    override fun widgetClick(v: View?) {

        when (v?.id) {
            R.id.lin_left -> {
                // Types other than 0 and 3 open nothing, but the finish call below still runs for
                // every type.
                when (pay_state) {
                    0 -> {
                        _startActivity(VipAct::class.java)
                    }

                    3 -> {
                        _startActivity(MainAct::class.java)

                    }

                }
                finish()
            }
            R.id.tv_sure -> {
            }
        }
    }

}
