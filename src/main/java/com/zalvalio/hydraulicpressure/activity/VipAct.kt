/*
 * Shows the VIP purchase screen. On start it loads the card's price and codes for a fixed card id
 * and builds a tappable agreement line. On every resume it refreshes the member's level so the
 * button reads either open or renew. Tapping the confirm button, once the agreement checkbox is
 * ticked, hands the loaded price, cardCode and cardPtCode to MoneyPayAct. Only cardview writes
 * these three fields and only the click handler reads them, so they stay empty strings until the
 * card request succeeds.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.Utils

import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActVipBinding
import com.zalvalio.hydraulicpressure.span.MyClickSpan
import com.zalvalio.hydraulicpressure.viewmodel.VipViewModel

import kotlinx.coroutines.launch

class VipAct : BaseFullscreenVMActivity<VipViewModel, ActVipBinding>() {
    private var price = ""
    private var cardCode = ""
    var cardPtCode = ""
    /**
     * Routes clicks from the header back area and the confirm button; views registered without a
     * branch here do nothing when tapped.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.tv_sure -> {
                //开通VIP
                if (!viewBinding.checkbox.isChecked){
                    // The toast asks the user to read and tick the agreement first, and nothing is
                    // started until they do.
                    toasterr("请先阅读并勾选页面协议")
                    return
                }

                val bundle = Bundle()
                // These values come from the last successful cardview call. If the user taps
                // before it finishes they are still empty strings. Type 0 is passed to MoneyPayAct
                // as-is.
                bundle.putInt("type", 0)
                bundle.putString("price", price)
                bundle.putString("cardCode", cardCode)
                bundle.putString("cardPtCode", cardPtCode)
                startActivity(MoneyPayAct::class.java,bundle)
            }
        }
    }

    override fun initParms(parms: Bundle?) {
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "尊享VIP"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.top.linRight.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        cardview()
        setAgreement()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once, so the button label and expiry text reflect a
        // purchase made in MoneyPayAct when the user comes back.
        personalInfo()
    }

    fun personalInfo() {
        viewModel!!.viewModelScope.launch {
            val result = viewModel?.personalInfo()
            // Only code 0 updates the screen; any other code leaves the labels as they were and
            // shows no message.
            if (result!!.code == 0) {
                result.data?.let {
                    // The promotional default is written first and is replaced only when the level
                    // is above 1 and expireDate is non-empty. In that case the date is formatted
                    // by Utils.getTime3.
                    viewBinding?.tvExpireDate?.text = "更多优惠福利等你来拿"
                    if (!TextUtils.isEmpty(it.userLevel)) {
                        // For example, level "2" shows the renew label, while "1" or an empty
                        // level shows the open label.
                        if (it.userLevel.toInt() > 1) {
                            viewBinding.tvSure.text = "续费VIP会员"
                            if (!TextUtils.isEmpty(it.expireDate)){
                                viewBinding?.tvExpireDate?.text = "将于"+Utils.getTime3(it.expireDate)+"到期"
                            }
                        }else{
                            viewBinding.tvSure.text = "开通VIP会员"
                        }
                    }else{
                        viewBinding.tvSure.text = "开通VIP会员"
                    }
                }

            }
        }
    }
    fun cardview() {
        viewModel?.viewModelScope?.launch {
            // The progress dialog wraps only the request. A failure toasts the server's msg and
            // leaves the three fields empty.
            showProgress()
            val result = viewModel.cardview("9D8A1F54E1174E27B5F0FA0B510FECDF")
            dismissProgress()
            if (result.code == 0) {
                price = result.data!!.cardPrice
                cardCode = result.data!!.cardCode
                cardPtCode =getEmptyString(result.data!!.cardPtCode)
            } else {
                toasterr(result.msg)
            }
        }
    }
    fun setAgreement(){
        var builder = SpannableStringBuilder()
        builder.append("开通请先确认")

        // "开通请先确认" is six characters long, so the space appended here sits at index 6. The span
        // start of 7 begins at 《 and runs to builder.length, keeping the space outside the link.
        builder.append(" 《会员协议》")
        // only the 《会员协议》 part is clickable
        builder.setSpan(
            object : MyClickSpan(mContext, ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._336BFC), false) {
                override fun onClick(v: View) {
                    val bundle = Bundle()
                    // WebViewAct1 sends this value to viewText and shows the returned HTML, so it
                    // is an id rather than a page address. The empty title leaves that screen's
                    // header blank.
                    bundle.putString("url", "056619e5390811efa58700163e3d3307")
                    bundle.putString("title","")
                    startActivity(WebViewAct1::class.java,bundle)
                }
            },
            7,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // A transparent highlight stops the link area from flashing a colour when tapped.
        // LinkMovementMethod is what lets taps on the text reach the span's onClick; without it
        // the agreement would not open.
        viewBinding.tvYs.highlightColor = Color.TRANSPARENT
        viewBinding.tvYs.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvYs.text = builder

    }
}
