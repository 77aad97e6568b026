/*
 * Shows the user's commission balance above a two-tab list of account records, loading both
 * through MyWalletViewModel. doBusiness sets the click listeners, attaches an empty adapter and
 * adds the two tabs. Selecting a tab changes cCode and calls pagelist to reload the list. onResume
 * reloads the balance and calls pagelist with the current cCode, so both refresh each time the
 * screen returns. pagelist can only show rows once setAapter has created the adapter, because it
 * updates the adapter through a null-safe call.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.google.android.material.tabs.TabLayout
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActMyWalletBinding
import com.zalvalio.hydraulicpressure.entity.UserAccountEntity
import com.zalvalio.hydraulicpressure.viewmodel.MyWalletViewModel
import kotlinx.coroutines.launch

/**
 * 我的钱包
 *
 */
class MyWalletAct : BaseFullscreenVMActivity<MyWalletViewModel, ActMyWalletBinding>() {

    private var state = 0

    private var adapter: CommonAdapter<UserAccountEntity.DataDTO.ListDto>? = null

    /**
     * Category code that pagelist sends with each request. Its starting value is the one the
     * first-tab branch sets, so the load in onResume matches "提现记录" before any tab is selected.
     */
    var cCode = "1207682167250583552" //1--提现：1207682167250583552 ，2收入 E4E9EAB9A66B445E9EB973CD39A330E6
    var istrue = false

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()

            // Opens WithdrawalAct with pay_state set to 2 in the extras. The tv_zfb branch below
            // passes the same value.
            R.id.tv_wx -> {
                var bundle = Bundle()
                bundle!!.putInt("pay_state", 2)
                startActivity(WithdrawalAct::class.java, bundle)
            }

            R.id.tv_zfb -> {
                var bundle = Bundle()
                bundle!!.putInt("pay_state", 2)
                startActivity(WithdrawalAct::class.java, bundle)
            }


        }

    }


    override fun doBusiness(mContext: Context?) {
        viewBinding!!.top.title.setText("我的佣金")
        viewBinding!!.top.linLeft.setOnClickListener(this)
        viewBinding!!.tvWx.setOnClickListener(this)
        viewBinding!!.tvZfb.setOnClickListener(this)
        // Starts with an empty list so the RecyclerView has an adapter before any response
        // arrives. pagelist later replaces its rows through setDatas.
        setAapter(java.util.ArrayList())
        viewBinding!!.tablayout.addTab(viewBinding!!.tablayout.newTab().setText("提现记录"))
        viewBinding!!.tablayout.addTab(viewBinding!!.tablayout.newTab().setText("收入明细"))
        //tablayout
        viewBinding!!.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            //这个方法会在tab选项选中的时候调用
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 uses the first code and any other position uses the second. Tapping
                // the tab that is already selected does not reload, because onTabReselected is
                // empty.
                if (tab.position==0)
                    cCode="1207682167250583552"
                else
                    cCode="E4E9EAB9A66B445E9EB973CD39A330E6"
                pagelist()
            }

            //这个方法会在tab选项由选中状态变成未选中状态的时候调用
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            //这个方法会在tab选项已经选中的状态下再次被点击的时候调用
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Runs in viewModelScope with a fixed first argument and the current cCode. A response with
     * code 0 passes its list to setDatas, even if that list is null. Any other code shows msg as
     * an error toast.
     */
    fun pagelist() {
        viewModel.viewModelScope.launch {
            var pagelist = viewModel.pagelist("970A2815C53F4D30939438A8B83F1A02", cCode)
            if (pagelist.code == 0) {
                adapter?.setDatas(pagelist.data?.list)
            } else {
                toasterr(pagelist.msg)
            }
        }

    }

    /**
     * Builds a CommonAdapter that fills each item_mx row with the record's cname, createTime and
     * acMoney. It then installs the adapter with a vertical LinearLayoutManager.
     */
    fun setAapter(list: ArrayList<UserAccountEntity.DataDTO.ListDto>) {
        adapter = object : CommonAdapter<UserAccountEntity.DataDTO.ListDto>(mContext, R.layout.item_mx, list) {
            override    fun convert(holder : ViewHolder, t: UserAccountEntity.DataDTO.ListDto) {
                holder.setText(R.id.tv_title, t.cname)
                holder.setText(R.id.tv_time, t.createTime)
                holder.setText(R.id.tv_price, t.acMoney)
            }
        }
        viewBinding!!.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding!!.recyclerview.adapter = adapter
    }


    override fun initParms(parms: Bundle?) {

    }


    /**
     * On every resume, shows a progress indicator while personalInfo loads. The balance is written
     * with a "¥" prefix, so "12.50" becomes "¥12.50". This happens only when code is 0 and
     * userBalance is non-empty; otherwise the previous text stays.
     */
    override fun onResume() {
        super.onResume()
        viewModel.viewModelScope.launch {
            viewModel!!.viewModelScope.launch {
                showProgress()
                var data1 = viewModel?.personalInfo()
                dismissProgress()
                if (data1!!.code == 0) {
                    if (!TextUtils.isEmpty(data1.data!!.userBalance)) {
                        viewBinding!!.tvPrice.setText("¥" + data1.data!!.userBalance)
                    }
                }

            }
        }
        // Reloads the list for the currently chosen category alongside the balance request.
        pagelist()
    }


}
