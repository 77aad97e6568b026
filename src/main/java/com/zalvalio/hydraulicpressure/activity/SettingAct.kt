/*
 * Runs the system settings screen, which lets the user change phone or password, clear the cache,
 * open the about and web pages, log out or cancel the account, and turn a notification setting on
 * or off. The activity ties view clicks to view-model calls that it runs in viewModelScope,
 * wrapping each call between showProgress and dismissProgress. The notification switch and
 * configSave share the NoticeTask string. Two Handlers run timed work: clearhandler delays the
 * cache-size refresh, and myhandler drives the verification-code countdown in the account-cancel
 * popup. onResume switches the layout between logged-in and logged-out states based on
 * HttpUtils.TOKEN.
 */
package com.zalvalio.hydraulicpressure.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.dialog.MessageButDialog
import cn.pk.mylibrary.entity.ResponseResult
import cn.pk.mylibrary.util.AppUtils
import cn.pk.mylibrary.util.DataCleanManager
import cn.pk.mylibrary.util.SharePrefUtil
import cn.pk.mylibrary.widget.SwitchButton

import com.pk.im.socket.WebSocketManager
import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActSettingBinding
import com.zalvalio.hydraulicpressure.entity.FArameConfigviewEntity
import com.zalvalio.hydraulicpressure.entity.FrameConfigsaveBody
import com.zalvalio.hydraulicpressure.entity.SignOffBody
import com.zalvalio.hydraulicpressure.http.Constant
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.popup.SignOffPopup
import com.zalvalio.hydraulicpressure.popup.TipsPopup
import com.zalvalio.hydraulicpressure.viewmodel.SettingViewModel

import kotlinx.coroutines.launch

class SettingAct :BaseFullscreenVMActivity<SettingViewModel,ActSettingBinding>() {

    /**
     * Holds the cache size text last read by setSize; it is reassigned on every refresh.
     */
    var total:String = ""
    /**
     * Created lazily on the first cache clear, reused afterwards, and emptied in onDestroy.
     */
    private var clearhandler: Handler?=null
    private var butDialog: MessageButDialog?=null
    /**
     * The most recently opened account-cancel popup; sendYzm and myhandler reach its code button
     * through this field, so it must be set before a countdown starts.
     */
    var SignOffpopup : SignOffPopup?=null
    /**
     * The notification flag as the strings "1" (on) or "0" (off); configSave sends it as the
     * noticeTask value.
     */
    private var NoticeTask= "1"
    var size:Int = 0

    @SuppressLint("SetTextI18n")
    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text = "系统设置"
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.setOnClickListener(this)
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        viewBinding.linUpdatePhone.setOnClickListener(this)
        viewBinding.linUpdatePassword.setOnClickListener(this)
        viewBinding.linClear.setOnClickListener(this)
        viewBinding.tvSignOff.setOnClickListener(this)
        viewBinding.linAbout.setOnClickListener(this)
        viewBinding.linYh.setOnClickListener(this)
        viewBinding.linYs.setOnClickListener(this)
        viewBinding.linHz.setOnClickListener(this)
        viewBinding.tvVerison.text = "当前版本${AppUtils.getVersionName(mContext)}"

