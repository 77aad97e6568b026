/*
 * Shows the result screen after an order is placed or paid, and routes the user onward from it.
 * initParms copies a payment state, an order code and an entry type from a bundle into fields.
 * doBusiness reads those fields, so initParms has to run first for them to hold bundle values. It
 * picks the title and status texts from the payment state and wires three click targets.
 * widgetClick then uses the entry type to decide whether to open MainAct, whether to open
 * OrderInfoAct with the order code, and whether to finish.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View

import cn.pk.mylibrary.base.BaseFullscreenVMActivity

import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActOrderSuccessBinding
import com.zalvalio.hydraulicpressure.viewmodel.AuthenticationViewModel

/**
 * 订单成功
 */
class OrderSuccessAct : BaseFullscreenVMActivity<AuthenticationViewModel, ActOrderSuccessBinding>() {

    /**
     * Payment state: 0 keeps the order-placed title and the layout's own status text, while 1, 2
     * and 3 each switch the title and set their own status and description.
     */
    var pay_state: Int = 0
    /**
     * Entry type, read from key "into_type": it decides where the back arrow and the view button
     * lead.
     */
    var Into_Type: Int = 0

    var orderCode=""

    /**
     * Missing keys fall back to 0 or an empty string, and a null bundle skips the block, so the
     * fields keep the same defaults.
     */
    override fun initParms(parms: Bundle?) {
        parms?.let {
            pay_state=parms.getInt("pay_state",0)
            orderCode=parms.getString("orderCode","")
            Into_Type=parms.getInt("into_type",0)

        }
    }

    override fun doBusiness(mContext: Context?) {

        // This title is the pay_state 0 case; the branches below overwrite it, so it must be set
        // before them.
        viewBinding.top.title.setText("发单成功")
        Log.i("test25", "orderCode=" + orderCode);
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        viewBinding.tvLook.setOnClickListener(this)

        // Only one branch can match. For example, pay_state 2 sets its own status and empties the
        // description. Any value outside 1 to 3 keeps the layout's own status and description.
        if (1 == pay_state) {
            viewBinding.top.title.setText("支付结果")
            viewBinding.tvStatus.setText("支付成功")
            viewBinding.tvDes.setText("您的报修单\n" + "已支付成功")
        }
        if (2 == pay_state) {
            viewBinding.top.title.setText("支付结果")
            viewBinding.tvStatus.setText("打赏成功")
            viewBinding.tvDes.setText("")
        }
        if (3 == pay_state) {
            viewBinding.top.title.setText("支付结果")
            viewBinding.tvStatus.setText("支付成功")
            viewBinding.tvDes.setText("")
        }

    }

    override fun widgetClick(v: View?) {
        when (v?.id) {

            // Entry type 0 opens MainAct before closing; every other value, listed or not, only
            // finishes.
            R.id.lin_left -> {
                when (Into_Type) {
                    0 -> {
                        _startActivity(MainAct::class.java)
                        finish()
                    }

                    1 -> {
                        finish()
                    }

                    2-> {
                        finish()
                    }

                    else ->{
                        finish()
                    }

                }

            }

            // Confirm opens MainAct and finishes for every entry type.
            R.id.tv_sure -> {
                _startActivity(MainAct::class.java)
                finish()
            }

            // Types 1, 2 and 3 open OrderInfoAct with the order code and finish. Type 0 opens
            // MainAct first and then OrderInfoAct, so the details screen starts after MainAct. Any
            // other type does nothing and this screen stays open.
            R.id.tv_look -> {
                when(Into_Type){
                    0 -> {
                        _startActivity(MainAct::class.java)
                        val bundle = Bundle()
                        bundle.putString("orderCode", orderCode)
                        startActivity(
                            OrderInfoAct::class.java,
                            bundle
                        )
                        finish()
                    }

                    1 -> {
                        Log.i("test25", "orderCode=" + orderCode);
                        val bundle = Bundle()
                        bundle.putString("orderCode", orderCode)
                        startActivity(
                            OrderInfoAct::class.java,
                            bundle
                        )
                        finish()
                    }

                    2-> {
                        val bundle = Bundle()
                        bundle.putString("orderCode", orderCode)
                        startActivity(
                            OrderInfoAct::class.java,
                            bundle
                        )
                        finish()
                    }

                    3-> {
                        val bundle = Bundle()
                        bundle.putString("orderCode", orderCode)
                        startActivity(
                            OrderInfoAct::class.java,
                            bundle
                        )
                        finish()
                    }

                    else ->{

                    }

                }

            }
        }

    }
}
