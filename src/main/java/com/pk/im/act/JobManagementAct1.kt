/*
 * Shows a paged, pull-to-refresh list of repair orders and lets the user pick one to send back to
 * the calling screen. Each resume starts a refresh that reaches setData(true), while a pull-up
 * calls setData(false). setData fetches a page through the view model, then either replaces or
 * appends the adapter's rows. Tapping a row marks it as the only selected item and stores it in
 * jobinfo, and the confirm button returns that item as the activity result. pageNum and Refresh
 * are shared between setData and the coroutine it launches, so an empty or failed load-more can
 * roll pageNum back.
 */
package com.pk.im.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils

import com.google.gson.Gson
import com.pk.im.R
import com.pk.im.databinding.ActJobManagement1Binding
import com.zalvalio.hydraulicpressure.entity.OrderuserlistEntity
import com.pk.im.viewmodel.JobManagementViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import java.io.Serializable

import kotlinx.coroutines.launch

class JobManagementAct1 : BaseFullscreenVMActivity<JobManagementViewModel, ActJobManagement1Binding>() {

    /**
     * Index of the last requested page. It starts at 1 and is stepped back when a load-more yields
     * nothing.
     */
    var pageNum:Int=1
    var pageSize:Int=15
    /**
     * Read inside the launched coroutine to decide between replacing and appending rows.
     */
    var Refresh=true   //是否是刷新动作
    var identityid:Int=0
    /**
     * The row currently marked with state 1, or null when nothing is selected. It is cleared on
     * every successful refresh.
     */
    var jobinfo: OrderuserlistEntity.DataDTO.ListDTO?=null
    var adapter: CommonAdapter<OrderuserlistEntity.DataDTO.ListDTO>?=null


