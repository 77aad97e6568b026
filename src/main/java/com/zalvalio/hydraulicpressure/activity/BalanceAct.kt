/*
 * Balance screen that reloads the account summary on every resume. The summary fills the total,
 * withdrawable and frozen amounts and rebuilds the transaction list. Tapping the frozen-amount
 * area fetches an explanatory text by a fixed identifier and shows it in a centered popup. The
 * withdraw button opens WithdrawalAct with pay_state set to 2. When the user comes back, onResume
 * triggers a fresh load.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.entity.ResponseResult
import cn.pk.mylibrary.util.Utils
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActBalanceBinding
import com.zalvalio.hydraulicpressure.entity.AccountList
import com.zalvalio.hydraulicpressure.entity.ViewTextEntity
import com.zalvalio.hydraulicpressure.popup.Tips1Popup
import com.zalvalio.hydraulicpressure.viewmodel.MyWalletViewModel
import kotlinx.coroutines.launch

/**
 * 余额
 * */
class BalanceAct : BaseFullscreenVMActivity<MyWalletViewModel, ActBalanceBinding>() {
    /**
     * Replaced with a new instance by every setAapter call rather than updated in place.
     */
    private var adapter: CommonAdapter<AccountList.AccountDTO.ListDTO>? = null
    private var state = 0
    var istrue = false
    override fun initParms(parms: Bundle?) {


    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }

            R.id.image_tx -> {
                // The meaning of pay_state 2 is decided by WithdrawalAct, which reads it from this
                // bundle.
                var bundle = Bundle();
                bundle.putInt("pay_state", 2);
                startActivity(WithdrawalAct::class.java, bundle)
            }
        }

    }

    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text = "余 额"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imageTx.setOnClickListener(this)
        // Each tap starts its own request with no progress dialog. The popup appears only when
        // code is 0 and both data and tMsg are non-null. A nonzero code shows result.msg as an
        // error toast instead.
        viewBinding.fDj.setOnClickListener {
            viewModel.viewModelScope.launch {
                var result: ResponseResult<ViewTextEntity.DataBean> =
                    viewModel.viewText("28d4d4ed20af11f0a58700163e3d3307")
                if (result.code == 0) {
                    result.data?.let {
                        it.tMsg?.let {
                            var popup = Tips1Popup(mContext)
                            popup.setPopupGravity(Gravity.CENTER)
                            popup.showPopupWindow()
                            // The title is set after the popup is already showing.
                            popup.setTitle(it)

                        }
                    }
                } else {
                    toasterr(result.msg)
                }
            }
        }
    }

    /**
     * Shows progress, requests the account summary, then either binds the three amounts and the
     * list on code 0 or toasts the error message.
     */
    fun accountList() {
        viewModel.viewModelScope.launch {
            showProgress()
            var result: ResponseResult<AccountList> =
                viewModel.accountList()
            dismissProgress()
            if (result.code == 0) {
                result.data?.let {
                    viewBinding.tvPrice.text = Utils.Decimal1(it.totalAcAmt)
                    viewBinding.tvTxPrice.text = Utils.Decimal1(it.balanceAcAmt)
                    viewBinding.tvDjPrice.text = Utils.Decimal1(it.freezeAcAmt)
                    setAapter(it.account.list as ArrayList<AccountList.AccountDTO.ListDTO>)
                }
            } else {
                toasterr(result.msg)
            }
        }
    }

    /**
     * Builds a fresh adapter and layout manager around the given list on every call, so the list
     * shows only the latest response. Each row binds its name, amount and creation time into
     * item_mx1.
     */
    fun setAapter(list: ArrayList<AccountList.AccountDTO.ListDTO>) {
        adapter =
            object : CommonAdapter<AccountList.AccountDTO.ListDTO>(
                getMContext(),
                R.layout.item_mx1,
                list
            ) {
                override fun convert(
                    holder: ViewHolder,
                    t: AccountList.AccountDTO.ListDTO
                ) {
                    holder.setText(R.id.tv_title, t.cname)
                    holder.setText(R.id.tv_price, t.acMoney)
                    holder.setText(R.id.tv_time, t.createTime)
                }
            }
        viewBinding.recyclerview.layoutManager =
            LinearLayoutManager(getMContext())

        viewBinding.recyclerview.adapter = adapter

    }

    /**
     * Reloading here means figures changed on another screen, such as after a withdrawal, are
     * shown when the user returns.
     */
    override fun onResume() {
        super.onResume()
        accountList()
    }

}
