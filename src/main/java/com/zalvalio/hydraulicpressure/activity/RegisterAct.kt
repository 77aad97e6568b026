/*
 * Runs the user registration screen. Taps on the screen's buttons are routed through widgetClick,
 * which checks the inputs and then calls RegisterViewModel in viewModelScope, either to request an
 * SMS code or to register. Requesting a code starts a one-second countdown driven by myhandler
 * messages; cancelling it again in sendYzm and onDestroy keeps only one chain of messages running.
 * A successful registration clears the cached prefs and HTTP state, stores the returned token and
 * hands off to intoMain. intoMain reads the saved identity on a disk I/O thread and opens one of
 * three main screens.
 */
package com.zalvalio.hydraulicpressure.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.SharePrefUtil
import cn.pk.mylibrary.util.Utils

import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActRegisterBinding
import com.zalvalio.hydraulicpressure.entity.RegisterBody
import com.zalvalio.hydraulicpressure.http.Constant
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.span.MyClickSpan
import com.zalvalio.hydraulicpressure.viewmodel.RegisterViewModel

import kotlinx.coroutines.launch

class RegisterAct : BaseFullscreenVMActivity<RegisterViewModel, ActRegisterBinding>() {
    override fun initParms(parms: Bundle) {
    }

    /**
     * Wires every clickable view to this activity so all taps are handled in widgetClick, then
     * builds the agreement text with its links.
     */
    override fun doBusiness(mContext: Context) {
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.top.title.text = "用户注册"
        viewBinding.tvIntoLogin.setOnClickListener(this)
        viewBinding.tvIntoLogin1.setOnClickListener(this)
        viewBinding.tvYzm.setOnClickListener(this)
        viewBinding.tvRegister.setOnClickListener(this)
        setAgreement()
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }

            // Requesting a code needs the agreement box ticked and a non-empty phone number; only
            // a response code of 0 starts the countdown, and any other code shows the server's
            // msg.
            R.id.tv_yzm -> {
                if (!viewBinding.checkbox.isChecked) {
                    toast("请先勾选协议")
                    return
                }
                val mPhone = viewBinding.edPhoneNumber.text.toString()
                if (TextUtils.isEmpty(mPhone)) {
                    showToast(1, "请输入手机号")
                    return
                }
                viewModel.viewModelScope.launch {
                    showProgress()
                    val entity = viewModel.smsSendByAli(mPhone)
                    dismissProgress()
                    if (entity.code == 0) {
                        sendYzm()
                    } else {
                        showToast(1, entity.msg)
                    }
                }
            }

            // Checks stop at the first failure, in this order: agreement box, phone, password,
            // password strength via Utils.checkPassword, confirmation, matching passwords,
            // verification code. The phone number is sent as viewCode, userName and phoneNumber.
            R.id.tv_register -> {
                if (!viewBinding.checkbox.isChecked) {
                    toast("请先勾选协议")
                    return
                }
                val mPhone = viewBinding.edPhoneNumber.text.toString()
                if (TextUtils.isEmpty(mPhone)) {
                    showToast(1, "请输入手机号")
                    return
                }
                val mPassword = viewBinding.edPassword.text.toString()
                if (TextUtils.isEmpty(mPassword)) {
                    showToast(1, "请输入密码")
                    return
                }
                if (!Utils.checkPassword(mPassword)) {
                    showToast(1, "密码为8-20位数字、大小写字母组合")
                    return
                }
                val mPassword1 = viewBinding.edPassword1.text.toString()
                if (TextUtils.isEmpty(mPassword1)) {
                    showToast(1, "请再次输入密码")
                    return
                }
                if (mPassword != mPassword1) {
                    showToast(1, "密码不一致")
                    return
                }
                val mihuaCode = viewBinding.edVerifyCode.text.toString()
                if (TextUtils.isEmpty(mihuaCode)) {
                    showToast(1, "请输入验证码")
                    return
                }
                viewModel.viewModelScope.launch {
                    showProgress()
                    val body = RegisterBody()
                    body.viewCode = mPhone
                    body.userName = mPhone
                    body.phoneNumber = mPhone
                    body.verifyCode = mihuaCode
                    body.password = mPassword
                    val result = viewModel.register(body)
                    if (result.code == 0) {
                        toast("注册成功")
                        // On success the progress dialog is dismissed before navigation, so the
                        // screen stays usable if no navigation happens.
                        dismissProgress()
                        // When registration succeeds but data is null, the user sees the success
                        // toast yet stays on this screen.
                        if (result.data != null) {
                            //首先先清除一下缓存的用户信息
                            SharePrefUtil.clear(mContext)
                            // Cached prefs and HTTP state are wiped before the new token is set,
                            // so clearing afterwards would drop that token; an empty token leaves
                            // HttpUtils.TOKEN as clear() left it.
                            HttpUtils.clear()
                            if (result.data != null) {
                                if (!TextUtils.isEmpty(result.data!!.token)) {
                                    HttpUtils.TOKEN = result.data!!.token
                                }
                            }
                            intoMain()
                        }
                    } else {
                        dismissProgress()
                        showToast(1, result.msg)
                    }
                }
            }

