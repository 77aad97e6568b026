/*
 * Hosts a two-tab home screen (a share list and a personal page) and keeps a chat web socket
 * alive, showing each incoming message as a brief floating notification. doBusiness registers on
 * EventBus, builds both root fragments and picks the first tab from status, which initParms reads
 * from the launch bundle. Tab clicks go through widgetClick to setSelTab. Each onResume calls
 * LoginWebSocket, which loads the user's profile into mycode, myphoto and myname before
 * connecting. event then turns socket messages into showMessage calls, which pass those same
 * fields to FloatingNotificationService. onDestroy disconnects, stops the service, clears both
 * handlers and unregisters from EventBus.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.Utils

import com.amap.api.maps.MapsInitializer
import com.google.gson.Gson
import com.pk.im.component.face.FaceManager
import com.pk.im.entity.SocketBody
import com.pk.im.event.SocketEvent
import com.pk.im.socket.WebSocketManager
import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActMainShareBinding
import com.zalvalio.hydraulicpressure.entity.IdentityEntity
import com.zalvalio.hydraulicpressure.entity.PersonalInfoEntity
import com.zalvalio.hydraulicpressure.fragment.MineFragment
import com.zalvalio.hydraulicpressure.fragment.ShareFragment
import com.zalvalio.hydraulicpressure.http.Constant
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.popup.TipsPopup
import com.zalvalio.hydraulicpressure.service.FloatingNotificationService
import com.zalvalio.hydraulicpressure.utils.NetworkUtil
import com.zalvalio.hydraulicpressure.viewmodel.MainViewModel
import com.tencent.bugly.crashreport.CrashReport

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainShareAct : BaseFullscreenVMActivity<MainViewModel, ActMainShareBinding>() {
    var mainTabFragment: SupportFragment? = null
    /**
     * Two fixed slots: index 0 holds ShareFragment and index 1 holds MineFragment; setSelTab
     * indexes straight into this array, so only positions 0 and 1 are valid.
     */
    private var mFragments = arrayOfNulls<ISupportFragment>(2)
    /**
     * A value of 1 opens the mine tab; any other value opens the share tab.
     */
    var status = 0
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_tab_main ->
                setSelTab(0)
            // Adding content needs a token: an empty HttpUtils.TOKEN shows the login prompt
            // instead of opening ReportVideoAct1.
            R.id.img_add-> {
                if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                    showLogin()
                } else {
                    show()
                }
            }
            R.id.lin_tab_mine ->
                setSelTab(1)

        }
    }

    fun show() {
        _startActivity(ReportVideoAct1::class.java)
    }


    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        // Registration must happen before any SocketEvent is posted; the matching unregister is in
        // onDestroy.
        EventBus.getDefault()
            .register(this@MainShareAct)//订阅
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        viewBinding.linTabMain.setOnClickListener(this)
        viewBinding.linTabNear.setOnClickListener(this)
        viewBinding.linTabMine.setOnClickListener(this)
        viewBinding.imgAdd.setOnClickListener(this)

        FaceManager.loadFaceFiles()//有需要的时候提前加载本地表情路径
        mFragments[0] = ShareFragment.newInstance()
        mFragments[1] = MineFragment.newInstance()
        // Both fragments are attached to fl_container with index 0 shown first; later switches go
        // through showHideFragment in setSelTab.
        loadMultipleRootFragment(R.id.fl_container, 0, *mFragments)
        // With status 1, mFragments.size-1 equals 1, so the mine tab is selected.
        if(status==1){
            setSelTab(mFragments.size-1)
        }
        else
            setSelTab(0)
        insert(3)
    }
     var mypos=0
     /**
      * Builds an IdentityEntity with the given state and saves it on the disk IO executor, keeping
      * the database write off the main thread; if the executor is null, the safe calls skip the
      * write without any error.
      */
     fun insert(i:Int){
        MyApplication.instance.mAppExecutors?.diskIO()?.execute {
            val entity=IdentityEntity()
            entity.state=i
            viewModel.insertIdentity(entity)
        }
    }

    /**
     * Resets both labels to gray and non-bold, then highlights only the chosen tab's icon and
     * text; mypos keeps the index for getMyPos.
     */
    fun setSelTab(position: Int) {
        mypos=position
        viewBinding.tvSy.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._333333))
        viewBinding.tvMy.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._333333))
        viewBinding.tvSy.paint.isFakeBoldText=false
        viewBinding.tvMy.paint.isFakeBoldText=false
        when (position) {
            0 -> {
                viewBinding.imgMain.setImageResource(R.drawable.ic_share_sel)
                viewBinding.imgMine.setImageResource(R.drawable.ic_my_nor)
                viewBinding.tvSy.setTextColor(ContextCompat.getColor(mContext!!, R.color._FED21C))

            }
            1 -> {
                viewBinding.imgMain.setImageResource(R.drawable.ic_share_nor)
                viewBinding.imgMine.setImageResource(R.drawable.ic_my_sel)
                viewBinding.tvMy.setTextColor(ContextCompat.getColor(mContext!!, R.color._FED21C))
            }
        }
        // A position other than 0 or 1 goes past the two-slot array and throws here.
        showHideFragment(mFragments[position])
    }
    fun getMyPos():Int{
        return mypos
    }
 

    var Request_Code=1001

    override fun initParms(parms: Bundle?) {
        if (parms != null) {
            status=parms.getInt("status",0)
        }
    }

    var infoGpsY=""
    var infoGpsX=""

    val gson = Gson()


    override fun onResume() {
        super.onResume()
        LoginWebSocket()
    }


    /**
     * Receives every EventBus post typed Any, but only acts on SocketEvent.
     */
    @Subscribe
    fun event(event: Any) {
        if (event is SocketEvent) {
            val str = event.getMessage()
            Log.i("test20","str="+str)
            if (TextUtils.isEmpty(str)) return
            // Runs on the main thread. It stops early while NetworkUtil.into_chat is true or while
            // overlay permission is missing, because the floating notification needs that
            // permission.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                try {
                    if (NetworkUtil.into_chat){
                        return@launch
                    }

                    if (!Utils.isSystemAlertWindowPermissionGranted(mContext))
                        return@launch
                        val socketBody: SocketBody = gson.fromJson(str,SocketBody::class.java)
                        // Text messages show their body, and audio, image and video show a
                        // bracketed label; any other type keeps this unknown-message label. JSON
                        // or field errors fall into the empty catch and drop the message.
                        var msg="[未知消息]"
                        when(socketBody.type){
                            "text"->msg= socketBody.text.message
                            "audio"->msg="[音频]"
                            "image"->msg="[图片]"
                            "video"->msg="[视频]"
                        }
                        val photo=socketBody.photo
                        val name=socketBody.name
                        val code=socketBody.from
                        showMessage(photo,name,msg,code)
                } catch (e: Exception) {
                }
            }
        }
    }
    private val handlemessage= Handler()

    /**
     * Clearing the pending stop first restarts the 3-second window on each message: messages at 0
     * s and 2 s keep the service running until 5 s.
     */
    fun showMessage(photo:String,name:String,message:String,code:String){
        handlemessage.removeCallbacksAndMessages(null)
        val notiIntent = Intent(this, FloatingNotificationService::class.java)
        notiIntent.putExtra("photo",photo)
        notiIntent.putExtra("name",name)
        notiIntent.putExtra("message",message)
        notiIntent.putExtra("code",code)
        // The receiver's own code, photo and name come from the last successful LoginWebSocket
        // call; before that call they are empty strings.
        notiIntent.putExtra("mycode",mycode)
        notiIntent.putExtra("myphoto",myphoto)
        notiIntent.putExtra("myname",myname)
        startService(notiIntent)
        handlemessage.postDelayed({
            val intent = Intent(this, FloatingNotificationService::class.java)
            stopService(intent)
        }, 3000)

    }
    private val handle = Handler()


    /**
     * Every 10 seconds this checks the socket and reconnects only when a token exists and the
     * connection is down. The runnable reposts itself, so the loop runs until onDestroy clears
     * handle.
     */
    fun isconnect() {
        handle.postDelayed(object : Runnable {
            override fun run() {
                Log.i("mysocket", "isconnect")
                if (!TextUtils.isEmpty(HttpUtils.TOKEN)) {
                    if (!WebSocketManager.getInstance().isConnect()) LoginWebSocket()
                }
                handle.postDelayed(this, 10000)
            }
        }, 10000)
    }

    var mycode=""
    var myphoto=""
    var myname=""
    /*连接web socket*/
    fun LoginWebSocket() {
        Log.i("mysocket", "LoginWebSocket")
        // With an empty token this only disconnects. Otherwise it sets the socket token, fetches
        // the profile, and continues only when the response code is 0.
        viewModel.viewModelScope.launch {
            if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                WebSocketManager.getInstance().disconnect()
                return@launch
            }

            WebSocketManager.token = HttpUtils.TOKEN
            //获取个人信息
            val iBaseResponse = viewModel?.personalInfo()
            if (iBaseResponse!!.code == 0) {
                try {
                    // Each profile field is read in its own try, so a failed cast empties just
                    // that field and the others are still set.
                    mycode= (iBaseResponse.data as PersonalInfoEntity.DataBean).userCode
                }catch (e:Exception){
                    mycode=""
                }
                try {
                    myphoto= if (TextUtils.isEmpty((iBaseResponse.data as PersonalInfoEntity.DataBean).userPhoto)) "" else (iBaseResponse.data as PersonalInfoEntity.DataBean).userPhoto
                }catch (e:Exception){
                    myphoto=""
                }
                try {
                    myname= (iBaseResponse.data as PersonalInfoEntity.DataBean).userName
                }catch (e:Exception){
                    myname=""
                }
                WebSocketManager.From = iBaseResponse.data?.userCode
                Log.i("mysocket", "Constant.Socket_HOST1=" + Constant.Socket_HOST1)

                // The URL is Socket_HOST1 followed by the user code. It is opened only when no
                // connection exists, so repeated onResume calls do not start a second connection.
                if (!WebSocketManager.getInstance().isConnect())
                    WebSocketManager.getInstance().connectWebSocket(Constant.Socket_HOST1 + iBaseResponse.data?.userCode)

            }
        }
    }

    /**
     * Shows a centered login prompt; its confirm action opens LoginPhoneAct and dismisses the
     * popup.
     */
    fun showLogin() {
        val popup = TipsPopup(mContext)
        popup.setPopupGravity(Gravity.CENTER)
        popup.showPopupWindow()
        popup.setRightTitle("去登录")
        popup.setTitle("您还未登录，请先登录")
        popup.setSel(object : TipsPopup.Sel {
            override fun sure() {
                _startActivity(LoginPhoneAct::class.java)
                popup.dismiss()
            }

        })
    }

    public override fun onDestroy() {
        super.onDestroy()
        //退出时断开websocket连接
        WebSocketManager.getInstance().disconnect()
        // Removing the queued runnables ends the reconnect loop and the pending service stop, so
        // neither runs after the activity is gone.
        handle?.removeCallbacksAndMessages(null)
        handlemessage.removeCallbacksAndMessages(null)
        stopService(Intent(this, FloatingNotificationService::class.java))
        EventBus.getDefault().unregister(this)
    }
}
