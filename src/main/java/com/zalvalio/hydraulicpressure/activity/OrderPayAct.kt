/*
 * Shows a payment screen for one of four order kinds, lets the user pick Alipay or WeChat Pay,
 * asks the server for prepay data and hands it to the chosen payment SDK. initParms fills the
 * order fields from the launching Bundle, and doBusiness builds a two-row method list whose click
 * handler writes bcCode. On confirm, widgetClick reads type and bcCode to choose the prepay call
 * and the SDK. From the second onResume on, the screen waits one second, queries the status
 * endpoint matching type and opens a success screen when orderStatus is "2". The prepay response
 * may replace orderCode or rewCode before that status query reads them.
 */
package com.zalvalio.hydraulicpressure.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActOrderPayBinding
import com.zalvalio.hydraulicpressure.entity.BankcardListEntity
import com.zalvalio.hydraulicpressure.viewmodel.MoneyPayViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * des:支付订单
 */
class OrderPayAct : BaseFullscreenVMActivity<MoneyPayViewModel, ActOrderPayBinding>(){
    //支付类型（0维修订单，1零部件订单，2维修订单悬赏金，3加购零部件）
    var type: Int = 0

    /**
     * 订单编号
     */
    var orderCode:kotlin.String = "";

    /**
     * 支付金额
     */
    var price:kotlin.String="";

    /**
     * 订单超时时间
     */
    var orderOverdueTime: String = ""

    /**
     * 订单编号，用于显示
     */
    var orderno :kotlin.String = ""
    /**
     * 悬赏订单编号
     */
    var rewCode:kotlin.String = ""

    //加购零部件预支付所需金额
    var orderMoney:kotlin.String = ""

    /**
     * 进入类型，传给支付成功页
     */
    var Into_Type = 0

    /**
     * 轮询标志
     */
    var state = 0
    /**
     * Runs the delayed status check posted in onResume; onDestroy clears its pending callbacks, so
     * a check still queued when the screen closes does not run.
     */
    var handler:Handler = Handler()

    /**
     * 微信支付
     */
    private var api: IWXAPI? = null

    /**
     * 支付状态
     */
    var paystatus:Boolean = false

