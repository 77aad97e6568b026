/*
 * Signs a user in by phone number and SMS code, or through WeChat, QQ or Douyin authorization,
 * then sets the server token and opens a main screen. The phone path runs from widgetClick through
 * the view model's smsSendByAli and loginByPhone calls. Each third-party path records the shared
 * companion state, hands off to the vendor SDK and returns by its own route: WeChat through
 * onNewIntent and a chain of MyHandler messages, QQ through onActivityResult into loginListener,
 * and Douyin through an EventBus InfoEvent. In all three, a code 0 reply with a token clears
 * stored data, sets HttpUtils.TOKEN and calls intoMain, while code 0 without a token forwards the
 * third-party profile to CheckPhoneAct. Every login and code request first requires the agreement
 * checkbox to be ticked.
 */
package com.zalvalio.hydraulicpressure.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.SharePrefUtil

import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.google.gson.Gson
import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActLoginPhoneBinding
import com.zalvalio.hydraulicpressure.douyinapi.DouYinEntryActivity
import com.zalvalio.hydraulicpressure.entity.LoginByPhoneBody
import com.zalvalio.hydraulicpressure.entity.OpenIdEntity
import com.zalvalio.hydraulicpressure.entity.QQEntity
import com.zalvalio.hydraulicpressure.entity.QQInfo
import com.zalvalio.hydraulicpressure.entity.TiktokloginBody
import com.zalvalio.hydraulicpressure.entity.UserinfoEntity
import com.zalvalio.hydraulicpressure.entity.WechatloginBody
import com.zalvalio.hydraulicpressure.event.InfoEvent
import com.zalvalio.hydraulicpressure.http.Constant
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.span.MyClickSpan
import com.zalvalio.hydraulicpressure.utils.NetworkUtil
import com.zalvalio.hydraulicpressure.viewmodel.LoginPhoneViewModel
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject

