/*
 * A confirmation screen whose title, message, button text and button target all depend on an
 * integer type read from the launch Bundle. doBusiness reads type, so initParms must have stored
 * it first. Both clickable views share widgetClick as their listener.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.viewmodel.NoViewModel
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActSubmitSuccessBinding

/*提交成功页面*/
class SubmitSuccessAct : BaseFullscreenVMActivity<NoViewModel, ActSubmitSuccessBinding>() {

    /*页面类型，由 "type" 参数传入，决定显示的文字和返回去向*/
    var type = 0

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.tv_look -> {
                // Type 5 returns to MainAct and type 7 returns to MainMasterAct, and each then
                // finishes this page; type 6 or any other value just finishes.
                when (type) {
                    5 -> {
                        _startActivity(MainAct::class.java)
                        finish()
                    }
                    6 -> {
                        finish()
                    }
                    7 -> {
                        _startActivity(MainMasterAct::class.java)
                        finish()
                    }
                    else -> {
                        finish()
                    }
                }
            }
        }

    }


    override fun doBusiness(mContext: Context) {
        // This is the default title; types other than 5, 7 and 8 keep it, along with whatever text
        // the layout gives tvDes and tvLook.
        viewBinding.top.title.text = "售后提交"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvLook.setOnClickListener(this)
        when (type) {
            5 -> {
                viewBinding.top.title.text = "评价提交"
                viewBinding.tvDes.text = "感谢您的评价\n祝您生活愉快"
                viewBinding.tvLook.text = "返回首页"
            }
            7 -> {
                viewBinding.top.title.text = "评价提交"
                viewBinding.tvDes.text = "感谢您的评价\n祝您生活愉快"
                viewBinding.tvLook.text = "返回首页"
            }
            8 -> {
                viewBinding.top.title.text = "售后提交"
                viewBinding.tvDes.text = "感谢您的评价\n祝您生活愉快"
                viewBinding.tvLook.text = "返回"
            }
        }
    }


    override fun initParms(parms: Bundle?) {
        if (null != parms) {
            // A missing key, or a null Bundle, leaves type at 0, which takes the default branch in
            // both when blocks.
            type = parms.getInt("type", 0)
        }
    }


}
