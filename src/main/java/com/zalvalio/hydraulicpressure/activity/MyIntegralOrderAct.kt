/*
 * Shows a list of orders from the view model, filtered by a status tab and an optional search key
 * typed into a text field. doBusiness wires the click listeners, installs an empty adapter and
 * runs the first load. Every tab click, Enter in the search field and confirmed receipt leads to
 * getData. getData restyles the tabs, calls viewModel.pointsorders inside viewModelScope and
 * passes the returned list to the adapter. The orderStatus and key fields hold the current filter
 * between these calls.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.widget.MultiStateView
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActMyIntegralOrderBinding
import com.zalvalio.hydraulicpressure.entity.PointsordersEntity
import com.zalvalio.hydraulicpressure.popup.TipsPopup
import com.zalvalio.hydraulicpressure.viewmodel.MyIntegralOrderViewModel
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.SupportHelper

class MyIntegralOrderAct : BaseFullscreenVMActivity<MyIntegralOrderViewModel, ActMyIntegralOrderBinding>() {
    /**
     * Created only in setAapter; getData force-unwraps adapter?.datas, so setAapter must run
     * before any getData result arrives.
     */
    private var adapter: CommonAdapter<PointsordersEntity.DataDTO.ListDTO>? = null
    /**
     * Active tab: 0 is all, and 1, 2 and 3 match the three status tabs. It is kept in a field so
     * that searches and confirmed receipts reload the same tab.
     */
    var orderStatus = 0
    var identityId = 0
    private var pos = 0
    /**
     * Search text captured when Enter is released. It stays in effect across tab switches until
     * the next search, and an empty submission sets it back to "".
     */
    var key = ""

    override fun initParms(parms: Bundle?) {

    }


    /**
     * Each tab stores its status in the field before loading, because getData only takes the value
     * as a parameter and does not save it.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }

            R.id.tv_wait_send -> {
                orderStatus = 1
                getData(orderStatus)

            }

            R.id.tv_receive -> {
                orderStatus = 2
                getData(orderStatus)

            }

            R.id.tv_finish -> {
                orderStatus = 3
                getData(orderStatus)
            }
            R.id.tv_all -> {
                orderStatus = 0
                getData(orderStatus)

            }

        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding!!.top.title.text = "我的订单"
        viewBinding!!.top.linLeft.setOnClickListener(this)
        viewBinding!!.tvWaitSend.setOnClickListener(this)
        viewBinding!!.tvReceive.setOnClickListener(this)
        viewBinding!!.tvFinish.setOnClickListener(this)
        viewBinding!!.tvAll.setOnClickListener(this)
        if (viewBinding!!.edContent != null) {
            viewBinding!!.edContent.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Only Enter key events are handled. Both down and up are consumed, but the
                    // search runs only on ACTION_UP, so one press triggers one load; editor
                    // actions with a null event return false.
                    if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        when (event.getAction()) {
                            KeyEvent.ACTION_UP -> {
                                SupportHelper.hideSoftInput(viewBinding?.edContent)
                                // The text is read before the field is cleared below; clearing
                                // first would send an empty key.
                                key = viewBinding?.edContent?.getText().toString()
                                getData(orderStatus)

                                viewBinding?.edContent?.setText("")
                            }
                        }
                        return true
                    }
                    return false
                }
            }
            )
        }
        // An empty adapter is installed before the first load, so setDatas and the size check in
        // getData have a list to act on.
        setAapter(arrayListOf())
        getData(orderStatus)

    }

    /**
     * The parameter shadows the field. All four tabs are reset to the white background and grey
     * text, then the tab matching orderStatus is highlighted; a value outside 0 to 3 leaves none
     * highlighted.
     */
    fun getData(orderStatus: Int) {
        viewBinding!!.tvAll.setBackgroundResource(R.drawable.shape_ffffff_30)
        viewBinding!!.tvAll.setTextColor(
            ContextCompat.getColor(
                mContext!!,
                R.color._999999
            )
        )

        viewBinding!!.tvWaitSend.setBackgroundResource(R.drawable.shape_ffffff_30)
        viewBinding!!.tvWaitSend.setTextColor(
            ContextCompat.getColor(
                mContext!!,
                R.color._999999
            )
        )
        viewBinding!!.tvReceive.setBackgroundResource(R.drawable.shape_ffffff_30)
        viewBinding!!.tvReceive.setTextColor(
            ContextCompat.getColor(
                mContext!!,
                R.color._999999
            )
        )
        viewBinding!!.tvFinish.setBackgroundResource(R.drawable.shape_ffffff_30)
        viewBinding!!.tvFinish.setTextColor(
            ContextCompat.getColor(
                mContext!!,
                R.color._999999
            )
        )
        when (orderStatus) {
            0 -> {
                viewBinding!!.tvAll.setTextColor(ContextCompat.getColor(mContext!!, R.color._ffffff))
                viewBinding!!.tvAll.setBackgroundResource(R.drawable.selector_btn_y)
            }

            1 -> {
                viewBinding!!.tvWaitSend.setTextColor(
                    ContextCompat.getColor(
                        mContext!!,
                        R.color._ffffff
                    )
                )
                viewBinding!!.tvWaitSend.setBackgroundResource(R.drawable.selector_btn_y)
            }

            2 -> {
                viewBinding!!.tvReceive.setTextColor(
                    ContextCompat.getColor(
                        mContext!!,
                        R.color._ffffff
                    )
                )
                viewBinding!!.tvReceive.setBackgroundResource(R.drawable.selector_btn_y)
            }

            3 -> {
                viewBinding!!.tvFinish.setTextColor(
                    ContextCompat.getColor(
                        mContext!!,
                        R.color._ffffff
                    )
                )
                viewBinding!!.tvFinish.setBackgroundResource(R.drawable.selector_btn_y)
            }
        }
        viewModel.viewModelScope.launch {
            showProgress()
            // Always requests page 1 with 200 rows. Status 0 is sent as "" and any other status as
            // its digits; for example, tab 2 sends "2".
            val result = viewModel.pointsorders(
                1,
                200,
                if (orderStatus == 0) "" else orderStatus.toString(),

                key
            )
            dismissProgress()
            if (result.code == 0) {

                val data = result.data
                if (data != null) {
                    val s = data.list
                    if (s != null) {
                        // If data or list is null, the adapter keeps its previous rows.
                        adapter?.setDatas(s)
                    }
                }

            } else {
                // On a non-zero code the previous rows also stay, and the empty or content state
                // below is computed from them.
                showToast(1, result.msg)
            }
            // The empty view shows only when the adapter holds zero rows after the request.
            if (adapter?.datas!!.size == 0) {
                viewBinding!!.multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
            } else {
                viewBinding!!.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            }


        }
    }


    /**
     * Builds the adapter over the given list, binds each order row and attaches the adapter to the
     * RecyclerView with a vertical LinearLayoutManager.
     */
    fun setAapter(list: java.util.ArrayList<PointsordersEntity.DataDTO.ListDTO>) {

        adapter = object :
            CommonAdapter<PointsordersEntity.DataDTO.ListDTO>(mContext, R.layout.item_goods_order, list) {
            override fun convert(holder: ViewHolder, t: PointsordersEntity.DataDTO.ListDTO) {
                // Only the first detail entry supplies the image and name; with a null or empty
                // detail list, those views keep whatever they showed before.
                t.ordersDetailList?.let { ordersDe ->
                    if (ordersDe.size > 0) {
                        GlideUtils.load(
                            mContext,
                            if (TextUtils.isEmpty(ordersDe[0].gimg)) "" else ordersDe[0].gimg,
                            holder.getView(R.id.image)
                        )
                        holder.setText(R.id.tv_name, ordersDe[0].gname)
                    }
                }
                // Displays the order amount as text beside the time of the exchange.
                holder.setText(R.id.tv_jf, t.orderMoney.toString())
                holder.setText(R.id.tv_time, "兑换时间：" + t.createTime)
                val tvBottomT1 = holder.getView<TextView>(R.id.tv_bottom_t1)
                // The first bind stores the layout's original button text in the tag, and every
                // later bind restores it. A recycled row that showed the status-2 label therefore
                // gets the original text back.
                if (tvBottomT1 != null && tvBottomT1.tag == null) tvBottomT1.tag = tvBottomT1.text
                tvBottomT1?.text = tvBottomT1?.tag as? CharSequence
                // A status outside 1 to 3 leaves tv_status unchanged from its last bind.
                if (t.orderStatus == 1) {
                    holder.setText(R.id.tv_status, "待发货")

                } else if (t.orderStatus == 2) {
                    holder.setText(R.id.tv_status, "待收货")
                    tvBottomT1?.setText("确认收货")
                } else if (t.orderStatus == 3) {
                    holder.setText(R.id.tv_status, "已完成")

                }

                // The button's action is chosen by the row's status: status 2 asks to confirm
                // receipt, and any other status opens the order detail screen.
                tvBottomT1?.setOnClickListener {
                    if (t.orderStatus == 2) {
                        val tipsPopup = TipsPopup(mContext)
                        // The popup is shown first and its texts and callback are set afterwards.
                        tipsPopup.setPopupGravity(Gravity.CENTER)
                        tipsPopup.showPopupWindow()
                        tipsPopup.setTitle("确认收货吗?")
                        tipsPopup.setleftTitle("再想想")
                        tipsPopup.setSel(
                            object : TipsPopup.Sel {
                                override fun sure() {
                                    viewModel.viewModelScope.launch {
                                        showProgress()
                                        // On success the popup closes and the list reloads with
                                        // the current tab, so the order moves out of the status-2
                                        // view. On failure the popup stays open and the message is
                                        // toasted.
                                        val result = viewModel.pointsordersfinsh(t.orderCode)
                                        dismissProgress()
                                        if (result.code == 0) {
                                            tipsPopup.dismiss()
                                            getData(orderStatus)
                                        } else {
                                            showToast(1, result.msg)
                                        }


                                    }
                                }
                            },
                        )
                    } else {
                        val bundle = Bundle()
                        // The detail screen reads the order code under the key "id".
                        bundle.putString("id", t.orderCode) // 把参数封装起来
                        startActivity(
                            OrderGoodsInfoAct::class.java,
                            bundle
                        )
                    }

                }
                // Tapping anywhere else on the row always opens the detail screen, whatever the
                // order's status.
                holder.itemView.setOnClickListener {
                    val bundle = Bundle()
                    // 把参数封装起来
                    bundle.putString("id", t.orderCode) // 把参数封装起来
                    startActivity(
                        OrderGoodsInfoAct::class.java,
                        bundle
                    )
                }
            }

        }

        viewBinding!!.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding!!.recyclerview.adapter = adapter

    }
}