class LoginPhoneAct:BaseFullscreenVMActivity<LoginPhoneViewModel, ActLoginPhoneBinding>(){
    /**
     * Read in initParms under the key "status" (0 when absent) and passed unchanged to LoginAct
     * when the user switches to password login.
     */
    var status=0
    /**
     * Becomes true only when the server key "aurora" equals "1", at the same point push is
     * initialized in getSysKeyValue.
     */
    var aurora=false
    /**
     * Routes each registered click by view id. Each login entry point (WeChat, QQ, Douyin, code
     * request, phone login) refuses to act until the agreement checkbox is ticked, then runs its
     * own input checks.
     */
    override fun widgetClick(v: View?) {
        when(v?.id){
            R.id.lin_left->finish()
            R.id.tv_into_password->{//密码登录
                val bundle= Bundle()
                // Forwards the status this screen was opened with, then finishes, so the phone and
                // password screens replace each other instead of stacking.
                bundle.putInt("status",status)
                startActivity(LoginAct::class.java,bundle)
                finish()
            }
            R.id.tv_forget_password->{//忘记密码
                _startActivity(ForgetPasswordAct::class.java)
            }
            R.id.lin_left->finish()
            R.id.tv_ys->{}
            R.id.tv_register->_startActivity(RegisterAct::class.java)//注册
            R.id.lin_wx->{//微信登录
                if(!viewBinding.checkbox.isChecked){
                    toast("请先勾选协议")
                    return
                }

                // Set before the SDK call because the WeChat reply handled in MyHandler copies
                // state into the bundle for CheckPhoneAct.
                state=1
                regToWx()
            }
            R.id.lin_qq->{//qq登录
                if(!viewBinding.checkbox.isChecked){
                    toast("请先勾选协议")
                    return
                }

                // Recorded as 2 before login so the QQ reply's CheckPhoneAct bundle carries it.
                state=2
                LoginQQ()
            }
            R.id.lin_Tiktok->{//抖音登录
                if(!viewBinding.checkbox.isChecked){
                    toast("请先勾选协议")
                    return
                }

                // Recorded as 3 before authorization so the later InfoEvent handler puts it into
                // the CheckPhoneAct bundle.
                state=3
                LoginDouYin()
            }
            R.id.tv_yzm->{//获取验证码
                if(!viewBinding.checkbox.isChecked){
                    toast("请先勾选协议")
                    return
                }

                val phone=viewBinding.edPhone.text.toString()
                if(TextUtils.isEmpty(phone)){
                    showToast(1,"请输入手机号")
                    return
                }
                // The progress dialog covers only the request. On code 0 the button countdown
                // starts through sendYzm; otherwise the server message is shown and the button
                // stays usable.
                viewModel.viewModelScope.launch {
                    showProgress()
                    val t=viewModel.smsSendByAli(phone)
                    dismissProgress()
                    if(t.code==0){
                        sendYzm()
                    }else{
                        showToast(1,t.msg)
                    }
                }
            }
            R.id.tv_login->{//登录
                if(!viewBinding.checkbox.isChecked){
                    toast("请先勾选协议")
                    return
                }

                val phone=viewBinding.edPhone.text.toString()
                if(TextUtils.isEmpty(phone)){
                    showToast(1,"请输入手机号")
                    return
                }
                val yzm=viewBinding.edYzm.text.toString()
                if(TextUtils.isEmpty(yzm)){
                    showToast(1,"请输入验证码")
                    return
                }
                viewModel.viewModelScope.launch {
                    showProgress()
                    // The body pairs the typed phone number with the typed code; neither is
                    // trimmed or format-checked beyond being non-empty.
                    val body=LoginByPhoneBody()
                    body.phoneNumber=phone
                    body.verifyCode=yzm
                    val t=viewModel.loginByPhone(body)
                    dismissProgress()
                    if(t.code==0){
                        toast(t.msg)
                        // Stored preferences and HttpUtils are cleared before the new token is
                        // assigned, so the token written afterwards is what remains. A success
                        // without a token still calls intoMain, just without setting one.
                        SharePrefUtil.clear(mContext)
                        HttpUtils.clear()
                        t.data?.apply {
                            if(!TextUtils.isEmpty(token)){
                                HttpUtils.TOKEN=t.data!!.token
                            }
                        }
                        intoMain()
                    }else{
                        showToast(1,t.msg)
                    }
                }
            }
        }
    }

