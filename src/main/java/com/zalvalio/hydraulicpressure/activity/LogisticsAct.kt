/*
 * Shows the courier trace of one order. initParms reads the order code, and doBusiness requests
 * kdsearchByOrderCode once behind a progress dialog. It then fills the waybill and carrier labels
 * and builds an adapter over the trace list. There is no refresh, and a failed request shows its
 * message and leaves the labels and list blank.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity

import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActLogisticsBinding
import com.zalvalio.hydraulicpressure.entity.KdsearchByOrderCodeEntity
import com.zalvalio.hydraulicpressure.viewmodel.OrderGoodsInfoViewModel

import kotlinx.coroutines.launch

/**
 * 物流信息: the parcel of a points order ("orderCode" holds its orderno), with its trace as a
 * timeline.
 */
class LogisticsAct : BaseFullscreenVMActivity<OrderGoodsInfoViewModel, ActLogisticsBinding>() {
    /**
     * Empty when the extras or the key are missing, and sent as is.
     */
    var orderno = ""

    override fun initParms(parms: Bundle?) {
        orderno = parms?.getString("orderCode", "") ?: ""
    }

    override fun widgetClick(v: View?) {
        if (v?.id == R.id.lin_left) finish()
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "物流信息"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.kdsearchByOrderCode(orderno)
            dismissProgress()
            if (result.code == 0) {
                // A successful response with no data changes nothing on screen.
                result.data?.let {
                    viewBinding.tvBillno.text = "运单号：" + getEmptyString(it.billno)
                    viewBinding.tvCompany.text = "物流公司：" + getEmptyString(it.company)
                    // A missing trace list gives an empty timeline.
                    setAdapter(it.list ?: ArrayList())
                }
            } else {
                showToast(1, result.msg)
            }
        }
    }

    fun setAdapter(list: List<KdsearchByOrderCodeEntity.DataDTO.ListDTO>) {
        // A new adapter is built for each response, and doBusiness triggers this once.
        val adapter = object : CommonAdapter<KdsearchByOrderCodeEntity.DataDTO.ListDTO>(mContext, R.layout.item_log_info, list) {
            override fun convert(holder: ViewHolder, t: KdsearchByOrderCodeEntity.DataDTO.ListDTO) {
                holder.setText(R.id.tv_content, t.content)
                holder.setText(R.id.tv_time, t.time)
                // The timeline's line stops above the first step and below the last.
                val pos = holder.layoutPosition
                holder.setVisible(R.id.line_top, pos > 0)
                holder.setVisible(R.id.line_bottom, pos < datas.size - 1)
            }
        }
        viewBinding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding.recyclerview.adapter = adapter
    }
}
