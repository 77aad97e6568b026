/*
 * Shows the confirmation screen after a reward is created, with a fixed title; the back button
 * closes it, and the view-orders button opens MyOrderAct and then closes this screen so that going
 * back from the order list skips it.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.viewmodel.NoViewModel
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActRewSubmitSuccessBinding

class RewSubmitSuccessAct : BaseFullscreenVMActivity<NoViewModel, ActRewSubmitSuccessBinding>() {
    /**
     * Holds the "type" extra that initParms reads, and stays 0 when there are no extras or no such
     * key.
     */
    var Type = 0
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.tv_look -> {
                    _startActivity(MyOrderAct::class.java)
                finish()
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "打赏成功"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvLook.setOnClickListener(this)
    }

    override fun initParms(parms: Bundle?) {
        parms?.apply {
            Type = getInt("type",0)
        }
    }


}
