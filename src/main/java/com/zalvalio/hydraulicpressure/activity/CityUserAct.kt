/*
 * Shows a paged, searchable and sortable list of city users in a pull-to-refresh RecyclerView.
 * doBusiness wires up the search box, the two sort headers and the refresh layout, then starts the
 * first load. Every refresh or load-more goes through setData, which builds a VipListBody from the
 * shared fields pageNum, pageSize, userName, orderByColumn and isAsc and asks CityVipViewModel for
 * one page. The reply either replaces or extends the adapter's rows, and the empty or content view
 * follows from how many rows the adapter holds. widgetClick changes the sort fields and starts a
 * fresh refresh, so setAdapter must run before any load.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.MultiStateView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActCityUserBinding
import com.zalvalio.hydraulicpressure.entity.ScFrameUserVipvipListEntity
import com.zalvalio.hydraulicpressure.entity.VipListBody
import com.zalvalio.hydraulicpressure.viewmodel.CityVipViewModel
import kotlinx.coroutines.launch

/**
 * 城市用户
 */
class CityUserAct : BaseFullscreenVMActivity<CityVipViewModel, ActCityUserBinding>() {

    override fun initParms(parms: Bundle?) {

    }

    /**
     * One-based page index. It is reset to 1 on refresh, moved forward on load-more, and moved
     * back when a load-more brings nothing.
     */
    var pageNum = 1
    var pageSize = 15
    /**
     * Records whether the request in flight is a pull-down, so the reply handler knows whether to
     * replace or append rows.
     */
    var refresh = true
    /**
     * Search filter sent with every request; it stays empty until the search box is submitted.
     */
    var userName = ""
    /**
     * Sort column and direction are sent as they are; widgetClick only ever sets orderNumber or
     * recentlyOrderTime, with asc or desc.
     */
    var orderByColumn = "orderNumber"
    var isAsc = "desc"  //排序

    var adapter: CommonAdapter<ScFrameUserVipvipListEntity.DataDTO.ListDTO>? = null


    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "城市用户"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.layout1.setOnClickListener(this)
        viewBinding.layout2.setOnClickListener(this)

        // The adapter is created empty before the first refresh, so setData can always read
        // adapter.datas.
        setAdapter(ArrayList())

