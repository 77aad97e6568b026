/*
 * Lets the signed-in user change the login password. The old password is only checked for being
 * empty, the two new entries go through checkNewPassword, and a non-null result is sent with the
 * old one through viewModel.modPsw2. A reply code of 0 shows the reply's message and closes the
 * screen. Any other code shows the message and keeps the screen open so the user can correct the
 * input.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActUpdatePasswordBinding
import com.zalvalio.hydraulicpressure.entity.ModPsw2Body
import com.zalvalio.hydraulicpressure.viewmodel.SettingViewModel
import kotlinx.coroutines.launch

/**
 * 修改密码 of the signed-in user: the old password and the new one twice.
 */
class UpdatePasswordAct : BaseFullscreenVMActivity<SettingViewModel, ActUpdatePasswordBinding>() {
    override fun initParms(parms: Bundle?) {
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "修改密码"
        viewBinding.top.linLeft.setOnClickListener(this)
        // Both views report to widgetClick below, which tells them apart by their id.
        viewBinding.tvSure.setOnClickListener(this)
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.tv_sure -> {
                val old = viewBinding.edOldPassword.text.toString()
                if (TextUtils.isEmpty(old)) {
                    showToast(1, "请输入原密码")
                    return
                }
                // A null from checkNewPassword ends the click with nothing sent. The old password
                // is already known to be non-empty at this point.
                val password = checkNewPassword(viewBinding.edPassword.text.toString(), viewBinding.edPassword1.text.toString()) ?: return
                viewModel.viewModelScope.launch {
                    showProgress()
                    val t = viewModel.modPsw2(ModPsw2Body().apply { oldPassword = old; this.password = password })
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
