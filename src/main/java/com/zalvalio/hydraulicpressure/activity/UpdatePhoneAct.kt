/*
 * Changes the signed-in user's phone number in two steps. The code button hands the typed number
 * and its own view to sendSmsCode, with viewModel.smsSendByAli as the sender. The confirm button
 * sends the number and the typed code through viewModel.modPhoneNumber. Both fields must be
 * non-empty before that request starts, and only a reply code of 0 sets RESULT_OK and closes the
 * screen.
 */
package com.zalvalio.hydraulicpressure.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActUpdatePhoneBinding
import com.zalvalio.hydraulicpressure.entity.SignOffBody
import com.zalvalio.hydraulicpressure.viewmodel.SettingViewModel
import kotlinx.coroutines.launch

/**
 * 修改手机号: the new number, proven by an SMS code. The profile screen reloads on RESULT_OK.
 */
class UpdatePhoneAct : BaseFullscreenVMActivity<SettingViewModel, ActUpdatePhoneBinding>() {
    override fun initParms(parms: Bundle?) {
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "修改手机号"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvYzm.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
    }

    override fun widgetClick(v: View?) {
        // Read once before the branch so that both buttons work with the same text. The number is
        // not trimmed.
        val phone = viewBinding.edPhone.text.toString()
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.tv_yzm -> sendSmsCode(phone, viewBinding.tvYzm) { viewModel.smsSendByAli(it) }
            R.id.tv_sure -> {
                if (TextUtils.isEmpty(phone)) {
                    showToast(1, "请输入手机号")
                    return
                }
                val code = viewBinding.edYzm.text.toString()
                if (TextUtils.isEmpty(code)) {
                    showToast(1, "请输入验证码")
                    return
                }
                viewModel.viewModelScope.launch {
                    showProgress()
                    val t = viewModel.modPhoneNumber(SignOffBody().apply { phoneNumber = phone; verifyCode = code })
                    dismissProgress()
                    if (t.code == 0) {
                        toast(t.msg)
                        // setResult has to run before finish for the caller to receive RESULT_OK.
                        // A failed reply sets no result, so the caller gets the default cancel if
                        // the user leaves.
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        showToast(1, t.msg)
                    }
                }
            }
        }
    }
}
