/*
 * Lets the user tip a repair worker for an order and then hands off to payment. On startup it
 * loads preset amounts from the "sc_yeya_reward_money" dictionary into a three-column grid and, in
 * a separate coroutine, fetches the worker's profile by userCode2. Tapping a grid cell only stores
 * it in price; the confirm button asks for confirmation, copies price into rewMoney and calls
 * repairorderrewardadd. The custom-amount popup writes rewMoney directly and submits at once. A
 * successful submit opens OrderPayAct with the returned codes and closes this screen.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.GridSpacingItemDecoration
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActRewardBinding
import com.zalvalio.hydraulicpressure.entity.RepairorderrewardaddBody
import com.zalvalio.hydraulicpressure.popup.RewardPricePopup
import com.zalvalio.hydraulicpressure.popup.TipsPopup
import com.zalvalio.hydraulicpressure.utils.NetworkUtil
import com.zalvalio.hydraulicpressure.viewmodel.RewardViewModel
import kotlinx.coroutines.launch

class RewardAct : BaseFullscreenVMActivity<RewardViewModel, ActRewardBinding>() {

    var orderCode = "" // 订单编号
    var rewMoney = "" // 打赏金额
    var userName2 = "" // 被打赏人姓名
    var userHeader2 = ""
    var specialSkill = "" // 专长工作
    var userCode2 = "" // 用户编码

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }

            R.id.tv_other_price -> {
                rewMoney = ""
                val popup = RewardPricePopup(mContext)
                popup.setPopupGravity(Gravity.CENTER)
                popup.showPopupWindow()
                // The custom amount skips the TipsPopup confirmation used for grid amounts, and an
                // empty entry only shows a toast while the popup stays open.
                popup.setSel(object : RewardPricePopup.Sel {
                    override fun sure(price: String) {
                        if (TextUtils.isEmpty(price)) {
                            toasterr("请输入金额")
                            return
                        }
                        rewMoney = price
                        repairorderrewardadd()
                        popup.dismiss()
                    }
                })
            }

            R.id.tv_sure -> {
                // price stays empty until a grid cell is tapped, so confirming without a selection
                // only shows a toast.
                if (TextUtils.isEmpty(price)) {
                    toasterr("请选择金额")
                    return
                }

                val popup = TipsPopup(mContext)
                popup.setPopupGravity(Gravity.CENTER)
                popup.showPopupWindow()
                popup.setTitle("确认打赏${price}元吗?")
                popup.setSel(object : TipsPopup.Sel {
                    override fun sure() {
                        popup.dismiss()
                        // rewMoney takes the grid amount only after the user confirms, so
                        // cancelling the tips popup submits nothing.
                        rewMoney = price
                        repairorderrewardadd()
                    }
                })
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "打赏师傅"
        // Shows the skill passed in the extras until repairuserview replaces it with the server's
        // realSkill.
        viewBinding.tvCar.text = specialSkill
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvOtherPrice.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        // The dictionary load and repairuserview run as separate coroutines, so either may finish
        // first; a code of 0 counts as success, and each dictValue becomes one grid cell.
        viewModel.viewModelScope.launch {
            val http = viewModel.getDictList("sc_yeya_reward_money")
            if (http.code == 0) {
                val list = ArrayList<String>()
                http.data?.forEach {
                    list.add(it.dictValue)
                }
                setAdapter(list)
            } else {
                showToast(1, http.msg)
            }
        }
        repairuserview()
    }

    /**
     * Holds the dictValue of the selected cell, and cells are matched by string equality against
     * it.
     */
    var price = ""
    var adapter: CommonAdapter<String>? = null
    fun setAdapter(list: ArrayList<String>) {
        adapter = object : CommonAdapter<String>(mContext, R.layout.item_price, list) {
            override fun convert(holder: ViewHolder, t: String) {
                holder.setText(R.id.tv_price, t + "元")
                // For values "5", "10" and "20", tapping "10" sets price to "10", and the full
                // rebind then gives only that cell the highlighted background.
                if (t == price) {
                    holder.getView<LinearLayout>(R.id.lin).setBackgroundResource(R.drawable.shape_ffffff_f4cc45_r15)
                } else {
                    holder.getView<LinearLayout>(R.id.lin).setBackgroundResource(R.drawable.shape_ffffff_c2c2c2_r15)
                }
                holder.itemView.setOnClickListener {
                    price = t
                    // All cells must rebind, otherwise the previously selected cell would keep its
                    // highlighted background.
                    notifyDataSetChanged()
                }
            }


        }
        // Inside apply, adapter would mean the RecyclerView's own property, so the activity's
        // field needs the this@RewardAct qualifier.
        viewBinding.recyclerview.apply {
            setLayoutManager(GridLayoutManager(mContext, 3))
            addItemDecoration(
                GridSpacingItemDecoration(3, Utils.dpToPx(15f), false)
            )
            adapter = this@RewardAct.adapter
        }
    }

    fun repairuserview() {
        viewModel.viewModelScope.launch {
            showProgress()
            val http = viewModel.repairuserview(
                userCode2,
                NetworkUtil.GpsX,
                NetworkUtil.GpsY
            )
            dismissProgress()
            if (http.code == 0) {
                http.data?.apply {
                    // mContext!! throws if the context is null, and a null realPhoto is turned
                    // into "" before it is passed on.
                    GlideUtils.loadCircle(
                        mContext!!,
                        if (TextUtils.isEmpty(realPhoto)) "" else realPhoto,
                        viewBinding.imagePhoto
                    )
                    viewBinding.tvName.text = realName
                    viewBinding.tvCar.text = getEmptyString(realSkill)
                }
            } else {
                toasterr(http.msg)
            }
        }
    }


    fun repairorderrewardadd() {
        viewModel.viewModelScope.launch {
            showProgress()
            // The request body carries only the order code and the chosen amount.
            val body = RepairorderrewardaddBody()
            body.orderCode = orderCode
            body.rewMoney = rewMoney
            val http = viewModel.repairorderrewardadd(
                body
            )
            dismissProgress()
            if (http.code == 0) {
                // A success with null data throws at the !! below; payment receives type 2,
                // into_type 2 and an empty overdue time along with the codes from the response.
                val bundle = Bundle().apply {
                    http.data!!.apply {
                        putString("rewCode", rewCode)
                        putString("orderCode", orderCode)
                        putString("price", rewMoney)
                        putString("orderOverdueTime", "")
                        putInt("type", 2)
                        putString("orderno", orderno)
                        putInt("into_type", 2)
                    }
                }
                startActivity(OrderPayAct::class.java, bundle)
                // Closing this screen means going back from payment does not return to the reward
                // form.
                finish()
            } else {
                toasterr(http.msg)
            }
        }
    }

    override fun initParms(parms: Bundle?) {
        // Missing keys fall back to empty strings, and an empty userCode2 is still sent to
        // repairuserview.
        parms?.apply {
            orderCode = getString("orderCode", "")
            userName2 = getString("userName2", "")
            orderCode = getString("orderCode", "")
            specialSkill = getString("specialSkill", "")
            userCode2 = getString("userCode2", "")
        }
    }


}