        // Only key events carrying ENTER start a search; an editor action without a key event
        // returns false and is left unhandled.
        viewBinding.edContent.setOnEditorActionListener { v, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                userName = viewBinding.edContent.text.toString()
                // autoRefresh reaches onRefresh and then setData(true), so a new search always
                // starts again from page 1.
                viewBinding?.smartRefresh?.autoRefresh()
                return@setOnEditorActionListener true
            }
            false
        }

        viewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                setData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setData(false)
            }

        })

        viewBinding?.smartRefresh?.autoRefresh()
    }


    /**
     * Works out the page number before the coroutine starts, so a fast second call sees the page
     * already moved.
     */
    fun setData(isPullDown: Boolean) {
        if (isPullDown) {
            pageNum = 1
        } else {
            pageNum++
        }
        refresh = isPullDown
        viewModel!!.viewModelScope.launch {
            val body = VipListBody()
            body.pageNum = pageNum
            body.pageSize = pageSize
            body.userName = userName
            body.orderByColumn = orderByColumn
            body.isAsc = isAsc
            val result = viewModel!!.scFrameUserVipvipList(body)
            // Both finish calls are made because the same handler serves pull-down and load-more.
            viewBinding?.smartRefresh?.finishRefresh()
            viewBinding?.smartRefresh?.finishLoadMore()
            dismissProgress()
            if (result.code == 0) {
                if (!refresh) {
                    // A load-more with no list undoes the increment, never going below 1.
                    if (result.data == null || result.data!!.list == null) {
                        pageNum--
                        if (pageNum < 1) {
                            pageNum = 1
                        }
                        return@launch
                    }
                    // Stops paging once the adapter holds the server total. For example, with
                    // total 30 and pageSize 15, two pages give 30 rows; a third request moves
                    // pageNum from 3 back to 2 and appends nothing.
                    if (adapter?.datas!!.size >= result.data!!.total) {
                        pageNum -= 1
                        if (pageNum < 1) {
                            pageNum = 1
                        }
                        return@launch
                    }
                    adapter?.addDatas(result.data!!.list)
                } else {
                    // On refresh, a missing list clears old rows, so results from an earlier
                    // search or sort don't linger.
                    if (result.data == null || result.data!!.list == null) {
                        adapter?.clearDatas()
                    } else {
                        adapter?.setDatas(result.data!!.list as ArrayList<ScFrameUserVipvipListEntity.DataDTO.ListDTO>)
                    }
                }
            } else {
                // On a server error, only a load-more past page 1 gives back its increment before
                // the message is shown.
                if (!refresh && pageNum > 1) {
                    pageNum--
                }
                toasterr(result.msg)
            }

            // Runs after every branch, so even a failed first load shows the empty view.
            if (adapter?.datas!!.size == 0) {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.EMPTY
            } else {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }
        }
    }

    fun setAdapter(list: ArrayList<ScFrameUserVipvipListEntity.DataDTO.ListDTO>) {
        adapter = object : CommonAdapter<ScFrameUserVipvipListEntity.DataDTO.ListDTO>(
            mContext,
            R.layout.item_city_user,
            list
        ) {
            // Binds one row. A blank header URL is passed to GlideUtils as an empty string.
            override fun convert(holder: ViewHolder, t: ScFrameUserVipvipListEntity.DataDTO.ListDTO) {
                GlideUtils.load(
                    mContext!!, if (TextUtils.isEmpty(t.userHeader)) "" else
                        t.userHeader, holder.getView(R.id.img_head) as ImageView
                )
                holder.setText(R.id.tv_userName,t.userName)
                holder.setText(R.id.tv_orderNumber,t.orderNumber)
                holder.setText(R.id.tv_time,"最近下单时间："+Utils.getTime4(getEmptyString(t.recentlyOrderTime)))
                // The VIP badge shows only when userLevel parses above 1. For example, "2" shows
                // it, while "1" or an empty value hides it.
                if (!TextUtils.isEmpty(t.userLevel) && Integer.parseInt(t.userLevel) > 1) {
                    holder.setVisible(R.id.image_vip, true)
                } else {
                    holder.setVisible(R.id.image_vip, false)
                }
            }
        }

        viewBinding!!.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding!!.recyclerview.adapter = adapter
    }



    /**
     * Each sort header highlights itself, dims the other header and then reloads.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.layout1 -> {
                viewBinding.tvT1.setTextColor(ContextCompat.getColor(mContext!!, R.color._FF5C31))
                viewBinding.tvT2.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._686868))
                viewBinding.image1.setImageResource(R.drawable.ic_jt_x_sel)
                viewBinding.image2.setImageResource(R.drawable.ic_jt_x_nor)
                // Tapping the active header flips the direction; the arrow is turned 180° for asc
                // and back to 0° for desc. Moving from the other column always starts at asc.
                if ("orderNumber" == orderByColumn) {
                    if ("asc" == isAsc) {
                        isAsc = "desc"
                        viewBinding!!.image1.rotation = 0f
                    } else {
                        isAsc = "asc"
                        viewBinding!!.image1.rotation = 180f //旋转180°

                    }
                } else {
                    orderByColumn = "orderNumber"
                    isAsc = "asc"
                    viewBinding!!.image1.rotation = 180f //旋转180°

                }
                // autoRefresh goes through onRefresh, so the new order is loaded from page 1 and
                // replaces the list.
                viewBinding!!.smartRefresh.autoRefresh()
            }

            R.id.layout2 -> {
                viewBinding.tvT1.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._686868))
                viewBinding.tvT2.setTextColor(ContextCompat.getColor(mContext!!, R.color._FF5C31))
                viewBinding.image1.setImageResource(R.drawable.ic_jt_x_nor)
                viewBinding.image2.setImageResource(R.drawable.ic_jt_x_sel)

                // Same toggle rules as the order-count header, applied to the recent order time
                // column.
                if ("recentlyOrderTime" == orderByColumn) {
                    if ("asc" == isAsc) {
                        isAsc = "desc"
                        viewBinding!!.image2.rotation = 0f
                    } else {
                        isAsc = "asc"
                        viewBinding!!.image2.rotation = 180f //旋转180°
                    }
                } else {
                    orderByColumn = "recentlyOrderTime"
                    isAsc = "asc"
                    viewBinding!!.image2.rotation = 180f //旋转180°
                }
                viewBinding!!.smartRefresh.autoRefresh()
            }
            // The back arrow in the top bar closes the screen.
            R.id.lin_left -> {
                finish()
            }
        }
    }


}
