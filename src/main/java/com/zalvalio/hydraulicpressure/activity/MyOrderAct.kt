/*
 * Shows the user's repair orders as a paged list that can be filtered by a status tab and by a
 * typed device model, with row actions to cancel, pay, confirm completion, rate and open
 * after-sales. A tab click or the Enter key updates orderstatus or deviceBrandModel, setData()
 * restyles the tabs, and setData(true) or the refresh layout's auto refresh reloads page 1, while
 * the load-more gesture calls setData(false) for the next page. Each page result flows into the
 * CommonAdapter built in setAapter, whose convert method picks labels, colours and button handlers
 * from the row's orderStatus and orderType. The pager shares pageNum, Refresh and the two filter
 * fields across coroutines launched in viewModelScope, so a late load-more result is checked
 * against Refresh before it touches the list. doBusiness has to run before any list or share
 * action, because it creates both the adapter and the IWXAPI instance they use.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.MultiStateView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActMyOrderBinding
import com.zalvalio.hydraulicpressure.entity.OrderuserlistEntity
import com.zalvalio.hydraulicpressure.entity.OrderviewEntity
import com.zalvalio.hydraulicpressure.popup.Tips4Popup
import com.zalvalio.hydraulicpressure.popup.Tips5Popup
import com.zalvalio.hydraulicpressure.popup.TipsPopup
import com.zalvalio.hydraulicpressure.utils.NetworkUtil
import com.zalvalio.hydraulicpressure.utils.ShareUtil
import com.zalvalio.hydraulicpressure.viewmodel.MyOrderViewModel
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Full-screen activity bound to ActMyOrderBinding, whose MyOrderViewModel makes every network
 * call; it overrides the base class hooks widgetClick, initParms and doBusiness.
 */
class MyOrderAct : BaseFullscreenVMActivity<MyOrderViewModel, ActMyOrderBinding>() {
    /**
     * 1-based index of the last requested page. setData(true) resets it to 1 and setData(false)
     * raises it. An empty, exhausted or failed load-more lowers it again, but never below 1.
     */
    var pageNum = 1
    /**
     * Rows requested per page in every orderuserlist call; nothing here changes it.
     */
    var pageSize = 15
    /**
     * This holds the mode of the most recent setData call. The result handler uses it to drop a
     * load-more page that a later refresh has superseded.
     */
    var Refresh = true
    /**
     * Image address that wxShare loads; this class never assigns it.
     */
    var url = ""
    /**
     * Status filter sent with every list request, set from the launch extras or a tab click: empty
     * for the all tab, or one of "1", "3", "5", "6", "8". It also picks the highlighted tab in
     * setData().
     */
    var orderstatus = ""
    /**
     * Device model search text sent with every list request. It changes only when Enter is pressed
     * in edContent, so typed text has no effect until then.
     */
    var deviceBrandModel = ""

    /**
     * Created in doBusiness and used with !! in wx, so sharing before doBusiness runs throws a
     * NullPointerException.
     */
    private var api: IWXAPI? = null

    /**
     * Edge length in pixels of the square share thumbnail built in wx.
     */
    private val THUMB_SIZE = 150

    /**
     * Handles clicks on the back arrow and the six status tabs. Each tab stores its status code,
     * restyles the tabs through setData(), then reloads from page 1 with setData(true).
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            // Clearing orderstatus selects the all tab, which setData() highlights through its
            // else branch.
            R.id.tv_t1 -> {
                orderstatus = ""
                setData()
                setData(true)
            }
            R.id.tv_t2 -> {
                orderstatus = "1"
                setData()
                setData(true)
            }
            R.id.tv_t3 -> {
                orderstatus = "3"
                setData()
                setData(true)
            }
            R.id.tv_t4 -> {
                orderstatus = "5"
                setData()
                setData(true)
            }
            // The fifth tab carries status "8" and the sixth carries "6", matching the tvT5 and
            // tvT6 branches in setData().
            R.id.tv_t5 -> {
                orderstatus = "8"
                setData()
                setData(true)
            }
            R.id.tv_t6 -> {
                orderstatus = "6"
                setData()
                setData(true)
            }
        }
    }

    /**
     * Takes the first status filter from the launch extras; a missing key leaves it empty, which
     * lists all orders. The tabs are not restyled here; onResume does that through setData().
     */
    override fun initParms(parms: Bundle?) {
        parms?.let {
            orderstatus = it.getString("orderstatus", "")
        }
    }