    /**
     * lin_left closes the screen. tv_sure starts one coroutine that shows progress, calls the
     * prepay endpoint chosen by type with the selected bcCode, and launches the SDK matching
     * bcCode ("2" Alipay, "1" WeChat). With a type outside 0 to 3, no server call is made;
     * progress is shown and then hidden.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.tv_sure -> {//下一步
                // Cleared on every confirm so that onResume's paystatus check does not skip the
                // status query for this attempt.
                paystatus = false
                viewModel.viewModelScope.launch {
                    showProgress()

                    //0维修订单，1零部件订单
                    //预支付信息
                    if (type==0){
                        // Repair order prepay by orderCode. A non-zero code shows the server
                        // message and leaves only this let block, so dismissProgress at the end
                        // still runs.
                        viewModel.orderprepay(orderCode,bcCode).let {
                            if (it.code !=0
                            ){
                                showToast(1,it.msg)
                                return@let
                            }

                            // Null data also ends only the let block; progress is still dismissed.
                            if (it.data==null) return@let
                            // 直接从 it.data 获取属性就可以
                            if (TextUtils.isEmpty(it.data!!.orderNo)){
                                // return@launch leaves the whole coroutine, so on an empty orderNo
                                // dismissProgress below is not reached.
                                return@launch
                            }

                            // The server's orderCode replaces the one passed in, and onResume's
                            // status query uses this new value.
                            orderCode = it.data!!.orderCode

                            //支付宝
                            if ("2".equals(bcCode)){
                                // payInfo is passed unchanged to Alipay. payV2 blocks until the
                                // Alipay flow ends, so it runs on Dispatchers.IO, and true asks
                                // the SDK to show its loading view. The returned map is only
                                // logged; whether the payment went through is decided later by the
                                // status query in onResume.
                                it.data!!.payInfo.let { it1 ->
                                    withContext(Dispatchers.IO) {
                                        Log.i("test15", "orderInfo=" + it1)
                                        val alipay = PayTask(this@OrderPayAct)
                                        //调用支付，从返回的map中获取支付结果信息
                                        val result = alipay.payV2(it1, true)
                                        Log.i("test15", "result=" + result)
                                    }

                                }
                            }

                            //微信
                            if ("1".equals(bcCode)){
                                // regToWx registers the app id and listens for the refresh
                                // broadcast; a second IWXAPI is then created from mContext and
                                // registered before sending. packageValue is fixed to
                                // "Sign=WXPay", and every other field is copied as-is from the
                                // server response, which must already carry a valid sign. sendReq
                                // only hands the request to WeChat; the outcome is again read in
                                // onResume.
                                it.data!!.let {
                                    regToWx(it.appid)
                                    val iwxapi = WXAPIFactory.createWXAPI(mContext, it.appid)
                                    iwxapi.registerApp(it.appid)
                                    val req = PayReq()
                                    req.appId = it.appid
                                    req.partnerId = it.partnerid
                                    req.prepayId = it.prepayid
                                    req.packageValue = "Sign=WXPay"
                                    req.nonceStr = it.noncestr
                                    req.timeStamp = it.timestamp
                                    req.sign = it.sign

                                    Log.i("test15",Gson().toJson(req))
                                    iwxapi.sendReq(req)
                                }
                            }
                        }
                    }
                    //零配件预支付信息
                    else if (type==1){
                        // Parts order prepay follows the same path as type 0, including the
                        // empty-orderNo exit that skips dismissProgress.
                        viewModel.spareMoneyprepay(orderCode,bcCode).let {
                            if (it.code !=0
                            ){
                                showToast(1,it.msg)
                                return@let
                            }

                            if (it.data==null) return@let
                            // 直接从 it.data 获取属性就可以
                            if (TextUtils.isEmpty(it.data!!.orderNo)){
                                return@launch
                            }
                            orderCode = it.data!!.orderCode

                            //支付宝
                            if ("2".equals(bcCode)){
                                it.data!!.payInfo.let { it1 ->
                                    withContext(Dispatchers.IO) {
                                        Log.i("test15", "orderInfo=" + it1)
                                        val alipay = PayTask(this@OrderPayAct)
                                        //调用支付，从返回的map中获取支付结果信息
                                        val result = alipay.payV2(it1, true)
                                        Log.i("test15", "result=" + result)
                                    }

                                }
                            }

                            //微信
                            if ("1".equals(bcCode)){
                                it.data!!.let {
                                    regToWx(it.appid)
                                    val iwxapi = WXAPIFactory.createWXAPI(mContext, it.appid)
                                    iwxapi.registerApp(it.appid)
                                    val req = PayReq()
                                    req.appId = it.appid
                                    req.partnerId = it.partnerid
                                    req.prepayId = it.prepayid
                                    req.packageValue = "Sign=WXPay"
                                    req.nonceStr = it.noncestr
                                    req.timeStamp = it.timestamp
                                    req.sign = it.sign

                                    Log.i("test15",Gson().toJson(req))
                                    iwxapi.sendReq(req)
                                }
                            }
                        }
                    } //悬赏预支付信息
                    else if (type==2){
                        // Reward prepay is keyed by rewCode, not orderCode, and leaves orderCode
                        // unchanged.
                        viewModel.repairorderrewardprepay(rewCode,bcCode).let {
                            if (it.code !=0
                            ){
                                showToast(1,it.msg)
                                return@let
                            }

                            if (it.data==null) return@let

                            // 直接从 it.data 获取属性就可以
                            if (TextUtils.isEmpty(it.data!!.orderNo)){
                                return@launch
                            }
                            // rewCode is replaced only when the response carries a non-empty one;
                            // otherwise the value from the launching Bundle stays in use for
                            // repairorderrewardstatus.
                            if (!TextUtils.isEmpty(it.data!!.rewCode)){
                                rewCode = it.data!!.rewCode
                            }

                            //支付宝
                            if ("2".equals(bcCode)){
                                it.data!!.payInfo.let { it1 ->
                                    withContext(Dispatchers.IO) {
                                        Log.i("test15", "orderInfo=" + it1)
                                        val alipay = PayTask(this@OrderPayAct)
                                        //调用支付，从返回的map中获取支付结果信息
                                        val result = alipay.payV2(it1, true)
                                        Log.i("test15", "result=" + result)
                                    }
                                }
                            }

                            //微信
                            if ("1".equals(bcCode)){
                                it.data!!.let {
                                    regToWx(it.appid)
                                    val iwxapi = WXAPIFactory.createWXAPI(mContext, it.appid)
                                    iwxapi.registerApp(it.appid)
                                    val req = PayReq()
                                    req.appId = it.appid
                                    req.partnerId = it.partnerid
                                    req.prepayId = it.prepayid
                                    req.packageValue = "Sign=WXPay"
                                    req.nonceStr = it.noncestr
                                    req.timeStamp = it.timestamp
                                    req.sign = it.sign

                                    Log.i("test15",Gson().toJson(req))
                                    iwxapi.sendReq(req)
                                }
                            }
                        }
                    }else if (type==3){
                        //维修商家加购零部件
                        viewModel.viewModelScope.launch{
                            // Extra-parts prepay uses the three-argument overload, which adds
                            // orderMoney. It runs in an inner coroutine that is joined, so each
                            // return@launch here leaves only that inner coroutine. The outer one
                            // then still reaches dismissProgress, unlike the empty-orderNo exit in
                            // types 0 to 2.
                            viewModel.repairorderrewardprepay(orderCode,orderMoney,bcCode).let {
                                if (it.code != 0) {
                                    showToast(1,it.msg)
                                    return@launch
                                }
                                if (it.data == null) return@launch

                                // 直接从 it.data 获取属性就可以
                                if (TextUtils.isEmpty(it.data!!.orderCode)) {
                                    return@launch
                                }

                                orderCode = it.data!!.orderCode

                                //支付宝
                                if ("2".equals(bcCode)){
                                    it.data!!.payInfo.let { it1 ->
                                        withContext(Dispatchers.IO) {
                                            Log.i("test15", "orderInfo=" + it1)
                                            val alipay = PayTask(this@OrderPayAct)
                                            //调用支付，从返回的map中获取支付结果信息
                                            val result = alipay.payV2(it1, true)
                                            Log.i("test15", "result=" + result)
                                        }
                                    }
                                }

                                //微信
                                if ("1".equals(bcCode)){
                                    it.data!!.let {
                                        regToWx(it.appid)
                                        val iwxapi = WXAPIFactory.createWXAPI(mContext, it.appid)
                                        iwxapi.registerApp(it.appid)
                                        val req = PayReq()
                                        req.appId = it.appid
                                        req.partnerId = it.partnerid
                                        req.prepayId = it.prepayid
                                        req.packageValue = "Sign=WXPay"
                                        req.nonceStr = it.noncestr
                                        req.timeStamp = it.timestamp
                                        req.sign = it.sign

                                        Log.i("test15",Gson().toJson(req))
                                        iwxapi.sendReq(req)
                                    }
                                }
                            }
                        }.join()
                    }
                    // Reached after the chosen branch completes; for Alipay this is after payV2
                    // has returned.
                    dismissProgress()
                }
            }
        }
    }
    /**
     * Creates the shared api with signature checking on and registers appId. It also registers a
     * receiver for the refresh action that registers appId again when fired. Each confirm that
     * takes the WeChat path adds another receiver.
     */
    private fun regToWx(appId: String) {
        api = WXAPIFactory.createWXAPI(this, appId, true)
        api?.registerApp(appId)
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                api!!.registerApp(appId)
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }
    /**
     * Defaults to "1" to match the WeChat row, which doBusiness marks as selected; a row click
     * overwrites it.
     */
    var bcCode = "1"

