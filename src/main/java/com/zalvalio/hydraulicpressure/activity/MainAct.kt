/*
 * Hosts four tab fragments under a bottom bar and keeps a chat socket connected while the screen
 * lives. doBusiness builds the fragments and loads them into one container, starting on the tab
 * chosen by the status field that initParms sets. It then queues an identity record and starts a
 * 10-second reconnect loop, and onResume also calls LoginWebSocket. LoginWebSocket fetches the
 * user profile, caches code, photo and name in mycode, myphoto and myname, and connects the socket
 * keyed by the user code. EventBus delivers socket messages to event, which shows a preview
 * through a floating notification service for three seconds.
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
import com.zalvalio.hydraulicpressure.databinding.ActMainBinding
import com.zalvalio.hydraulicpressure.entity.IdentityEntity
import com.zalvalio.hydraulicpressure.fragment.ChangeIdentityFragment
import com.zalvalio.hydraulicpressure.fragment.FindFragment
import com.zalvalio.hydraulicpressure.fragment.MainTabFragment
import com.zalvalio.hydraulicpressure.fragment.MineFragment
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

class MainAct : BaseFullscreenVMActivity<MainViewModel, ActMainBinding>() {
  var mainTabFragment: SupportFragment?=null

  /**
   * Maps each bottom-bar view id to the tab index shared by mFragments and setSelTab.
   */
  override fun widgetClick(v: View?) {
    when (v?.getId()) {
      R.id.lin_change -> setSelTab(0)
      R.id.lin_tab_main -> setSelTab(1)
      R.id.lin_tab_near -> setSelTab(2)
      R.id.lin_tab_mine -> setSelTab(3)

    }
  }
  /**
   * Start-tab selector read from the "status" extra: 1 opens tab 3, and any other value opens tab
   * 1.
   */
  var status=0
  /**
   * Indexes 0 to 3 match the positions setSelTab accepts, so the array must be filled before
   * setSelTab runs.
   */
  private val mFragments = arrayOfNulls<ISupportFragment>(4)

  var infoGpsY=""
  var infoGpsX=""
  override fun doBusiness(mContext: Context?) {
    changeStatusBarTextImgColor(true)

    // Privacy show and agree are both reported as accepted to the map SDK before the tab fragments
    // are loaded.
    MapsInitializer.updatePrivacyShow(this, true, true)
    MapsInitializer.updatePrivacyAgree(this, true)
    CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
    // Pairs with the unregister in onDestroy, and event receives posts only between the two.
    EventBus.getDefault().register(this)
    viewBinding.linChange.setOnClickListener(this)
    viewBinding.linTabMain.setOnClickListener(this)
    viewBinding.linTabNear.setOnClickListener(this)
    viewBinding.linTabMine.setOnClickListener(this)
    mFragments[0] = ChangeIdentityFragment()
    mFragments[1] = MainTabFragment()
    mFragments[2] = FindFragment()
    mFragments[3] = MineFragment()
    // With status 1 the start index is mFragments.size-1 = 3, otherwise 1. setSelTab then repaints
    // the bar and shows the same fragment.
    if(status==1){
      loadMultipleRootFragment(
        R.id.fl_container,
        mFragments.size-1,
        mFragments[0],
        mFragments[1],
        mFragments[2],
        mFragments[3]
      )
      setSelTab(mFragments.size-1)
    }else{
      loadMultipleRootFragment(
        R.id.fl_container,
        1,
        mFragments[0],
        mFragments[1],
        mFragments[2],
        mFragments[3]
      )
      setSelTab(1)
    }
    insert(1)
    isconnect()
  }
  /**
   * Runs on the app's disk executor, and if mAppExecutors or diskIO() is null the safe calls skip
   * the block and nothing is inserted.
   */
  fun insert(i:Int){
    //添加一条身份信息
    MyApplication.getInstance().mAppExecutors?.diskIO()?.execute(Runnable {
      run {
        val entity = IdentityEntity()
        entity.state=i
        viewModel.insertIdentity(entity)
      }
    })
  }
  /**
   * Resets all four labels to the normal colour and non-bold, then gives the chosen tab its
   * selected icon and highlight colour and the other tabs their normal icons. The cardview is
   * hidden only for tab 0, and position must be 0 to 3 because it also indexes mFragments.
   */
  fun setSelTab(position: Int) {
    viewBinding.tvChange.setTextColor(ContextCompat.getColor(mContext!!, R.color._333333))
    viewBinding.tvSy.setTextColor(ContextCompat.getColor(mContext!!, R.color._333333))
    viewBinding.tvNear.setTextColor(ContextCompat.getColor(mContext!!, R.color._333333))
    viewBinding.tvMy.setTextColor(ContextCompat.getColor(mContext!!, R.color._333333))

    viewBinding.tvChange.paint.isFakeBoldText=false
    viewBinding.tvSy.paint.isFakeBoldText=false
    viewBinding.tvNear.paint.isFakeBoldText=false
    viewBinding.tvMy.paint.isFakeBoldText=false
    when (position) {
      0 -> {
        gone(viewBinding.cardview)

        viewBinding.imgChange.setImageResource(R.drawable.ic_c_sel)
        viewBinding.imgMain.setImageResource(R.drawable.ic_sy_nor)
        viewBinding.imgNear.setImageResource(R.drawable.ic_near_nor)
        viewBinding.imgMine.setImageResource(R.drawable.ic_my_nor)
        viewBinding.tvChange.setTextColor(ContextCompat.getColor(mContext!!, R.color._FED21C))
      }
      1 -> {
        visible(viewBinding.cardview)

        viewBinding.imgChange.setImageResource(R.drawable.ic_c_nor)
        viewBinding.imgMain.setImageResource(R.drawable.ic_sy_sel)
        viewBinding.imgNear.setImageResource(R.drawable.ic_near_nor)
        viewBinding.imgMine.setImageResource(R.drawable.ic_my_nor)
        viewBinding.tvSy.setTextColor(ContextCompat.getColor(mContext!!, R.color._FED21C))
      }
      2 -> {
        visible(viewBinding.cardview)
        viewBinding.imgChange.setImageResource(R.drawable.ic_c_nor)
        viewBinding.imgMain.setImageResource(R.drawable.ic_sy_nor)
        viewBinding.imgNear.setImageResource(R.drawable.ic_near_sel)
        viewBinding.imgMine.setImageResource(R.drawable.ic_my_nor)
        viewBinding.tvNear.setTextColor(ContextCompat.getColor(mContext!!, R.color._FED21C))
      }
      3 -> {
        visible(viewBinding.cardview)

        viewBinding.imgChange.setImageResource(R.drawable.ic_c_nor)
        viewBinding.imgMain.setImageResource(R.drawable.ic_sy_nor)
        viewBinding.imgNear.setImageResource(R.drawable.ic_near_nor)
        viewBinding.imgMine.setImageResource(R.drawable.ic_my_sel)
        viewBinding.tvMy.setTextColor(ContextCompat.getColor(mContext!!, R.color._FED21C))
      }
    }
    showHideFragment(mFragments[position])
  }
  /**
   * Retries login whenever the screen returns to the foreground, and LoginWebSocket checks
   * isConnect itself before connecting.
   */
  override fun onResume() {
    super.onResume()
    LoginWebSocket()
  }

  val gson=Gson()
  /**
   * Because the parameter is Any, every EventBus post arrives here, but only SocketEvent and
   * JobInfoEvent are acted on.
   */
  @Subscribe
  fun event(t: Any) {
    if(t is SocketEvent){
      var str=t.message
      Log.i("test20","str="+str)
      if (TextUtils.isEmpty(str)) {
        return
      }
      // Runs on the main dispatcher in the view model's scope. It returns early while
      // NetworkUtil.into_chat is set or overlay permission is missing, so no floating notice
      // appears in those cases.
      this@MainAct.viewModel.viewModelScope.launch(Dispatchers.Main) {
        try {
          if (NetworkUtil.into_chat) {
            return@launch
          }
          if(!Utils.isSystemAlertWindowPermissionGranted(mContext)){
            return@launch
          }
          var bean=gson.fromJson(str,SocketBody::class.java)
          // A text message shows its body, image, audio and video get fixed labels, and any other
          // type keeps this default. Parse errors land in the empty catch and the frame is
          // dropped.
          var message="[未知消息]"
          if(bean.type=="text"){
            message=bean.text.message
          }else if(bean.type=="image"){
            message="[图片]"
          }else if(bean.type=="audio"){
            message="[音频]"
          }else if(bean.type=="video"){
            message="[视频]"
          }
          showMessage(bean.photo,bean.name,message,bean.from)
        }catch (e:Exception){
        }

      }
    }else if (t is JobInfoEvent) {
      // Opens OrderInfoAct with the event's jobcode under the key "orderCode".
      var bundle = Bundle()
      bundle.putString("orderCode", t.jobcode)
      startActivity(OrderInfoAct::class.java,bundle)
    }
  }
  private val handlemessage = Handler()
  var mycode="";
  var myphoto="";
  var myname="";
  /**
   * Clearing pending callbacks first cancels the previous scheduled stop, so each new message
   * restarts the 3000 ms timer. For example, messages at 0 ms and 2000 ms keep the service running
   * until 5000 ms. The sender's fields go as extras together with the cached own code, photo and
   * name.
   */
  fun showMessage(photo:String,name:String,message:String,code:String){
    handlemessage.removeCallbacksAndMessages(null)
    var intent = Intent(this, FloatingNotificationService::class.java)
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
  private val handle= Handler()
  /**
   * The first check runs after 10000 ms, and then the runnable reposts itself every 10000 ms until
   * onDestroy clears handle. It reconnects only when a token exists and the socket reports it is
   * not connected.
   */
  fun isconnect(){

    handle.postDelayed(object : Runnable {
      override fun run() {
        Log.i("mysocket","isconnect")
        if(!TextUtils.isEmpty(HttpUtils.getTOKEN())) {
          if (!WebSocketManager.getInstance().isConnect()) {
            LoginWebSocket()
          }
        }
        handle.postDelayed(this, 10000)
      }
    }, 10000)
  }
  /**
   * Without a token it disconnects and stops. Otherwise it sets the socket token and suspends on
   * personalInfo. On code 0 it caches the profile fields, and each read is wrapped in try/catch so
   * null data leaves an empty string.
   */
  fun LoginWebSocket(){
    Log.i("mysocket","LoginWebSocket")
    this@MainAct.viewModel.viewModelScope.launch {
      if(TextUtils.isEmpty(HttpUtils.getTOKEN())){
        WebSocketManager.getInstance().disconnect()
        return@launch
      }
      WebSocketManager.token= HttpUtils.getTOKEN()
      var result=viewModel.personalInfo()
      if(result.code==0){
        try {
          mycode=result.data!!.userCode
        }catch (e:Exception){
          mycode=""
        }
        try {
          myphoto=if(TextUtils.isEmpty(result.data!!.userPhoto)) "" else result.data!!.userPhoto
        }catch (e:Exception){
          myphoto=""
        }
        try {
          myname=result.data!!.userName
        }catch (e:Exception){
          myname=""
        }
        // From and the connection URL both use userCode, and the URL is Constant.Socket_HOST1 with
        // the code appended.
        WebSocketManager.From =result.data?.userCode
        Log.i("mysocket","Constant.Socket_HOST1="+Constant.Socket_HOST1)
        if (!WebSocketManager.getInstance().isConnect()) {
          WebSocketManager.getInstance().connectWebSocket(Constant.Socket_HOST1+result.data?.userCode)
        }
      }
    }
  }
  /**
   * Removing callbacks from both handlers stops the reconnect loop and any pending service stop
   * from running after the activity is destroyed.
   */
  override fun onDestroy() {
    super.onDestroy()
    WebSocketManager.getInstance().disconnect()

    if(handle!=null){
      handle.removeCallbacksAndMessages(null)
    }
    handlemessage.removeCallbacksAndMessages(null)
    stopService(Intent(this, FloatingNotificationService::class.java))
    EventBus.getDefault().unregister(this)
  }

  /**
   * Only status is read, so a missing bundle or key leaves it at 0 and the app starts on tab 1.
   */
  override fun initParms(parms: Bundle?) {
    parms?.let {
      status= it.getInt("status",0)
    }
  }
}
