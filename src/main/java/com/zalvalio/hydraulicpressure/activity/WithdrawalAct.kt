/*
 * Runs a withdrawal screen: the user enters an amount, picks Alipay or WeChat as the target, and
 * submits. The Alipay choice passes the amount to ZfbTxAct. The WeChat choice first sends a WeChat
 * authorization request, then continues in onNewIntent when an Intent carrying "openId" arrives,
 * and finally submits through viewModel.vipTixian4 after a confirmation popup. Shared fields link
 * these steps: bcCode holds the chosen channel, moneyNum keeps the amount between the tap and the
 * returning Intent, and ky holds the balance that the "all" button copies.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.Utils

import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActWithdrawalBinding
import com.zalvalio.hydraulicpressure.entity.BankcardListEntity
import com.zalvalio.hydraulicpressure.entity.SelectEntity
import com.zalvalio.hydraulicpressure.entity.VipTixian2Body
import com.zalvalio.hydraulicpressure.popup.SelectPopup1
import com.zalvalio.hydraulicpressure.popup.TipsPopup
import com.zalvalio.hydraulicpressure.utils.NetworkUtil
import com.zalvalio.hydraulicpressure.viewmodel.WithdrawalViewModel
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WithdrawalAct : BaseFullscreenVMActivity<WithdrawalViewModel, ActWithdrawalBinding>() {

    /**
     * Selected channel. "1" routes submission through WeChat authorization; any other value goes
     * to ZfbTxAct. Both the lin_sel popup and the list rows write it, so whichever was used last
     * decides.
     */
    private var bcCode="2"   //标存code
    var pay_state =0
    /**
     * Set from personalInfo in onResume, and reset to empty when the profile has no value.
     */
    var userOpenidApp = ""  //登录微信openid
    var userCode = ""
    /**
     * bzj and ky start at zero and are filled from the account list observer. ky is also
     * overwritten by personalInfo on every resume.
     */
    var bzj = 0.00
    var ky = 0.00
    /**
     * Kept as a field rather than a local so that onNewIntent can still use it after the round
     * trip through WeChat.
     */
    var moneyNum = 0.00
    override fun widgetClick(v: View?) {
        when (v?.getId()) {
            R.id.lin_left -> {
                finish()
            }
            // Copies the balance as a Double string, so 12.345 becomes "12.345". The TextWatcher
            // then trims it to "12.34" before the cursor is moved to the end.
            R.id.tv_all -> {
                viewBinding.edPrice.setText(""+ky)
                viewBinding.edPrice.setSelection(viewBinding.edPrice.text.toString().length)
            }

            // Builds a fresh two-entry list each time with nothing preselected. sure() walks every
            // entry, so if several were selected, the last one sets bcCode, the label and the
            // icon.
            R.id.lin_sel -> {
                val listtype = ArrayList<SelectEntity>()
                listtype.add(SelectEntity("支付宝",false,"2"))
                listtype.add(SelectEntity("微信",false,"1"))
                val selpay = SelectPopup1(mContext)
                selpay.setPopupGravity(Gravity.BOTTOM)
                selpay.showPopupWindow()
                selpay.setAdapter(listtype)
                selpay.setOnSelectClick(object:SelectPopup1.OnSelectClick{
                    override fun sure(mlist: ArrayList<SelectEntity>) {
                        for(bean in mlist){
                            if(bean.isSelect){
                                bcCode =bean.code
                                viewBinding. tvType.text = bean.title
                                if("1"==bcCode){
                                    viewBinding.imageType.setImageResource(R.drawable.ic_pay_wx)
                                }else{
                                    viewBinding.imageType.setImageResource(R.drawable.ic_pay_zfk)
                                }

                            }
                        }
                    }
                })
            }
            R.id.tv_sure -> {
                val totalstr = viewBinding.edPrice.text.toString()
                if(TextUtils.isEmpty(totalstr)){
                    showToast(1,"请输入金额")
                    return
                }
                // Reset before parsing so an unparsable input such as "." leaves 0.0 and fails the
                // check below, instead of reusing the previous amount.
                moneyNum = 0.00
                try {
                    moneyNum = totalstr.toDouble()
                }catch (e:java.lang.Exception){

                }

                if(moneyNum==0.00){
                    toasterr("金额输入错误")
                    return
                }
                // For example, 0.05 is rejected here, while 0.1 passes.
                if(moneyNum<0.1){
                    toasterr("提现金额最低0.1")
                    return
                }

                // Nothing is withdrawn on this path yet. The request is sent from onNewIntent once
                // an openId comes back.
                if("1"==bcCode){
                    regToWx()
                }else{
                    val intent = Bundle()
                    intent.putString("moneyNum",moneyNum.toString())
                    startActivity(ZfbTxAct::class.java,intent)

                }

            }
        }
    }


    /**
     * Created lazily on the first WeChat withdrawal and reused afterwards.
     */
    private var api: IWXAPI? = null

    /**
     * Registers with the WeChat SDK only once, then stops with a toast if the client is missing.
     * The auth result is not returned here; the flow continues only when an Intent with an
     * "openId" extra reaches onNewIntent.
     */
    private fun regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        if (api == null) {
            api = WXAPIFactory.createWXAPI(
                this,
                "YOUR_WX_APP_ID",
                false
            );
            api!!.registerApp("YOUR_WX_APP_ID");
        }
