/*
 * Shows a paged, sortable, filterable list of city orders, fetched through CityVipViewModel and
 * bound into a RecyclerView. doBusiness wires the clicks, fills the status choices, builds an
 * empty adapter and starts the first pull-to-refresh. Every refresh or load-more goes through
 * setData, which builds an OrderListBody from the shared fields orderTitle, orderByColumn, isAsc
 * and orderStatus. widgetClick and the search box only change those fields and then trigger
 * autoRefresh, so the next request picks them up. setData must not run before setAdapter has
 * created the adapter, since it dereferences it with !!.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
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
import cn.pk.mylibrary.popup.WheelViewPopup1
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.MultiStateView

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActCityOrderBinding
import com.zalvalio.hydraulicpressure.entity.OrderListBody
import com.zalvalio.hydraulicpressure.entity.OrderOrderListEntity
import com.zalvalio.hydraulicpressure.entity.SelectEntity
import com.zalvalio.hydraulicpressure.viewmodel.CityVipViewModel

import kotlinx.coroutines.launch

class CityOrderAct: BaseFullscreenVMActivity<CityVipViewModel, ActCityOrderBinding>() {
    private var adapter: CommonAdapter<OrderOrderListEntity.DataDTO.ListDTO>? = null
    /**
     * Starts at 1; setData sets it back to 1 on refresh, adds 1 on load-more, and undoes that step
     * when a load-more brings nothing new.
     */
    var pageNum: Int = 1              //当前页码
    var pageSize: Int = 15              //每页数量
    /**
     * Stores the mode of the latest setData call; it is read after the request returns to choose
     * between replacing and appending the rows.
     */
    var refresh = true//上拉下拉

    var orderTitle = ""
    /**
     * Sort column sent with each request; widgetClick switches it between "create_time",
     * "order_money" and "order_status".
     */
    var orderByColumn = "create_time"
    /**
     * Sort direction, "asc" or "desc"; a tap on the active column flips it.
     */
    var isAsc = "asc"
    /**
     * Status code of the chosen filter; when empty, setData leaves it out of the request, so the
     * "全部" entry, whose code is "", means no status filter.
     */
    var orderStatus =""
    /**
     * Status choices shown in the wheel popup; their order must match the popup's list, because
     * the picked index is used to read them back.
     */
    var orderlist = ArrayList<SelectEntity>()


    override fun initParms(parms: Bundle?) {

    }

    /**
     * Each sort header sets its own label and arrow as selected, greys the other two and then
     * starts a refresh, which goes into setData(true).
     */
    override fun widgetClick(v: View?) {
      when(v?.id) {
         R.id.lin_left -> finish()
         R.id.layout1->{
            getViewBinding().tvT1.setTextColor(ContextCompat.getColor(mContext!!, R.color._FF5C31))
            getViewBinding().tvT2.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._686868))
            getViewBinding().tvT3.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._686868))
            getViewBinding().tvT3.setText("订单状态")
            getViewBinding().image1.setImageResource(R.drawable.ic_jt_x_sel)
            getViewBinding().image2.setImageResource(R.drawable.ic_jt_x_nor)
            getViewBinding().image3.setImageResource(R.drawable.ic_jt_x_nor)
            // The first tap on the default column goes from "asc" to "desc" with the arrow at 0°,
            // the next one back to "asc" at 180°; coming from another column always starts at
            // "asc", 180°.
            if(orderByColumn.equals("create_time")){
               if(isAsc.equals("asc")){
                  getViewBinding().image1.setRotation(0f)
                  isAsc = "desc"
               }else{
                  getViewBinding().image1.setRotation(180f)
                  isAsc = "asc"
               }
            }else{
               // orderStatus is left unchanged here, so a status picked earlier still goes into
               // the next request, even though the third header text is reset.
               orderByColumn = "create_time"
               getViewBinding().image1.setRotation(180f)
               isAsc = "asc"
            }
            getViewBinding().smartRefresh.autoRefresh()
         }
         R.id.layout2->{
            getViewBinding().tvT1.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._686868))
            getViewBinding().tvT2.setTextColor(ContextCompat.getColor(mContext!!, R.color._FF5C31))
            getViewBinding().tvT3.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._686868))
            getViewBinding().tvT3.setText("订单状态")
            getViewBinding().image1.setImageResource(R.drawable.ic_jt_x_nor)
            getViewBinding().image2.setImageResource(R.drawable.ic_jt_x_sel)
            getViewBinding().image3.setImageResource(R.drawable.ic_jt_x_nor)
            // Same toggle as the time header, applied to the price column and its arrow.
            if(orderByColumn.equals("order_money")){
               if(isAsc.equals("asc")){
                  getViewBinding().image2.setRotation(0f)
                  isAsc = "desc"
               }else{
                  getViewBinding().image2.setRotation(180f)
                  isAsc = "asc"
               }
            }else{
               orderByColumn = "order_money"
               getViewBinding().image2.setRotation(180f)
               isAsc = "asc"
            }
            getViewBinding().smartRefresh.autoRefresh()

         }
         // Opens a bottom wheel popup listing the titles of orderlist in the same order, so the
         // picked index lines up with orderlist.
         R.id.layout3->{
            var list = ArrayList<String>()
            for (item in orderlist){
               list.add(item.title)
            }
            val bottomPopup = WheelViewPopup1(mContext!!, list)
            bottomPopup.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            bottomPopup.showPopupWindow()
            bottomPopup.setData()
            bottomPopup.setWheelViewClick(object : WheelViewPopup1.WheelViewClick {
               // Picking a status makes "order_status" the sort column, stores the status code,
               // shows its title in the header, highlights the third header and refreshes.
               override fun click(data: String?, index: Int) {
                  orderByColumn ="order_status"
                  // Index 0 is "全部" with code "", which clears the filter in practice because
                  // setData skips an empty orderStatus.
                  var entity = orderlist.get(index)
                  entity?.let {
                     orderStatus = it.code
                     getViewBinding().tvT3.setText(it.title)
                  }
                  getViewBinding().tvT1.setTextColor(
                     ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._686868))
                  getViewBinding().tvT2.setTextColor(
                     ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._686868))
                  getViewBinding().tvT3.setTextColor(
                     ContextCompat.getColor(mContext!!, R.color._FF5C31))

                  getViewBinding().image1.setImageResource(R.drawable.ic_jt_x_nor)
                  getViewBinding().image2.setImageResource(R.drawable.ic_jt_x_nor)
                  getViewBinding().image3.setImageResource(R.drawable.ic_jt_x_sel)
                  // Refresh with a 500 ms delay, then the popup is closed.
                  getViewBinding().smartRefresh.autoRefresh(500)
                  bottomPopup.dismiss()

               }
            })
         }

      }

    }

    /**
     * Runs the setup once; setAdapter(ArrayList()) has to come before the first autoRefresh,
     * because setData reads the adapter without null checks.
     */
    override fun doBusiness(mContext: Context?) {
       getViewBinding().top.title.setText("城市订单")
       getViewBinding().top.linLeft.setOnClickListener(this)
       getViewBinding().layout1.setOnClickListener(this)
       getViewBinding().layout2.setOnClickListener(this)
       getViewBinding().layout3.setOnClickListener(this)
       getViewBinding().edContent.setOnEditorActionListener(object : TextView.OnEditorActionListener {
          override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
             // Only a key event carrying ENTER counts as a search; a call with a null event
             // returns false and leaves the title filter as it was.
             if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                orderTitle =  getViewBinding().edContent.text.toString()
                getViewBinding()?.smartRefresh?.autoRefresh();
                return true
             }
             return false
          }
       })
       // The codes "0" to "9" match the status cases in the item binding of setAdapter.
       orderlist.add(SelectEntity("全部",false,""))
       orderlist.add(SelectEntity("待支付",false,"0"))
       orderlist.add(SelectEntity("待接单",false,"1"))
       orderlist.add(SelectEntity("待上门",false,"2"))
       orderlist.add(SelectEntity("维修中",false,"3"))
       orderlist.add(SelectEntity("待确认",false,"4"))
       orderlist.add(SelectEntity("待评价",false,"5"))
       orderlist.add(SelectEntity("售后中",false,"6"))
       orderlist.add(SelectEntity("售后完结",false,"7"))
       orderlist.add(SelectEntity("已完成",false,"8"))
       orderlist.add(SelectEntity("已关闭",false,"9"))
       setAdapter(ArrayList())
       // Pull-down reloads page 1 and pull-up asks for the next page, both through setData.
       getViewBinding()?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
          override fun onRefresh(refreshLayout: RefreshLayout) {
             setData(true);
          }

          override fun onLoadMore(refreshLayout: RefreshLayout) {
             setData(false);
          }
       })
       getViewBinding()?.smartRefresh?.autoRefresh()
    }

    /**
     * Sends one page request on the view model's scope, ends both spinner states, then applies the
     * result to the adapter and to the empty/content view.
     */
    fun setData(refresh: Boolean) {
       if (refresh) {
          pageNum = 1
       } else {
          pageNum += 1
       }
       this.refresh = refresh
       viewModel!!.viewModelScope.launch() {
          var result  = (viewModel as CityVipViewModel).orderorderList(
             OrderListBody().apply {
                setPageNum(this@CityOrderAct.pageNum)
                setPageSize(this@CityOrderAct.pageSize)
                setOrderTitle(this@CityOrderAct.orderTitle)
                setOrderByColumn(this@CityOrderAct.orderByColumn)
                setIsAsc(this@CityOrderAct.isAsc)
                // An empty status is left out of the body, so no status filter is sent.
                if(!TextUtils.isEmpty(this@CityOrderAct.orderStatus)){
                   setOrderStatus(this@CityOrderAct.orderStatus)
                }
             })
          // Both finish calls run whatever the outcome, so neither spinner is left running.
          getViewBinding()?.smartRefresh?.finishRefresh();
          getViewBinding()?.smartRefresh?.finishLoadMore();
          dismissProgress()
          when (result.code) {
             0 -> {
                // Load-more path: rows are appended only while the count already shown is below
                // the server's total.
                if (!this@CityOrderAct.refresh) {
                   if (result.data != null && result.data!!.list != null)
                   {
                      val size = adapter!!.getDatas()!!.size
                      // For example, with total 30 and page size 15, after two pages 30 rows are
                      // shown; a third load-more sets pageNum to 3, finds 30 >= 30, puts pageNum
                      // back to 2 and adds nothing.
                      if (size >= result.data!!.total) {
                         pageNum -= 1
                         if (pageNum < 1) {
                            pageNum = 1
                         }
                         // This early return, like the one below, skips the empty/content update
                         // at the end of the block, so the state view stays as it was.
                         return@launch
                      }
                      adapter?.addDatas(result.data?.list)
                   } else {
                      // A missing list on load-more counts as no new page, so the page step is
                      // undone and never goes below 1.
                      pageNum -= 1
                      if (pageNum < 1) {
                         pageNum = 1
                      }
                      return@launch
                   }
                } else {
                   if (result.data != null && result.data!!.list != null) {
                      // A refresh replaces all rows; a missing list clears them, which then shows
                      // the empty state.
                      adapter?.setDatas(result.data!!.list as ArrayList<OrderOrderListEntity.DataDTO.ListDTO>)
                   } else {
                      adapter?.clearDatas()

                   }
                }
             }
             else -> {
                // On an error code, a failed load-more undoes its page step so the same page is
                // asked for again; a failed refresh keeps the rows already shown.
                if (!this@CityOrderAct.refresh) {
                   pageNum -= 1
                   if (pageNum < 1) {
                      pageNum = 1
                   }
                }
                toasterr(result.msg)
             }
          }
          // Chooses the empty or content view from the adapter's final row count.
          if (adapter!!.getDatas()!!.size == 0) {
             getViewBinding().multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
          } else {
             getViewBinding().multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
          }

       }
    }



   fun getAdapter(): CommonAdapter<OrderOrderListEntity.DataDTO.ListDTO>? {
      return adapter
   }

   fun setAdapter(adapter: CommonAdapter<OrderOrderListEntity.DataDTO.ListDTO>?) {
      this.adapter = adapter
   }

   /**
    * Builds the list adapter on the given backing list and attaches it to the RecyclerView with a
    * vertical linear layout.
    */
   fun setAdapter(list:ArrayList<OrderOrderListEntity.DataDTO.ListDTO>) {
      this.adapter = object :
         CommonAdapter<OrderOrderListEntity.DataDTO.ListDTO>(mContext,R.layout.item_city_order,list) {
         override fun convert(
            holder: ViewHolder, t: OrderOrderListEntity.DataDTO.ListDTO) {
            GlideUtils.load1(mContext, t?.orderPic2,
               holder?.getView<View>(R.id.img_head) as ImageView)
            holder?.setText(R.id.tv_userName,"型号："+getEmptyString(t?.deviceBrandModel))
            holder?.setText(R.id.tv_des,"描述："+getEmptyString1(t?.orderDes))
            holder?.setText(R.id.tv_time,"下单时间："+Utils.getTime4(t?.createTime))
            holder?.setText(R.id.tv_price,"¥"+t?.orderMoneyShifu)
            // White text is set on every bind, before the status switch, because rows are reused
            // and statuses "7" and "9" switch the text to dark.
            val textView = holder?.getView<View>(R.id.tv_status) as TextView
            textView.setTextColor(
               ContextCompat.getColor(
                  mContext!!, com.pk.im.R.color._ffffff))
            // Each status code from "0" to "9" gets its own label and background shape; any other
            // code keeps the text and background the reused view already had.
            when (t?.orderStatus) {
               "0" -> {
                  holder?.setText(R.id.tv_status,"待支付")
                  (holder?.getView<View>(R.id.tv_status) as TextView)
                     .setBackgroundResource(R.drawable.shape_fd7e02_r_10_l_r)
               }
               "1" -> {
                  holder?.setText(R.id.tv_status,"待接单")
                  (holder?.getView<View>(R.id.tv_status) as TextView)
                     .setBackgroundResource(R.drawable.shape_25e8bd_r_10_l_r)
               }
               "2" -> {
                  holder?.setText(R.id.tv_status,"待上门")
                  (holder?.getView<View>(R.id.tv_status) as TextView)
                     .setBackgroundResource(R.drawable.shape_38acef_r_10_l_r)
               }
               "3" -> {
                  holder?.setText(R.id.tv_status,"维修中")
                  (holder?.getView<View>(R.id.tv_status) as TextView)
                     .setBackgroundResource(R.drawable.shape_17244d1_r_10_l_r)
               }
               "4" -> {
                  holder?.setText(R.id.tv_status,"待确认")
                  (holder?.getView<View>(R.id.tv_status) as TextView)
                     .setBackgroundResource(R.drawable.shape_5b02fd_r_10_l_r)
               }
               "5" -> {
                  holder?.setText(R.id.tv_status,"待评价")
                  (holder?.getView<View>(R.id.tv_status) as TextView)
                     .setBackgroundResource(R.drawable.shape_febc2d_r_10_l_r)
               }
               "6" -> {
                  holder?.setText(R.id.tv_status,"售后中")
                  (holder?.getView<View>(R.id.tv_status) as TextView)
                     .setBackgroundResource(R.drawable.shape_eb4e4e_r_10_l_r)
               }
               "7" -> {
                  // "售后完结" and "已关闭" share the light background and use dark text in place of the
                  // white set above.
                  holder?.setText(R.id.tv_status,"售后完结")
                  (holder?.getView<View>(R.id.tv_status) as TextView)
                     . setBackgroundResource(R.drawable.shape_e2e9e8_r_10_l_r)
                  val textView = holder?.getView<View>(R.id.tv_status) as TextView
                  textView.setTextColor(
                     ContextCompat.getColor(
                        mContext!!, com.pk.im.R.color._333333))
               }
               "8" -> {
                  holder?.setText(R.id.tv_status,"已完成")
                  (holder?.getView<View>(R.id.tv_status) as TextView)
                     .setBackgroundResource(R.drawable.shape_b902fd_r_10_l_r)
               }
               "9" -> {
                  holder?.setText(R.id.tv_status,"已关闭")
                  val textView = holder?.getView<View>(R.id.tv_status) as TextView
                  textView.setTextColor(
                     ContextCompat.getColor(
                        mContext!!, com.pk.im.R.color._333333))
                  (holder?.getView<View>(R.id.tv_status) as TextView)
                     .setBackgroundResource(R.drawable.shape_e2e9e8_r_10_l_r)
                  holder?.setText(R.id.tv_status,"已关闭")
               }
            }
         }
      }
      // The layout manager and the adapter are set again on each call, so a new list replaces the
      // old adapter in the view.
      getViewBinding().recyclerview.layoutManager =
         LinearLayoutManager(mContext)
      getViewBinding().recyclerview.adapter = adapter

   }
}
