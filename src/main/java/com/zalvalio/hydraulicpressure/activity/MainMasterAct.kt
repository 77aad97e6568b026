/*
 * Hosts the main screen: four bottom tabs switched through Fragmentation's show/hide, a websocket
 * login kept alive, and incoming socket messages shown as a short-lived floating bubble service.
 * doBusiness wires the tab clicks and loads all four fragments. It also picks the starting tab
 * from status, registers with EventBus and starts a 10-second reconnect loop; onResume logs in
 * again. LoginWebSocket fetches personal info and stores the user's code, photo and name in fields
 * that showMessage later puts into each bubble intent. onDestroy undoes all of this: it
 * disconnects, clears both handlers, stops the service and unregisters.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.Utils

import com.amap.api.maps.MapsInitializer
import com.google.gson.Gson
import com.pk.im.entity.SocketBody
import com.pk.im.event.JobInfoEvent
import com.pk.im.event.SocketEvent
import com.pk.im.socket.WebSocketManager
import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActMainMasterBinding
import com.zalvalio.hydraulicpressure.entity.IdentityEntity
import com.zalvalio.hydraulicpressure.fragment.ChangeIdentityFragment
import com.zalvalio.hydraulicpressure.fragment.FindOrderFragment
import com.zalvalio.hydraulicpressure.fragment.MineFragment
import com.zalvalio.hydraulicpressure.fragment.PushFragment
import com.zalvalio.hydraulicpressure.http.Constant
import com.zalvalio.hydraulicpressure.http.HttpUtils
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

/**
 * 首页
 */
public class MainMasterAct : BaseFullscreenVMActivity<MainViewModel,ActMainMasterBinding>() {

    var mainTabFragment: SupportFragment? = null

    /**
     * Indexed by tab position (0 identity switch, 1 find order, 2 push, 3 mine), so a setSelTab
     * position is used directly as the array index.
     */
    private val mFragments = arrayOfNulls<ISupportFragment>(4)

    /**
     * Read from the launch bundle; 1 opens on the last tab, any other value opens on tab 1.
     */
    var status=0
    var infoGpsY:String=""
    var infoGpsX:String=""
    val gson= Gson()
    /**
     * handlemessage only schedules the bubble stop and handle only drives the reconnect loop, so
     * clearing one never cancels the other.
     */
    private var handlemessage = Handler()
    private val handle = Handler()
    /**
     * Filled by LoginWebSocket from personal info and empty until that succeeds; every bubble
     * intent carries these as the local user's extras.
     */
    var mycode:String=""
    var myphoto:String=""
    var myname:String=""

    /**
     * With no bundle, status stays 0.
     */
    override fun initParms(parms: Bundle?) {
       parms?.apply {
           status=getInt("status",0)
       }
    }

    /**
     * Maps each bottom-tab container to its index in mFragments.
     */
    override fun widgetClick(v: View?) {
        when(v?.id){
            R.id.lin_change -> setSelTab(0)
            R.id.lin_tab_main -> setSelTab(1)
            R.id.lin_tab_near -> setSelTab(2)
            R.id.lin_tab_mine -> setSelTab(3)
        }
    }

    override fun doBusiness(mContext: Context?) {

        Log.i("test23","doBusiness")

        // Reports privacy display and agreement to the map SDK up front, before any fragment uses
        // maps.
        MapsInitializer.updatePrivacyShow(this,true,true)
        MapsInitializer.updatePrivacyAgree(this,true)


        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)

        // Registered before the fragments load so events are received from the start; paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this)

        viewBinding.linChange.setOnClickListener(this)
        viewBinding.linTabMain.setOnClickListener(this)
        viewBinding.linTabNear.setOnClickListener(this)
        viewBinding.linTabMine.setOnClickListener(this)

        mFragments[0] = ChangeIdentityFragment()
        mFragments[1] = FindOrderFragment()
        mFragments[2] = PushFragment()
        mFragments[3] = MineFragment()

        // With status 1, size - 1 = 3 shows MineFragment first; otherwise index 1 shows
        // FindOrderFragment. setSelTab then brings the tab styling in line with it.
        if(status==1){
            loadMultipleRootFragment(R.id.fl_container, mFragments.size - 1, *mFragments)
            setSelTab(mFragments.size - 1)
        }  else {
            loadMultipleRootFragment(R.id.fl_container, 1, *mFragments)
            setSelTab(1)
        }

        insert(2)

