/*
 * Shows the after-sale refund details for one order and lets the user refuse the request with a
 * reason or issue a refund up to the order amount. initParms fills the order code, status, title
 * and state from the launch extras, doBusiness sets up the bottom bars and an empty log list, and
 * onResume then fetches the details through orderaftersaleview. That load fills refundCode and
 * orderPrice, which both popup actions in widgetClick read, and passes the log entries and image
 * URLs to the list adapters. The state flag equal to 1 hides both bottom bars, and the loaded
 * identity also decides which bar is shown.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.GridSpacingItemDecoration
import cn.pk.mylibrary.widget.MaxRecyclerView
import com.pk.im.act.PreViewAct
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActRefundInfoBinding
import com.zalvalio.hydraulicpressure.entity.OrderaftersaleviewEntity
import com.zalvalio.hydraulicpressure.popup.EditPopup
import com.zalvalio.hydraulicpressure.popup.RefundPricePopup
import com.zalvalio.hydraulicpressure.viewmodel.RefundInfoViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RefundInfoAct :
    BaseFullscreenVMActivity<RefundInfoViewModel, ActRefundInfoBinding>() {
    /**
     * Holds the state value returned by loadIdentity and stays 0 until that call returns;
     * orderaftersaleview shows linBottom1 only when it is 1.
     */
    var identityId = 0
    /**
     * Upper limit for the refund amount, taken from repairOrderAfterSale.orderMoney on each
     * successful load and 0.0 before the first one.
     */
    var orderPrice = 0.0
    var state = 0//1普通跳转查看 不能操作
    var orderCode: String = ""
    /**
     * Empty until orderaftersaleview succeeds; both the refuse and refund calls send this value.
     */
    var refundCode: String = ""
    var status: String = ""
    var title: String = ""
    var adapter1: CommonAdapter<OrderaftersaleviewEntity.DataDTO.ScEcomOrdersRefundLogListDTO>? =
        null
    /**
     * Shared by the click handlers in setImage and setPic and cleared before each fill, so only
     * the list for the latest tap is sent to PreViewAct.
     */
    var classStyleEntities: ArrayList<String> = ArrayList()

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }

            // Refuse action: an empty reason only shows an error, and the popup stays open until
            // the call returns code 0. On success the details are reloaded so the new log entry
            // and state appear.
            R.id.tv_left -> {
                var popup = EditPopup(mContext)
                popup.setPopupGravity(Gravity.BOTTOM)
                popup.showPopupWindow()
                popup.setSel(object : EditPopup.Sel {
                    override fun sure(str: String) {
                        if (!TextUtils.isEmpty(str)) {
                            viewModel.viewModelScope.launch {
                                showProgress()
                                val result1 =
                                    viewModel.ordernoRefund(refundCode, str)
                                dismissProgress()
                                delay(200)
                                if (result1.code == 0) {
                                    toast("操作成功")
                                    orderaftersaleview()
                                    popup.dismiss()
                                } else {
                                    toasterr(result1.msg)
                                }
                            }
                        } else {
                            toasterr("请输入拒绝理由")
                        }
                    }
                })
            }

            // Refund action: the typed amount is checked against orderPrice, and the server call
            // gets the raw string. For example, with orderPrice 100.0, "120" shows the limit error
            // and "100" is sent.
            R.id.tv_right -> {//退款
                var popup = RefundPricePopup(mContext)
                popup.setPopupGravity(Gravity.CENTER)
                popup.showPopupWindow()
                popup.setSel(object : RefundPricePopup.Sel {
                    override fun sure(price: String) {
                        if (!TextUtils.isEmpty(price)) {
                            var price1 = 0.0
                            // If the text does not parse, the exception is swallowed and price1
                            // stays 0.0 for the comparison below.
                            try {
                                price1 = price.toDouble()
                            } catch (e: Exception) {
                            }
                            if (price1 > orderPrice) {
                                toasterr("退款金额不能大于$orderPrice")
                            } else {
                                viewModel.viewModelScope.launch {
                                    showProgress()
                                    val result1 =
                                        viewModel.refundCode(refundCode, price)
                                    dismissProgress()
                                    if (result1.code == 0) {
                                        // On success the screen closes instead of reloading.
                                        finish()
                                    } else {
                                        toasterr(result1.msg)
                                    }
                                }
                            }
                        } else {
                            toasterr("请输入退款金额")
                        }
                    }
                })
            }
        }
    }

    /**
     * Bottom-bar visibility is set twice. It is set here right away from the status extra, and
     * again in the coroutine once the identity returns, and that later result replaces the first.
     * The state == 1 check is repeated in both places, so both bars stay hidden whichever one runs
     * last.
     */
    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "退款详情"
        if (!TextUtils.isEmpty(title)) {
            viewBinding.top.title.text = title
        }
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvLeft.setOnClickListener(this)
        viewBinding.tvRight.setOnClickListener(this)
        viewModel.viewModelScope.launch {
            var result = viewModel!!.loadIdentity()
            identityId = result!!.state
            // Identity state 2 shows the refuse/refund bar; any other value hides it and leaves
            // linBottom1 as it is.
            if (result.state == 2) {
                visible(viewBinding.linBottom)
                gone(viewBinding.linBottom1)
            } else {
                gone(viewBinding.linBottom)
            }
            if (state == 1) {
                gone(viewBinding.linBottom)
                gone(viewBinding.linBottom1)
            }
        }
        if ("1" == status) {
            visible(viewBinding.linBottom)
            gone(viewBinding.linBottom1)
        } else {
            gone(viewBinding.linBottom)
        }
        if (state == 1) {
            gone(viewBinding.linBottom)
            gone(viewBinding.linBottom1)
        }
        // Opens AfterSalesAct for the same order with all three amount extras set to "0".
        viewBinding.linBottom1.setOnClickListener {
            var bundle = Bundle()
            bundle.putString("orderCode", orderCode)
            bundle.putString("refundMoney", "0")
            bundle.putString("orderMoney1", "0")
            bundle.putString("orderMoney2", "0")
            startActivity(AfterSalesAct::class.java, bundle)
        }
        // Creates the log adapter with an empty list; orderaftersaleview replaces its items with
        // setDatas after each load.
        setAdapter1(ArrayList<OrderaftersaleviewEntity.DataDTO.ScEcomOrdersRefundLogListDTO>())
    }

    /**
     * Reloads on every resume, including the first, so the details are fetched again whenever the
     * screen returns to the front.
     */
    override fun onResume() {
        super.onResume()
        orderaftersaleview()
    }

    /**
     * Fetches the after-sale record for orderCode and updates refundCode, orderPrice, the log
     * list, the state text and icon, the cause and message, and the image grid. A non-zero code
     * only shows the server message and leaves the screen as it was.
     */
    fun orderaftersaleview() {
        viewModel.viewModelScope.launch {
            showProgress()
            val result =
                viewModel.orderaftersaleview(orderCode)
            dismissProgress()
            if (result.code == 0) {
                val data = result.data!!
                refundCode = data.refundCode
                // A null log list keeps the entries from the previous load.
                if (data.scEcomOrdersRefundLogList != null) {
                    adapter1?.setDatas(data.scEcomOrdersRefundLogList)
                }
                orderPrice = data.repairOrderAfterSale.orderMoney
                if (identityId == 1 && state != 1) {
                    visible(viewBinding.linBottom1)
                }
                result.data?.let {
                    var entity = it.repairOrderAfterSale//售后
                    if (entity != null) {
                        // Only "0", "1" and "2" update the text and icon; any other refundState
                        // leaves them unchanged.
                        when (entity.refundState) {
                            "0" -> {
                                viewBinding.tvDes!!.text = "处理中\n等待处理"
                                viewBinding.imageStatus.setImageResource(R.drawable.ic_clz)
                            }

                            "1" -> {
                                viewBinding.tvDes!!.text = "已退款\n退款成功"
                                viewBinding.imageStatus.setImageResource(R.drawable.ic_success)
                            }

                            "2" -> {
                                viewBinding.tvDes!!.text = "已拒绝\n退款不成功"
                                viewBinding.imageStatus.setImageResource(R.drawable.ic_error)
                            }
                        }
                        viewBinding.tvAfterSaleCause.text = entity.afterSaleCause
                        viewBinding.tvAfterSaleMsg.text = entity.afterSaleMsg
                        setImage(
                            viewBinding.recyclerview,
                            if (TextUtils.isEmpty(entity.refundImg)) "" else entity.refundImg
                        )
                    }
                }
            } else {
                toasterr(result.msg)
            }
        }
    }

    /**
     * Turns a comma-separated URL string into a three-column grid, and an empty string gives an
     * empty grid. For example, "a.jpg,b.jpg" gives two cells, and tapping the second opens
     * PreViewAct with both URLs and position 1.
     */
    fun setImage(recyclerView: MaxRecyclerView, contImg: String) {
        var list: List<String>
        if (!TextUtils.isEmpty(contImg)) {
            list = contImg.split(",")
        } else {
            list = ArrayList()
        }
        val adapter =
            object :
                CommonAdapter<String>(mContext, R.layout.item_image, list) {
                override fun convert(holder: ViewHolder?, t: String) {
                    val img = holder!!.getView(R.id.image) as ImageView
                    GlideUtils.load(mContext!!, t, img)
                    img.setOnClickListener {
                        classStyleEntities.clear()
                        for (index in list.indices) {
                            classStyleEntities.add(list[index])
                        }
                        val it2 = Intent(mContext, PreViewAct::class.java)
                        it2.putStringArrayListExtra("preview_pic", classStyleEntities)
                        it2.putExtra("position", holder!!.adapterPosition)
                        it2.putExtra("columnNum", "")
                        startActivity(it2)
                    }
                }
            }
        recyclerView.layoutManager = GridLayoutManager(
            mContext, 3
        )
        // setImage runs on every reload, so the spacing decoration is added only when none exists
        // yet, to keep the gaps from stacking.
        if (recyclerView.itemDecorationCount == 0)
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    Utils.dpToPx(10f),
                    false
                )
            )
        recyclerView.adapter = adapter
    }

    /**
     * Builds the vertical adapter for the refund log. Each entry shows its time, name and texts, a
     * label chosen by lgName, and an optional nested image grid.
     */
    fun setAdapter1(
        list: ArrayList<OrderaftersaleviewEntity.DataDTO.ScEcomOrdersRefundLogListDTO>
    ) {
        adapter1 =
            object :
                CommonAdapter<OrderaftersaleviewEntity.DataDTO.ScEcomOrdersRefundLogListDTO>(
                    mContext,
                    R.layout.item_gc,
                    list
                ) {
                override fun convert(
                    holder: ViewHolder,
                    t: OrderaftersaleviewEntity.DataDTO.ScEcomOrdersRefundLogListDTO
                ) {
                    holder.setText(R.id.tv_time, t.createTime)
                    holder.setText(R.id.tv_lgName2, t.lgName2)
                    // Code "5" shows the detail block and "1" and "2" hide it; other codes leave
                    // tv_des and layout_detail as they are.
                    when (t.lgName) {
                        "5" -> {//售后原因
                            holder.setVisible(R.id.layout_detail, true)
                            holder.setText(R.id.tv_des, "售后原因")
                        }

                        "1" -> {
                            holder.setVisible(R.id.layout_detail, false)
                            holder.setText(R.id.tv_des, "退款详情")
                        }

                        "2" -> {
                            holder.setVisible(R.id.layout_detail, false)
                            holder.setText(R.id.tv_des, "拒绝理由")
                        }
                    }
                    // getEmptyString comes from the base class and is applied to both text fields
                    // before display.
                    holder.setText(R.id.tv_lgMsg, getEmptyString(t.lgMsg))
                    holder.setText(R.id.tv_lgDetail, getEmptyString(t.lgDetail))
                    // lgImg holds comma-separated URLs; a non-empty value shows the image block
                    // and fills its grid through setPic.
                    if (!TextUtils.isEmpty(t.lgImg)) {
                        holder.setVisible(R.id.layout_img, true)
                        val list = t.lgImg.split(",")
                        val recyclerView = holder.getView(R.id.recyclerview) as MaxRecyclerView
                        setPic(list, recyclerView)
                    } else {
                        holder.setVisible(R.id.layout_img, false)
                    }
                }
            }
        viewBinding.recyclerview1.layoutManager = LinearLayoutManager(mContext)
        viewBinding.recyclerview1.adapter = adapter1
    }

    /**
     * Fills a nested three-column grid for one log entry. Unlike setImage, a tap previews only the
     * tapped image at position 0.
     */
    fun setPic(
        list: List<String>,
        recyclerView: MaxRecyclerView
    ) {
        val adapter =
            object :
                CommonAdapter<String>(mContext, R.layout.item_image1, list) {
                override fun convert(holder: ViewHolder, t: String) {
                    val img = holder.getView(R.id.image) as ImageView
                    GlideUtils.load(mContext!!, t, img)
                    holder.itemView.setOnClickListener {
                        classStyleEntities.clear()
                        classStyleEntities.add(t)
                        val it2 = Intent(mContext, PreViewAct::class.java)
                        it2.putStringArrayListExtra("preview_pic", classStyleEntities)
                        it2.putExtra("position", 0)
                        it2.putExtra("columnNum", "")
                        startActivity(it2)
                    }
                }
            }
        recyclerView.layoutManager = GridLayoutManager(
            mContext, 3
        )
        recyclerView.adapter = adapter
    }

    /**
     * A null bundle or a missing key leaves the defaults: empty strings and state 0.
     */
    override fun initParms(parms: Bundle?) {
        parms?.let {
            orderCode = it.getString("orderCode", "")
            status = it.getString("status", "")
            title = it.getString("title", "")
            state = it.getInt("state", 0)
        }
    }
}