    /**
     * Runs on the app's disk I/O executor, so loadIdentity stays off the main thread. Nothing
     * happens when loadIdentity returns null. Otherwise the value of state selects MainAct for 1,
     * MainMasterAct for 2 and MainShareAct for 3, and any other value starts nothing. Each is
     * started with NEW_TASK and CLEAR_TASK so the login screens leave the back stack.
     */
    fun intoMain(){
        MyApplication.instance.mAppExecutors?.diskIO()?.execute {
            viewModel.loadIdentity()?.apply {
                when(state){
                    1->{
                        val it= Intent(this@LoginPhoneAct, MainAct::class.java)
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(it)
                        finish()
                    }
                    2->{
                        val it= Intent(this@LoginPhoneAct, MainMasterAct::class.java)
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(it)
                        finish()
                    }
                    3->{
                        val it= Intent(this@LoginPhoneAct, MainShareAct::class.java)
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(it)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Registers this screen for clicks and for EventBus and resets NetworkUtil.LoginID to 0. It
     * then starts the aurora lookup and builds the agreement text.
     */
    override fun doBusiness(mContext: Context?) {
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.top.title.text="用户登录"
        NetworkUtil.LoginID=0
        // Marks privacy permission as granted for the Tencent SDK before LoginQQ creates or uses a
        // Tencent instance.
        Tencent.setIsPermissionGranted(true)
        // This registration lets the Douyin result arrive in event(); onDestroy unregisters it.
        EventBus.getDefault().register(this)
        viewBinding.tvIntoPassword.setOnClickListener(this)
        viewBinding.tvRegister.setOnClickListener(this)
        viewBinding.linWx.setOnClickListener(this)
        viewBinding.tvYzm.setOnClickListener(this)
        viewBinding.linQq.setOnClickListener(this)
        viewBinding.linTiktok.setOnClickListener(this)
        viewBinding.tvLogin.setOnClickListener(this)
        viewBinding.tvForgetPassword.setOnClickListener(this)
        getSysKeyValue()
        setAgreement()
    }

    /**
     * Asks the server for the "aurora" switch. Only a code 0 reply whose data is exactly the
     * string "1" enables collection consent, initializes JPush and copies the registration ID into
     * NetworkUtil. Any other reply or failure code leaves push untouched.
     */
    fun getSysKeyValue(){
        viewModel.viewModelScope.launch {
            val t=viewModel.getSysKeyValue("aurora")
            if(t.code==0){
                if(t.data!=null&&"1"==t.data){
                    aurora=true
                    Log.i("test55","aurora")
                    JCollectionAuth.setAuth(applicationContext, true)
                    JPushInterface.init(applicationContext)
                    NetworkUtil.registrationID=JPushInterface.getRegistrationID(mContext)
                }
            }
        }
    }

    /**
     * Created anew in onNewIntent for each WeChat reply and handed to NetworkUtil as the callback
     * target for the token check.
     */
    private var handler: MyHandler? = null


    /**
     * Created and registered once in regToWx, then reused for later WeChat login taps.
     */
    private var api: IWXAPI? = null

    /**
     * Starts Douyin authorization with the user_info scope. The result is not returned here; it
     * reaches this screen later as an InfoEvent handled by event().
     */
    private fun LoginDouYin() {
        val douYinOpenApi = DouYinOpenApiFactory.create(this)
        val request = Authorization.Request()
        request.scope = "user_info"
        val callerLocalEntry = DouYinEntryActivity::class.java.canonicalName
        Log.i("test20","callerLocalEntry="+callerLocalEntry)
        request.callerLocalEntry = callerLocalEntry //此处的callerLocalEntry是指当前项目中对openSDK中定义的apiEntry功能具体实现的类的绝对路径
        douYinOpenApi.authorize(request)
    }

    var nickname=""
    var head_portrait:String?=null
    /**
     * Receives the Douyin profile as a JSON string and parses it into UserinfoEntity. Events with
     * no data or an empty open_id are dropped. Otherwise open_id, avatar, union_id and nickname
     * are posted to tiktoklogin. Code 0 with an empty token sends the profile plus the server's
     * auth value to CheckPhoneAct, while a non-empty token logs in directly.
     */
    @Subscribe
    fun event(it: InfoEvent){
        val infoEntity= Gson().fromJson<UserinfoEntity>(it.info, UserinfoEntity::class.java)
        if(infoEntity.data==null||TextUtils.isEmpty(infoEntity.data?.open_id))return
        viewModel.viewModelScope.launch {
            val body=TiktokloginBody()
            body.openid=infoEntity.data!!.open_id
            body.userHeader=infoEntity.data!!.avatar
            body.unionId=infoEntity.data!!.union_id
            body.userName=infoEntity.data!!.nickname
            val t=viewModel.tiktoklogin(body)
            if(t.code==0){
                if(TextUtils.isEmpty(t.data!!.token)){
                    val bundle=Bundle()
                    bundle.putInt("state",state)
                    bundle.putString("openId",infoEntity.data!!.open_id)
                    bundle.putString("nickname",infoEntity.data!!.nickname)
                    bundle.putString("headimgurl",infoEntity.data!!.avatar)
                    bundle.putString("unionId",infoEntity.data!!.union_id)
                    bundle.putString("auth",t.data!!.auth)
                    startActivity(CheckPhoneAct::class.java,bundle)
                }else{
                    if(!TextUtils.isEmpty(t.data!!.token)){
                        SharePrefUtil.clear(mContext)
                        HttpUtils.clear()
                        HttpUtils.TOKEN=t.data!!.token
                        intoMain()
                    }
                }
            }else{
                toast(t.msg)
            }
        }
    }

    /**
     * Static, so these values are shared with the nested MyHandler. MyHandler reads state and
     * openId, and its refresh branch overwrites openId, accessToken, refreshToken and scope.
     */
    companion object {
        var state=0//1-微信，2-qq，3-抖音
        private var user_openId: String? = null
        var accessToken: String? = null
        var scope: String? = null
        var refreshToken: String? = null
        var openId: String? = null
    }

    /**
     * Created lazily in LoginQQ and kept for later attempts; loginListener's background profile
     * request also uses it.
     */
    var mTencent: Tencent? = null
    /**
     * QQ login callback. After BaseUiListener drops an empty response, doComplete reads
     * access_token and openid, fetches the QQ profile, then posts it to qqlogin with the same
     * branching as the other third-party logins.
     */
    var loginListener: IUiListener = object : BaseUiListener() {
        override fun doComplete(values: JSONObject) {
            super.doComplete(values)
            val entity= Gson().fromJson(values.toString(), QQEntity::class.java)
            // The profile lookup URL combines the access token and openid from this response with
            // the app key also used in LoginQQ.
            val url="https://graph.qq.com/user/get_user_info?access_token="+entity.access_token+"&oauth_consumer_key=YOUR_QQ_APP_ID&openid="+entity.openid
            MyApplication.instance.mAppExecutors!!.apply {
                // Tencent.request is a blocking network call, so it runs on the disk I/O executor.
                // Only the parsing and the view-model launch return to the main thread.
                diskIO().execute{
                    val userInfo: JSONObject = mTencent!!.request(url,null,"GET")
                    mainThread().execute{
                        val qqInfo= Gson().fromJson(userInfo.toString(), QQInfo::class.java)
                        val body=WechatloginBody()
                        body.userHeader=qqInfo.figureurl_qq_1
                        // The QQ openid fills both unionId and openid in the request body.
                        body.unionId=entity.openid
                        body.userName=qqInfo.nickname
                        body.openid=entity.openid
                        viewModel.viewModelScope.launch {
                            val t=viewModel.qqlogin(body)
                            if(t.code==0){
                                if(TextUtils.isEmpty(t.data!!.token)){
                                    val bundle=Bundle()
                                    bundle.putInt("state",state)
                                    bundle.putString("openId",body.openid)
                                    bundle.putString("nickname",qqInfo.nickname)
                                    bundle.putString("headimgurl",body.userHeader)
                                    bundle.putString("unionId",body.unionId)
                                    bundle.putString("auth",t.data!!.auth)
                                    startActivity(CheckPhoneAct::class.java,bundle)
                                }else{
                                    if(!TextUtils.isEmpty(t.data!!.token)){
                                        SharePrefUtil.clear(mContext)
                                        HttpUtils.clear()
                                        HttpUtils.TOKEN=t.data!!.token
                                        intoMain()
                                    }
                                }
                            }else{
                                toast(t.msg)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates the Tencent instance on first use with the app's file provider authority. An
     * existing valid session is logged out first, so each tap runs a full login and loginListener
     * receives fresh credentials.
     */
    private fun LoginQQ() {
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext(),"com.zalvalio.hydraulicpressure.fileprovider");
        }
        Log.i("test15","qq=YOUR_QQ_APP_ID")
        if (!mTencent!!.isSessionValid()) {
            mTencent!!.login(this, "all", loginListener);
        } else {
            mTencent!!.logout(this)
            mTencent!!.login(this, "all", loginListener);
        }
    }

    /**
     * Shared base for QQ callbacks. onComplete casts the response to JSONObject and forwards it to
     * doComplete only when it has at least one key; an empty object shows "登录失败". Error, cancel
     * and warning go to the default listener with no screen update.
     */
    open class BaseUiListener : DefaultUiListener() {
        override fun onComplete(response: Any) {
            val obj = response as JSONObject
            if (obj.length() == 0) {
                Toast.makeText(MyApplication.instance, "登录失败", Toast.LENGTH_SHORT).show()
                return
            }
            Log.i("test20", "qq="+obj.optString("openid"))
            doComplete(obj)
        }

        /**
         * Hook for subclasses; the base does nothing with a non-empty response.
         */
        protected open fun doComplete(values: JSONObject) {}
        override fun onError(uiError: UiError?) {
            super.onError(uiError)
        }

        override fun onCancel() {
            super.onCancel()
        }

        override fun onWarning(warning: Int) {
            super.onWarning(warning)
        }
    }

    /**
     * The QQ login screen reports back through activity results. Forwarding them to Tencent with
     * loginListener is what leads to the listener's completion, error or cancel callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
    }

    /**
     * Registers the app with WeChat once and stops with a toast when the WeChat client is absent.
     * It then sends an authorization request with the listed scopes and the fixed state "none".
     * The reply is not handled here; the login resumes in onNewIntent.
     */
    private fun regToWx() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
            api!!.registerApp("YOUR_WX_APP_ID");
        }
        if (!api!!.isWXAppInstalled) {
            toast("您的设备未安装微信客户端")
            return
        }
        val req = SendAuth.Req();
        req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact"//提示授权Scope信息
        req.state = "none"
        api!!.sendReq(req);
    }

    /**
     * WeChat login resumes here when the activity receives a new intent carrying openId,
     * accessToken, refreshToken and scope extras. The values go into the companion fields that
     * MyHandler reads. With an empty openId nothing further happens. Otherwise a progress dialog
     * opens and the access token is checked first, passing a new MyHandler and 2, the branch that
     * reads the check's errcode.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        user_openId = intent!!.getStringExtra("openId")
        openId = user_openId
        accessToken = intent.getStringExtra("accessToken")
        refreshToken = intent.getStringExtra("refreshToken")
        scope = intent.getStringExtra("scope")
        Log.i("test20","user_openId="+user_openId)
        if (!TextUtils.isEmpty(user_openId)) {
            showProgress()
            handler = MyHandler(this)
            NetworkUtil.sendWxAPI(
                handler,
                String.format("https://api.weixin.qq.com/sns/auth?access_token=%s&openid=%s", accessToken, openId),
                2
            )
        }
    }

    /**
     * Drives the SMS button countdown on the main thread, with arg1 carrying the remaining
     * seconds. Above zero, it shows the count, keeps the button disabled and reposts itself one
     * second later with arg1 reduced by one. At zero or below, it restores the label, re-enables
     * the button and restores the accent color.
     */
    var myhandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when(msg?.what){
                Constant.COUNTDOWN_TIME_CODE->{//倒计时
                    var count = msg.arg1
                    if (count <= 0) {
                        viewBinding.tvYzm.text = "获取验证码"
                        viewBinding.tvYzm.isEnabled = true
                        viewBinding.tvYzm.setTextColor(mContext?.let { ContextCompat.getColor(it,R.color._FED21C) }!!)
                    } else {
                        viewBinding.tvYzm.text = "${count}s 后重新获取"
                        viewBinding.tvYzm.isEnabled = false
                        val deleverMsg = Message.obtain()
                        deleverMsg.what = Constant.COUNTDOWN_TIME_CODE
                        // Predecrement: a message holding 3 shows "3s" and schedules 2, then 1,
                        // then 0, which resets the button.
                        deleverMsg.arg1 = --count
                        this.sendMessageDelayed(deleverMsg, 1000)
                    }
                }
            }
        }
    }

    /**
     * Starts a fresh countdown after a code has been sent.
     */
    fun sendYzm(){
        // Removes any countdown still in flight, so two chains never update the button at once.
        myhandler?.removeCallbacksAndMessages(null)
        val message = Message.obtain()
        message.what = Constant.COUNTDOWN_TIME_CODE
        // The first tick runs one second later with Constant.total_time. Until then the button is
        // already disabled and grayed but keeps its old text.
        message.arg1 = Constant.total_time
        myhandler?.sendMessageDelayed(message, 1000)
        viewBinding.tvYzm.setEnabled(false)
        viewBinding.tvYzm.setTextColor(mContext?.let { ContextCompat.getColor(it,cn.pk.mylibrary.R.color._999999) }!!)
    }

    /**
     * Callback target for the WeChat HTTP chain. It holds the activity only through a
     * WeakReference, so pending replies do not keep a finished screen in memory. Branch 2 checks
     * the token, 3 stores a refreshed token, and 4 turns the WeChat profile into a server login.
     */
    private class MyHandler(userInfoActivity: LoginPhoneAct) : Handler() {

        val userInfoActivityWR: WeakReference<LoginPhoneAct> = WeakReference(userInfoActivity)

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                5 -> {
                    val nOffset = msg.data.getByteArray("imgdata")

                    if (nOffset != null) {
                        BitmapFactory.decodeByteArray(nOffset, 0, nOffset.size)
                    }
                }
                //发送用户信息
                4 -> try {
                    // Parses the WeChat profile JSON from the "result" string, then calls
                    // wechatlogin on the main dispatcher with head image, union id, nickname and
                    // openid. The progress dialog opened in onNewIntent closes when the reply
                    // arrives. Code 0 without a token sends the profile and auth value to
                    // CheckPhoneAct. With a token, stored data is cleared, the token is set and
                    // intoMain runs before this screen finishes.
                    val nBase = msg.data
                    val nStart1 = nBase.getString("result")
                    val nData = Gson().fromJson<OpenIdEntity>(nStart1, OpenIdEntity::class.java)
                    Log.i("test20","str="+nStart1)
                    Log.i("test20","nickname="+nData.nickname)
                    userInfoActivityWR.get()!!.viewModel.viewModelScope.launch(Dispatchers.Main) {
                        val body=WechatloginBody()
                        Log.i("test20","body=")
                        body.userHeader=nData.headimgurl
                        body.unionId=nData.unionid
                        body.userName=nData.nickname
                        body.openid=nData.openid
                        val t=userInfoActivityWR.get()!!.viewModel.wechatlogin(body)
                        userInfoActivityWR.get()!!.dismissProgress()
                        Log.i("test20","t="+t.code)
                        if(t.code==0){
                            if(TextUtils.isEmpty(t.data!!.token)){
                                val bundle=Bundle()
                                bundle.putInt("state",state)
                                bundle.putString("openId",openId)
                                bundle.putString("nickname",nData.nickname)
                                bundle.putString("headimgurl",nData.headimgurl)
                                bundle.putString("unionId",nData.unionid)
                                bundle.putString("auth",t.data!!.auth)
                                userInfoActivityWR.get()!!.startActivity(CheckPhoneAct::class.java,bundle)
                            }else{
                                if(!TextUtils.isEmpty(t.data!!.token)){
                                    SharePrefUtil.clear(userInfoActivityWR.get()!!.mContext)
                                    HttpUtils.clear()
                                    HttpUtils.TOKEN=t.data!!.token
                                    userInfoActivityWR.get()!!.intoMain()
                                    userInfoActivityWR.get()!!.finish()
                                }
                            }
                        }else{
                            userInfoActivityWR.get()!!.toast(t.msg)
                        }
                    }

                } catch (e: JSONException) {
                } catch (e: UnsupportedEncodingException) {
                }

                //微信令牌返回
                3 -> try {
                    // Refresh-token reply: the new openid, access token, refresh token and scope
                    // overwrite the companion fields, then the profile is requested under 4 with
                    // the refreshed token. A reply missing any of these keys makes getString
                    // throw, which closes the progress dialog and shows "登录失败".
                    val accessToken = msg.data
                    val result = accessToken.getString("result")
                    val jo = JSONObject(result)
                    openId = jo.getString("openid")
                    LoginPhoneAct.accessToken = jo.getString("access_token")
                    refreshToken = jo.getString("refresh_token")
                    scope = jo.getString("scope")

                    NetworkUtil.sendWxAPI(
                        this,
                        String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", LoginPhoneAct.accessToken, openId),
                        4
                    )
                } catch (e: JSONException) {
                    userInfoActivityWR.get()?.dismissProgress()
                    userInfoActivityWR.get()?.toast("登录失败")
                }

                //校验令牌是否有效
                2 -> try {
                    // Validity reply: errcode 0 means the stored access token still works, so the
                    // profile is fetched directly under 4. Any other errcode requests a new token
                    // with the stored refresh token under 3, which then leads to the same profile
                    // fetch.
                    val bundleReceive = msg.data
                    val valid = bundleReceive.getString("result")
                    val jo = JSONObject(valid)
                    val ret = jo.getInt("errcode")
                    if (ret == 0) {
                        //查询用户信息
                        NetworkUtil.sendWxAPI(
                            this,
                            String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", accessToken, openId),
                            4
                        )
                    } else {
                        //刷新令牌
                        NetworkUtil.sendWxAPI(
                            this,
                            String.format(
                                "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=%s&grant_type=refresh_token&refresh_token=%s",
                                "YOUR_WX_APP_ID",
                                refreshToken
                            ),
                            3
                        )
                    }
                    return
                } catch (e: JSONException) {
                }
            }
        }
    }

    /**
     * Builds the agreement sentence with two clickable titles. Each opens WebViewAct1 with its own
     * document id and an empty title.
     */
    fun setAgreement(){
        val save = SpannableStringBuilder()
        save.append("我已阅读并同意《用户隐私政策》和《会员协议》")
        val span_yszc: ClickableSpan = object : MyClickSpan(mContext,
            ContextCompat.getColor(mContext!!,R.color._FF6900),false){
            override fun onClick(widget: View) {
                val bundle=Bundle()
                bundle.putString("url","dec3c0eb390711efa58700163e3d3307")
                bundle.putString("title","")
                startActivity(WebViewAct1::class.java,bundle)
            }
        }
        val span_hyxy: ClickableSpan = object : MyClickSpan(mContext,
            ContextCompat.getColor(mContext!!,R.color._FF6900),false){
            override fun onClick(widget: View) {
                val bundle=Bundle()
                bundle.putString("url","056619e5390811efa58700163e3d3307")
                bundle.putString("title","")
                startActivity(WebViewAct1::class.java,bundle)
            }
        }
        // The text has 22 characters. End indexes are exclusive, so 7 to 15 covers characters 7
        // through 14, the first bracketed title. Index 15 is the plain connecting character, and
        // 16 to the end covers the second title. Editing the text means moving these bounds.
        save.setSpan(span_yszc, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        save.setSpan(span_hyxy, 16, save.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The transparent highlight hides the tap flash, and LinkMovementMethod is needed for
        // ClickableSpan taps to reach onClick.
        viewBinding.tvYs.setHighlightColor(Color.TRANSPARENT)
        viewBinding.tvYs.setMovementMethod(LinkMovementMethod.getInstance())
        viewBinding.tvYs.setText(save)
    }

    /**
     * Reads the caller's bundle; without one, status keeps its default of 0.
     */
    override fun initParms(parms: Bundle?) {
        parms?.apply {
            status=getInt("status",0)
        }
    }
    /**
     * Unregistering balances the registration in doBusiness. Clearing myhandler stops a pending
     * countdown from touching the views after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        myhandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Acts only on ACTION_DOWN: a press outside the focused EditText hides the keyboard. The event
     * still continues to super, so the tapped view handles it normally.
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

    /**
     * True only when a text field has focus and the touch lies strictly outside its rectangle,
     * computed from getLocationInWindow plus its width and height. For a field at (40, 300) sized
     * 600x120, a tap at y=500 is below 420 and returns true. Any other focused view, or no focus,
     * returns false.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            val editText = v as EditText?
            editText?.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + editText!!.height
            val right = left + editText.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * Does nothing without a window token. HIDE_NOT_ALWAYS keeps a keyboard that was shown with
     * SHOW_FORCED.
     */
    private fun hideSoftInput(token: IBinder?) {
        if (token != null) {
            val im =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