    /**
     * Sets the title and click listeners. Shows "订单编号:" plus orderno, or an empty line when
     * orderno is empty. Prefixes price with ¥, for example "¥99.00" for price "99.00".
     */
    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "支付订单"

        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)

        if (!TextUtils.isEmpty(orderno)){
            viewBinding.tvTime.text = "订单编号:"+orderno
        }else{
            viewBinding.tvTime.text = ""
        }

        viewBinding.tvPrice.text = "¥"+price

        //实例化一个存放对象的List
        val list = ArrayList<BankcardListEntity.DataBean.ListBean>()

        // The Alipay row gets bcType "2" and starts unselected (state 0).
        var testBean = BankcardListEntity.DataBean.ListBean()
        testBean.userName = "支付宝支付"
        testBean.bcType = "2"
        testBean.state = 0
        // The WeChat row gets bcType "1" and state 1, and it is added first, so the list opens
        // with the same method selected that bcCode already holds.
        var testBean1 = BankcardListEntity.DataBean.ListBean()
        testBean1.userName = "微信支付"
        testBean1.bcType = "1"
        testBean1.state = 1
        list.add(testBean1)
        list.add(testBean)

        //将对象封装到adapter中
        setAdapter(list)
    }
    var adapter: CommonAdapter<BankcardListEntity.DataBean.ListBean>? = null
    /**
     * Binds each row to item_pay1 and wires the selection behaviour; the adapter's datas is the
     * same list that click handlers walk.
     */
    fun setAdapter(beans: List<BankcardListEntity.DataBean.ListBean>) {
        adapter = object : CommonAdapter<BankcardListEntity.DataBean.ListBean>(
            mContext,
            R.layout.item_pay1, beans
        ) {
            @SuppressLint("SetTextI18n")
            override fun convert(
                holder: ViewHolder,
                testBean: BankcardListEntity.DataBean.ListBean
            ) {
                // Any bcType other than "2" is drawn as WeChat.
                if ("2".equals(testBean.bcType)){
                    holder.setImageResource(R.id.img_logo,R.drawable.ic_pay_zfk)
                    holder.setText(R.id.tv_des,"使用支付宝支付")
                }
                else{
                    holder.setImageResource(R.id.img_logo,R.drawable.ic_pay_wx)
                    holder.setText(R.id.tv_des,"使用微信支付")
                }
                holder.setText(R.id.tv_title,testBean.userName)
                // state 1 draws the checked icon; any other value draws the empty one.
                if (testBean.state==1){
                    holder.setImageResource(R.id.img,R.drawable.ic_wc1)
                }
                else{
                    holder.setImageResource(R.id.img,R.drawable.ic_nor)
                }
                //点击事件
                holder.itemView.setOnClickListener {
                    // Clears every row, marks the tapped one and copies its bcType into bcCode, so
                    // exactly one row stays checked. For example, tapping Alipay sets bcCode to
                    // "2" and redraws both rows.
                    for (i in adapter!!.datas) {
                        i.state = 0
                    }
                    testBean.state = 1
                    bcCode = testBean.bcType
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
        viewBinding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding.recyclerview.adapter = adapter
    }

    /**
     * state counts calls to onResume. The first call, right after creation, only increments it.
     * Later calls, such as returning from the payment app, query the order status. An empty
     * orderCode or a true paystatus returns before state++, which only delays the count because
     * state is already above zero. For type 2, the guard still tests orderCode, although the query
     * uses rewCode.
     */
    override fun onResume() {
        super.onResume()
        if (state>0){
            //订单编号必须存在且未开始轮询
            if (TextUtils.isEmpty(orderCode)){
                return
            }
            if (paystatus){
                return
            }
            showProgress()
            // The query runs once, 1000 ms after resume, with no retry; a status other than "2" at
            // that moment ends as a failure toast.
            handler.postDelayed({
                viewModel.viewModelScope.launch {
                    //维修订单
                    if (type==0){
                        // Repair order status: code 0 with orderStatus "2" opens OrderSuccessAct
                        // with pay_state 0 plus price, method, payDate, orderCode and into_type,
                        // then closes this screen. Any other status shows the failure toast.
                        viewModel.orderstatus(orderCode).let {
                            if (it.code==0){
                                it.data?.let {
                                    //支付成功
                                    if ("2".equals(it.orderStatus)){
                                        val b = Bundle()
                                        b.putInt("pay_state",0)
                                        b.putString("price",price)
                                        b.putString("bcCode",bcCode)
                                        b.putString("payDate",it.payDate)
                                        b.putString("orderCode",orderCode)
                                        b.putInt("into_type",Into_Type)
                                        startActivity(OrderSuccessAct::class.java,b)
                                        finish()
                                    }
                                    else{
                                        showToast(1,"支付失败-")
                                    }
                                }
                            }
                            else{
                                // A non-zero code shows the server message, and the screen stays
                                // open.
                                toast(it.msg)
                            }
                        }
                    }
                    //零部件订单
                    else if (type==1){
                        // Parts order status is read from orderstatus2; on success pay_state is 1.
                        viewModel.orderstatus2(orderCode).let {
                            if (it.code==0){
                                it.data?.let {
                                    //支付成功
                                    if ("2".equals(it.orderStatus)){
                                        val b = Bundle()
                                        b.putInt("pay_state",1)
                                        b.putString("price",price)
                                        b.putString("bcCode",bcCode)
                                        b.putString("payDate",it.payDate)
                                        b.putString("orderCode",orderCode)
                                        b.putInt("into_type",Into_Type)
                                        startActivity(OrderSuccessAct::class.java,b)
                                        finish()
                                    }
                                    else{
                                        showToast(1,"支付失败-")
                                    }
                                }
                            }
                            else{
                                toast(it.msg)
                            }
                        }
                    }
                    //悬赏订单
                    else if (type==2){
                        // The reward status is keyed by rewCode and leads to RewSubmitSuccessAct
                        // with pay_state 2; the bundle still carries orderCode, not rewCode.
                        viewModel.repairorderrewardstatus(rewCode).let {
                            if (it.code==0){
                                it.data?.let {
                                    //支付成功
                                    if ("2".equals(it.orderStatus)){
                                        var b = Bundle()
                                        b.putInt("pay_state",2)
                                        b.putString("price",price)
                                        b.putString("bcCode",bcCode)
                                        b.putString("payDate",it.payDate)
                                        b.putString("orderCode",orderCode)
                                        b.putInt("into_type",Into_Type)
                                        startActivity(RewSubmitSuccessAct::class.java,b)
                                        finish()
                                    }
                                    else{
                                        showToast(1,"支付失败-")
                                    }
                                }
                            }
                            else{
                                toast(it.msg)
                            }
                        }
                    }
                    //维修商家加购零部件订单
                    else if (type==3){
                        // Extra-parts status from addstatus; on success it opens OrderSuccessAct
                        // with pay_state 3.
                        viewModel.addstatus(orderCode).let {
                            if (it.code==0){
                                it.data?.let {
                                    //支付成功
                                    if ("2".equals(it.orderStatus)){
                                        val b = Bundle()
                                        b.putInt("pay_state",3)
                                        b.putString("price",price)
                                        b.putString("bcCode",bcCode)
                                        b.putString("payDate",it.payDate)
                                        b.putString("orderCode",orderCode)
                                        b.putInt("into_type",Into_Type)
                                        startActivity(OrderSuccessAct::class.java,b)
                                        finish()
                                    }
                                    else{
                                        showToast(1,"支付失败-")
                                    }
                                }
                            }
                            else{
                                toast(it.msg)
                            }
                        }
                    }
                    // Runs after every branch, including after finish() has been called on
                    // success.
                    dismissProgress()
                }
            },1000)
        }
        state++
    }
    override fun onDestroy() {
        super.onDestroy()
        // Removes any status check still queued, so its coroutine does not start after the screen
        // is destroyed.
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Missing keys fall back to 0 or an empty string, and a null Bundle leaves every field at its
     * default. A type outside 0 to 3 makes both the confirm and status branches do nothing.
     */
    override fun initParms(parms: Bundle?) {
        parms?.let {
            type = it.getInt("type", 0)
            rewCode = it.getString("rewCode", "")
            Into_Type = it.getInt("into_type", 0)
            orderCode = it.getString("orderCode","")
            price = it.getString("price","")
            orderOverdueTime = it.getString("orderOverdueTime","")
            orderno = it.getString("orderno","")
            orderMoney = it.getString("orderMoney","")
        }
    }


}
