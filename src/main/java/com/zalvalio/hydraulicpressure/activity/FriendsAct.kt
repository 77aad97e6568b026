/*
 * Shows a paged list of related users loaded through FriendsViewModel.pagelist. doBusiness wires
 * the back button and the refresh/load-more layout, builds the adapter with an empty list, and
 * then loads page 1. setData must run after setAdapter because it reads adapter with !!. pageNum
 * is the shared cursor: setData moves it before each request and steps it back when a load-more
 * brings nothing new or fails, so the next load-more asks for the same page again.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.widget.MultiStateView

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActFriendsBinding
import com.zalvalio.hydraulicpressure.entity.FriendsViewModel
import com.zalvalio.hydraulicpressure.entity.PagelistEntity

import kotlinx.coroutines.launch

/**
 * 我的推荐: the users in the current user's relation list, paged, with a VIP badge for members
 * above level 1.
 */
class FriendsAct : BaseFullscreenVMActivity<FriendsViewModel, ActFriendsBinding>() {
    /**
     * Created once by setAdapter and never replaced; the !! reads in setData depend on it existing
     * before the first load.
     */
    private var adapter: CommonAdapter<PagelistEntity.DataDTO.ListDTO>? = null
    /**
     * A 1-based page cursor that holds the page most recently requested.
     */
    var pageNum = 1
    /**
     * Sent unchanged with every request.
     */
    var pageSize = 15

    override fun initParms(parms: Bundle?) {}

    override fun widgetClick(v: View?) {
        if (v?.id == R.id.lin_left) finish()
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "我的推荐"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) = setData(false)
            override fun onRefresh(refreshLayout: RefreshLayout) = setData(true)
        })
        setAdapter()
        setData(true)
    }

    /** A refresh reloads page 1; a load-more asks for the next page while fewer than total are shown. */
    fun setData(refresh: Boolean) {
        // For example, after pages 1 and 2 are shown, a load-more sets this to 3, while a refresh
        // always resets it to 1.
        pageNum = if (refresh) 1 else pageNum + 1
        viewModel.viewModelScope.launch {
            val result = viewModel.pagelist(pageNum, pageSize)
            // Both spinners are ended whichever kind of load ran, so neither keeps spinning after
            // a success or a failure.
            viewBinding.smartRefresh.finishRefresh()
            viewBinding.smartRefresh.finishLoadMore()
            if (result.code == 0) {
                // A missing list counts as empty: on refresh it clears the rows, and on load-more
                // it rolls the page back.
                val list = result.data?.list ?: ArrayList()
                if (refresh) {
                    adapter?.setDatas(list)
                } else if (list.isEmpty() || adapter!!.datas.size >= result.data!!.total) {
                    pageNum--
                } else {
                    adapter?.addDatas(list)
                }
            } else {
                // A failed load-more undoes the increment, and a failed refresh leaves pageNum at
                // 1.
                if (!refresh) pageNum--
                showToast(1, result.msg)
            }
            // The state follows the rows held after this load, so a failed refresh over existing
            // rows keeps showing them.
            viewBinding.multiStateView.viewState =
                if (adapter!!.datas.isEmpty()) MultiStateView.ViewState.EMPTY else MultiStateView.ViewState.CONTENT
        }
    }

    fun setAdapter() {
        adapter = object : CommonAdapter<PagelistEntity.DataDTO.ListDTO>(mContext, R.layout.item_friends, ArrayList()) {
            override fun convert(holder: ViewHolder, t: PagelistEntity.DataDTO.ListDTO) {
                GlideUtils.loadCircle(mContext, t.userHeader.getEmptyString(), holder.getView<ImageView>(R.id.img_head))
                holder.setText(R.id.tv_userName, t.userName)
                holder.setText(R.id.tv_time, t.createTime.getEmptyString())
                // userLevel is text, and a missing or non-numeric value counts as 0. So "2" shows
                // the badge, while "1" or "abc" hides it.
                holder.setVisible(R.id.image_vip, (t.userLevel?.toIntOrNull() ?: 0) > 1)
            }
        }
        viewBinding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding.recyclerview.adapter = adapter
    }
}
