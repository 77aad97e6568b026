/*
 * Shows the city agent screen. Its confirm button opens ApplyAgentAct and finishes this activity,
 * so going back from the application skips this screen. The back row simply finishes.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.view.View

import cn.pk.mylibrary.base.BaseFullscreenVMActivity

import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActDlsBinding
import com.zalvalio.hydraulicpressure.entity.FriendsViewModel

class DlsAct : BaseFullscreenVMActivity<FriendsViewModel, ActDlsBinding>() {

    override fun initParms(parms: Bundle?) {
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.setText("城市代理商")
        viewBinding.top.linLeft.setOnClickListener(this)
        // This lambda handles the click directly instead of going through widgetClick.
        viewBinding.tvSure.setOnClickListener {
            _startActivity(ApplyAgentAct::class.java)
            finish()
        }
    }

    override fun widgetClick(v: View?) {
        if (v?.id==R.id.lin_left){
            finish()
        }
    }
}
