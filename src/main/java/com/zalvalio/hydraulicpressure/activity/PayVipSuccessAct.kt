/*
 * Shows the outcome of a VIP payment and passes its details on to the receipt screen. initParms
 * fills the fields from a bundle. doBusiness shows the payment channel and price and starts a
 * coroutine that asks VipViewModel for personal info. The confirm image forwards every field to
 * PayResultAct under the same keys they were read from, so the receipt gets the same type, price,
 * dates and codes.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.entity.ResponseResult

import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActPayVipSuccessBinding
import com.zalvalio.hydraulicpressure.entity.PersonalInfoEntity
import com.zalvalio.hydraulicpressure.viewmodel.VipViewModel

import kotlinx.coroutines.launch

/**
 * 支付结果
 */
class PayVipSuccessAct : BaseFullscreenVMActivity<VipViewModel, ActPayVipSuccessBinding>() {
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
        viewBinding.top.title.setText("支付结果")
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imageSure.setOnClickListener(this)
        // Only channel code "2" selects the first label. Any other code, including the empty
        // default used when the key is missing, takes the else branch.
        if("2"==bcCode){
            viewBinding.tvType.setText("支付宝支付")
        }else{
            viewBinding.tvType.setText("微信支付")
        }
        viewBinding.tvPrice.setText("¥"+price)


        personalInfo()


    }

    /**
     * The request runs in viewModelScope, so it is cancelled when the view model is cleared. Only
     * a response with code 0 and non-null data changes the view, and then the user name from that
     * data is written into it.
     */
    fun personalInfo(){
        viewModel!!.viewModelScope.launch {
            val body_data: ResponseResult<PersonalInfoEntity.DataBean>? = viewModel?.personalInfo()

            if(body_data!!.code==0) {
                body_data.data?.let {
                    viewBinding.tvTime.setText((it.getUserName()))
                }

            }
        }
    }

    override fun widgetClick(v: View?) {

        when (v?.id) {
            R.id.lin_left -> {
                // The back arrow always opens VipAct before finishing, whatever the type.
                _startActivity(VipAct::class.java)
                finish()
            }
            R.id.image_sure -> {
                // Each key here matches one that PayResultAct's initParms reads, including
                // pay_state under "type", so the receipt shows the same values.
                val bundle = Bundle()
                bundle.putInt("type", pay_state)
                bundle.putString("price", price)
                bundle.putString("payDate", payDate)
                bundle.putString("orderCode", orderCode)
                bundle.putString("bcCode", bcCode)
                bundle.putString("expireDate", expireDate)
                startActivity(PayResultAct::class.java,bundle)
                finish()


            }
        }
    }

}