        // The first check runs 10 s from now; onResume covers the immediate login.
        isconnect()

    }

    fun insert(i:Int){

        // Runs the database write on the disk-IO executor, off the main thread; if the executor is
        // null, the safe calls skip it and nothing is written.
        MyApplication.getInstance().mAppExecutors?.diskIO()?.execute {
            val user= IdentityEntity()
            user.state=i
            viewModel.insertIdentity(user)
        }

    }

    /**
     * 设置tab选择
     * @param position
     */
    fun setSelTab(position: Int) {

        // Resets all four labels to grey and normal weight so that the branch below highlights
        // only the selected tab; without the reset the previous highlight would remain.
        viewBinding.tvChange.setTextColor(ContextCompat.getColor(mContext!!,com.pk.im.R.color._333333))
        viewBinding.tvSy.setTextColor(ContextCompat.getColor(mContext!!,com.pk.im.R.color._333333))
        viewBinding.tvNear.setTextColor(ContextCompat.getColor(mContext!!,com.pk.im.R.color._333333))
        viewBinding.tvMy.setTextColor(ContextCompat.getColor(mContext!!,com.pk.im.R.color._333333))

        //取消字体加粗
        viewBinding.tvChange.paint.setFakeBoldText(false)
        viewBinding.tvSy.paint.setFakeBoldText(false)
        viewBinding.tvNear.paint.setFakeBoldText(false)
        viewBinding.tvMy.paint.setFakeBoldText(false)

        // Only tab 0 hides the card view.
        when (position) {
            0->{
                gone(viewBinding.cardview)
                viewBinding.imgChange.setImageResource(R.drawable.ic_c_sel)
                viewBinding.imgMain.setImageResource(R.drawable.ic_find_order_nor)
                viewBinding.imgNear.setImageResource(R.drawable.ic_push_nor)
                viewBinding.imgMine.setImageResource(R.drawable.ic_my_nor)
                viewBinding.tvChange.setTextColor(ContextCompat.getColor(mContext!!,R.color._FED21C))
            }
            1 -> {
                visible(viewBinding.cardview)
                //改变底部icon高亮
                viewBinding.imgChange.setImageResource(R.drawable.ic_c_nor)
                viewBinding.imgMain.setImageResource(R.drawable.ic_find_order_sel)
                viewBinding.imgNear.setImageResource(R.drawable.ic_push_nor)
                viewBinding.imgMine.setImageResource(R.drawable.ic_my_nor)
                viewBinding.tvSy.setTextColor(ContextCompat.getColor(mContext!!,R.color._FED21C))
            }
            2 -> {
                visible(viewBinding.cardview)
                viewBinding.imgChange.setImageResource(R.drawable.ic_c_nor)
                viewBinding.imgMain.setImageResource(R.drawable.ic_find_order_nor)
                viewBinding.imgNear.setImageResource(R.drawable.ic_push_sel)
                viewBinding.imgMine.setImageResource(R.drawable.ic_my_nor)
                viewBinding.tvNear.setTextColor(ContextCompat.getColor(mContext!!,R.color._FED21C))
            }
            3 -> {
                visible(viewBinding.cardview)
                viewBinding.imgChange.setImageResource(R.drawable.ic_c_nor)
                viewBinding.imgMain.setImageResource(R.drawable.ic_find_order_nor)
                viewBinding.imgNear.setImageResource(R.drawable.ic_push_nor)
                viewBinding.imgMine.setImageResource(R.drawable.ic_my_sel)
                viewBinding.tvMy.setTextColor(ContextCompat.getColor(mContext!!,R.color._FED21C))
            }
        }
        // Shows the chosen fragment and hides the others. They must already be loaded by
        // loadMultipleRootFragment, so this cannot run before doBusiness loads them.
        showHideFragment(mFragments[position])
    }

    /**
     * Logging in on every resume restores the connection at once instead of waiting for the loop.
     */
    override fun onResume() {
        super.onResume()
        LoginWebSocket()
    }

    /**
     * Subscribing to Any receives every posted event type, but only SocketEvent and JobInfoEvent
     * are acted on. EventBus's default mode calls this on the posting thread, so the bubble work
     * is launched on Main.
     */
    @Subscribe
    fun event(msg:Any){
        /**
         * 泡泡
         */
        if(msg is SocketEvent){
            val str=msg.message
            Log.i("test20","str="+str)

            if(TextUtils.isEmpty(str)){
                return
            }

            viewModel.viewModelScope.launch (Dispatchers.Main){
                try {
                    // No bubble while NetworkUtil.into_chat is set, or when the app lacks
                    // permission to draw over other apps.
                    if(NetworkUtil.into_chat){
                        return@launch
                    }

                    if(!Utils.isSystemAlertWindowPermissionGranted(mContext)){
                        return@launch
                    }

                    // Any exception from parsing or from a null field is caught below, and the
                    // message is dropped with no bubble.
                    var socketBody=gson.fromJson(str,SocketBody::class.java)

                    // Non-text types show a bracketed placeholder (type "image" gives "[图片]");
                    // unrecognised types keep the unknown placeholder.
                    var message = "[未知消息]"
                    when (socketBody.type) {
                        "text" -> {
                            message = socketBody.text.message
                        }
                        "video" -> {
                            message = "[视频]"
                        }
                        "image" -> {
                            message = "[图片]"
                        }
                        "audio" -> {
                            message = "[音频]"
                        }
                    }

                    // These locals shadow the fields of the same names. Sender values go to
                    // photo/name/code, while showMessage still reads the fields for the "my*"
                    // extras.
                    var myphoto = socketBody.photo
                    var myname = socketBody.name
                    var mycode =  socketBody.from

                    showMessage(myphoto,myname,message,mycode)
                } catch (e: Exception) {

                }
            }
        }

        else if(msg is JobInfoEvent){

            // Opens the order detail screen with the job code under "orderCode".
            val bundle=Bundle()
            bundle.putString("orderCode",msg.jobcode)
            startActivity(MasterOrderInfoAct::class.java,bundle)

        }

    }


    fun showMessage(photo:String,name:String,message:String,code:String){

        // Cancels any pending stop before restarting the service with the new extras, so only the
        // latest message's timer applies. For example, messages at 0 s and 2 s stop the bubble at
        // 5 s.
        handlemessage.removeCallbacksAndMessages(null)
        val intent = Intent(this, FloatingNotificationService::class.java)
        intent.putExtra("photo",photo)
        intent.putExtra("name",name)
        intent.putExtra("message",message)
        intent.putExtra("code",code)
        intent.putExtra("mycode",mycode)
        intent.putExtra("myphoto",myphoto)
        intent.putExtra("myname",myname)
        startService(intent)
        handlemessage.postDelayed({
            stopService(Intent(this, FloatingNotificationService::class.java))
        }, 3000)
    }

    fun isconnect(){
        // A self-reposting Runnable that repeats until onDestroy clears handle.
        handle.postDelayed(object : Runnable {
            override fun run() {

                Log.i("mysocket","isconnect")
                // 每10秒检查一次连接，已登录但未连接时重新登录
                if(!TextUtils.isEmpty(HttpUtils.TOKEN)){
                    if(!WebSocketManager.getInstance().isConnect){
                        LoginWebSocket()
                    }
                }
                // 重新发布Runnable，实现循环
                handle.postDelayed(this, 10000)
            }
        }, 10000)
    }

    /**
     * 登录websocket
     */
    fun LoginWebSocket(){

        Log.i("mysocket","LoginWebSocket")


        viewModel.viewModelScope.launch {

            // With no token, the socket is disconnected so a logged-out state does not keep it
            // open.
            if(TextUtils.isEmpty(HttpUtils.TOKEN)){
                WebSocketManager.getInstance().disconnect()
                return@launch
            }

            WebSocketManager.token=HttpUtils.TOKEN
            // A non-zero result code leaves the fields unchanged and skips connecting; the loop
            // retries 10 s later.
            val result=viewModel?.personalInfo()
            if(result!!.code==0){

                try {
                    // Each field is read in its own try, so a missing value blanks only that
                    // field.
                    mycode=result.data!!.userCode
                } catch (e: Exception) {
                    mycode=""
                }

                try {
                    // An empty photo is stored as "".
                    myphoto = if(TextUtils.isEmpty(result.data!!.userPhoto)){
                        ""
                    }  else {
                        result.data!!.userPhoto
                    }
                } catch (e: Exception) {
                    myphoto=""
                }

                try {
                    myname=result.data!!.userName
                } catch (e: Exception) {
                    myname=""
                }

                // The socket URL is Socket_HOST1 followed by the user code. It connects only when
                // not already connected, so repeated calls from onResume and the loop do not open
                // duplicates.
                WebSocketManager.From=result.data?.userCode

                Log.i("mysocket","Constant.Socket_HOST1="+Constant.Socket_HOST1)

                if(!WebSocketManager.getInstance().isConnect){
                    WebSocketManager.getInstance().connectWebSocket(Constant.Socket_HOST1+result.data?.userCode)
                }

            }
        }
    }

    /**
     * Disconnects the socket, empties both handler queues so no loop or stop runs after
     * destruction, stops the bubble and unregisters from EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        WebSocketManager.getInstance().disconnect()
        handle.removeCallbacksAndMessages(null)
        handlemessage.removeCallbacksAndMessages(null)
        stopService(Intent(this, FloatingNotificationService::class.java))
        EventBus.getDefault().unregister(this)

    }

}
