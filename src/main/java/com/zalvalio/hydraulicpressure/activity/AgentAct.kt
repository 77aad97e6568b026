/*
 * Shows a city agent dashboard: the account balance, four summary figures, and the agent's name,
 * avatar, area and address. Once doBusiness runs, it wires the click handler and starts three
 * independent coroutines on the view model's scope. Each coroutine writes straight into
 * viewBinding when its response returns with code 0. Clicks either close the screen or open one of
 * the agent sub-screens.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActAgentBinding
import com.zalvalio.hydraulicpressure.entity.IndexEntity
import com.zalvalio.hydraulicpressure.entity.PersonalInfoEntity
import com.zalvalio.hydraulicpressure.entity.ScFrameUserVipApplyviewEntity
import com.zalvalio.hydraulicpressure.viewmodel.AuthenticationViewModel
import kotlinx.coroutines.launch

class AgentAct : BaseFullscreenVMActivity<AuthenticationViewModel, ActAgentBinding>() {

    override fun initParms(parms: Bundle?) {

    }


    /**
     * Handles the views registered in doBusiness: lin_left closes this screen, and every other id
     * opens another screen through _startActivity with no extras.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.tv_sure -> {
                _startActivity(ApplyAgentAct::class.java)
            }
            R.id.lin_wallet -> {
                _startActivity(MyWalletAct::class.java)
            }
            R.id.lin_share -> {
                _startActivity(PosterAct::class.java)
            }
            R.id.lin_city_vip -> {
                _startActivity(CityVipAct::class.java)
            }
            R.id.lin_city_order -> {
                _startActivity(CityOrderAct::class.java)
            }
            R.id.lin_city_user -> {
                _startActivity(CityUserAct::class.java)
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "城市代理商"

        // Listeners are attached before the loads start, so the buttons respond while requests are
        // still pending.
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        viewBinding.linWallet.setOnClickListener(this)
        viewBinding.linShare.setOnClickListener(this)
        viewBinding.linCityVip.setOnClickListener(this)
        viewBinding.linCityOrder.setOnClickListener(this)
        viewBinding.linCityUser.setOnClickListener(this)

        // The balance request runs inside a nested launch on the same scope, so the outer
        // coroutine only starts it and then ends.
        viewModel.viewModelScope.launch {
            // 余额
            viewModel!!.viewModelScope.launch {
                val time = viewModel?.personalInfo()
                // Only code 0 changes the screen; any other code is dropped here without a
                // message, unlike the other two loads.
                when (time!!.code) {
                    0 -> {
                        val result = time.data
                        // An empty balance leaves the layout's text in place; a value such as
                        // "12.50" is shown as "¥12.50".
                        if (!TextUtils.isEmpty(result!!.userBalance)) {
                            viewBinding.tvPrice.text = "¥" + result.userBalance
                        }
                    }
                }
            }
        }
        // Each of these calls launches its own coroutine and returns at once, so doBusiness does
        // not wait for any of the three requests.
        scFrameUserVipApplyindex()
        scFrameUserVipApplyagentview()
    }
    /**
     * Fills the user count, today's order count, today's money and this month's money, with no
     * formatting, when the response code is 0; any other code shows the message through toasterr.
     */
    fun scFrameUserVipApplyindex(){
        viewModel.viewModelScope.launch {
            val time = viewModel.scFrameUserVipApplyindex()
            when (time.code) {
                0 -> {
                    val result = time.data
                    // Code 0 with null data leaves the four fields unchanged and shows nothing.
                    if (result!=null){
                        viewBinding.tvUserCount.text = result.userCount
                        viewBinding.tvTodayOrderCount.text = result.todayOrderCount
                        viewBinding.tvTodayMoney.text = result.todayMoney
                        viewBinding.tvThisMonthMoney.text = result.thisMonthMoney
                    }
                }
                else -> {
                    toasterr(time.msg)
                }
            }
        }
    }
    // 代理商申请详情
    fun scFrameUserVipApplyagentview(){
        viewModel.viewModelScope.launch {
            // The progress indicator covers only this request and is dismissed after either branch
            // at the end of the coroutine.
            showProgress()
            // AgentStatusAct's loader makes this same call with the same "2" argument.
            val time = viewModel.scFrameUserVipApplyview("2")
            when (time.code) {
                0 -> {
                    val result = time.data
                    result?.let {
                        viewBinding.tvNickname.text = it.userName
                        // A missing header is passed to GlideUtils.loadCircle as an empty string;
                        // mContext must be non-null here.
                        GlideUtils.loadCircle(mContext!!,if (TextUtils.isEmpty(it.userHeader)) "" else it.userHeader,viewBinding.imgHead)
                        viewBinding.tvArea.text = it.areaNames
                        viewBinding.tvAddrAddr.text = getEmptyString(it.addrAddr)
                    }
                }
                else -> {
                    showToast(1,time.msg)
                }
            }
            dismissProgress()
        }
    }
}