    override fun widgetClick(v: View?) {
        when(v?.id) {
            R.id.lin_left-> {
                finish()
            }

            // The caller reads the chosen order from the result extra "data". Without a selection
            // the screen stays open and shows an error.
            R.id.tv_sure-> {
                if(jobinfo==null)
                {
                    toasterr("请选择需要发送的订单")
                    return
                }
                val intent= Intent()
                Log.i("test55",Gson().toJson(jobinfo))
                intent.putExtra("data",jobinfo as Serializable?)
                // 设置结果，并进行传送
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            else ->{

            }
        }
    }

    override fun doBusiness(mContext: Context) {
        viewBinding.title.text = "我的维修单"
        viewBinding.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        // Creates and attaches an empty adapter up front so that refresh results always have an
        // adapter to fill.
        setadapter(ArrayList())


        // Pull-down restarts from page 1 and replaces the list; pull-up requests the next page and
        // appends to it.
        viewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                setData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setData(false)
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the list reloads and any earlier selection is
        // dropped.
        viewBinding?.smartRefresh?.autoRefresh()

    }

    /**
     * Moves pageNum before the request. For example, pageNum 2 becomes 3 on a load-more, and goes
     * back to 2 if that load fails, returns no list, or the adapter already holds data.total rows.
     */
    fun setData( refresh:Boolean)
    {
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        Refresh=refresh
        viewModel.viewModelScope.launch  {

            val result = viewModel.orderuserlist(pageNum,pageSize,"1","")
            // Both indicators are stopped whichever action started the request, before the result
            // is checked.
            viewBinding?.smartRefresh?.finishRefresh()
            viewBinding?.smartRefresh?.finishLoadMore()

            if (result.code == 0) {
                val data= result.data

                if (Refresh) {
                    // A refresh drops the selection along with the old rows.
                    jobinfo=null
                    if (data != null&&data.list!=null) {
                        Log.i("test22", "size=${data.list.size}")

                        val list = ArrayList<OrderuserlistEntity.DataDTO.ListDTO>()
                        data.list.forEach { list.add(it) }
                        adapter?.setDatas(list)

                    } else {
                        // A successful refresh without a list empties the screen.
                        adapter?.clearDatas()
                    }
                }
                else
                {
                    if (data != null&&data.list!=null)
                    {
                        // When the rows already shown reach the server total, for example 30 shown
                        // with a total of 30, the fetched page is discarded and pageNum is stepped
                        // back, so the next pull-up asks for the same page.
                        if ((adapter?.datas!!.size)>=data.total)
                        {
                            pageNum--
                            if (pageNum<1)
                                pageNum=1
                            // Returning here skips the size log at the end of the coroutine.
                            return@launch
                        }
                        else
                        {
                            val list = ArrayList<OrderuserlistEntity.DataDTO.ListDTO>()
                            data.list.forEach { list.add(it) }

                            adapter?.addDatas(list)
                        }
                    }
                    else
                    {
                        pageNum--
                        if (pageNum<1)
                            pageNum=1
                        return@launch
                    }

                }

            } else {
                // On failure only a load-more undoes its page increment, because a refresh already
                // sits at page 1.
                if (!refresh) {
                    pageNum--
                    if (pageNum<1)
                        pageNum=1
                }
                toasterr(result.msg)
            }
            Log.i("test22", "datassize=${adapter?.datas!!.size}")
        }
    }


    /**
     * The first call builds the adapter and wires up the RecyclerView; later calls only replace
     * the rows.
     */
    fun setadapter(list: ArrayList<OrderuserlistEntity.DataDTO.ListDTO> )
    {
        if (adapter==null) {
            adapter = object : CommonAdapter<OrderuserlistEntity.DataDTO.ListDTO>(
                mContext,
                R.layout.item_job_select,
                list
            ) {
                override fun convert(
                    holder: ViewHolder,
                    t: OrderuserlistEntity.DataDTO.ListDTO
                ) {
                    // Adds orderMoney and orderMoneyPlus as strings to two decimal places, then
                    // formats the sum for display.
                    holder.setText(R.id.tv_price, Utils.Decimal4(Utils.Decimal(Utils.add(t.orderMoney.toString(),t.orderMoneyPlus.toString(),2).toDouble())))
                    holder.setText(R.id.tv_deviceBrandModel, "型号：${getEmptyString(t.deviceBrandModel)}")
                    holder.setText(R.id.tv_orderDes, "描述：${getEmptyString1(t.orderDes)}")
                    GlideUtils.load1(mContext,t.orderPic2,holder.getView(R.id.image))
                    holder.setText(R.id.tv_time, "时间：${t.createTime}")

                    // tv_status2 shows only for orderType "1".
                    if ("1"==t.orderType)
                        holder.setVisible(R.id.tv_status2,true)
                    else
                        holder.setVisible(R.id.tv_status2,false)

                    // These four labels are hidden on every bind, so a recycled row never shows
                    // them.
                    holder.setVisible(R.id.tv_t1,false)
                    holder.setVisible(R.id.tv_t2,false)
                    holder.setVisible(R.id.tv_t3,false)
                    holder.setVisible(R.id.tv_t4,false)

                    if (t.orderStatus=="1")
                    {
                        holder.getView<TextView>(R.id.tv_status).setBackgroundResource(R.drawable.shape_25e8bd_r_10_l_r)
                        holder.setText(R.id.tv_status, "待接单")
                    }

                    // state 0 draws the unselected icon; any other value draws the selected one.
                    if (t.state==0)
                        holder.getView<ImageView>(R.id.image_status).setImageResource(R.drawable.ic_wgx_y)
                    else
                        holder.getView<ImageView>(R.id.image_status).setImageResource(R.drawable.ic_wc1)


                    // Single selection: every row is reset to 0, the tapped one is set to 1 and
                    // stored in jobinfo, and then all rows are redrawn to update their icons.
                    holder.itemView.setOnClickListener {
                        adapter!!.datas.forEach {
                            it.state=0
                        }
                        t.state=1
                        jobinfo=t
                        notifyDataSetChanged()
                    }

                }

            }
            viewBinding!!.recyclerview.layoutManager = LinearLayoutManager(mContext)
            viewBinding!!.recyclerview.adapter = adapter
        }
        else
            adapter!!.setDatas(list)
    }

    override fun initParms(parms: Bundle?) {
        parms?.let {
            // identityid stays 0 when the extra is absent.
            identityid = it.getInt("identityid", 0)
        }
    }

}
