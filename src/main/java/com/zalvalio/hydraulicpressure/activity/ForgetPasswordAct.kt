/*
 * Resets a forgotten password. The code button reuses sendSmsCode. Confirm checks the phone and
 * the code, lets checkNewPassword validate both password fields, then sends UpdatePasswordBody
 * through viewModel.updatePassword and closes on code 0. checkNewPassword is internal, so other
 * screens in the module can call it; it returns null after showing the reason when the input is
 * refused.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.Utils
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActForgetPasswordBinding
import com.zalvalio.hydraulicpressure.entity.UpdatePasswordBody
import com.zalvalio.hydraulicpressure.viewmodel.LoginPhoneViewModel
import kotlinx.coroutines.launch

/**
 * 忘记密码: a new password for the account of a phone, proven by an SMS code.
 */
class ForgetPasswordAct : BaseFullscreenVMActivity<LoginPhoneViewModel, ActForgetPasswordBinding>() {
    override fun initParms(parms: Bundle?) {
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "忘记密码"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvYzm.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
    }

    override fun widgetClick(v: View?) {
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
                // A null from checkNewPassword has already shown its toast, so the click just
                // returns.
                val password = checkNewPassword(viewBinding.edPassword.text.toString(), viewBinding.edPassword1.text.toString()) ?: return
                viewModel.viewModelScope.launch {
                    showProgress()
                    // this.password is the body's field; the right-hand password is the checked
                    // local value.
                    val t = viewModel.updatePassword(UpdatePasswordBody().apply { phoneNumber = phone; verifyCode = code; this.password = password })
                    dismissProgress()
                    if (t.code == 0) {
                        toast(t.msg)
                        finish()
                    } else {
                        showToast(1, t.msg)
                    }
                }
            }
        }
    }
}

/** The new password when it is given, well formed and typed twice alike; else null after saying why. */
internal fun BaseFullscreenVMActivity<*, *>.checkNewPassword(password: String, password1: String): String? {
    // The checks run in order and the first problem is reported. For example, a well-formed first
    // entry with a different second entry shows 密码不一致. The format rule itself is in
    // Utils.checkPassword.
    val why = when {
        TextUtils.isEmpty(password) -> "请输入密码"
        !Utils.checkPassword(password) -> "密码为8-20位数字、大小写字母组合"
        TextUtils.isEmpty(password1) -> "请再次输入密码"
        password != password1 -> "密码不一致"
        else -> return password
    }
    showToast(1, why)
    return null
}
