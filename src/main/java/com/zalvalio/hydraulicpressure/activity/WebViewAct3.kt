/*
 * Shows a title and a block of HTML that both arrive in the launch intent. The "title" extra fills
 * the header, and the "url" extra is parsed with Html.fromHtml into tvDes without any request. It
 * uses NoViewModel, and only the header back area is wired, closing the screen.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.viewmodel.NoViewModel

import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActHtmlBinding

class WebViewAct3 : BaseFullscreenVMActivity<NoViewModel, ActHtmlBinding>() {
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
            // As in WebViewAct1, the template turns a missing extra into the text "null". Unlike
            // there, no empty-title check follows, so an absent title shows "null" in the header.
            title = "${intent.getStringExtra("title")}"
        } catch (e: Exception) {
        }
        try {
            // A missing "url" extra likewise becomes "null", which fromHtml renders as that
            // literal word in tvDes.
            url = "${intent.getStringExtra("url")}"
        } catch (e: Exception) {
        }
        viewBinding.top.title.text = title
        viewBinding.top.linLeft.setOnClickListener(this)

        // the "url" extra carries HTML content, not an address
        viewBinding.tvDes.text =   Html.fromHtml(url)


    }


}
