/*
 * Binds a phone number to a third-party login that came back without a token. initParms takes the
 * login's state, openId, auth, profile fields and unionId. The code button goes through
 * sendSmsCode, which checks the phone, requests the SMS and starts the button countdown. Confirm
 * sends everything in BindPhoneNumberBody and signs in with the returned token. The file also
 * holds two internal helpers for these SMS flows.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActCheckPhoneBinding
import com.zalvalio.hydraulicpressure.entity.BindPhoneNumberBody
import com.zalvalio.hydraulicpressure.http.Constant
import com.zalvalio.hydraulicpressure.viewmodel.LoginPhoneViewModel
import kotlinx.coroutines.launch

/**
 * 绑定手机号: after a WeChat, QQ or Douyin login the server gave no token, so the account gets a phone
 * (SMS code) bound under the login's auth, and the token it returns signs the user in.
 */
class CheckPhoneAct : BaseFullscreenVMActivity<LoginPhoneViewModel, ActCheckPhoneBinding>() {
    var state = 0
    var openId = ""
    var auth = ""
    var nickname = ""
    var headimgurl = ""
    var unionId = ""

    override fun initParms(parms: Bundle?) {
        // The extras bundle is required. The three profile fields accept a missing or null value
        // and become empty strings.
        state = parms!!.getInt("state", 0)
        openId = parms.getString("openId", "")
        auth = parms.getString("auth", "")
        nickname = parms.getString("nickname").orEmpty()
        headimgurl = parms.getString("headimgurl").orEmpty()
        unionId = parms.getString("unionId").orEmpty()
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "绑定手机号"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvYzm.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
    }

    override fun widgetClick(v: View?) {
        // The phone text is read on every click, so both the code request and the confirm use
        // whatever is in the field at the moment of the tap.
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
                    val body = BindPhoneNumberBody().apply {
                        // this@CheckPhoneAct is needed because the body has its own auth and
                        // unionId fields. state is sent as its decimal string in type.
                        phoneNumber = phone; verifyCode = code; auth = this@CheckPhoneAct.auth; openid = openId; type = state.toString()
                        userName = nickname; userHeader = headimgurl; unionId = this@CheckPhoneAct.unionId
                    }
                    val t = viewModel.bindPhoneNumber(body)
                    dismissProgress()
                    // Code 0 alone is not enough: the reply must also carry a non-empty token.
                    // Otherwise its message is shown and the user stays on this screen.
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

/** Checks the phone, asks the server to send the SMS code, and on success counts the button down. */
internal fun BaseFullscreenVMActivity<*, *>.sendSmsCode(phone: String, button: TextView, send: suspend (String) -> ResponseResult<*>) {
    if (TextUtils.isEmpty(phone)) {
        showToast(1, "请输入手机号")
        return
    }
    // The send lambda runs inside the launched coroutine, so a suspending ViewModel call such as
    // smsSendByAli can be passed in directly.
    viewModel.viewModelScope.launch {
        showProgress()
        val t = send(phone)
        dismissProgress()
        // The countdown starts only when the server accepts the request. After a failure the
        // button stays usable.
        if (t.code == 0) button.smsCodeCountdown() else showToast(1, t.msg)
    }
}

/** The "get code" button waits Constant.total_time seconds before it sends again. */
internal fun TextView.smsCodeCountdown() {
    isEnabled = false
    // The total length is Constant.total_time seconds, converted to milliseconds, with a tick
    // every second.
    object : CountDownTimer(Constant.total_time * 1000L, 1000) {
        override fun onTick(left: Long) {
            // Rounding up keeps the display from showing one second less than remains. With 59001
            // ms left, (59001+999)/1000 gives 60, and with 1 ms left the display still shows 1s.
            text = "${(left + 999) / 1000}s 后重新获取"
        }

        override fun onFinish() {
            // The button is enabled again only here, so taps during the countdown cannot start
            // another timer.
            text = "获取验证码"
            isEnabled = true
        }
    }.start()
}