// 判断是否安装了微信客户端
        if (!api!!.isWXAppInstalled) {
            toast("您的设备未安装微信客户端")
            return;
        }
        val req = SendAuth.Req();
        req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
        req.state = "none";
        api!!.sendReq(req);
    }


    /**
     * setIntent keeps getIntent in step with the newest Intent. The withdrawal runs only for a
     * non-empty openId and uses the moneyNum stored at the last tv_sure tap.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        val openId = intent!!.getStringExtra("openId")
        if (!TextUtils.isEmpty(openId)) {
            wxTx(moneyNum, openId!!)
        }
    }

    /**
     * Builds the request body immediately, but nothing is sent until the popup is confirmed. The
     * amount string and "100" are passed to Utils.mul, and that result goes through
     * Utils.subZeroAndDot.
     */
    fun wxTx(totaldouble: Double,openId :String){
        val body = VipTixian2Body()
        body.moneyNum = Utils.subZeroAndDot(Utils.mul(""+totaldouble,"100",4)).toString()
        body.openId = openId
        if(TextUtils.isEmpty(userOpenidApp)){

        }
        val wxpopup = TipsPopup(mContext)
        wxpopup.setPopupGravity(Gravity.CENTER)
        wxpopup.showPopupWindow()
       wxpopup. setTitle("确认提现到微信吗?")
       wxpopup.setRightTitle("确认")

        wxpopup.setSel{

            // The progress dialog wraps the suspending call. Code 0 opens TxSuccessAct with the
            // amount and bcCode; any other code shows the server message.
            viewModel.viewModelScope.launch {
                showProgress()
                val vipTixian4 = viewModel.vipTixian4(body)
                dismissProgress()
                if (vipTixian4.getCode() == 0) {
                    val intent = Bundle()
                    intent.putString("prcie",totaldouble.toString())
                    intent.putString("bcCode", bcCode)
                    startActivity(TxSuccessAct::class.java,intent)

                    wxpopup.dismiss()
                } else {
                    // The 900 ms delay keeps the screen open briefly after the error toast, then
                    // finish closes it.
                    viewModel.viewModelScope.launch {
                        wxpopup.dismiss()
                        toasterr(vipTixian4.getMsg())
                        delay(900)
                        finish()
                    }
                }
            }
        }


    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "提现";
        NetworkUtil.LoginID = 3
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        viewBinding.tvAll.setOnClickListener(this)
        viewBinding.linSel.setOnClickListener(this)
        // Code 0 closes the screen, first showing data.msg when data is present. Any other code
        // shows the error message and leaves the screen open.
        viewModel.vipTixianLiveData.observe(this, Observer {
            if (it != null) {
                // 隐藏网络等待框
                dismissProgress()
                if(it.code ==0){
                    if(it.data!=null){
                        toast(it.data!!.msg)
                        finish()
                    }else{
                        finish()
                    }

                }else{
                    showToast(1, it.msg)
                }

            }
        })

        // Scans every account entry and assigns ky or bzj from the entries whose ptCode matches.
        // An empty acAmt leaves the previous value, and only ky is shown.
        viewModel.accountEntityLiveData.observe(this, Observer {
            if(it!=null){
                dismissProgress()
                if(it.code==0){
                    if(it.data!=null){
                        for(bnb in it.data){
                            if("970A2815C53F4D30939438A8B83F1A02" == bnb.ptCode){
                                if(!TextUtils.isEmpty(bnb.acAmt)){
                                    ky = bnb.acAmt.toDouble()
                                }
                            }
                            if("1202763432698138624" == bnb.ptCode){
                                if(!TextUtils.isEmpty(bnb.acAmt)){
                                    bzj = bnb.acAmt.toDouble()
                                }
                            }
                        }

                        viewBinding.tvPrice.text = "¥"+ Utils.toDouble(""+ky)

                    }
                }
            }
        })
        // Two fixed rows, with Alipay preselected (state 1), which matches bcCode's initial "2".
        val list = java.util.ArrayList<BankcardListEntity.DataBean.ListBean>()
        val bean = BankcardListEntity.DataBean.ListBean()
        bean.userName = "支付宝"
        bean.bcType ="2"
        bean.state =1
        val bean1 = BankcardListEntity.DataBean.ListBean()
        bean1.userName = "微信"
        bean1.bcType ="1"
        bean1.state =0
        list.add(bean)
        list.add(bean1)
        setAdapter(list)

        viewBinding.edPrice.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // 金额最多保留两位小数
            override fun afterTextChanged(s: Editable) {
                val temp = s.toString()
                val split = temp.split("\\.".toRegex()).toTypedArray()
                if (split.size > 1 && split[1].length > 2) {
                    s.clear()
                    s.append(temp.substring(0, temp.length - 1))
                    return
                }
            }
        })

        viewText()

    }

    /**
     * Fetches display text by a fixed key and renders it as HTML into tvGz. An empty tMsg keeps
     * the existing text, and a nonzero code shows the message instead.
     */
    fun viewText(){
        viewModel.viewModelScope.launch {
            val viewText = viewModel.viewText("b62a1db620af11f0a58700163e3d3307")
            if (viewText.getCode() == 0) {
                if (viewText.getData() != null) {
                    if (!TextUtils.isEmpty(viewText.getData()?.tMsg)) {
                        viewBinding. tvGz.text = Html.fromHtml(viewText.getData()?.tMsg)
                    }
                }
            } else {
                toasterr(viewText.getMsg())
            }
        }
    }


    var adapter: CommonAdapter<BankcardListEntity.DataBean.ListBean>? = null
    /**
     * Keeps exactly one row selected: a click clears state on every row, marks the clicked one,
     * copies its bcType into bcCode and redraws the whole list.
     */
    fun setAdapter(beans :List<BankcardListEntity.DataBean.ListBean>? ){

        adapter = object : CommonAdapter<BankcardListEntity.DataBean.ListBean>(mContext, R.layout.item_pay, beans) {


            override fun convert(holder: ViewHolder, testBean:BankcardListEntity.DataBean.ListBean) {
                // Any bcType other than "2" gets the WeChat icon.
                if(testBean.bcType == "2"){
                    holder.setImageResource(R.id.img_logo,R.drawable.ic_pay_zfk)
                }else{
                    holder.setImageResource(R.id.img_logo,R.drawable.ic_pay_wx)
                }
                holder.setText(R.id.tv_title,testBean.userName)
                if(testBean.state==1){
                    holder.setImageResource(R.id.img,R.drawable.ic_sel)
                }else{
                    holder.setImageResource(R.id.img,R.drawable.ic_nor)
                }

                holder.itemView.setOnClickListener {
                    for(bean in adapter!!.datas){
                        bean.state = 0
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

    override fun onResume() {
        super.onResume()
        viewModel.viewModelScope.launch {
            viewModel!!.viewModelScope.launch {
                showProgress()
                val result = viewModel?.personalInfo()
                dismissProgress()
                if (result!!.getCode() == 0) {
                    // Throws if the profile has no userCode.
                    userCode = result.getData()?.userCode!!
                    if(!TextUtils.isEmpty(result.getData()?.userOpenidApp)){
                        userOpenidApp =result.getData()?.userOpenidApp!!
                    }else{
                        userOpenidApp =""
                    }
                    try {
                        ky = result.getData()?.userBalance!!.toDouble()
                    }catch (e:java.lang.Exception){

                    }
                    viewBinding.tvPrice.text = "¥"+result.getData()?.userBalance


                }

            }
        }
    }
    override fun initParms(parms: Bundle?) {

        // The Bundle must be non-null here; a missing key gives 0.
        pay_state = parms!!.getInt("pay_state",0)
    }

}
