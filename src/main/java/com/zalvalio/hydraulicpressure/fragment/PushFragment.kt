/*
 * Shows a paged list of pushed orders that the user can sort by distance, order amount or user
 * level, and lets an approved master refuse or grab an order. initData wires the listeners,
 * installs an empty adapter and starts a one-shot location request. The location callback stores
 * coordinates in NetworkUtil and the area code in areaCode, then triggers autoRefresh, which runs
 * onRefresh and setData(true). setData builds the request from the fragment's paging and sort
 * fields and either replaces or appends the adapter's items. Item actions first check
 * HttpUtils.TOKEN and then applyStatus, which onResume reloads, before opening details, refusing
 * or grabbing.
 */
package com.zalvalio.hydraulicpressure.fragment

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseVMFragment
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.PermissionUtil
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.MultiStateView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.activity.BecomingMasterAct
import com.zalvalio.hydraulicpressure.activity.LoginPhoneAct
import com.zalvalio.hydraulicpressure.activity.MasterOrderInfoAct
import com.zalvalio.hydraulicpressure.activity.MasterOrderSuccessAct
import com.zalvalio.hydraulicpressure.activity.MasterStatusAct
import com.zalvalio.hydraulicpressure.activity.MyMessage1Act
import com.zalvalio.hydraulicpressure.databinding.FragmentPushBinding
import com.zalvalio.hydraulicpressure.entity.MasterorderlistBody
import com.zalvalio.hydraulicpressure.entity.MasterorderlistEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.popup.TipsPopup
import com.zalvalio.hydraulicpressure.utils.CheckListener
import com.zalvalio.hydraulicpressure.utils.CheckUtil
import com.zalvalio.hydraulicpressure.utils.NetworkUtil
import com.zalvalio.hydraulicpressure.viewmodel.PushViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PushFragment : BaseVMFragment<PushViewModel, FragmentPushBinding>() {


    /**
     * Creates the fragment without an arguments bundle, and initParms reads none.
     */
    companion object {
        @JvmStatic
        fun newInstance(): PushFragment = PushFragment()
    }

    /**
     * Built once in setAapter during initData; setData fills, appends to or clears it, and its
     * item count picks the empty or content state.
     */
    private var adapter: CommonAdapter<MasterorderlistEntity.DataDTO.ListDTO>? = null

    /**
     * Replaced on every accepted initLocation call after the previous client is destroyed;
     * onDestroyView stops and destroys the current one.
     */
    internal var mLocationClient: AMapLocationClient? = null     //声明AMapLocationClient类对象
    var mLocationOption: AMapLocationClientOption? = null   //声明AMapLocationClientOption对象
    /**
     * One-based page index sent with each request; load-more advances it before the request and
     * rolls it back, never below 1, when the page brings nothing usable.
     */
    var pageNum = 1
    var pageSize = 15
    /**
     * Mode of the latest setData call; the response handler reads it to choose between replacing
     * and appending items.
     */
    var Refresh = true
    /**
     * Sort key and direction sent with every request; widgetClick sets them to "distance",
     * "orderMoney" or "userLevel" and to "asc" or "desc".
     */
    var orderByColumn = "distance"
    /**
     * Empty until a location with a non-empty adCode arrives; checkLocation relocates while it is
     * empty and otherwise only refreshes the list.
     */
    var areaCode = ""
    var deviceBrandModel = ""
    var isAsc = "asc"
    // 首次在 onHiddenChanged 中显示后置为 false
    var Onhidden = true

    /**
     * Status from scFrameUserVipApplyview, reset on each onResume; item actions go ahead only when
     * it equals "3" and otherwise call showSf.
     */
    var applyStatus = ""

    /**
     * Pull-to-refresh maps to setData(true) and load-more to setData(false). The empty adapter is
     * installed before location starts, so the list exists when the first autoRefresh arrives.
     */
    override fun initData() {
        getViewBinding()!!.top.title.setText("订单推送")
        visible(getViewBinding()!!.top.linRight)
        visible(getViewBinding()!!.top.rightImg)
        getViewBinding()!!.top.rightImg.setImageResource(R.drawable.ic_message)
        getViewBinding()!!.top.rightImg.setOnClickListener(this)

        getViewBinding()!!.layout1.setOnClickListener(this)
        getViewBinding()!!.layout2.setOnClickListener(this)
        getViewBinding()!!.layout3.setOnClickListener(this)
        getViewBinding()?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                setData(true)

            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setData(false)

            }
        })
        setAapter(ArrayList<MasterorderlistEntity.DataDTO.ListDTO>())
        Permission()
    }

    /**
     * 是否有未读消息
     */
    fun noticeisUnread() {

        // With no token the dot is hidden and no request is made.
        if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
            gone(getViewBinding()!!.top.dot)
            return
        }

        getViewModel()?.viewModelScope?.launch {
            val result = getViewModel()!!.noticeisUnread()

            // Hidden first, so a failed request or missing data leaves the dot hidden; it shows
            // only when isUnread equals "0".
            gone(getViewBinding()!!.top.dot)
            if (result.code == 0) {
                result.data?.let {
                    if ("0" == it.isUnread) {
                        visible(getViewBinding()!!.top.dot)
                    } else {
                        gone(getViewBinding()!!.top.dot)
                    }
                }
            }
        }
    }

    /**
     * 切换fragment时界面显示状态变化，
     * 隐藏 true
     * 显示 false
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only when the fragment becomes visible, and clears Onhidden so that later onResume
        // calls recheck location.
        if (!hidden) {
            Onhidden = false
            checkLocation()

            noticeisUnread()
        }
    }

    override fun onResume() {
        super.onResume()
        noticeisUnread()

        getViewModel()!!.viewModelScope.launch {
            // Cleared before the request, so while it is pending or after it fails, item actions
            // treat the user as not approved.
            applyStatus=""
            val result = getViewModel()!!.scFrameUserVipApplyview("1")
            if (result.code == 0) {
                try {
                    // A thrown exception is swallowed and leaves applyStatus as "".
                    applyStatus = getEmptyString(result.data?.applyStatus)

                } catch (e: Exception) {
                }
            }
        }

        if (!Onhidden) {
            checkLocation()
        }
    }


    //检测是否有定位权限
    fun checkLocation() {
        // Without permission, shows the banner and wires its authorize button; when the user
        // agrees, the banner is hidden and location runs again.
        if (PermissionUtil.hasPermissionLocation(getMContext()!!)) {
            gone(getViewBinding()!!.layoutLocation)
        } else {
            visible(getViewBinding()!!.layoutLocation)
            getViewBinding()!!.tvAuthorize.setOnClickListener {
                CheckUtil.check(requireActivity(), "需要获取您设备的定位功能,用于推荐附近服务等场景中", object : CheckListener {
                    override fun agreeLocation() {
                        gone(getViewBinding()!!.layoutLocation)
                        initLocation()
                    }

                })
            }
        }

        // Runs whether or not permission is granted: a known area code only refreshes the list,
        // and an empty one starts a location request.
        if (!TextUtils.isEmpty(areaCode)) {//已有区域编码时直接刷新
            getViewBinding()!!.smartRefresh.autoRefresh()
        } else {
            initLocation()
        }
    }

    /**
     * 请求定位
     */
    fun Permission() {
        initLocation()
    }


    /**
     * Starts a single battery-saving location fix; the callback always dismisses the progress and
     * refreshes the list, whether or not the fix succeeds.
     */
    fun initLocation() {
        // 防止重复调用
        val currentTime = SystemClock.elapsedRealtime()
        // Calls within 1000 ms of the last accepted call are dropped, for example when initData
        // and onHiddenChanged both request location in quick succession.
        if (currentTime - lastClickTime < 1000) {
            // 如果两次调用时间小于一秒，则不做处理
            return
        }
        // 更新最后一次调用的时间
        lastClickTime = currentTime

        // Every branch of the callback below calls dismissProgress to match this call.
        showProgress()

        //初始化定位
        mLocationClient?.onDestroy()
        mLocationClient = AMapLocationClient(getMContext())
        //设置定位回调监听
        mLocationClient!!.setLocationListener(object : AMapLocationListener {
            override fun onLocationChanged(amapLocation: AMapLocation?) {
                // errorCode 0 marks a usable fix; anything else, or a null location, goes to the
                // failure branch.
                if (amapLocation != null && amapLocation.errorCode == 0) {
                    getViewModel()!!.viewModelScope.launch(Dispatchers.Main) {
                        //解析定位结果
                        if (!TextUtils.isEmpty(amapLocation.adCode)) {
                            mLocationClient!!.stopLocation()//停止定位
                            NetworkUtil.GpsY = amapLocation.longitude.toString()//经度
                            NetworkUtil.GpsX = amapLocation.latitude.toString()//纬度
                            areaCode = Utils.getCode(amapLocation.adCode)

                            getViewModel()!!.viewModelScope.launch(Dispatchers.Main) {
                                dismissProgress()
                                getViewModel()!!.updateGPS(
                                    NetworkUtil.GpsX,
                                    NetworkUtil.GpsY,
                                    Utils.getCode(amapLocation.adCode),
                                    amapLocation.address
                                )

                                getViewBinding()!!.smartRefresh.autoRefresh()
                            }
                        } else {
                            // A fix without an adCode still refreshes the list, using the area
                            // code and coordinates stored earlier.
                            mLocationClient!!.stopLocation()
                            dismissProgress()
                            getViewBinding()!!.smartRefresh.autoRefresh()
                        }
                    }

                } else {
                    // On failure, the list still refreshes after 200 ms with the previously stored
                    // values, so the page loads without a new location.
                    getViewModel()!!.viewModelScope.launch(Dispatchers.Main) {
                        mLocationClient!!.stopLocation()
                        delay(200)
                        getViewBinding()!!.smartRefresh.autoRefresh()
                        dismissProgress()
                    }

                    Log.i(
                        "test15",
                        "" + amapLocation?.errorCode + ": " + amapLocation?.errorInfo
                    )
                }
            }

        })
        //初始化AMapLocationClientOption对象
        mLocationOption = AMapLocationClientOption()
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
        //设置定位一次
        mLocationOption!!.isOnceLocation = true
        //给定位客户端对象设置定位参数
        mLocationClient!!.setLocationOption(mLocationOption)
        //启动定位
        mLocationClient!!.startLocation()
    }

    /**
     * elapsedRealtime of the last accepted initLocation call; starting at 0 lets the first call
     * through.
     */
    private var lastClickTime = 0L


    /**
     * Stops and destroys the client so that no further location callbacks reach the fragment after
     * its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
    }


    /**
     * Refresh resets pageNum to 1 and load-more increments it. Example: after two load-mores
     * pageNum is 3, and a third load-more that gets no list moves it from 4 back to 3.
     */
    fun setData(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }

        Refresh = refresh

        getViewModel()!!.viewModelScope.launch {
            // The body is built when the coroutine runs, from the current paging, sort and
            // location fields.
            val bb = MasterorderlistBody().apply {
                pageNum = this@PushFragment.pageNum
                pageSize = this@PushFragment.pageSize

                areaCode = this@PushFragment.areaCode
                orderByColumn = this@PushFragment.orderByColumn
                gpsX = NetworkUtil.GpsX
                gpsY = NetworkUtil.GpsY
                deviceBrandModel = this@PushFragment.deviceBrandModel
                isAsc = this@PushFragment.isAsc
            }

            // A null result skips straight to the empty or content check below.
            val result = getViewModel()?.masterorderlist2(bb)
            result?.let { it ->
                getViewBinding()?.smartRefresh?.finishRefresh()
                getViewBinding()?.smartRefresh?.finishLoadMore()
                if (it.code == 0) {
                    // A refresh replaces the items, or clears them when the list is null.
                    if (Refresh) {
                        if (it.data != null && it.data!!.list != null) {
                            adapter?.setDatas(it.data!!.list)
                        } else {
                            adapter?.clearDatas()
                        }
                    } else {
                        if (it.data != null && it.data!!.list != null) {
                            // The size check uses the items already shown, before adding. Example:
                            // total 20 with 20 items shown means the new page is not appended and
                            // pageNum steps back.
                            if (adapter?.datas!!.size >= it.data!!.total) {
                                pageNum--
                                if (pageNum < 1) {
                                    pageNum = 1
                                }
                                return@launch
                            }
                            adapter?.addDatas(it.data!!.list)

                        } else {
                            // A missing list on load-more reverts the page advance.
                            pageNum--
                            if (pageNum < 1) {
                                pageNum = 1
                            }
                            return@launch
                        }
                    }
                } else if (!refresh) {
                    pageNum--
                    if (pageNum < 1) {
                        pageNum = 1
                    }
                }
            }

            // The early return@launch paths skip this, so they leave the view state as it was.
            if (adapter?.datas!!.size == 0) {// 判断数据
                getViewBinding()!!.multiStateView.viewState = MultiStateView.ViewState.EMPTY
            } else {
                getViewBinding()!!.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }
        }
    }

    /**
     * Binds each order row; the click handlers read applyStatus and the token when clicked, not
     * when the row is bound.
     */
    fun setAapter(list: ArrayList<MasterorderlistEntity.DataDTO.ListDTO>) {
        adapter =
            object : CommonAdapter<MasterorderlistEntity.DataDTO.ListDTO>(
                getMContext(),
                R.layout.item_push_order,
                list
            ) {
                override fun convert(
                    holder: ViewHolder,
                    t: MasterorderlistEntity.DataDTO.ListDTO
                ) {
                    // The refuse button shows only when isSend equals "1".
                    holder.setVisible(R.id.tv_left, "1" == t.isSend)
                    GlideUtils.loadCircle(mContext,
                        if (TextUtils.isEmpty(t.userHeader)) "" else t.userHeader,
                        holder.getView<View>(R.id.img_head) as ImageView
                    )
                    holder.setText(R.id.tv_userName, "型号：" + t.deviceBrandModel)
                    holder.setText(R.id.tv_des, "描述：" + getEmptyString1(t.orderDes))

                    holder.setText(R.id.tv_distance, Utils.Decimal3(getEmptyString(t.distance)) + "km")

                    // Orders with an orderMoneyPlus above 0 get the ic_jjk background; empty or
                    // unparsable values count as 0 and get the white rounded background.
                    if (!TextUtils.isEmpty(t.orderMoneyPlus)) {
                        if ((t.orderMoneyPlus.toDoubleOrNull() ?: 0.0) > 0) {
                            (holder.getView<View>(R.id.lin) as LinearLayout).setBackgroundResource(R.drawable.ic_jjk)
                        } else {
                            (holder.getView<View>(R.id.lin) as LinearLayout).setBackgroundResource(R.drawable.shape_white_r_10)
                        }
                    } else {
                        (holder.getView<View>(R.id.lin) as LinearLayout).setBackgroundResource(R.drawable.shape_white_r_10)
                    }
                    // The shown amount is orderMoney plus orderMoneyPlus, with an unparsable
                    // orderMoneyPlus counted as 0. Example: 100 and "20" give 120 before Decimal4
                    // formats it.
                    var price = 0.0
                    try {
                        price = t.orderMoneyPlus.toDouble()
                    } catch (_: Exception) {

                    }
                    holder.setText(
                        R.id.tv_price,
                        "订单金额：¥" + Utils.Decimal4((t.orderMoney + price).toString())
                    )

                    // The checks run in order: login first, then approval ("3") opens the details
                    // with orderCode; any other status calls showSf.
                    holder.itemView.setOnClickListener {
                        if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                            showLogin()
                            return@setOnClickListener
                        }
                        if ("3" == applyStatus) {
                            val bundle = Bundle()
                            bundle.putString("orderCode", t.orderCode)
                            startActivity(MasterOrderInfoAct::class.java, bundle)
                        } else {
                            showSf()
                        }
                    }

                    val tv_left = holder.getView<View>(R.id.tv_left) as TextView
                    tv_left.setOnClickListener {
                        if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                            showLogin()
                            return@setOnClickListener
                        }
                        if ("3" == applyStatus) {
                            // Confirming dismisses the popup and calls orderrefuse, which reloads
                            // the first page on success.
                            val TipsPopup = TipsPopup(mContext)
                            TipsPopup.setPopupGravity(Gravity.CENTER)
                            TipsPopup.showPopupWindow()
                            TipsPopup.setleftTitle("再想想")
                            TipsPopup.setTitle("是否确认拒绝订单?")
                            TipsPopup.setSel(object : TipsPopup.Sel {
                                override fun sure() {
                                    TipsPopup.dismiss()

                                    orderrefuse(t.orderCode)
                                }
                            })
                        } else {
                            showSf()
                        }

                    }

                    val tv_sure = holder.getView<View>(R.id.tv_sure) as TextView
                    tv_sure.setOnClickListener {
                        if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                            showLogin()
                            return@setOnClickListener
                        }
                        if ("3" == applyStatus) {
                            val TipsPopup = TipsPopup(mContext)
                            TipsPopup.setPopupGravity(Gravity.CENTER)
                            TipsPopup.showPopupWindow()
                            TipsPopup.setleftTitle("再想想")
                            TipsPopup.setTitle("是否确认接单?")
                            TipsPopup.setSel(object : TipsPopup.Sel {
                                override fun sure() {
                                    // The popup stays open during the request. On success it waits
                                    // 100 ms, opens the success screen with orderCode and then
                                    // dismisses the popup; on failure only the error toast is
                                    // shown.
                                    getViewModel()!!.viewModelScope.launch {
                                        showProgress()

                                        val result = getViewModel()!!.orderrob(t.orderCode)
                                        dismissProgress()
                                        if (result.code == 0) {
                                            delay(100)
                                            val bundle = Bundle()
                                            bundle.putString("orderCode", t.orderCode)
                                            startActivity(MasterOrderSuccessAct::class.java, bundle)
                                            TipsPopup.dismiss()
                                        } else {
                                            toasterr(result.msg)
                                        }
                                    }
                                }
                            })

                        } else {
                            showSf()
                        }


                    }
                }
            }

        // Attached after the adapter is built so the first refresh has a target.
        getViewBinding()!!.recyclerview.layoutManager = LinearLayoutManager(getMContext())
        getViewBinding()!!.recyclerview.adapter = adapter
    }


    /**
     * Refuses the order and, after a 200 ms pause, reloads from page 1 on success; on failure it
     * shows the server message.
     */
    fun orderrefuse(orderCode: String) {
        getViewModel()!!.viewModelScope.launch {
            showProgress()
            val result = getViewModel()!!.orderrefuse(orderCode)
            dismissProgress()
            delay(200)
            if (result.code == 0) {
                toast("拒绝订单成功")
                setData(true)
            } else {
                toasterr(result.msg)
            }
        }
    }


    /**
     * Each sort header highlights its own label, resets the other arrows and sets the sort.
     * Example: tapping layout2 while sorting by distance gives orderMoney, asc and 180°; a second
     * tap gives desc and 0°; a third gives asc and 180° again. Each tap ends with autoRefresh,
     * which runs setData(true).
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.right_img -> {
                _startActivity(MyMessage1Act::class.java)
            }

            R.id.layout1 -> {
                getViewBinding()!!.tvT1.setTextColor(ContextCompat.getColor(getMContext()!!, R.color._FF5C31))
                getViewBinding()!!.tvT2.setTextColor(ContextCompat.getColor(getMContext()!!, cn.pk.mylibrary.R.color._686868))
                getViewBinding()!!.tvT3.setTextColor(ContextCompat.getColor(getMContext()!!, cn.pk.mylibrary.R.color._686868))
                getViewBinding()!!.image1.setImageResource(R.drawable.ic_jt_fx)
                getViewBinding()!!.image2.setImageResource(R.drawable.ic_jt_wx)
                getViewBinding()!!.image3.setImageResource(R.drawable.ic_jt_wx)
                // Sorting is already by distance, so only the direction toggles.
                if ("distance" == orderByColumn) {
                    if ("asc" == isAsc) {
                        getViewBinding()!!.image1.setRotation(0f)
                        isAsc = "desc"
                    } else {
                        getViewBinding()!!.image1.setRotation(180f)
                        isAsc = "asc"
                    }
                } else {
                    orderByColumn = "distance"
                    getViewBinding()!!.image1.setRotation(180f)
                    isAsc = "asc"
                }

                getViewBinding()!!.smartRefresh.autoRefresh()
            }

            R.id.layout2 -> {
                getViewBinding()!!.tvT1.setTextColor(ContextCompat.getColor(getMContext()!!, cn.pk.mylibrary.R.color._686868))
                getViewBinding()!!.tvT2.setTextColor(ContextCompat.getColor(getMContext()!!, R.color._FF5C31))
                getViewBinding()!!.tvT3.setTextColor(ContextCompat.getColor(getMContext()!!, cn.pk.mylibrary.R.color._686868))
                getViewBinding()!!.image1.setImageResource(R.drawable.ic_jt_wx)
                getViewBinding()!!.image2.setImageResource(R.drawable.ic_jt_fx)
                getViewBinding()!!.image3.setImageResource(R.drawable.ic_jt_wx)

                if ("orderMoney" == orderByColumn) {
                    if ("asc" == isAsc) {
                        getViewBinding()!!.image2.setRotation(0f)
                        isAsc = "desc"
                    } else {
                        getViewBinding()!!.image2.setRotation(180f)
                        isAsc = "asc"
                    }
                } else {
                    orderByColumn = "orderMoney"
                    getViewBinding()!!.image2.setRotation(180f)
                    isAsc = "asc"
                }
                getViewBinding()!!.smartRefresh.autoRefresh()
            }

            R.id.layout3 -> {
                getViewBinding()!!.tvT1.setTextColor(ContextCompat.getColor(getMContext()!!, cn.pk.mylibrary.R.color._686868))
                getViewBinding()!!.tvT2.setTextColor(ContextCompat.getColor(getMContext()!!, cn.pk.mylibrary.R.color._686868))
                getViewBinding()!!.tvT3.setTextColor(ContextCompat.getColor(getMContext()!!, R.color._FF5C31))
                getViewBinding()!!.image1.setImageResource(R.drawable.ic_jt_wx)
                getViewBinding()!!.image2.setImageResource(R.drawable.ic_jt_wx)
                getViewBinding()!!.image3.setImageResource(R.drawable.ic_jt_fx)

                if ("userLevel" == orderByColumn) {
                    if ("asc" == isAsc) {
                        getViewBinding()!!.image3.setRotation(0f)
                        isAsc = "desc"
                    } else {
                        getViewBinding()!!.image3.setRotation(180f)
                        isAsc = "asc"
                    }
                } else {
                    orderByColumn = "userLevel"
                    getViewBinding()!!.image3.setRotation(180f)
                    isAsc = "asc"
                }
                getViewBinding()!!.smartRefresh.autoRefresh()
            }
        }
    }

    /**
     * Popup whose confirm button opens LoginPhoneAct and then closes.
     */
    fun showLogin() {
        val TipsPopup = TipsPopup(getMContext())
        TipsPopup.setPopupGravity(Gravity.CENTER)
        TipsPopup.showPopupWindow()
        TipsPopup.setRightTitle("去登录")
        TipsPopup.setTitle("您还未登录，请先登录")
        TipsPopup.setSel(object : TipsPopup.Sel {
            override fun sure() {
                _startActivity(LoginPhoneAct::class.java)
                TipsPopup.dismiss()
            }
        })
    }

    /**
     * On confirm, reloads the apply status. Code 0 with a non-empty status opens MasterStatusAct
     * whatever the value; code 0 without a status, or code 500, opens BecomingMasterAct; any other
     * code shows a toast. The applyStatus field is not updated here.
     */
    fun showSf() {
        val TipsPopup = TipsPopup(getMContext())
        TipsPopup.setPopupGravity(Gravity.CENTER)
        TipsPopup.showPopupWindow()
        TipsPopup.setleftTitle("再想想")
        TipsPopup.setRightTitle("去认证")
        TipsPopup.setTitle("您还不是师傅无法接单，是否现在去认证成为师傅？")
        TipsPopup.setSel(object : TipsPopup.Sel {
            override fun sure() {
                TipsPopup.dismiss()
                getViewModel()!!.viewModelScope.launch {
                    showProgress()
                    val result =
                        getViewModel()!!.scFrameUserVipApplyview(
                            "1",
                        )
                    dismissProgress()
                    if (result.code == 0) {
                        if (result.data != null && !TextUtils.isEmpty(result.data?.applyStatus)) {
                            if ("3" == result.data?.applyStatus) {
                                _startActivity(MasterStatusAct::class.java)
                            } else if ("5" == result.data?.applyStatus) {
                                _startActivity(MasterStatusAct::class.java)
                            } else {
                                _startActivity(MasterStatusAct::class.java)
                            }

                        } else {
                            _startActivity(BecomingMasterAct::class.java)
                        }
                    } else if (result.code == 500) {
                        _startActivity(BecomingMasterAct::class.java)
                    } else {
                        showToast(1, result.msg)
                    }

                }
            }
        })
    }

    /**
     * No arguments are read.
     */
    override fun initParms(parms: Bundle?) {
    }
}
