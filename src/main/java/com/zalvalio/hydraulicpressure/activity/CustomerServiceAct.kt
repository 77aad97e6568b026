/*
 * Shows a customer-service screen with a back row and two contact rows. doBusiness registers the
 * activity itself as the click listener, so every tap goes through widgetClick. One row opens a
 * support web page in PayWebViewAct, and the other opens the phone dialer with a fixed number.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.viewmodel.NoViewModel

import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActCustomerServiceBinding

class CustomerServiceAct : BaseFullscreenVMActivity<NoViewModel, ActCustomerServiceBinding>() {
    override fun initParms(parms: Bundle?) {
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.setText("我的客服")
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.lin1.setOnClickListener(this)
        viewBinding.linTel.setOnClickListener(this)
    }

    override fun widgetClick(v: View?) {
        when(v?.id){
            R.id.lin_left->{
                finish()
            }
            R.id.lin1->{
                // The page heading and its address are passed as the "title" and "url" extras.
                var intent:Intent=Intent(mContext,PayWebViewAct::class.java)
                intent.putExtra("title","客服")
                intent.putExtra("url","https://work.weixin.qq.com/kfid/YOUR_KF_ID")
                startActivity(intent)
            }
            R.id.lin_tel->{
                // ACTION_DIAL only fills in the dialer, and the user still places the call, so no
                // call permission is needed.
                var intent: Intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:10000000000"))
                startActivity(intent)
            }
        }

    }
}
