/*
 * Shows a paged, searchable list of order records inside a pull-to-refresh layout. doBusiness sets
 * up the header, the search box and the refresh and load-more listeners, then starts the first
 * load. Both gestures go through setData. setData builds an OrderListBody from the activity's
 * paging and filter fields, calls viewModel.orderorderList inside the view model's coroutine
 * scope, and then either replaces or appends the adapter's rows. pageNum is shared state: it moves
 * forward before a load-more and is rolled back when that page adds nothing or the call fails.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.entity.ResponseResult
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.widget.MultiStateView

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActCityVipBinding
import com.zalvalio.hydraulicpressure.entity.OrderListBody
import com.zalvalio.hydraulicpressure.entity.OrderOrderListEntity
import com.zalvalio.hydraulicpressure.viewmodel.CityVipViewModel

import java.util.ArrayList

import kotlinx.coroutines.launch

class CityVipAct : BaseFullscreenVMActivity<CityVipViewModel, ActCityVipBinding>() {
    /**
     * Created in setAdapter during doBusiness. setData dereferences adapter?.datas!!, so
     * setAdapter must run before the first refresh completes.
     */
    var adapter: CommonAdapter<OrderOrderListEntity.DataDTO.ListDTO>? = null
    /**
     * One-based page index. A refresh resets it to 1 and a load-more increments it; every rollback
     * clamps it so it never drops below 1.
     */
    var pageNum: Int = 1
    var pageSize: Int = 15
    /**
     * Holds the kind of the latest setData call. The coroutine reads it after the response arrives
     * to decide between replacing and appending.
     */
    var Refresh: Boolean = true
    /**
     * Search text taken from edContent and sent with every request until the next search changes
     * it.
     */
    var orderTitle: String = ""
    var orderByColumn: String="create_time"
    var isAsc: String="desc"
    /**
     * Optional filter that is put on the request body only when it is not empty.
     */
    var orderStatus: String=""
    var type: String ="1"

    override fun initParms(parms: Bundle?) {
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.setText("城市VIP订单")
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.edContent.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(
                v: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                // An Enter key event or the search/done IME action triggers a search. Other
                // actions return false and are left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Storing the text and then calling autoRefresh fires onRefresh, which calls
                    // setData(true), so the search results always start again from page 1.
                    orderTitle=viewBinding.edContent.text.toString()
                    viewBinding?.smartRefresh?.autoRefresh()
                    return true
                }
                return false

            }

        })
        // The adapter starts with an empty list so the RecyclerView is attached before any
        // response arrives.
        setAdapter(ArrayList<OrderOrderListEntity.DataDTO.ListDTO>())
        viewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                setData(true);
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setData(false);
            }
        });
        viewBinding?.smartRefresh?.autoRefresh()
    }


    fun setData(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        } else {
            // Example: two pages are loaded and pageNum is 2, so a load-more requests page 3.
            ++pageNum;
        }
        Refresh = refresh;
        viewModel!!.viewModelScope.launch {
            var orderListBody: OrderListBody = OrderListBody()
            orderListBody.pageNum = pageNum
            orderListBody.pageSize = pageSize
            orderListBody.orderTitle = orderTitle
            orderListBody.orderByColumn = orderByColumn
            orderListBody.isAsc = isAsc
            orderListBody.type = type
            if (!TextUtils.isEmpty(orderStatus)){
                orderListBody.orderStatus = orderStatus
            }
            var responseResult: ResponseResult<OrderOrderListEntity.DataDTO> = viewModel!!.orderorderList(orderListBody)
            // Both finish calls run whatever gesture started the request, so the active indicator
            // stops either way.
            viewBinding?.smartRefresh?.finishRefresh()
            viewBinding?.smartRefresh?.finishLoadMore()
            dismissProgress()
            if (responseResult.code == 0) {
                if (!Refresh) {
                    if (responseResult.data != null &&
                        responseResult.data!!.list != null
                    ) {
                        // Example: total is 30 and two pages of 15 are already shown. Page 3 is
                        // then thrown away and pageNum goes back to 2, so the next load-more asks
                        // for page 3 again.
                        if (adapter?.datas!!.size >= responseResult.data!!.total) {
                            pageNum--
                            if (pageNum < 1) pageNum = 1
                            // An early return skips the view-state update below and leaves the
                            // current state as it is.
                            return@launch
                        } else {
                            adapter?.addDatas(responseResult.data!!.list)
                        }
                    } else {
                        pageNum--
                        if (pageNum < 1) pageNum = 1
                        return@launch
                    }
                } else {
                    if (responseResult.data != null &&
                        responseResult.data!!.list != null
                    ) {
                        // A refresh replaces all rows with the returned list rather than merging
                        // them.
                        adapter?.datas = responseResult.data!!.list as ArrayList<OrderOrderListEntity.DataDTO.ListDTO>
                    } else {
                        // A refresh that returns no data or no list empties the rows, so the empty
                        // state is shown below.
                        adapter?.clearDatas()
                    }
                }
            } else {
                // On an error code only a load-more rolls back the page. A failed refresh keeps
                // the existing rows and pageNum stays 1.
                if (!Refresh) {
                    pageNum--
                    if (pageNum < 1) pageNum = 1
                }
                toasterr(responseResult.msg)
            }
            // Runs after success and after error responses alike. The view shows the EMPTY state
            // when the adapter holds no rows and CONTENT otherwise.
            if (adapter?.datas!!.size==0){
                viewBinding.multiStateView.viewState= MultiStateView.ViewState.EMPTY
            }else{
                viewBinding.multiStateView.viewState= MultiStateView.ViewState.CONTENT
            }
        }
    }

    fun setAdapter(list: ArrayList<OrderOrderListEntity.DataDTO.ListDTO>) {
        adapter = object : CommonAdapter<OrderOrderListEntity.DataDTO.ListDTO>(
            mContext,
            R.layout.item_city_vip,
            list
        ) {
            // Binds one row: the avatar through GlideUtils (an empty string when userHeader is
            // empty), the user name, a fixed time label and the VIP icon. The icon is visible only
            // when userLevel is not empty and parses to more than 1, so "2" shows it while "1" or
            // "" hides it.
            override fun convert(
                holder: ViewHolder,
                t: OrderOrderListEntity.DataDTO.ListDTO
            ) {
                GlideUtils.load(
                    mContext!!,
                    if (TextUtils.isEmpty(t.userHeader)) "" else t.userHeader,
                    holder.getView(R.id.img_head)
                )
                holder.setText(R.id.tv_userName,t.userName)
                holder.setText(R.id.tv_time,"开通时间：：")
                if (!TextUtils.isEmpty(t.userLevel)&&t.userLevel.toInt()>1){
                    holder.setVisible(R.id.image_vip,true)
                }else{
                    holder.setVisible(R.id.image_vip,false)
                }
            }
        }
        viewBinding!!.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding!!.recyclerview.setAdapter(adapter)
    }

    /**
     * The back row is the only view routed here, and it closes the screen.
     */
    override fun widgetClick(v: View?) {
        if (v?.id==R.id.lin_left){
            finish()
        }
    }
}
