/*
 * Runs a checkout screen where the user picks WeChat Pay or Alipay, asks the view model for
 * payment parameters and hands them to the chosen payment SDK. When the activity comes back to the
 * foreground, it checks the order status and opens a result screen. initParms fills the order
 * fields from the launch Bundle before doBusiness builds the page. A confirm click uses orderCode
 * for the prepay path and cardCode for the membership path. The order identifiers written from
 * server responses, and bcCode set by row taps, are read later in onResume. onResume uses a
 * counter so it skips the check on the first resume.
 */
package com.zalvalio.hydraulicpressure.activity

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
import cn.pk.mylibrary.util.Utils

import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActMoneyPayBinding
import com.zalvalio.hydraulicpressure.entity.BankcardListEntity
import com.zalvalio.hydraulicpressure.viewmodel.MoneyPayViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MoneyPayAct : BaseFullscreenVMActivity<MoneyPayViewModel, ActMoneyPayBinding>() {
    /**
     * Holds the payment-method list; the row click handler reads adapter!!.datas, so it is only
     * valid after setAdapter has assigned it.
     */
    var adapter: CommonAdapter<BankcardListEntity.DataBean.ListBean>? = null
    /**
     * Set in regToWx and read later by the broadcast receiver that regToWx registers.
     */
    private var api: IWXAPI? = null//微信支付注册
    private var intostate: Int = 0
    /**
     * Read from the "type" extra and passed unchanged as "type" to whichever result screen opens.
     */
    var pay_state = 0
    /**
     * Incremented at the end of onResume, so the first resume sees 0 and skips the status check,
     * and every later resume, such as returning from the payment app, runs it.
     */
    var state = 0   // 防止第一次跳转进来时刷新支付状态
    /**
     * Starts as "1" to match the WeChat row that doBusiness marks as selected; row taps replace it
     * with the tapped row's bcType.
     */
    var bcCode = "1"
    var price = ""

    private var cardCode = ""// 会员套餐
    /**
     * Filled from the membership order response; when non-empty and orderCode is empty, onResume
     * queries membership order status with it.
     */
    var order_no = ""// 会员购买唯一标识

    var orderno = ""// 耗材购买唯一标识
    var ViporderNo = ""// 订单编号
    /**
     * Comes from the Bundle and is overwritten by the prepay response; when non-empty, it both
     * enables the prepay path on confirm and takes priority in onResume's status check.
     */
    var orderCode = ""//  订单唯一标识orderCode

    var cardPtCode = ""


    /**
     * Missing keys fall back to 0 or the empty string, and a null Bundle leaves every field at its
     * default.
     */
    override fun initParms(parms: Bundle?) {
        parms?.apply {
            pay_state = getInt("type", 0)
            price = getString("price", "")
            cardCode = getString("cardCode", "")
            orderno = getString("orderno", "")
            orderCode = getString("orderCode", "")
            cardPtCode = getString("cardPtCode", "")
        }
    }

    override fun doBusiness(mContext: Context) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "收银台"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)

        if (!TextUtils.isEmpty(price)) {
            // Price is shown only when present, formatted through Utils.Decimal4 with a ¥ prefix.
            viewBinding.tvPrice.text = "¥" + Utils.Decimal4(price)
        }
        if (!TextUtils.isEmpty(orderno)) {
            viewBinding.tvOrderno.text = "订单编号：" + orderno
        } else {
            // With no orderno, the displayed order number falls back to cardPtCode.
            viewBinding.tvOrderno.text = "订单编号：" + cardPtCode
        }

        var dates: MutableList<BankcardListEntity.DataBean.ListBean> = mutableListOf()
        var data4 = BankcardListEntity.DataBean.ListBean()
        data4.userName = "支付宝支付"
        data4.bcType = "2"
        data4.state = 0
        var data5 = BankcardListEntity.DataBean.ListBean()
        data5.userName = "微信支付"
        data5.bcType = "1"
        data5.state = 1
        // WeChat is added first with state 1 and Alipay second with state 0, so WeChat appears
        // selected, consistent with bcCode defaulting to "1".
        dates.add(data5)
        dates.add(data4)
        setAdapter(dates)

    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.tv_sure -> {
                //微信支付参数：来自后台返回的数据
                if (!TextUtils.isEmpty(orderCode)) {
                    viewModel.viewModelScope.launch {
                        showProgress()
                        var bccode = ""
                        // The prepay request gets its own channel code: bcCode "2" sends "4" and
                        // any other value sends "weixinapp".
                        if ("2" == bcCode) {
                            bccode = "4";
                        } else {
                            bccode = "weixinapp"
                        }
                        val result =
                            viewModel.prepay(orderCode, bccode)
                        // Progress is dismissed as soon as prepay returns, before any payment app
                        // opens.
                        dismissProgress()
                        if (result.code == 0) {
                            if (result.data != null) {
                                // Stores the order code returned by the server so that onResume
                                // queries the status of that order.
                                orderCode = result.data!!.orderCode
                                if ("2" == bcCode) {
                                    // 必须异步调用
                                    withContext(Dispatchers.IO) {
                                        val aliPay = PayTask(this@MoneyPayAct)
                                        val orderInfo = result.data!!.payInfo
                                        // payV2 blocks until Alipay returns, which is why it runs
                                        // on the IO dispatcher; its result is only logged, and the
                                        // actual outcome is decided by the status query in
                                        // onResume.
                                        val result = aliPay.payV2(orderInfo, true)
                                        Log.i("test15", "result=" + result)
                                    }
                                }
                                if ("1" == bcCode) {
                                    val appId = result.data!!.appid
                                    // regToWx creates and registers its own IWXAPI instance; the
                                    // local instance created below is the one that sends the pay
                                    // request.
                                    regToWx(appId);
                                    val iwxapi =
                                        WXAPIFactory.createWXAPI(
                                            mContext,
                                            result.data!!.appid
                                        );
                                    iwxapi.registerApp(result.data!!.appid);
                                    val req = PayReq()
                                    req.appId = result.data!!.appid;
                                    req.partnerId = result.data!!.partnerid;
                                    req.prepayId = result.data!!.prepayid;
                                    // The package value is fixed, while every other request field
                                    // is copied from the prepay response.
                                    req.packageValue = "Sign=WXPay"
                                    req.nonceStr = result.data!!.noncestr;
                                    req.timeStamp = result.data!!.timestamp;
                                    req.sign = result.data!!.sign;
                                    Log.i("test15", Gson().toJson(req))
                                    // Opens WeChat; no reply is handled here, and payment success
                                    // is learned from the status query when the activity resumes.
                                    iwxapi.sendReq(req);
                                }
                            }
                        } else {
                            showToast(1, result.msg)
                        }
                    }
                }
                // 购买 VIP套餐支付
                if (!TextUtils.isEmpty(cardCode)) {
                    // The membership path passes bcCode unchanged ("1" or "2"), unlike the prepay
                    // path, which maps it to another code.
                    viewModel.viewModelScope.launch {
                        showProgress()
                        val result = viewModel.GetcardOrdersave(cardCode, bcCode)
                        if (result.code == 0) {
                            if (result.data != null) {
                                // ViporderNo is later shown as the order number on the membership
                                // success screen, while order_no is used for the status query.
                                ViporderNo = result.data!!.orderNo
                                order_no = result.data!!.orderCode
                                if ("2" == bcCode) {
                                    // 必须异步调用
                                    withContext(Dispatchers.IO) {
                                        val aliPay = PayTask(this@MoneyPayAct)
                                        val orderInfo = result.data!!.payInfo
                                        val result = aliPay.payV2(orderInfo, true)
                                        Log.i("test15", "result=" + result)
                                    }
                                }
                                if ("1" == bcCode) {
                                    val appId = result.data!!.appid
                                    regToWx(appId);
                                    val iwxapi =
                                        WXAPIFactory.createWXAPI(
                                            mContext,
                                            result.data!!.appid
                                        );
                                    iwxapi.registerApp(result.data!!.appid);
                                    val req = PayReq()
                                    req.appId = result.data!!.appid;
                                    req.partnerId = result.data!!.partnerid;
                                    req.prepayId = result.data!!.prepayid;
                                    req.packageValue = "Sign=WXPay"
                                    req.nonceStr = result.data!!.noncestr;
                                    req.timeStamp = result.data!!.timestamp;
                                    req.sign = result.data!!.sign;
                                    Log.i("test15", Gson().toJson(req))
                                    iwxapi.sendReq(req);
                                }

                            }
                        } else {
                            showToast(1, result.msg)
                        }
                        // Progress here is dismissed only after all handling, including the
                        // blocking Alipay call, has finished.
                        dismissProgress()
                    }
                }
            }
        }
    }

    /**
     * Creates an IWXAPI with its check flag set to true and registers the app id. It then
     * registers a receiver that registers the same id again whenever the refresh broadcast
     * arrives; each call adds another receiver.
     */
    private fun regToWx(AppId:String) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, AppId, true);
        // 将应用的appId注册到微信
        if (api != null) {
            api!!.registerApp(AppId);
        }
        //建议动态监听微信启动广播进行注册到微信
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { // 将该app注册到微信
                api!!.registerApp(AppId);
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

    }

    // 收银方式
    fun setAdapter(
        datas: List<BankcardListEntity.DataBean.ListBean>
    ) {
        // Builds an adapter over the given list, where convert binds each row's logo, title and
        // selection mark from the bean's fields.
        adapter =
            object : CommonAdapter<BankcardListEntity.DataBean.ListBean>(
                getMContext(),
                R.layout.item_pay,
                datas
            ) {
                override fun convert(
                    holder: ViewHolder,
                    testBean: BankcardListEntity.DataBean.ListBean
                ) {
                    // bcType "2" gets the Alipay logo; any other value gets the WeChat logo.
                    if ("2" == testBean.bcType) {
                        holder.setImageResource(R.id.img_logo, R.drawable.ic_pay_zfk)
                    } else {
                        holder.setImageResource(R.id.img_logo, R.drawable.ic_pay_wx)
                    }
                    holder.setText(R.id.tv_title, testBean.userName)
                    // State 1 shows the checked icon and every other state shows the unchecked
                    // one.
                    if (testBean.state == 1) {
                        holder.setImageResource(R.id.img, R.drawable.ic_wc1)
                    } else {
                        holder.setImageResource(R.id.img, R.drawable.ic_nor)
                    }
                    // ui点击监听
                    holder.itemView.setOnClickListener {
                        // Single selection: every row is cleared, then the tapped row is marked
                        // and its bcType copied into bcCode. For example, tapping Alipay turns the
                        // states into [0, 1] and sets bcCode to "2", then all rows are redrawn.
                        for (item in adapter!!.datas) {
                            item.state = 0
                        }
                        testBean.state = 1
                        bcCode = testBean.bcType
                        adapter!!.notifyDataSetChanged()
                    }
                }
            }

        viewBinding.recyclerview.setLayoutManager(LinearLayoutManager(getMContext()))
        viewBinding.recyclerview.setAdapter(adapter)
    }

    override fun onResume() {
        super.onResume()

        // 防止第一次跳转进来时刷新支付状态
        if (state > 0) {
            // 耗材购买，查询支付状态
            if (!TextUtils.isEmpty(orderCode)) {
                // Progress is shown at once, but the query itself waits one second through the
                // handler.
                showProgress()
                handler.postDelayed({
                    viewModel.viewModelScope.launch {
                        val result = viewModel.orderStatus(orderCode)
                        if (result.code == 0) {
                            result.data?.let {
                                // Payment counts as successful only when data's string form is
                                // "0"; any other value shows a failure toast, and a null data
                                // shows nothing.
                                if ("0" == result.data.toString()) {
                                    val bundle = Bundle()
                                    bundle.putInt("type", pay_state)
                                    bundle.putString("price", price)
                                    bundle.putString("payDate", "")
                                    // The success screen receives orderno from the launch Bundle,
                                    // not the server orderCode, and an empty payDate.
                                    bundle.putString("orderCode", orderno)
                                    bundle.putString("bcCode", bcCode)
                                    startActivity(PayResultAct::class.java, bundle)
                                    finish()
                                } else {
                                    showToast(1, "支付失败")
                                }
                            }
                        } else {
                            toast(result.msg)
                        }
                        dismissProgress()
                    }
                }, 1000)
            } else if (!TextUtils.isEmpty(order_no)) {
                showProgress()
                handler.postDelayed({
                    viewModel.viewModelScope.launch {
                        val result = viewModel.cardOrderstate(order_no)
                        if (result.code == 0) {
                            result.data?.let {
                                // Only orderStatus "2" counts as paid; payDate and expireDate from
                                // the response are forwarded to the success screen.
                                if ("2" == result.data!!.orderStatus) {
                                    val bundle = Bundle()
                                    bundle.putInt("type", pay_state)
                                    bundle.putString("price", price)
                                    bundle.putString("payDate", result.data!!.payDate)
                                    bundle.putString("orderCode", ViporderNo)
                                    bundle.putString("bcCode", bcCode)
                                    bundle.putString("expireDate", result.data!!.expireDate)
                                    startActivity(PayVipSuccessAct::class.java, bundle)
                                    finish()
                                } else {
                                    showToast(1, "支付失败-")
                                }
                            }
                        } else {
                            toast(result.msg)
                        }
                        dismissProgress()
                    }
                }, 1000)
            }
        }
        // First resume: state is 0, so the check is skipped and state becomes 1; every later
        // resume checks.
        state++
    }

    /**
     * Created on the main thread when the activity is constructed, so the delayed status checks
     * run on the main thread.
     */
    var handler = Handler()
    override fun onDestroy() {
        super.onDestroy()
        // Dropping all pending posts stops a status check queued within the last second from
        // running after the activity is gone.
        handler?.removeCallbacksAndMessages(null)//页面销毁，handler线程不销毁，造成内存泄漏.及时取消
    }
}