            R.id.tv_into_login, R.id.tv_into_login1 -> {
                finish()
            }

        }
    }

    /**
     * Link ranges are fixed character offsets into the appended text. With this 22-character
     * string, 7 until 15 covers 《用户隐私政策》 and 16 until the end covers 《会员协议》. Any change to the
     * wording must move these offsets.
     */
    fun setAgreement() {
        val luwu = SpannableStringBuilder()
        luwu.append("我已阅读并同意《用户隐私政策》和《会员协议》")
        val agreement: MyClickSpan = object : MyClickSpan(mContext, ContextCompat.getColor(mContext!!, R.color._FF6900), false) {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("url", "dec3c0eb390711efa58700163e3d3307")//用户隐私政策
                bundle.putString("title", "")
                startActivity(WebViewAct1::class.java, bundle)
            }
        }
        val huiyuan: MyClickSpan = object : MyClickSpan(mContext, ContextCompat.getColor(mContext!!, R.color._FF6900), false) {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("url", "056619e5390811efa58700163e3d3307")//会员协议
                bundle.putString("title", "")
                startActivity(WebViewAct1::class.java, bundle)
            }
        }
        luwu.setSpan(agreement, 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        luwu.setSpan(huiyuan, 16, luwu.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A transparent highlight stops the whole link area from flashing when tapped, and
        // LinkMovementMethod is what lets the spans receive clicks at all.
        viewBinding.tvYs.highlightColor = Color.TRANSPARENT
        viewBinding.tvYs.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvYs.text = luwu
    }

    /**
     * 发送完验证码
     */
    fun sendYzm() {
        // Removing pending messages first restarts the countdown instead of running two chains
        // that would each lower the label.
        if (myhandler != null) {
            if (myhandler != null) {
                myhandler!!.removeCallbacksAndMessages(null)
            }
        }
        // The first tick arrives one second later carrying Constant.total_time; the button stays
        // disabled and grey until the handler counts down to zero.
        val message = Message.obtain()
        message.what = Constant.COUNTDOWN_TIME_CODE
        message.arg1 = Constant.total_time
        if (myhandler != null) myhandler!!.sendMessageDelayed(message, 1000)
        viewBinding.tvYzm.isEnabled = false
        viewBinding.tvYzm.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._999999))
    }

    /**
     * 跳转首页
     */
    fun intoMain() {
        // loadIdentity runs on the disk I/O executor, not the main thread. States 1, 2 and 3 open
        // MainAct, MainMasterAct and MainShareAct, each with status 1. NEW_TASK and CLEAR_TASK
        // drop this screen and everything below it. A null entity or any other state leaves the
        // user here.
        MyApplication.instance.mAppExecutors?.diskIO()?.execute {
            val entity = viewModel.loadIdentity()
            if (entity != null) {
                when (entity.state) {
                    1 -> {
                        val intents = Intent(this@RegisterAct, MainAct::class.java)
                        intents.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        val mBundle = Bundle()
                        mBundle.putInt("status", 1)
                        intents.putExtras(mBundle)
                        startActivity(intents)
                        finish()
                    }

                    2 -> {
                        val intents = Intent(this@RegisterAct, MainMasterAct::class.java)
                        intents.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        val mBundle = Bundle()
                        mBundle.putInt("status", 1)
                        intents.putExtras(mBundle)
                        startActivity(intents)
                        finish()
                    }

                    3 -> {
                        val intents = Intent(this@RegisterAct, MainShareAct::class.java)
                        intents.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        val mBundle = Bundle()
                        mBundle.putInt("status", 1)
                        intents.putExtras(mBundle)
                        startActivity(intents)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Drives the countdown label. Each message holds the seconds left in arg1 and reposts itself
     * with one less after a second. For example, a start value of 3 shows 3, 2, 1 at one-second
     * steps; the fourth tick, with 0, restores the label, re-enables the button and makes it
     * orange.
     */
    @SuppressLint("HandlerLeak")
    var myhandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == Constant.COUNTDOWN_TIME_CODE) {
                val time_value = msg.arg1
                if (time_value <= 0) {
                    viewBinding.tvYzm.text = "获取验证码"
                    viewBinding.tvYzm.isEnabled = true
                    viewBinding.tvYzm.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._FF8A0D))
                } else {
                    viewBinding.tvYzm.text = time_value.toString() + "s 后重新获取"
                    viewBinding.tvYzm.isEnabled = false
                    val message = Message.obtain()
                    message.what = Constant.COUNTDOWN_TIME_CODE
                    message.arg1 = time_value - 1
                    sendMessageDelayed(message, 1000)
                }
            }
        }
    }

    /**
     * Dropping queued countdown messages stops the handler from updating views after the activity
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (myhandler != null) {
            myhandler!!.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Only ACTION_DOWN is checked, and the event is always passed on to super, so a tap that hides
     * the keyboard still reaches the view under it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    // 判断触摸点是否落在获得焦点的输入框之外
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Uses window coordinates for the view bounds, and the comparisons are strict, so a touch
        // exactly on an edge counts as outside. A focused view that is not an EditText never hides
        // the keyboard.
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            // 碰触焦点的view,不处理
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    // 隐藏键盘
    private fun hideSoftInput(token: IBinder?) {
        // With no window token there is no window to hide the keyboard from, so nothing happens.
        if (token != null) {
            val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
