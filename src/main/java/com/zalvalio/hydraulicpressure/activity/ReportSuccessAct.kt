/*
 * Shows the publish-success screen and sends each button to its next screen. The back arrow and
 * the look button each start MainShareAct and then MyVideoAct before closing, so MyVideoAct is the
 * one left on top. The sure button starts ReportVideoAct1 and closes this screen, leading back
 * into another report.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActReportSuccessBinding
import com.zalvalio.hydraulicpressure.viewmodel.AuthenticationViewModel

/**
 * 发布成功页面
 */
class ReportSuccessAct : BaseFullscreenVMActivity<AuthenticationViewModel, ActReportSuccessBinding>() {


    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                _startActivity(MainShareAct::class.java)
                _startActivity(MyVideoAct::class.java)
                finish()
            }
            R.id.tv_look -> {
                _startActivity(MainShareAct::class.java)
                _startActivity(MyVideoAct::class.java)
                finish()
            }
            R.id.tv_sure -> {
                _startActivity(ReportVideoAct1::class.java)
                finish()
            }
        }
    }

    /**
     * Only these three views send their clicks to widgetClick, so widgetClick handles no other
     * ids.
     */
    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text = "发布成功"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        viewBinding.tvLook.setOnClickListener(this)
    }

    override fun initParms(parms: Bundle) {

    }


}
