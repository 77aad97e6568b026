/*
 * Shows a plain about page. doBusiness sets the bar title, sends the back button to widgetClick,
 * hides the web view and fills the text with the app name and the current version name.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.AppUtils
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActAboutUsBinding
import com.zalvalio.hydraulicpressure.viewmodel.AboutUsViewModel

/**
 * 关于我们: the app's name and version.
 */
class AboutUsAct : BaseFullscreenVMActivity<AboutUsViewModel, ActAboutUsBinding>() {
    override fun initParms(parms: Bundle?) {
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "关于我们"
        viewBinding.top.linLeft.setOnClickListener(this)
        gone(viewBinding.webview)
        // The text has two lines: the app name, then 当前版本 followed directly by the version name,
        // with no space between them.
        viewBinding.tvContent.text = getString(R.string.app_name) + "\n当前版本" + AppUtils.getVersionName(this)
    }

    override fun widgetClick(v: View?) {
        if (v?.id == R.id.lin_left) finish()
    }
}
