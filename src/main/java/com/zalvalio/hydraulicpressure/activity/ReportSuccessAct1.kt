/*
 * Shows the report-success screen; every button it handles simply closes it and returns to the
 * previous screen.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActReportSuccess1Binding
import com.zalvalio.hydraulicpressure.viewmodel.AuthenticationViewModel

/**
 * 举报成功页面
 */
class ReportSuccessAct1 : BaseFullscreenVMActivity<AuthenticationViewModel, ActReportSuccess1Binding>() {


    override fun widgetClick(v: View?) {
        // All three branches do the same thing and call finish.
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.tv_look -> {
                finish()
            }
            R.id.tv_sure -> {
                finish()
            }
        }
    }

    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text = "举报成功"
        changeStatusBarTextImgColor(true)
        // Only the back area and the sure button get listeners here, so in this code only those
        // two reach widgetClick.
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
    }

    override fun initParms(parms: Bundle) {

    }


}
