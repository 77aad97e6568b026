/*
 * Shows the details of one points order. The order's id arrives in the extras, and doBusiness
 * passes it to pointsorders. On success the screen fills in the address, a masked contact number,
 * the first ordered item, the order number and the payment time. It also stores the order number
 * for the logistics button, which opens LogisticsAct with that value.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActOrderGoodsInfoBinding
import com.zalvalio.hydraulicpressure.viewmodel.OrderGoodsInfoViewModel
import kotlinx.coroutines.launch

/**
 * 订单详情
 */
class OrderGoodsInfoAct : BaseFullscreenVMActivity<OrderGoodsInfoViewModel, ActOrderGoodsInfoBinding>() {
    /**
     * Order id read from the "id" extra. It stays empty when no extras were supplied or the key is
     * missing.
     */
    private var  id_2=""

    /**
     * Filled from the response. Until the response arrives, tapping lin_wuliu sends an empty
     * orderCode.
     */
    var orderno=""

    override fun widgetClick(v: View?) {
        when(v?.id){
            R.id.lin_left -> this.finish()
            R.id.lin_wuliu ->{
                var bundle= Bundle()
                bundle.putString("orderCode",orderno)
                startActivity(LogisticsAct::class.java,bundle)
            }

        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding!!.top.title.setText("订单详情")
        viewBinding!!.top.linLeft.setOnClickListener(this)
        viewBinding!!.linWuliu.setOnClickListener(this)

        viewModel.viewModelScope.launch {
            showProgress()
            var data1 = viewModel.pointsorders(id_2) //查询积分订单
            dismissProgress()
            if (data1!!.code == 0) {
                var datas= data1!!.data
                if (datas!=null){

                    orderno=datas.orderno!!

                    // Status 1 hides the logistics row, and statuses 2 and 3 show it. Any other
                    // status leaves the row as the layout defines it.
                    when(datas.orderStatus){
                        1->{
                            gone(viewBinding!!.linWuliu)
                        }
                        2->{
                            visible(viewBinding!!.linWuliu)
                        }
                        3->{
                            visible(viewBinding!!.linWuliu)
                        }
                    }

                    viewBinding!!.tvAreaCode.setText(datas.areaNames+datas.addrAddr)
                    // Keeps the first three and last three characters of the mobile number and
                    // masks the middle, so "12345678901" is shown as "123****901".
                    viewBinding!!.tvUser.setText("${datas.userName2}   ${datas.userMobile.substring(0,3)}****" +
                            "${datas.userMobile.substring(datas.userMobile.length-3)}")

                    // Only the first detail entry is displayed, and its orderPrice is written to
                    // both tvJf and tvJf1.
                    if (datas.ordersDetailList!=null&&datas.ordersDetailList.size>0){
                        var ordersDetailListDTO=datas.ordersDetailList[0]
                        GlideUtils.load(mContext,ordersDetailListDTO.gimg, viewBinding!!.img)
                        viewBinding!!.tvGname.setText(ordersDetailListDTO.gname)
                        viewBinding!!.tvJf.setText(ordersDetailListDTO.orderPrice)
                        viewBinding!!.tvJf1.setText(ordersDetailListDTO.orderPrice)
                    }

                    viewBinding!!.tvOrderNo.setText(datas.orderno)
                    viewBinding!!.tvCreateTime.setText(datas.payWdate)
                }
            } else {
                // A non-zero code shows the response message through showToast with type 1.
                showToast(1, data1!!.msg)
            }
        }

    }

    /**
     * A null bundle leaves id_2 as the empty string.
     */
    override fun initParms(parms: Bundle?) {
        if (parms!=null){
            id_2 = parms!!.getString("id", "")
        }
    }
}
