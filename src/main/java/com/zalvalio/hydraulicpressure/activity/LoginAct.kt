/*
 * Handles password sign-in and holds the shared helper that completes a sign-in. LoginAct checks
 * the agreement box, the account and the password in that order, then calls userlogin in the view
 * model's scope. On code 0 with a token, it hands the token to signInAndOpenMain. That helper
 * resets the stored session, installs the token in HttpUtils, and chooses the main screen on the
 * disk executor from the stored identity state. status arrives in the launch bundle and is only
 * passed on to LoginPhoneAct.
 */
package com.zalvalio.hydraulicpressure.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.SharePrefUtil
import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActLoginBinding
import com.zalvalio.hydraulicpressure.entity.LoginUserBody
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.viewmodel.LoginPhoneViewModel
import kotlinx.coroutines.launch

/**
 * 密码登录. The SMS-code and third-party sign-ins live on LoginPhoneAct, which their rows lead back to.
 */
class LoginAct : BaseFullscreenVMActivity<LoginPhoneViewModel, ActLoginBinding>() {
    /**
     * Read from the launch extras and forwarded unchanged when switching to the phone login.
     */
    var status = 0

    override fun initParms(parms: Bundle?) {
        // The bundle must be present because a null parms throws here; a missing key gives 0.
        status = parms!!.getInt("status", 0)
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "密码登录"
        // Every view in this list routes its taps to widgetClick.
        for (v in listOf(viewBinding.top.linLeft, viewBinding.tvLogin, viewBinding.tvRegister, viewBinding.tvForgetPassword,
            viewBinding.tvIntoPhone, viewBinding.tvYs, viewBinding.linWx, viewBinding.linQq, viewBinding.linTiktok)) {
            v.setOnClickListener(this)
        }
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.tv_register -> _startActivity(RegisterAct::class.java)
            R.id.tv_forget_password -> _startActivity(ForgetPasswordAct::class.java)
            // Opens the web page with a fixed url extra and an empty title.
            R.id.tv_ys -> startActivity(WebViewAct1::class.java, Bundle().apply { putString("url", "dec3c0eb390711efa58700163e3d3307"); putString("title", "") })
            // All four rows open LoginPhoneAct with the same status and close this screen, so
            // pressing back does not return here.
            R.id.tv_into_phone, R.id.lin_wx, R.id.lin_qq, R.id.lin_Tiktok -> {
                startActivity(LoginPhoneAct::class.java, Bundle().apply { putInt("status", status) })
                finish()
            }
            R.id.tv_login -> {
                // The checks stop at the first failure, and no request is sent until all three
                // pass.
                if (!viewBinding.checkbox.isChecked) {
                    toast("请先勾选协议")
                    return
                }
                val name = viewBinding.edName.text.toString()
                if (TextUtils.isEmpty(name)) {
                    showToast(1, "请输入账号")
                    return
                }
                val password = viewBinding.edPassword.text.toString()
                if (TextUtils.isEmpty(password)) {
                    showToast(1, "请输入密码")
                    return
                }
                viewModel.viewModelScope.launch {
                    showProgress()
                    val t = viewModel.userlogin(LoginUserBody().apply { userName = name; this.password = password })
                    dismissProgress()
                    // A code of 0 without a token is treated as a failure and only shows the
                    // message.
                    if (t.code == 0 && !TextUtils.isEmpty(t.data?.token)) {
                        toast(t.msg)
                        signInAndOpenMain(t.data!!.token, viewModel)
                    } else {
                        showToast(1, t.msg)
                    }
                }
            }
        }
    }
}

/**
 * Keeps the new session (prefs and the old token cleared, then the token set) and opens the main
 * screen of the stored role, clearing the task.
 */
internal fun Activity.signInAndOpenMain(token: String, viewModel: LoginPhoneViewModel) {
    // The token is set only after both clears, so the clears cannot wipe the new token.
    SharePrefUtil.clear(this)
    HttpUtils.clear()
    HttpUtils.TOKEN = token
    MyApplication.instance.mAppExecutors?.diskIO()?.execute {
        // States 1, 2 and 3 map to the three main screens. Any other value, or no stored identity,
        // returns without opening a screen or finishing, so the user stays here with the new
        // session already set.
        val main = when (viewModel.loadIdentity()?.state) {
            1 -> MainAct::class.java
            2 -> MainMasterAct::class.java
            3 -> MainShareAct::class.java
            else -> return@execute
        }
        // NEW_TASK together with CLEAR_TASK removes every activity beneath the new main screen, so
        // back leaves the app instead of returning to login.
        startActivity(Intent(this, main).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }
}
