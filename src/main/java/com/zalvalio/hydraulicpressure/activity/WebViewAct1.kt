/*
 * Shows a titled page whose body is HTML fetched from the server. The "url" extra is sent to
 * GuideViewModel.viewText, and the returned tMsg is rendered into tvDes. The header shows the
 * "title" extra, and only the header back area is wired, closing the screen. VipAct opens it this
 * way for its membership agreement.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity

import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActHtmlBinding
import com.zalvalio.hydraulicpressure.viewmodel.GuideViewModel

import kotlinx.coroutines.launch

class WebViewAct1 : BaseFullscreenVMActivity<GuideViewModel, ActHtmlBinding>() {
    var title: String = ""
    var url: String = ""
    var str: String =
        "<!--版权声明：试题（含题干、答案、解析）由学科网授权提供，受版权保护--><div class=\\\"qml-stem\\\" data-copyright=\\\"xkw.com-1704955646-105041704416420600-ngDeumvL1cqWm1_Opi2syVv-RnlD6ZX9Vrme9yIVZsKk5DrSr2i9EfHprxZS0uYz\\\"><p style=\\\"text-align: left;\\\"><span style=\\\"font-family: 宋体;\\\">—</span><span style=\\\"font-family: 'Times New Roman';\\\">___________ her name? (<span style=\\\"font-family: 'Times New Roman'\\\" qml-space-size=\\\"4\\\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</span>)</span></p ><p style=\\\"text-align: left;\\\"><span style=\\\"font-family: 宋体;\\\">—</span><span style=\\\"font-family: 'Times New Roman';\\\">Her name is Lily.</span></p ><div class=\\\" qml-og\\\"><table class=\\\"qml-og\\\" style=\\\"width:100%\\\"><tr><td>A.&nbsp;<span class=\\\"qml-op\\\"><span style=\\\"font-family: 'Times New Roman';\\\">What’s</span></span></td><td>B.&nbsp;<span class=\\\"qml-op\\\"><span style=\\\"font-family: 'Times New Roman';\\\">Who’s</span></span></td><td colspan=\\\"1\\\">C.&nbsp;<span class=\\\"qml-op\\\"><span style=\\\"font-family: 'Times New Roman';\\\">Where’s</span></span></td></tr></table></div></div>"


    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
        }
    }

    override fun initParms(parms: Bundle?) {
    }

    override fun doBusiness(mContext: Context?) {
        try {
            // The string template always yields a non-null String, so a missing extra becomes the
            // text "null" rather than an empty one.
            title = "${intent.getStringExtra("title")}"
        } catch (e: Exception) {
        }
        try {
            url = "${intent.getStringExtra("url")}"
        } catch (e: Exception) {
        }
        // Only an empty title extra reaches this branch; an absent one was already turned into
        // "null" above.
        if (TextUtils.isEmpty(title)) {
            title = ""
        }
        viewBinding.top.title.text = title

        viewBinding.top.linLeft.setOnClickListener(this)
        changeStatusBarTextImgColor(true)

        // The request runs in the view model's scope with the progress dialog shown around it.
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.viewText(url)
            dismissProgress()
            // On code 0, a null data or tMsg renders as empty text. Any other code toasts the
            // server's msg and leaves tvDes unchanged.
            if (result.code == 0) {
                viewBinding.tvDes.text =   Html.fromHtml(result.data?.tMsg ?: "")
            } else {
                toasterr(result.msg)
            }
        }

    }


}