        // Every toggle stores the new state in NoticeTask and saves it to the server at once.
        viewBinding.switchButton.setmOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener{
            override fun OnCheckedChanged(isChecked: Boolean) {
                if(isChecked){
                    NoticeTask="1"
                }else{
                    NoticeTask="0"
                }
                configSave()
            }
        })
        viewBinding.switchButton.isChecked=true
        // Loads the saved configuration and syncs the switch to it; if data is not a DataBean, the
        // switch keeps its current state.
        viewModel.viewModelScope.launch {
            showProgress()
            val result: ResponseResult<*> = viewModel.frameConfigview2()
            dismissProgress()
            if (result.code == 0) {
                (result.data as? FArameConfigviewEntity.DataBean)?.let { data->
                    NoticeTask = data.noticeTask
                    // A missing or empty server value is treated as on, the same default as the
                    // field.
                    if (TextUtils.isEmpty(NoticeTask)){
                        NoticeTask = "1"
                    }

                    viewBinding.switchButton.isChecked="1".equals(NoticeTask)
                }

            }
        }
        // Shows the cache size right away, before any clearing.
        setSize()
    }

    override fun initParms(parms: Bundle) {

    }

    override fun widgetClick(v: View?) {
        when(v?.id){
            R.id.title->{
            }
            R.id.lin_left->{
                finish()
            }R.id.lin_about->{
                _startActivity(AboutUsAct::class.java)
            }
            R.id.tv_signOff->{
                // Each click builds a new popup and overwrites SignOffpopup, so the countdown
                // always updates the latest one.
                SignOffpopup = SignOffPopup(mContext,"提示","确认注销账号吗?","确认")
                SignOffpopup?.apply {
                    setPopupGravity(Gravity.CENTER)
                    SignOffpopup?.showPopupWindow()
                    tv_yzm.isEnabled = true
                    setTipsClick(object : SignOffPopup.TipsClick{
                        override fun cancel() {
                            SignOffpopup?.dismiss()
                        }

                        // Both fields must be non-empty before the request is sent; each empty
                        // field returns early with a toast.
                        override fun sure(phone: String, code: String) {
                            if (TextUtils.isEmpty(phone)){
                                toast("请输入手机号")
                                return
                            }
                            if (TextUtils.isEmpty(code)){
                                toast("请输入验证码")
                                return
                            }
                            viewModel.viewModelScope.launch {
                                showProgress()
                                val request = SignOffBody().apply {
                                    this.phoneNumber = phone
                                    this.verifyCode = code
                                }
                                val result: ResponseResult<*> = viewModel.signOff(request)
                                dismissProgress()
                                // On success the local session is wiped: preferences, HttpUtils
                                // state and the socket connection, and then the screen closes.
                                if (result.code == 0) {
                                    //注销清除
                                    SharePrefUtil.clear(mContext)
                                    HttpUtils.clear()
                                    toast("注销成功")
                                    SignOffpopup?.dismiss()
                                    WebSocketManager.getInstance().disconnect()
                                    finish()
                                } else {
                                    showToast(1, result.msg)
                                }
                            }
                        }

                        // Asks for a code for the entered phone number, and starts the countdown
                        // only when the server returns code 0.
                        override fun yzm(phone: String) {
                            //获取阿里验证码
                            if (TextUtils.isEmpty(phone)){
                                toast("请输入手机号")
                                return
                            }

                            viewModel.viewModelScope.launch {
                                showProgress()
                                val result: ResponseResult<*> = viewModel.smsSendByAli(phone)
                                dismissProgress()
                                if (result.code == 0) {
                                    sendYzm()
                                } else {
                                    showToast(1, result.msg)
                                }
                            }
                        }
                    })
                }
            }
            R.id.tv_sure->{
                // With no token the button works as a login entry, which matches the label that
                // onResume sets.
                if (TextUtils.isEmpty(HttpUtils.TOKEN)){
                    _startActivity(LoginPhoneAct::class.java)
                    return
                }
                val popup = TipsPopup(mContext)
                popup.setPopupGravity(Gravity.CENTER)
                popup.showPopupWindow()
                popup.setTitle("确认退出账号吗?")
                popup.setleftTitle("取消")
                popup.setSel(object : TipsPopup.Sel {
                    override fun sure() {
                        // delIdentity runs on the disk executor. The session is then cleared and
                        // the next screen opened on the main thread, because view and navigation
                        // work has to run there. The popup is dismissed right away without waiting
                        // for this chain.
                        MyApplication.instance.mAppExecutors?.diskIO()?.execute {
                            viewModel.delIdentity()
                            //在主线程清除登录数据并跳转
                            MyApplication.instance.mAppExecutors?.mainThread()?.execute {
                                WebSocketManager.getInstance().disconnect()
                                SharePrefUtil.clear(mContext)
                                HttpUtils.clear()
                                _startActivity(ChangeIdentityAct::class.java)
                            }
                        }
                        popup.dismiss()
                    }
                })
            }
            R.id.lin_update_phone->{
                _startActivity(UpdatePhoneAct::class.java)
            }
            R.id.lin_update_password->{
                _startActivity(UpdatePasswordAct::class.java)
            }
            R.id.lin_yh->{
                val bundle = Bundle()
                bundle.putString("url", "1fd47923554c11efa58700163e3d3307")
                bundle.putString("title", "")
                startActivity(WebViewAct1::class.java, bundle)
            }
            R.id.lin_ys->{
                val bundle = Bundle()
                bundle.putString("url", "dec3c0eb390711efa58700163e3d3307")
                bundle.putString("title", "")
                startActivity(WebViewAct1::class.java, bundle)
            }
            R.id.lin_hz->{
                val bundle = Bundle()
                bundle.putString("url", "dec3c0eb390711efa58700163e3d3307")
                bundle.putString("title","")
                startActivity(WebViewAct1::class.java, bundle)
            }
            R.id.lin_clear->{
                val popup = TipsPopup(mContext)
                popup.setPopupGravity(Gravity.CENTER)
                popup.showPopupWindow()
                popup.setTitle("是否清除缓存?")
                popup.setleftTitle("取消")
                popup.setSel(object : TipsPopup.Sel {
                    @SuppressLint("SetTextI18n")
                    override fun sure() {
                        showProgress()
                        // Drops any delayed refresh still pending from an earlier confirmation, so
                        // only one refresh runs.
                        if (clearhandler != null) {
                            clearhandler?.removeCallbacksAndMessages(null);
                        }
                        if (clearhandler == null) {
                            clearhandler = Handler()
                        }
                        // The cache is cleared synchronously. The size is only re-read after a
                        // fixed 4000 ms delay, when the progress view and popup are also
                        // dismissed.
                        DataCleanManager.clearAllCache(mContext)

                        clearhandler?.postDelayed({
                            dismissProgress()
                            setSize()
                            popup.dismiss()
                        }, 4000)
                    }
                })


            }
        }
    }

    /**
     * Sends the current NoticeTask. Only failures are reported, with the server message as a
     * toast; success gives no message.
     */
    fun configSave() {
        viewModel.viewModelScope.launch {
            showProgress()
            val request = FrameConfigsaveBody().apply {
                this.noticeTask = NoticeTask
            }
            val result: ResponseResult<*> = viewModel.frameConfigsave(request)
            dismissProgress()
            if (result.code != 0) {
                showToast(1, result.msg)
            }
        }
    }

    /**
     * Removes pending cache-refresh and countdown messages, so no delayed callback touches views
     * of a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (clearhandler != null) {
            clearhandler?.removeCallbacksAndMessages(null)
        }
        myhandler?.removeCallbacksAndMessages(null)
    }

    @SuppressLint("SetTextI18n")
    fun setSize() {
        // Reads the size from DataCleanManager again each time rather than tracking it locally.
        total = DataCleanManager.getTotalCacheSize(mContext)
        viewBinding.tvTotal.setText(total)
    }

    /**
     * Starts the countdown after clearing any messages still queued. The first tick arrives 1000
     * ms later with arg1 = Constant.total_time, and the code button is disabled and restyled at
     * once.
     */
    fun sendYzm(){
        if (myhandler != null && myhandler != null) {
            myhandler!!.removeCallbacksAndMessages(null)
        }
        val message: Message = Message.obtain()
        message.what = Constant.COUNTDOWN_TIME_CODE
        message.arg1 = Constant.total_time
        myhandler!!.sendMessageDelayed(message, 1000)
        SignOffpopup!!.tv_yzm.isEnabled = false
        SignOffpopup!!.tv_yzm.setBackgroundResource(R.drawable.shape_h_y)
    }

    // 验证码倒计时
    var myhandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == Constant.COUNTDOWN_TIME_CODE) {
                val time = msg.arg1
                if (time <= 0) {
                    SignOffpopup!!.getTv_yzm().setText("获取验证码")
                    SignOffpopup!!.getTv_yzm().setEnabled(true)
                    SignOffpopup!!.getTv_yzm().setBackgroundResource(R.drawable.shape_ff6900_r30)
                } else {
                    SignOffpopup!!.getTv_yzm().setText("${time}s 后重新获取")
                    SignOffpopup!!.getTv_yzm().setEnabled(false)

                    val message = Message.obtain()
                    message.what = Constant.COUNTDOWN_TIME_CODE
                    message.arg1 = time - 1
                    sendMessageDelayed(message, 1000)
                }
            }
        }
    }

    /**
     * This runs on every return to the screen, for example after LoginPhoneAct, so the account
     * section and button label follow the current token. An empty token hides linTop and the
     * cancel entry.
     */
    override fun onResume() {
        super.onResume()
        if (TextUtils.isEmpty(HttpUtils.TOKEN)){
            viewBinding.linTop.visibility=View.GONE
            viewBinding.tvSignOff.visibility=View.GONE
            viewBinding.tvSure.text="登录"
        }else{
            viewBinding.linTop.visibility=View.VISIBLE
            viewBinding.tvSignOff.visibility=View.VISIBLE
            viewBinding.tvSure.text="退出账号"
        }
    }

}
