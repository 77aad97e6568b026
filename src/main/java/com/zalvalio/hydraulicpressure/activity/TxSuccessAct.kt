/*
 * Shows a withdrawal-success screen that displays the amount passed in the launch bundle and the
 * current time. initParms copies the bundle into fields, and doBusiness then fills the views and
 * wires the clicks. The confirm button and the back arrow both open BalanceAct and close this
 * screen, while the system back action only closes it through go().
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.view.View

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.Utils

import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActTxSuccessBinding
import com.zalvalio.hydraulicpressure.viewmodel.GuideViewModel

class TxSuccessAct : BaseFullscreenVMActivity<GuideViewModel,ActTxSuccessBinding>() {


    private var type = 0

    private var pay_state = 0

    var intostate: Int = 0
    var orderCode=""
    var prcie=""
    var bcCode=""
    override fun initParms(parms: Bundle?) {
        // The bundle must not be null; missing keys default to 0 or an empty string. The key
        // "prcie" must be spelled exactly as the sender writes it.
        type = parms!!.getInt("type", 0)
        pay_state=parms.getInt("pay_state",0)
        orderCode=parms.getString("orderCode","")
        intostate=parms.getInt("intostate",0)
        prcie=parms.getString("prcie","")
        bcCode=parms.getString("bcCode","")
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {

            R.id.tv_sure -> {
                _startActivity(BalanceAct::class.java)
                finish()
            }

            R.id.lin_left -> {
                _startActivity(BalanceAct::class.java)
                finish()
            }

        }
    }

    fun go(){
        if(pay_state==4){
            finish()
        }else{
            finish()
        }

    }

    /**
     * go() closes the screen whatever pay_state holds, without opening BalanceAct.
     */
    override fun onBackPressedSupport() {
        go()

    }


    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "提现成功"
        if("1"==bcCode){

        }
        // The amount text is shown as given, with a ¥ prefix; for example "50.00" becomes
        // "¥50.00", and an empty value shows only "¥".
        viewBinding.tvDes.text="¥"+prcie
        viewBinding.tvType.text="¥"+prcie

        viewBinding.tvTime.text=Utils.getCurrentTime1()

        viewBinding.top.linLeft.setOnClickListener(this)

        viewBinding.tvSure.setOnClickListener(this)

    }

}
