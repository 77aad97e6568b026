/*
 * Binds each order list entry to a row and wires the row tap and its accept button to the hosting
 * fragment. convert fills in the picture, model, description, distance and total price, and marks
 * rows that carry an extra amount with a different background. Both click handlers first check the
 * shared login token and then the fragment's applyStatus, and send the user to login or to the
 * status prompt when either check fails. Accepting opens a TipsPopup. On confirm, a coroutine in
 * the fragment's view model scope calls orderrob, and only a zero result code opens the success
 * screen for that order code.
 */
package com.zalvalio.hydraulicpressure.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils

import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.activity.MasterOrderInfoAct
import com.zalvalio.hydraulicpressure.activity.MasterOrderSuccessAct
import com.zalvalio.hydraulicpressure.entity.MasterorderlistEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.popup.TipsPopup
import com.zalvalio.hydraulicpressure.viewmodel.MainTabViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The fragment is kept so the rows can reach its helpers, view model and applyStatus; list1 is
 * forced non-null with !! before it is handed to CommonAdapter.
 */
class FindOrderAdapter(list1:ArrayList<MasterorderlistEntity.DataDTO.ListDTO>, private val mFragment: FindOrderFragment, context: Context?, layoutId: Int) : CommonAdapter<MasterorderlistEntity.DataDTO.ListDTO>(context, layoutId, list1!!){
    override fun convert(holder: ViewHolder, t: MasterorderlistEntity.DataDTO.ListDTO) {
        GlideUtils.loadCircle(mContext,  if(TextUtils.isEmpty(t.orderPic2))  "" else  t.orderPic2,holder.getView(R.id.img_head))
        holder.setText(R.id.tv_userName,"型号："+mFragment.getEmptyString(t.deviceBrandModel))
        holder.setText(R.id.tv_des,"描述："+mFragment.getEmptyString1(t.orderDes))
        holder.setText(R.id.tv_distance,Utils.Decimal3(mFragment.getEmptyString(t.distance))+"km")
        // d holds the extra amount and defaults to 0.0. A null value (thrown by !!) or text that
        // is not a number throws inside the try, the exception is swallowed, and d stays 0.0; for
        // example "5" gives 5.0.
        var d=0.00
        try {
            d=t.orderMoneyPlus!!.toDouble()
        }catch (e:Exception){}
        // The shown price is orderMoney plus d, combined through Utils.add with 2 as its last
        // argument and then formatted by Utils.Decimal4, so the row shows the total rather than
        // the base amount.
        holder.setText(R.id.tv_price,"金额:  ¥"+ Utils.Decimal4(Utils.add(t.orderMoney.toString(),d.toString(),2).toString()))
        // Only a positive extra amount switches to the ic_ji_bg background; zero or a failed parse
        // keeps shape_white_r_10.
        if (d>0){
            holder.getView<LinearLayout>(R.id.lin).setBackgroundResource(R.drawable.ic_ji_bg)
        }else holder.getView<LinearLayout>(R.id.lin).setBackgroundResource(R.drawable.shape_white_r_10)
        // A row tap opens MasterOrderInfoAct with the order's orderCode in a Bundle, once the same
        // login and status checks as the button have passed.
        holder.itemView.setOnClickListener {
            if (TextUtils.isEmpty(HttpUtils.TOKEN)){//未登录
                mFragment.showLogin()
                return@setOnClickListener                       }
            // The literal sits on the left of equals, so a null applyStatus counts as a mismatch;
            // any value other than "3" shows the status prompt instead.
            if(!"3".equals(mFragment.applyStatus)) {
                mFragment.showSf()
                return@setOnClickListener }
                    val bundle = Bundle()
                    bundle!!.putString("orderCode", t.orderCode)
                    mFragment.startActivity(MasterOrderInfoAct::class.java, bundle)
        }
        holder.getView<TextView>(R.id.tv_sure).setOnClickListener {
            if (TextUtils.isEmpty(HttpUtils.TOKEN)){//未登录
                mFragment.showLogin()
                return@setOnClickListener                       }
            if(!"3".equals(mFragment.applyStatus)) {
                mFragment.showSf()
                return@setOnClickListener }
            // An orderType of "2" gets a popup with custom button titles and its own message,
            // while every other type gets the plain confirm prompt; both confirm paths send the
            // same request.
            if("2".equals(t.orderType)){
                val popup = TipsPopup(mContext)
                popup.setPopupGravity(Gravity.CENTER)
                popup!!.showPopupWindow()
                popup!!.setleftTitle("再想想")
                popup!!.setRightTitle("确认抢单")
                popup!!.setTitle("顾客未托管维修费用\n请您在抢单后和顾客确认维修费用")
                popup!!.setSel(object : TipsPopup.Sel {
                                    override fun sure() {
                                        // The request runs in the view model's scope. The progress
                                        // indicator is hidden right after orderrob returns,
                                        // whether the call succeeded or not.
                                        mFragment.viewModel!!.viewModelScope.launch {
                                            mFragment.showProgress()
                                            val entity =  mFragment.viewModel!!. orderrob(t.orderCode)
                                            mFragment.dismissProgress()
                                            // On a non-zero code, the message is shown and the
                                            // popup stays open.
                                            if(entity.code!=0){
                                                mFragment.toasterr(entity.msg)
                                                return@launch
                                            }
                                            // After a short pause the success screen is started,
                                            // and the popup is dismissed only after that
                                            // navigation.
                                            delay(100)
                                            val bundle= Bundle()
                                            bundle.putString("orderCode",t.orderCode)
                                            mFragment.startActivity(MasterOrderSuccessAct::class.java,bundle)
                                            popup.dismiss()
                                        }
                                    }                               })
                return@setOnClickListener
            }
            // This is the default path for every order type except "2". It uses the popup's
            // default button titles and only sets the question.
            val popup = TipsPopup(mContext)
            popup.setPopupGravity(Gravity.CENTER)
            popup!!.showPopupWindow()
            popup!!.setTitle("确认接单吗?")
            popup!!.setSel(object : TipsPopup.Sel {
                                override fun sure() {
                                    mFragment.viewModel!!.viewModelScope.launch {
                                        mFragment.showProgress()
                                        val entity =  mFragment.viewModel!!. orderrob(t.orderCode)
                                        mFragment.dismissProgress()
                                        if(entity.code!=0){
                                            mFragment.toasterr(entity.msg)
                                            return@launch
                                        }
                                        delay(100)
                                        val bundle= Bundle()
                                        bundle.putString("orderCode",t.orderCode)
                                        mFragment.startActivity(MasterOrderSuccessAct::class.java,bundle)
                                        popup.dismiss()
                                    }
                                }                               })
        }
    }
}
