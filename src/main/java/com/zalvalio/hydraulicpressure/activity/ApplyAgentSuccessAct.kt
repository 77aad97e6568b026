/*
 * Shows the screen that follows a submitted agent application. The back arrow and the confirm
 * button both close it. The look button asks the view model for the application view of type "2"
 * and opens one of three screens depending on the response code and the application status.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActApplyAgentSuccessBinding
import com.zalvalio.hydraulicpressure.viewmodel.AuthenticationViewModel
import kotlinx.coroutines.launch

class ApplyAgentSuccessAct :
    BaseFullscreenVMActivity<AuthenticationViewModel, ActApplyAgentSuccessBinding>() {
    override fun initParms(parms: Bundle) {}
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.tv_look -> {
                // The request runs in the view model's coroutine scope. Progress is shown before
                // the call and dismissed after whichever branch is taken.
                viewModel.viewModelScope.launch {
                    showProgress()
                    val result = viewModel.scFrameUserVipApplyview("2")
                    if (result.code == 0) {
                        // A success code with no data means there is no application yet, so the
                        // apply form opens.
                        if (result.data == null) {
                            _startActivity(ApplyAgentAct::class.java)
                        } else {
                            // Only status "3" opens AgentAct; every other status, including a null
                            // one, opens AgentStatusAct.
                            if ("3" == result.data!!.applyStatus) {
                                _startActivity(AgentAct::class.java)
                            } else {
                                _startActivity(AgentStatusAct::class.java)
                            }
                        }
                    } else {
                        // On a non-zero code the apply form still opens, and the server's message
                        // is shown as a toast.
                        _startActivity(ApplyAgentAct::class.java)
                        showToast(1, result.msg)
                    }
                    dismissProgress()
                }
            }
            R.id.tv_sure -> {
                finish()
            }
        }
    }

    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text = "提交成功"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        viewBinding.tvLook.setOnClickListener(this)
    }
}
