/*
 * Shows a repairer's paged list of repair orders, filtered by a status tab and a model search
 * term, and lets the user act on each order. Tab clicks, the search box, the pull-to-refresh
 * layout, onResume and the order actions all lead into setData, which styles the tabs and then
 * calls setData(true). That method keeps pageNum, loading and the request sequence number in step,
 * and either replaces or appends the adapter's rows. The adapter built in setAapter renders each
 * row by its orderStatus and wires buttons to orderedit, orderfinish and ordercancel, each of
 * which reloads the list once the view model reports code 0. wxShare, wx and drawableToBitmap load
 * an image from url and send it to a WeChat chat through the IWXAPI created in doBusiness.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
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
import com.zalvalio.hydraulicpressure.databinding.ActMyMasterOrderBinding
import com.zalvalio.hydraulicpressure.entity.MyOrderlistEntity
import com.zalvalio.hydraulicpressure.entity.OrdereditBody
import com.zalvalio.hydraulicpressure.popup.TipsPopup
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
 * The view model and view binding come from BaseFullscreenVMActivity. Every network call here runs
 * in the view model's viewModelScope and updates views when it resumes.
 */
class MyMasterOrderAct : BaseFullscreenVMActivity<MyOrderViewModel, ActMyMasterOrderBinding>() {


    /**
     * Created by setAapter. The response handler in setData reads adapter?.datas with !!, so the
     * adapter must exist before the first response arrives.
     */
    private var adapter: CommonAdapter<MyOrderlistEntity.DataDTO.ListDTO>? = null

    /**
     * Page last requested. setData(true) resets it to 1. setData(false) increments it before the
     * request and steps it back, never below 1, when that page brings nothing new or fails.
     */
    var pageNum = 1
    /**
     * Rows per page, sent with every request and never changed here.
     */
    var pageSize = 15
    // Identifies the latest request; older responses are dropped.
    private var loadSeq = 0
    /**
     * True while a request is outstanding. It blocks only load-more calls: a refresh always goes
     * through and bumps loadSeq, so the pending response is ignored. Only the response that
     * matches loadSeq clears it.
     */
    private var loading = false
    /**
     * Set by each setData(refresh) call that sends a request and read only after the request returns. Decides whether
     * the returned page replaces the list or is appended to it.
     */
    var Refresh = true
    /**
     * Image address that wxShare loads before sharing.
     */
    var url = ""
    /**
     * Status filter sent with each request. The empty string is what the first tab sends, and
     * setData() highlights the first tab for it. Set by the tabs and by initParms.
     */
    var orderstatus = ""
    /**
     * Search text taken from edContent when Enter is pressed. It stays in effect across tab
     * changes and refreshes until the next search.
     */
    var deviceBrandModel = ""

    /**
     * Must be created in doBusiness before wx runs.
     */
    private var api: IWXAPI? = null
    /**
     * Edge length in pixels of the square thumbnail that wx attaches to the share message.
     */
    private val THUMB_SIZE = 150

    /**
     * Routes clicks from the back arrow and the seven filter tabs. Each tab sets orderstatus and
     * calls setData(), which redraws the highlight and reloads page 1. For example, tv_t5 sends
     * "8", so the "8" branch there highlights the fifth tab.
     */
    override fun widgetClick(v: View?) {
        when(v?.id){
            R.id.lin_left->{
                finish()
            }
            R.id.tv_t1->{
                orderstatus = ""
                setData()
            }
            R.id.tv_t2->{
                orderstatus = "2"
                setData()
            }
            R.id.tv_t3->{
                orderstatus = "3"
                setData()
            }
            R.id.tv_t4->{
                orderstatus = "4"
                setData()
            }
            R.id.tv_t5->{
                orderstatus = "8"
                setData()
            }
            R.id.tv_t6->{
                orderstatus = "5"
                setData()
            }
            R.id.tv_t7->{
                orderstatus = "6"
                setData()
            }
        }
    }