    /**
     * Wires up the title, share client, click listeners, search box, empty adapter and refresh
     * listener. The first load is left to onResume.
     */
    override fun doBusiness(mContext: Context?) {
        viewBinding.top?.title?.text = "我的维修单"
        // Creates the IWXAPI client that wx later sends share requests through.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        changeStatusBarTextImgColor(true)
        viewBinding.top?.linLeft?.setOnClickListener(this)
        viewBinding.tvT1.setOnClickListener(this)
        viewBinding.tvT2.setOnClickListener(this)
        viewBinding.tvT3.setOnClickListener(this)
        viewBinding.tvT4.setOnClickListener(this)
        viewBinding.tvT5.setOnClickListener(this)
        viewBinding.tvT6.setOnClickListener(this)

        viewBinding.edContent.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only a key event with the Enter key code is handled. An editor action that
                // arrives with a null event returns false and leaves the search unchanged.
                if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    deviceBrandModel = viewBinding.edContent.text.toString()
                    // autoRefresh makes the refresh layout call onRefresh, which runs
                    // setData(true), so the new search text goes out with page 1.
                    viewBinding?.smartRefresh?.autoRefresh()
                    return true
                }
                return false
            }
        })


        // Starts with an empty list so the RecyclerView has an adapter before the first page
        // arrives and setData can add to it.
        setAapter(ArrayList<OrderuserlistEntity.DataDTO.ListDTO>())

        viewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                setData(true)
            }

            // Each load-more gesture asks for the next page; setData undoes the page increment
            // when that page brings nothing new.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setData(false)
            }

        })
    }

    /**
     * Reloads on every return to the screen, so changes made in the pay, detail or after-sales
     * screens show up in the list.
     */
    override fun onResume() {
        super.onResume()
        viewBinding?.smartRefresh?.autoRefresh()
        // Restyles the tabs for the current orderstatus. On first start this reflects the filter
        // taken in initParms.
        setData()
    }


    /**
     * Loads one page of orders for the current filters and merges it into the adapter. refresh =
     * true replaces the list with page 1; refresh = false appends the next page.
     */
    fun setData(refresh: Boolean) {
        // For example, after pages 1 and 2 a load-more sets pageNum to 3, while any refresh goes
        // back to 1.
        if (refresh) {

            pageNum = 1
        } else {
            pageNum++
        }
        Refresh = refresh
        // The coroutine runs in the view model's scope, so its result may arrive after a later
        // setData call has already changed pageNum and Refresh.
        viewModel!!.viewModelScope.launch {
            val result = viewModel!!.orderuserlist(
                pageNum,
                pageSize,
                orderstatus,
                deviceBrandModel
            )
            // Both spinners stop and any progress dialog is dismissed before the result is
            // checked, whatever the mode of this call.
            viewBinding?.smartRefresh?.finishRefresh()
            viewBinding?.smartRefresh?.finishLoadMore()
            dismissProgress()
            // Trace: a load-more sets pageNum to 2 and Refresh to false; a refresh then sets
            // pageNum to 1 and Refresh to true; when the page 2 result arrives it is dropped here,
            // so it is not appended to the new first page. The empty-state check below is skipped
            // as well.
            if (!refresh && Refresh) return@launch
            if (result.code == 0) {
                // This uses this call's own argument, not the mode of a later setData call.
                if (!refresh) {
                    // A missing data or list ends paging. pageNum goes back to the last page that
                    // loaded, clamped at 1, and the list and view state stay as they were.
                    if (result.data == null || result?.data?.list == null) {
                        //没有数据了
                        pageNum--
                        if (pageNum < 1) {
                            pageNum = 1
                        }
                        return@launch
                    }
                    // Compares the rows already shown with the server's total. With total 20 and
                    // page size 15, page 2 adds 5 rows to make 20. The next load-more finds 20 >=
                    // 20, steps pageNum from 3 back to 2 and adds nothing.
                    if (adapter?.datas!!.size >= result.data!!.total) {
                        //没有数据了
                        pageNum--
                        if (pageNum < 1) {
                            pageNum = 1
                        }
                        return@launch
                    } else {
                        adapter?.addDatas(result.data!!.list)
                    }
                } else {
                    // A refresh with no list empties the adapter, so rows from an older filter do
                    // not stay on screen; otherwise the list is replaced.
                    if (result.data == null || result?.data?.list == null) {
                        adapter?.clearDatas()
                    } else {
                        adapter?.setDatas(result.data!!.list)
                    }
                }
            } else {
                // On an error code only a load-more rolls pageNum back, so the same page is
                // requested next time. A refresh keeps the rows it already had.
                if (!refresh) {
                    pageNum--
                    if (pageNum < 1) {
                        pageNum = 1
                    }
                }
                toasterr(result.msg)
            }
            // Chooses the empty or content view from the adapter's row count after every result
            // that was not dropped above.
            if (adapter?.datas!!.size == 0) {
                viewBinding.multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
            } else {
                viewBinding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            }
        }
    }

    /**
     * Highlights the tab that matches orderstatus. Every tab is first reset to the plain
     * background and grey text, then one tab gets the highlighted background and dark text.
     */
    fun setData() {
        viewBinding.tvT1.setBackgroundResource(R.drawable.shape_white_r_10)
        viewBinding.tvT2.setBackgroundResource(R.drawable.shape_white_r_10)
        viewBinding.tvT3.setBackgroundResource(R.drawable.shape_white_r_10)
        viewBinding.tvT4.setBackgroundResource(R.drawable.shape_white_r_10)
        viewBinding.tvT5.setBackgroundResource(R.drawable.shape_white_r_10)
        viewBinding.tvT6.setBackgroundResource(R.drawable.shape_white_r_10)
        viewBinding.tvT1.setTextColor(
            ContextCompat.getColor(
                mContext!!,
                cn.pk.mylibrary.R.color._999999
            )
        )
        viewBinding.tvT2.setTextColor(
            ContextCompat.getColor(
                mContext!!,
                cn.pk.mylibrary.R.color._999999
            )
        )
        viewBinding.tvT3.setTextColor(
            ContextCompat.getColor(
                mContext!!,
                cn.pk.mylibrary.R.color._999999
            )
        )
        viewBinding.tvT4.setTextColor(
            ContextCompat.getColor(
                mContext!!,
                cn.pk.mylibrary.R.color._999999
            )
        )
        viewBinding.tvT5.setTextColor(
            ContextCompat.getColor(
                mContext!!,
                cn.pk.mylibrary.R.color._999999
            )
        )
        viewBinding.tvT6.setTextColor(
            ContextCompat.getColor(
                mContext!!,
                cn.pk.mylibrary.R.color._999999
            )
        )
        // Mapping: "1" to tvT2, "3" to tvT3, "5" to tvT4, "6" to tvT6 and "8" to tvT5. Empty or
        // any other value highlights tvT1.
        when (orderstatus) {
            "1" -> {
                viewBinding.tvT2.setBackgroundResource(R.drawable.shape_f8d24d_r12)
                viewBinding.tvT2.setTextColor(
                    ContextCompat.getColor(
                        mContext!!,
                        cn.pk.mylibrary.R.color._333333
                    )
                )
            }
            "3" -> {
                viewBinding.tvT3.setBackgroundResource(R.drawable.shape_f8d24d_r12)
                viewBinding.tvT3.setTextColor(
                    ContextCompat.getColor(
                        mContext!!,
                        cn.pk.mylibrary.R.color._333333
                    )
                )
            }
            "5" -> {
                viewBinding.tvT4.setBackgroundResource(R.drawable.shape_f8d24d_r12)
                viewBinding.tvT4.setTextColor(
                    ContextCompat.getColor(
                        mContext!!,
                        cn.pk.mylibrary.R.color._333333
                    )
                )
            }
            "6" -> {
                viewBinding.tvT6.setBackgroundResource(R.drawable.shape_f8d24d_r12)
                viewBinding.tvT6.setTextColor(
                    ContextCompat.getColor(
                        mContext!!,
                        cn.pk.mylibrary.R.color._333333
                    )
                )
            }
            "8" -> {
                viewBinding.tvT5.setBackgroundResource(R.drawable.shape_f8d24d_r12)
                viewBinding.tvT5.setTextColor(
                    ContextCompat.getColor(
                        mContext!!,
                        cn.pk.mylibrary.R.color._333333
                    )
                )
            }
            else -> {
                viewBinding.tvT1.setBackgroundResource(R.drawable.shape_f8d24d_r12)
                viewBinding.tvT1.setTextColor(
                    ContextCompat.getColor(
                        mContext!!,
                        cn.pk.mylibrary.R.color._333333
                    )
                )
            }
        }
    }

    /**
     * Built once by setAapter in doBusiness. setData reads its datas with !!, so a list load must
     * not finish before then.
     */
    private var adapter: CommonAdapter<OrderuserlistEntity.DataDTO.ListDTO>? = null
    /**
     * Creates the row adapter over the given list and attaches it with a LinearLayoutManager,
     * which lays the rows out vertically by default.
     */
    fun setAapter(list: ArrayList<OrderuserlistEntity.DataDTO.ListDTO>) {
        adapter = object : CommonAdapter<OrderuserlistEntity.DataDTO.ListDTO>(
            mContext,
            R.layout.item_order,
            list
        ) {

            // Binds one order row. Rows are recycled, so it first resets visibility, colours,
            // texts and click handlers to defaults, then overrides them in the orderStatus branch
            // below.
            override fun convert(holder: ViewHolder, t: OrderuserlistEntity.DataDTO.ListDTO) {
                holder.setVisible(R.id.lin_status2, true)
                // orderType "1" hides iv_ytg and shows the dark platform-escrow note; every other
                // type shows iv_ytg and the red offline-payment note.
                if ("1" == t.orderType) {
                    holder.setVisible(R.id.iv_ytg, false)
                    (holder.getView(R.id.tv_status2) as TextView).setTextColor(Color.parseColor("#333333"))
                    holder.setText(
                        R.id.tv_status2,
                        "订单资金由平台托管，享三个月质保"
                    )
                } else {
                    holder.setVisible(R.id.iv_ytg, true)
                    (holder.getView(R.id.tv_status2) as TextView).setTextColor(Color.parseColor("#ff0000"))
                    holder.setText(R.id.tv_status2, "本单为线下支付，请直接与师傅结算费用。")
                }

                holder.setVisible(R.id.tv_t1, false)
                holder.setVisible(R.id.tv_t2, false)
                holder.setVisible(R.id.tv_t3, false)
                holder.setVisible(R.id.tv_t4, false)

                (holder.getView(R.id.tv_status) as TextView).setTextColor(
                    ContextCompat.getColor(
                        mContext!!,
                        com.pk.im.R.color._ffffff
                    )
                )
                (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_fd7d01_r_10_l_r)

                // By default the right button opens the order details but stays hidden. Statuses
                // that need it make it visible, or replace its text and handler.
                holder.setText(R.id.tv_right, "查看详情")
                holder.setVisible(R.id.tv_right, false)
                (holder.getView(R.id.tv_right) as TextView).setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("orderCode", t.orderCode)
                    startActivity(OrderInfoAct::class.java, bundle)
                }
                holder.setVisible(R.id.tv_afterSales, false)
                holder.setText(R.id.tv_afterSales, "申请售后")
                // Converted before the click handler is set, so the after-sales screen gets
                // orderMoneyShifu as orderMoney1, with refundMoney and orderMoney2 fixed at "0".
                val orderMoneyShifu = getEmptyString(t.orderMoneyShifu)

                (holder.getView(R.id.tv_afterSales) as TextView).setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("orderCode", t.orderCode)
                    bundle.putString("refundMoney", "0")
                    bundle.putString("orderMoney1", orderMoneyShifu)
                    bundle.putString("orderMoney2", "0")
                    startActivity(AfterSalesAct::class.java, bundle)
                }
                //左边按钮点击
                (holder.getView(R.id.tv_left) as TextView).setOnClickListener {
                    // The left button cancels the order. Status "0" asks with a plain confirm.
                    // Statuses "1" and "2" first fetch the refund_money_proportion_before_text
                    // value, and any other status fetches refund_money_proportion_after_text. The
                    // fetched value becomes the popup text in ordercancel.
                    var txt = "refund_money_proportion_after_text"
                    if ("0" == t.orderStatus) {
                        ordercancel(t.orderCode, "")
                    } else if ("1" == t.orderStatus || "2" == t.orderStatus) {
                        txt = "refund_money_proportion_before_text"
                        viewModel.viewModelScope.launch {
                            showProgress()
                            val result = viewModel.getSysKeyValue(txt)
                            dismissProgress()
                            // A failed key lookup stops here, so no cancel popup appears.
                            if (!checkHttpCode(result.code, result.msg)) {
                                return@launch
                            }
                            // A non-empty fetched value makes ordercancel choose the Tips5Popup
                            // that displays it.
                            ordercancel(t.orderCode, "" + result.data.toString())
                        }
                    } else {
                        viewModel.viewModelScope.launch {
                            showProgress()
                            val result = viewModel.getSysKeyValue(txt)
                            dismissProgress()
                            if (!checkHttpCode(result.code, result.msg)) {
                                return@launch
                            }
                            ordercancel(t.orderCode, "" + result.data.toString())
                        }
                    }

                }

                // A null orderStatus, or a code none of the branches matches, leaves the defaults
                // set above.
                if (t.orderStatus != null) {
                    when (t.orderStatus) {
                        "0" -> {
                            // An unpaid order hides the payment-type note and turns the right
                            // button into a pay button.
                            holder.setVisible(R.id.lin_status2, false)
                            (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_fd7e02_r_10_l_r)
                            holder.setText(R.id.tv_status, "待支付")
                            holder.setVisible(R.id.tv_left, true)
                            holder.setVisible(R.id.tv_right, true)
                            holder.setText(R.id.tv_right, "去支付")
                            (holder.getView(R.id.tv_right) as TextView).setOnClickListener {
                                val bundle = Bundle()
                                bundle.putString("orderCode", t.orderCode)
                                bundle.putString("price", t.orderMoneyShifu)
                                bundle.putString("orderOverdueTime", t.orderOverdueTime)
                                // type 0 marks a payment started from the list row, while
                                // orderfinish sends type 1 for the final payment. into_type 1
                                // marks this screen as the caller.
                                bundle.putInt("type", 0)
                                bundle.putString("orderno", t.orderno)
                                bundle.putInt("into_type", 1)//我的维修单
                                startActivity(OrderPayAct::class.java, bundle)
                            }
                        }
                        "1" -> {
                            (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_25e8bd_r_10_l_r)
                            holder.setText(R.id.tv_status, "待接单")
                            holder.setVisible(R.id.tv_left, true)
                        }
                        "2" -> {
                            (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_38acef_r_10_l_r)
                            holder.setText(R.id.tv_status, "待上门")
                            holder.setVisible(R.id.tv_t1, true)
                            holder.setVisible(R.id.tv_left, true)
                        }
                        "3" -> {
                            (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_17244d1_r_10_l_r)
                            holder.setText(R.id.tv_status, "维修中")
                            holder.setVisible(R.id.tv_t2, true)
                            holder.setVisible(R.id.tv_t3, true)
                            holder.setVisible(R.id.tv_left, false)
                            // While in repair, escrow orders ("1") offer after-sales, and offline
                            // orders show a details button instead.
                            if ("1" == t.orderType) {
                                holder.setVisible(R.id.tv_afterSales, true)
                            } else {
                                holder.setVisible(R.id.tv_afterSales, false)
                                holder.setText(R.id.tv_right, "查看详情")
                                holder.setVisible(R.id.tv_right, true)
                            }
                        }
                        "4" -> {
                            (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_5b02fd_r_10_l_r)
                            // Awaiting confirmation: the right button confirms completion, and
                            // escrow orders also get the after-sales button.
                            holder.setVisible(R.id.tv_left, false)
                            holder.setText(R.id.tv_status, "待确认")
                            holder.setVisible(R.id.tv_right, true)
                            holder.setVisible(R.id.tv_t4, true)
                            holder.setText(R.id.tv_right, "确认完成")
                            if ("1" == t.orderType) {
                                holder.setVisible(R.id.tv_afterSales, true)
                            } else {
                                holder.setVisible(R.id.tv_afterSales, false)
                            }
                            (holder.getView(R.id.tv_right) as TextView).setOnClickListener {
                                // Escrow orders first fetch blocked_account_percentage and show it
                                // in the confirm text; other orders get a plain confirm. Both
                                // confirms call orderfinish with a null isPay.
                                if ("1" == t.orderType) {
                                    viewModel.viewModelScope.launch {
                                        showProgress()
                                        val result =
                                            viewModel!!.getSysKeyValue("blocked_account_percentage")
                                        dismissProgress()
                                        // On any non-zero code nothing is shown, and the confirm
                                        // is skipped without a message.
                                        if (result.code == 0) {
                                            var data = "";
                                            try {
                                                // The popup text is read from result.msg, and the
                                                // value stays empty when msg is empty.
                                                if (!TextUtils.isEmpty(result.msg)) {
                                                    data = "" + result.msg
                                                }
                                            } catch (e: Exception) {
                                            }
                                            val commissionTips = Tips4Popup(mContext)
                                            commissionTips.setPopupGravity(Gravity.CENTER)
                                            commissionTips.showPopupWindow()
                                            commissionTips.setTitle("如遇问题，平台将为您承担订单金额" + data + "的售后费用")
                                            commissionTips.setleftTitle("再想想")
                                            commissionTips.setSel(object : Tips4Popup.Sel {
                                                override fun sure() {
                                                    orderfinish(t.orderCode, null)
                                                    commissionTips.dismiss()
                                                }

                                            })
                                        }
                                    }
                                } else {
                                    val pop = TipsPopup(mContext)
                                    pop.setPopupGravity(Gravity.CENTER)
                                    pop.showPopupWindow()
                                    pop.setleftTitle("再想想")
                                    pop.setTitle("是否确认完成订单?")
                                    pop.setSel(object : TipsPopup.Sel {
                                        override fun sure() {
                                            pop.dismiss()
                                            orderfinish(t.orderCode, null)
                                        }
                                    })
                                }
                            }
                        }
                        "5" -> {
                            (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_febc2d_r_10_l_r)
                            holder.setText(R.id.tv_status, "待评价")
                            holder.setVisible(R.id.tv_t4, true)
                            holder.setVisible(R.id.tv_left, false)
                            holder.setText(R.id.tv_right, "评价师傅")
                            holder.setVisible(R.id.tv_right, true)
                            (holder.getView(R.id.tv_right) as TextView).setOnClickListener {
                                // Fetches the order detail with the current GPS coordinates from
                                // NetworkUtil, to fill userName2, userHeader2, userCode2 and
                                // specialSkill for the rating screen.
                                viewModel.viewModelScope.launch {
                                    val resultTemp = viewModel.orderview(
                                        t.orderCode,
                                        NetworkUtil.GpsX,
                                        NetworkUtil.GpsY
                                    )
                                    // A success with null data opens nothing and shows no message.
                                    if (resultTemp.code == 0) {
                                        if (resultTemp.data != null) {
                                            val data = resultTemp.data as OrderviewEntity.DataDTO
                                            val bundle = Bundle()
                                            bundle.putString(
                                                "userName2",
                                                getEmptyString(data.userName2)
                                            )
                                            bundle.putString(
                                                "userHeader2",
                                                getEmptyString(data.userHeader2)
                                            )
                                            bundle.putString(
                                                "userCode2",
                                                getEmptyString(data.userCode2)
                                            )
                                            bundle.putString("orderCode", t.orderCode)
                                            bundle.putString(
                                                "specialSkill",
                                                getEmptyString(data.specialSkill)
                                            )
                                            startActivity(Evaluate1Act::class.java, bundle)
                                        }
                                    } else {
                                        toasterr(resultTemp.msg)
                                    }
                                }
                            }
                        }
                        "6" -> {
                            (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_eb4e4e_r_10_l_r)
                            holder.setText(R.id.tv_status, "售后中")
                            holder.setVisible(R.id.tv_left, false)
                        }
                        "7" -> {
                            (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_e2e9e8_r_10_l_r)
                            (holder.getView(R.id.tv_status) as TextView).setTextColor(
                                ContextCompat.getColor(
                                    mContext!!,
                                    com.pk.im.R.color._333333
                                )
                            )
                            // After-sales finished uses dark text on a light background instead of
                            // the white text set as the default above.
                            holder.setText(R.id.tv_status, "售后完结")
                            holder.setVisible(R.id.tv_left, false)
                            holder.setVisible(R.id.tv_right, true)
                            holder.setText(R.id.tv_right, "售后详情")
                            (holder.getView(R.id.tv_right) as TextView).setOnClickListener {
                                val bundle = Bundle()
                                bundle.putString("orderCode", t.orderCode)
                                // RefundInfoAct gets the order code and a fixed title.
                                bundle.putString("title", "售后详情")
                                startActivity(RefundInfoAct::class.java, bundle)
                            }
                        }
                        "8" -> {
                            (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_b902fd_r_10_l_r)
                            holder.setText(R.id.tv_status, "已完成")
                            holder.setVisible(R.id.tv_t4, true)
                            holder.setVisible(R.id.tv_left, false)
                            // A completed order shows only the details button, which keeps the
                            // default handler that opens OrderInfoAct.
                            holder.setText(R.id.tv_right, "查看详情")
                            holder.setVisible(R.id.tv_right, true)
                        }
                        "9" -> {
                            // A closed order hides the payment-type note, as an unpaid order does.
                            holder.setVisible(R.id.lin_status2, false)
                            (holder.getView(R.id.tv_status) as TextView).setTextColor(
                                ContextCompat.getColor(
                                    mContext!!,
                                    com.pk.im.R.color._333333
                                )
                            )
                            (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_e3e9e9_r_10_l_r)
                            holder.setText(R.id.tv_status, "已关闭")
                            holder.setVisible(R.id.tv_left, false)
                            holder.setText(R.id.tv_right, "查看详情")
                            holder.setVisible(R.id.tv_right, true)
                        }
                    }
                }
                // The price shown combines orderMoney and orderMoneyPlus through Utils.add with
                // argument 2, then formats the result with Utils.Decimal and Utils.Decimal4.
                holder.setText(
                    R.id.tv_price,
                    (Utils.Decimal4(
                        Utils.Decimal(
                            Utils.add(
                                t.orderMoney.toString(),
                                t.orderMoneyPlus.toString(), 2
                            ).toDouble()
                        )
                    ))
                )
                holder.setText(
                    R.id.tv_deviceBrandModel,
                    "型号：" + getEmptyString(t.deviceBrandModel)
                )
                // The description uses getEmptyString1, a different helper from the getEmptyString
                // used for the model line.
                holder.setText(R.id.tv_orderDes, "描述：" + getEmptyString1(t.orderDes))
                // GlideUtils.load1 loads orderPic2 into the row image.
                GlideUtils.load1(
                    mContext,
                    t.orderPic2,
                    holder.getView(R.id.image) as ImageView
                )
                holder.setText(R.id.tv_time, "时间：" + t.createTime)
                // Tapping anywhere on the row opens the order details, like the default right
                // button.
                holder.itemView.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("orderCode", t.orderCode)
                    startActivity(OrderInfoAct::class.java, bundle)
                }
                holder.setVisible(R.id.tv_t1, false)
                holder.setVisible(R.id.tv_t2, false)
                holder.setVisible(R.id.tv_t3, false)
                holder.setVisible(R.id.tv_t4, false)
            }
        }
        viewBinding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding.recyclerview.adapter = adapter
    }

    //取消订单
    fun ordercancel(orderCode: String, msg: String) {
        // A non-empty msg picks Tips5Popup, which shows msg as its title under the fixed question.
        // An empty msg picks the plain TipsPopup, which shows only the question.
        if (!TextUtils.isEmpty(msg)) {
            val tipsPopup = Tips5Popup(mContext)
            tipsPopup.setPopupGravity(Gravity.CENTER)
            tipsPopup.showPopupWindow()
            tipsPopup.setTips("确认取消订单吗?")
            tipsPopup.setTitle(msg)
            tipsPopup.setleftTitle("再想想")
            tipsPopup.setRightTitle("确认取消")
            tipsPopup.setSel(object : Tips5Popup.Sel {
                override fun sure() {
                    // This popup closes before the request is sent, so a failed cancel leaves only
                    // the error toast.
                    tipsPopup.dismiss()
                    viewModel.viewModelScope.launch {
                        showProgress()
                        val result = viewModel.ordercancel(orderCode)
                        dismissProgress()
                        if (result.code != 0) {
                            toasterr(result.msg)
                            return@launch
                        }
                        // After a successful cancel it waits 200 ms, then reloads page 1 so the
                        // row shows its new status.
                        delay(200)
                        setData(true)
                        tipsPopup.dismiss()
                    }
                }
            })
        } else {
            // Unlike the branch above, this popup stays open during the request and closes only
            // after a successful cancel; on failure it remains open next to the toast.
            val tipsPopup = TipsPopup(mContext)
            tipsPopup.setPopupGravity(Gravity.CENTER)
            tipsPopup.showPopupWindow()
            tipsPopup.setleftTitle("再想想")
            tipsPopup.setTitle("确认取消订单吗?")
            tipsPopup.setRightTitle("确认取消")
            tipsPopup.setSel(object : TipsPopup.Sel {
                override fun sure() {
                    viewModel.viewModelScope.launch {
                        showProgress()
                        val result = viewModel.ordercancel(orderCode)
                        dismissProgress()
                        if (result.code != 0) {
                            toasterr(result.msg)
                            return@launch
                        }
                        delay(200)
                        setData(true)
                        tipsPopup.dismiss()
                    }
                }
            })

        }
    }

    //请求确认完成订单
    fun orderfinish(orderCode: String, isPay: String?) {
        // The list always sends null, which goes out as an empty isPay.
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.orderfinish(orderCode, isPay ?: "")
            dismissProgress()
            // Any non-zero code shows the message and leaves the list unreloaded.
            if (result.code != 0) {
                toasterr(result.msg)
                return@launch
            }
            delay(200)
            // isPay "0" from the server means a final payment is still due, so the user is asked
            // to pay it; any other value reloads page 1. data is read with !!.
            if ("0" == result.data!!.isPay) {
                //待支付
                val tipsPopup = TipsPopup(mContext)
                tipsPopup.setPopupGravity(Gravity.CENTER)
                tipsPopup.showPopupWindow()
                tipsPopup.setTitle("您还需要支付尾款才能完成订单，是否现在去支付?")
                tipsPopup.setleftTitle("再想想")
                tipsPopup.setRightTitle("去支付")
                tipsPopup.setSel(object : TipsPopup.Sel {
                    override fun sure() {
                        tipsPopup.dismiss()
                        val bundle = Bundle()
                        // The payment screen gets the order code, amount and order number from the
                        // finish response rather than from the row, with an empty overdue time and
                        // type 1.
                        bundle.putString("orderCode", result?.data!!.orderCode)
                        bundle.putString("price", result?.data!!.payMoney)
                        bundle.putString("orderOverdueTime", "")
                        bundle.putString("orderno", result?.data!!.orderNo)
                        bundle.putInt("type", 1)
                        bundle.putInt("into_type", 1)//我的维修单
                        startActivity(OrderPayAct::class.java, bundle)
                    }
                })
            } else {
                setData(true)
            }

        }
    }

    /**
     * 微信分享
     */
    fun wxShare() {
        // Loads url with Glide and shares the loaded drawable through wx. The default avatar is
        // the placeholder and the error image.
        Glide.with(this)
            .load(url)
            .placeholder(com.pk.im.R.drawable.default_avatar)
            .error(com.pk.im.R.drawable.default_avatar)
            .listener(object : RequestListener<Drawable> {
                // On failure it only dismisses progress. Returning false lets Glide hand the error
                // to the target, and nothing is shared.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    dismissProgress();
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    wx(resource)
                    dismissProgress();
                    // Returning true tells Glide the resource was handled, so the SimpleTarget
                    // below does not receive it.
                    return true
                }

            })
            .into(object : SimpleTarget<Drawable>() {
                // The target is needed to start the request; its callback only logs.
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    Log.i("test15", "onResourceReady=")
                }
            });
    }

    /**
     * Shares the drawable as an image message to a chat session, with the ic_yy resource as its
     * thumbnail.
     */
    fun wx(drawable: Drawable) {
        val imageObject = WXImageObject(drawableToBitmap(drawable))
        val msg = WXMediaMessage()
        msg.mediaObject = imageObject
        //设置缩略图
        val bmp = BitmapFactory.decodeResource(resources, R.drawable.ic_yy)
        // Scales the thumbnail to THUMB_SIZE by THUMB_SIZE (150 by 150) with filtering. The
        // decoded source is then recycled, because only the scaled copy is used.
        val thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)
        bmp.recycle()
        // bmpToByteArray turns the thumbnail into the bytes the message carries.
        msg.thumbData = ShareUtil.bmpToByteArray(thumbBmp, true)

        val req = SendMessageToWX.Req()
        // The transaction id comes from ShareUtil.buildTransaction with the "img" label.
        req.transaction = ShareUtil.buildTransaction("img")
        req.message = msg
        // WXSceneSession sends to a single chat rather than to the timeline or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession
        api!!.sendReq(req)
    }

    /**
     * Returns the drawable's own bitmap when it is a BitmapDrawable; otherwise renders the
     * drawable at its intrinsic size into a new ARGB_8888 bitmap.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        // A drawable with no intrinsic size reports -1, and createBitmap throws for a width or
        // height below 1.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // setBounds covers the whole canvas, so draw paints the drawable at full size.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
