/*
 * Hosts a payment web page in a WebView and hands app payment links to the system. doBusiness
 * reads the title and URL from the launching intent and sets the title bar. It configures zoom,
 * wide viewport and JavaScript, installs a WebViewClient that intercepts navigation, and only then
 * loads the URL. Links with the weixin: scheme leave through an ACTION_VIEW intent and close this
 * screen. All other links load in the same WebView.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import cn.pk.mylibrary.base.BaseFullscreenVMActivity

import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.DefWebviewBinding
import com.zalvalio.hydraulicpressure.viewmodel.LogoutViewModel

import java.util.HashMap

/**
 * 支付网页
 */
class PayWebViewAct : BaseFullscreenVMActivity<LogoutViewModel, DefWebviewBinding>() {

    var title: String = ""
    var url: String = ""

    /**
     * Title and URL come from the intent in doBusiness, not from this bundle.
     */
    override fun initParms(parms: Bundle?) {
    }

    override fun doBusiness(mContext: Context?) {

        // If reading an extra throws, the field keeps its empty default and setup continues.
        try {
            title = intent.getStringExtra("title").toString()
        } catch (e: java.lang.Exception) {
        }

        try {
            url = intent.getStringExtra("url").toString()

        } catch (e: java.lang.Exception) {
        }



        viewBinding.top.title.setText(title)
        viewBinding.top.linLeft.setOnClickListener(this)

        changeStatusBarTextImgColor(true)


        val params = HashMap<String, String>()

        val webSettings = viewBinding.x5webview.getSettings()
        viewBinding.x5webview.getSettings().setSupportZoom(true)
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true)
        //设置此属性，可任意比例缩放。大视图模式
        webSettings.setUseWideViewPort(true)
        //和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setDefaultTextEncodingName("utf-8")


        // Lets the page run scripts and open windows from script without a user gesture.
        viewBinding.x5webview.getSettings().setJavaScriptEnabled(true) //设置是否允许运行JavaScript脚本


        viewBinding.x5webview.getSettings().javaScriptCanOpenWindowsAutomatically = true
        //获取焦点
        viewBinding.x5webview.requestFocus()

        //WebView客户端回调监听
        viewBinding.x5webview.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                // An ACTION_VIEW intent hands the weixin: link to an app registered for that
                // scheme. FLAG_ACTIVITY_NEW_TASK starts that app in its own task, and this screen
                // finishes.
                if (url.startsWith("weixin:")){ //加载的url是微信唤起支付

                    var intent = Intent()
                    intent.setAction(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    finish()
                    return true;

                }else{
                    // Other links load in place. Returning true afterwards keeps the WebView from
                    // navigating by itself, so each later navigation passes through this method
                    // again.
                    view.loadUrl(url)
                }

                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }
        })

        // WebView加载web资源
        viewBinding.x5webview.loadUrl(url)

    }

    /**
     * The back arrow closes the screen without stepping back through the WebView's history.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()

        }

    }

}