    /**
     * Wires the listeners, installs an empty adapter and then starts the first load. setAapter
     * must run before setData because the response handler reads adapter.datas.
     */
    override fun doBusiness(mContext: Context) {
        viewBinding?.top?.title?.text = "我的维修单"
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        changeStatusBarTextImgColor(true)

        viewBinding?.top?.linLeft?.setOnClickListener(this)

        viewBinding.tvT1.setOnClickListener(this)
        viewBinding.tvT2.setOnClickListener(this)
        viewBinding.tvT3.setOnClickListener(this)
        viewBinding.tvT4.setOnClickListener(this)
        viewBinding.tvT5.setOnClickListener(this)
        viewBinding.tvT6.setOnClickListener(this)
        viewBinding.tvT7.setOnClickListener(this)

        viewBinding.edContent.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only a real Enter key event starts a search. IME actions delivered with a null
                // event return false, so the system's default handling applies.
                if(event!=null && event!!.keyCode==KeyEvent.KEYCODE_ENTER){
                    deviceBrandModel = viewBinding.edContent.text.toString()
                    setData()
                    return true
                }
                return false
            }
        })


        // Pulling down reloads page 1 and replaces the list. Pulling up asks for the next page and
        // appends it.
        viewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                setData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setData(false)
            }

        })
        setAapter(arrayListOf())
        setData()
    }

    /**
     * Reloads page 1 each time the screen returns to the foreground, so status changes made on
     * other screens show up. The call also reapplies the tab highlight.
     */
    override fun onResume() {
        super.onResume()
        setData()
    }

    /**
     * Requests one page and applies it to the adapter. Page bookkeeping happens before the launch,
     * so the request and its response agree on pageNum. Each response first compares its seq with
     * loadSeq, so only the newest request updates the list and the refresh layout.
     */
    fun setData(refresh: Boolean){
        // A load-more that arrives while any request is pending is ignored, but the footer
        // animation is still stopped so it does not keep spinning.
        if(!refresh && loading){
            viewBinding?.smartRefresh?.finishLoadMore()
            return
        }
        if(refresh)
            pageNum = 1
        else
            pageNum++
        Refresh = refresh
        // Captured locally so the coroutine can later tell whether another setData call has
        // superseded it.
        val seq = ++loadSeq
        loading = true

        viewModel!!.viewModelScope.launch {
            val result = viewModel!!.myOrderlist(pageNum,pageSize,deviceBrandModel,orderstatus)
            // A stale response returns without touching loading, the list or the indicators; the
            // newer request's response does that.
            if(seq != loadSeq) return@launch
            loading = false
            viewBinding?.smartRefresh?.finishRefresh()
            viewBinding?.smartRefresh?.finishLoadMore()

            dismissProgress()
            if (result.code == 0) {
                // 加载更多时追加，刷新时替换
                if(!Refresh){
                    // Load-more path. The end check runs before appending. With 15 rows shown and
                    // a total of 20, page 2 adds 5 rows. The next pull asks for page 3, sees 20 >=
                    // 20, rolls pageNum back to 2 and returns without adding anything.
                    if(result.data!=null && result.data!!.list!=null){
                        if(adapter?.datas!!.size>=result.data!!.total){
                            pageNum--
                            if(pageNum<1){
                                pageNum = 1
                            }
                            // Returning here skips the empty/content view update below, which this
                            // early exit leaves unchanged anyway.
                            return@launch
                        }
                        adapter?.addDatas(result.data!!.list)
                    }else{
                        // Null data or a null list on load-more is treated like reaching the end.
                        // The page number is rolled back so the next pull asks for the same page
                        // again.
                        pageNum--
                        if(pageNum<1){
                            pageNum = 1
                        }
                        return@launch
                    }
                }else{
                    // Refresh path. The returned list becomes the adapter's backing list through a
                    // cast to ArrayList, so the parsed list must already be one. Null data empties
                    // the list.
                    if(result.data!=null && result.data!!.list!=null){
                        adapter?.datas = result.data!!.list as ArrayList<MyOrderlistEntity.DataDTO.ListDTO>
                    }else{
                        adapter?.clearDatas()
                    }
                }
            } else {
                // On an error code only a load-more rolls back pageNum. A refresh leaves it at 1
                // and keeps the current rows.
                if(!Refresh){
                    pageNum--
                    if(pageNum<1){
                        pageNum = 1
                    }
                }
                toasterr(result.msg)
            }

            // Shows the empty state whenever no rows remain, including after a failed first load.
            if (adapter?.datas!!.size == 0) {
                // 数据为空
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.EMPTY
            } else {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }
        }
    }


    /**
     * Redraws the seven tabs. It first resets all of them to the unselected background and grey
     * text, then highlights the one whose status string equals orderstatus. Any other value,
     * including the empty string, highlights tv_t1. It ends by loading page 1 for that filter.
     */
    fun setData(){
        viewBinding.tvT1.setBackgroundResource(R.drawable.shape_white_r_10)
        viewBinding.tvT2.setBackgroundResource(R.drawable.shape_white_r_10)
        viewBinding.tvT3.setBackgroundResource(R.drawable.shape_white_r_10)
        viewBinding.tvT4.setBackgroundResource(R.drawable.shape_white_r_10)
        viewBinding.tvT5.setBackgroundResource(R.drawable.shape_white_r_10)
        viewBinding.tvT6.setBackgroundResource(R.drawable.shape_white_r_10)
        viewBinding.tvT7.setBackgroundResource(R.drawable.shape_white_r_10)

        viewBinding.tvT1.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._999999))
        viewBinding.tvT2.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._999999))
        viewBinding.tvT3.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._999999))
        viewBinding.tvT4.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._999999))
        viewBinding.tvT5.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._999999))
        viewBinding.tvT6.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._999999))
        viewBinding.tvT7.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._999999))

        when(orderstatus){
            "2"->{
                viewBinding.tvT2.setBackgroundResource(R.drawable.shape_f8d24d_r12)
                viewBinding.tvT2.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._333333))
            }
            "3"->{
                viewBinding.tvT3.setBackgroundResource(R.drawable.shape_f8d24d_r12)
                viewBinding.tvT3.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._333333))
            }
            "4"->{
                viewBinding.tvT4.setBackgroundResource(R.drawable.shape_f8d24d_r12)
                viewBinding.tvT4.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._333333))
            }
            "8"->{
                viewBinding.tvT5.setBackgroundResource(R.drawable.shape_f8d24d_r12)
                viewBinding.tvT5.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._333333))
            }
            "5"->{
                viewBinding.tvT6.setBackgroundResource(R.drawable.shape_f8d24d_r12)
                viewBinding.tvT6.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._333333))
            }
            "6"->{
                viewBinding.tvT7.setBackgroundResource(R.drawable.shape_f8d24d_r12)
                viewBinding.tvT7.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._333333))
            }
            else->{
                viewBinding.tvT1.setBackgroundResource(R.drawable.shape_f8d24d_r12)
                viewBinding.tvT1.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._333333))
            }
        }
        setData(true)
    }


    /**
     * Builds the adapter for the recycler view around the given list. setData later replaces or
     * appends to its datas.
     */
    fun setAapter(list: ArrayList<MyOrderlistEntity.DataDTO.ListDTO>) {
        adapter = object : CommonAdapter<MyOrderlistEntity.DataDTO.ListDTO>(
            mContext,
            R.layout.item_master_order,
            list
        ) {
            // Binds one order row. Views are recycled, so the first block puts every conditionally
            // changed view back to a default: payment notice shown, white status text, right
            // button hidden with the details label, normal typeface and a details click handler,
            // and left button hidden. The status branch below then overrides only what differs.
            override fun convert(
                holder: ViewHolder,
                t: MyOrderlistEntity.DataDTO.ListDTO
            ) {
                holder.setVisible(R.id.lin_status2, true)
                // orderType "1" gets the dark escrow notice and hides iv_ytg. Every other
                // orderType shows iv_ytg and the red offline-payment notice.
                if("1" == t.orderType){
                    holder.setVisible(R.id.iv_ytg, false)
                    (holder.getView(R.id.tv_status2) as TextView).setTextColor(Color.parseColor("#333333"))
                    holder.setText(R.id.tv_status2,"资金由平台托管，确认完工后将自动发放")
                }else{
                    holder.setVisible(R.id.iv_ytg, true)
                    (holder.getView(R.id.tv_status2) as TextView).setTextColor(Color.parseColor("#ff0000"))
                    holder.setText(R.id.tv_status2,"本单需线下收款，请与顾客当面结算费用。")
                }
                (holder.getView(R.id.tv_status) as TextView).setTextColor(ContextCompat.getColor(mContext!!,com.pk.im.R.color._ffffff))
                (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_fd7d01_r_10_l_r)
                holder.setText(R.id.tv_right,"查看详情")
                holder.setVisible(R.id.tv_right, false)
                holder.setVisible(R.id.tv_left, false)
                (holder.getView(R.id.tv_left) as TextView).setOnClickListener {
                    // The left button is made visible only for statuses "0", "1" and "2", and it
                    // always asks to cancel this row's order.
                    ordercancel(t.orderCode)
                }
                (holder.getView(R.id.tv_right) as TextView).setBackgroundResource(R.drawable.shape_f88700_r30)
                (holder.getView(R.id.tv_right) as TextView).setTextColor(ContextCompat.getColor(mContext!!,com.pk.im.R.color._ffffff))
                (holder.getView(R.id.tv_right) as TextView).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))

                (holder.getView(R.id.tv_right) as TextView).setOnClickListener {
                    // Default right-button action opens the detail screen keyed by orderCode.
                    // Statuses "2", "3" and "6" replace this listener.
                    var bundle = Bundle()
                    bundle!!.putString("orderCode", t.orderCode)
                    startActivity(MasterOrderInfoAct::class.java, bundle)//订单详情
                }

                // Statuses not listed here keep the defaults set above.
                when (t.orderStatus){
                    "0"->{
                        // 待支付
                        holder.setVisible(R.id.lin_status2, false)
                        (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_fd7e02_r_10_l_r)
                        holder.setText(R.id.tv_status, "待支付")
                        holder.setVisible(R.id.tv_left, true)
                    }
                    "1"->{
                        // 待接单
                        (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_25e8bd_r_10_l_r)
                        holder.setText(R.id.tv_status, "待接单")
                        holder.setVisible(R.id.tv_left, true)
                    }
                    "2"->{
                        // 待上门
                        (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_38acef_r_10_l_r)
                        holder.setVisible(R.id.tv_left, true)
                        holder.setText(R.id.tv_status, "待上门")
                        holder.setVisible(R.id.tv_right, true)
                        holder.setText(R.id.tv_right, "我已上门")
                        (holder.getView(R.id.tv_right) as TextView).setOnClickListener {
                            // Confirming moves the order to status "3" through orderedit. The
                            // popup is dismissed as soon as the request is launched, not after it
                            // returns.
                            var popup = TipsPopup(mContext)
                            popup.popupGravity = Gravity.CENTER

                            popup.showPopupWindow()
                            popup.setTitle("是否确认已上门?")
                            popup.setleftTitle("再想想")

                            popup.sel = object :TipsPopup.Sel{
                                override fun sure() {
                                    val data = OrdereditBody()
                                    data.orderStatus = "3"
                                    data.orderCode = t.orderCode
                                    orderedit(data)
                                    popup.dismiss()
                                }
                            }
                        }
                    }
                    "3"->{
                        //维修中
                        (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_17244d1_r_10_l_r)
                        holder.setText(R.id.tv_status, "维修中")
                        holder.setText(R.id.tv_right,"维修完成")
                        holder.setVisible(R.id.tv_right, true)
                        (holder.getView(R.id.tv_right) as TextView).setOnClickListener {
                            // Both photo fields must be non-empty before completion is offered.
                            // TextUtils.isEmpty treats null and the empty string alike, and the
                            // before-repair photo is checked first.
                            if(TextUtils.isEmpty(t.orderPhotoWill)){
                                toasterr("请先上传维修前照片")
                                return@setOnClickListener
                            }
                            if(TextUtils.isEmpty(t.orderPhotoWorked)){
                                toasterr("请先上传维修后照片")
                                return@setOnClickListener
                            }
                            // orderType "2" gets a warning text and an explicit right-button label
                            // before orderfinish. Any other type gets a plain confirmation. In
                            // both cases the popup closes before the request starts.
                            if("2" == t.orderType){
                                var popup = TipsPopup(mContext)
                                popup.popupGravity = Gravity.CENTER

                                popup.showPopupWindow()

                                popup.setleftTitle("再想想")
                                popup.setRightTitle("确认完成")
                                popup.setTitle("顾客未托管维修费用,请您和顾客线下确认维修费用，平台不承担费用问题")
                                popup.sel = object :TipsPopup.Sel{
                                    override fun sure() {
                                        popup.dismiss()
                                        orderfinish(t.orderCode)
                                    }
                                }
                            }
                            else {
                                var popup = TipsPopup(mContext)
                                popup.popupGravity = Gravity.CENTER

                                popup.showPopupWindow()
                                popup.setleftTitle("再想想")
                                popup.setTitle("是否确认维修完成?")

                                popup.sel = object :TipsPopup.Sel{
                                    override fun sure() {
                                        popup.dismiss()
                                        orderfinish(t.orderCode)
                                    }
                                }

                            }
                        }
                    }
                    "4"->{
                        // 待确认
                        (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_5b02fd_r_10_l_r)
                        holder.setText(R.id.tv_status, "待确认")
                        holder.setVisible(R.id.tv_right, true)
                        holder.setText(R.id.tv_right, "待顾客确认")
                        (holder.getView(R.id.tv_right) as TextView).setTextColor(
                            ContextCompat.getColor(mContext!!,
                            R.color._454C54)
                        )
                        (holder.getView(R.id.tv_right) as TextView).setBackgroundResource(
                            cn.pk.mylibrary.R.drawable.shape_ffffff_30)
                    }
                    "5"->{
                        // 待评价
                        (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_febc2d_r_10_l_r)
                        holder.setText(R.id.tv_status, "待评价")
                        holder.setText(R.id.tv_right,"查看详情")
                        holder.setVisible(R.id.tv_right, true)
                    }
                    "6"->{
                        // 售后中
                        (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_eb4e4e_r_10_l_r)
                        holder.setText(R.id.tv_status, "售后中")
                        holder.setVisible(R.id.tv_right, true)
                        (holder.getView(R.id.tv_right) as TextView).setBackgroundResource(
                            R.drawable.shape_t_y)
                        (holder.getView(R.id.tv_right) as TextView).setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color._FF4808))
                        holder.setText(R.id.tv_right,"顾客发起投诉")
                        (holder.getView(R.id.tv_right) as TextView).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))

                        (holder.getView(R.id.tv_right) as TextView).setOnClickListener {
                            var bundle = Bundle()
                            bundle!!.putString("orderCode", t.orderCode)
                            bundle!!.putString("status","1")
                            startActivity(RefundInfoAct::class.java, bundle)
                        }
                    }
                    "7"->{
                        // 售后完结
                        (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_e2e9e8_r_10_l_r)
                        (holder.getView(R.id.tv_status) as TextView).setTextColor(
                            ContextCompat.getColor(
                                mContext!!,
                                com.pk.im.R.color._333333))
                        holder.setText(R.id.tv_status, "售后完结")
                    }
                    "8"->{
                        // 已完成
                        (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_b902fd_r_10_l_r)
                        holder.setText(R.id.tv_status, "已完成")
                        holder.setText(R.id.tv_right,"查看详情")
                        holder.setVisible(R.id.tv_right, true)
                    }
                    "9"->{
                        // 已关闭
                        holder.setVisible(R.id.lin_status2, false)
                        (holder.getView(R.id.tv_status) as TextView).setTextColor(
                            ContextCompat.getColor(
                                mContext!!,
                                com.pk.im.R.color._333333))
                        (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_e2e9e8_r_10_l_r)
                        holder.setText(R.id.tv_status, "已关闭")
                        holder.setText(R.id.tv_right,"查看详情")
                        holder.setVisible(R.id.tv_right, true)
                    }
                }

                holder.setText(R.id.tv_deviceBrandModel,"型号：${getEmptyString(t.deviceBrandModel)}")
                holder.setText(R.id.tv_orderDes,"描述：${getEmptyString1(t.orderDes)}")
                GlideUtils.load1(
                    mContext,
                    t.orderPic2,
                    holder.getView(R.id.image) as ImageView
                )
                holder.setText(R.id.tv_time,"时间：${t.createTime}")

                // Shows orderMoney plus orderMoneyPlus, added as strings by Utils.add and then
                // passed through Utils.Decimal and Utils.Decimal4 for display.
                holder.setText(R.id.tv_price,Utils.Decimal4(Utils.Decimal(Utils.add(t.orderMoney.toString(), t.orderMoneyPlus.toString(), 2).toDouble())))



                // Tapping anywhere on the row opens the detail screen, whatever the status.
                holder.itemView.setOnClickListener {
                    var bundle = Bundle()
                    bundle!!.putString("orderCode", t.orderCode)
                    startActivity(MasterOrderInfoAct::class.java, bundle)//订单详情
                }

            }
        }
        viewBinding!!.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding!!.recyclerview.adapter = adapter

    }

    /**
     * Reads an optional starting filter from the launch bundle. Without the key, orderstatus stays
     * empty and the first tab is selected.
     */
    override fun initParms(parms: Bundle?) {
        if(parms!=null){
            orderstatus = parms.getString("orderstatus","")
        }
    }

    // 完成订单
    fun orderfinish(orderCode:String){
        // Completes the order, then after a 200 ms pause calls setData(), which reapplies the tab
        // highlight before reloading page 1. The progress dialog is closed before the result is
        // checked, so it also closes on failure.
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.masterorderfinish(orderCode)
            dismissProgress()
            if(result.code==0){
                delay(200)
                setData()
            }else{
                toasterr(result.msg)
            }
        }
    }


    // 修改订单
    fun orderedit(body:OrdereditBody){
        // Posts the edited fields and reloads page 1 at once on success. On failure only the
        // message is shown and the list is left as it is.
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.orderedit(body)
            dismissProgress()
            if(result.code==0){
                setData(true)
            }else{
                toasterr(result.msg)
            }
        }
    }

    // 取消订单
    fun ordercancel(orderCode:String){
        // Asks for confirmation first. On success it waits 200 ms, reloads page 1 and closes the
        // popup. On failure the popup stays open with an error toast, so the user can retry or
        // back out.
        var popup = TipsPopup(mContext)
        popup.popupGravity = Gravity.CENTER

        popup.showPopupWindow()
        popup.setleftTitle("再想想")
        popup.setTitle("是否确认取消订单?")

        popup.sel = object :TipsPopup.Sel{
            override fun sure() {
                viewModel.viewModelScope.launch {
                    showProgress()
                    val result = viewModel.masterordercancel(orderCode)
                    dismissProgress()
                    if(result.code==0){
                        delay(200)
                        setData(true)
                        popup.dismiss()
                    }else{
                        toasterr(result.msg)
                    }
                }
            }
        }

    }

    /**
     * Loads url with Glide and hands the loaded drawable to wx. The default avatar is used as
     * placeholder while loading and as the error image on failure.
     */
    fun wxShare(){

        //加载网络图片，加载后为Drawable类型
        Glide.with(this)
            .load(url)
            .placeholder(com.pk.im.R.drawable.default_avatar)
            .error(com.pk.im.R.drawable.default_avatar) //如果图片地址错误，这里显示默认图片
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide continue its normal failure handling, which puts the
                // error drawable on the target.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean,
                ): Boolean {
                    dismissProgress()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // wx runs inside Glide's callback with the loaded drawable. Returning true
                    // marks the result as handled, so Glide does not pass it on to the target
                    // below.
                    wx(resource)
                    dismissProgress()
                    return true
                }
            })
            .into(object : SimpleTarget<Drawable?>() {
                // This target only logs.
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?,
                ) {
                    Log.i("test15", "onResourceReady=")
                }
            })
    }

    /**
     * Sends the drawable to a WeChat chat as an image message, with a fixed app image as the
     * thumbnail.
     */
    fun wx(drawable: Drawable){
        // The full image goes into the message at its own size; only the thumbnail is scaled.
        val imgObj = WXImageObject(drawableToBitmap(drawable));

        val msg = WXMediaMessage();
        msg.mediaObject = imgObj;

        val bmp = BitmapFactory.decodeResource(resources, R.drawable.ic_yy);
        // Scales the ic_yy resource to a 150 x 150 square with filtering, ignoring its aspect
        // ratio. The source bitmap is recycled once the scaled copy exists.
        val thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle()
        msg.thumbData = ShareUtil.bmpToByteArray(thumbBmp, true); // 设置缩略图

        val req = SendMessageToWX.Req()
        req.transaction = ShareUtil.buildTransaction( "img")
        req.message = msg
        // WXSceneSession sends the message to a chat conversation rather than to Moments or
        // favourites.
        req.scene =  SendMessageToWX.Req.WXSceneSession

        // Uses the api created in doBusiness. The return value of sendReq is not checked.
        api!!.sendReq(req)

    }

    /**
     * Returns a BitmapDrawable's own bitmap without copying it. Any other drawable is drawn once
     * into a new ARGB_8888 bitmap at its intrinsic size.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        // Needs a positive intrinsic width and height. Drawables that report -1, such as plain
        // colour drawables, make createBitmap throw.
        val bitmap =
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bounds must match the canvas; otherwise the drawable would draw at whatever bounds
        // it had before, which may be empty.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

}
