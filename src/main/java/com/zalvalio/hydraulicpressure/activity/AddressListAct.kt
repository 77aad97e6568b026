/*
 * Lists the user's addresses and lets each one be picked, edited, deleted or made the default.
 * load() fetches the list in the ViewModel's scope and refreshes the adapter and the empty state.
 * It runs on every onResume, so returning from MyAddressAct shows any changes. Making an address
 * the default goes through viewModel.Addrsave, and the addrsaveLiveData observer reloads the list
 * on success. Deleting calls viewModel.Addrdelete after a confirm popup. The state extra decides
 * whether tapping a row returns its addrCode.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.widget.MultiStateView
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActAddressListBinding
import com.zalvalio.hydraulicpressure.entity.AddrlistEntity.DataBean.ListBean
import com.zalvalio.hydraulicpressure.entity.AddrsaveBody
import com.zalvalio.hydraulicpressure.popup.TipsPopup
import com.zalvalio.hydraulicpressure.viewmodel.MyAddressViewModel
import kotlinx.coroutines.launch

/**
 * 我的地址: the shipping addresses, with add (MyAddressAct), edit, delete and set-default. With
 * state 1 (the points shop) tapping an address hands its "addrCode" back with RESULT_OK.
 */
class AddressListAct : BaseFullscreenVMActivity<MyAddressViewModel, ActAddressListBinding>() {
    var state = 0
    private lateinit var adapter: CommonAdapter<ListBean>

    override fun initParms(parms: Bundle?) {
        // parms is asserted non-null, so the screen must be started with an extras bundle. A
        // missing state key gives 0, and then tapping a row does nothing.
        state = parms!!.getInt("state", 0)
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "我的地址"
        viewBinding.tvSure.text = "添加地址"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        adapter = object : CommonAdapter<ListBean>(this, R.layout.item_address, ArrayList()) {
            override fun convert(holder: ViewHolder, t: ListBean) {
                holder.setText(R.id.tv_name, t.userName).setText(R.id.tv_userMobile, t.userMobile)
                    .setText(R.id.tv_address, getEmptyString(t.areaNames) + " " + getEmptyString(t.addrAddr))
                    .setImageResource(R.id.img, if (t.isDefault == 1) R.drawable.ic_sel1 else R.drawable.ic_nor)
                holder.itemView.setOnClickListener {
                    if (state == 1) {
                        setResult(RESULT_OK, Intent().putExtra("addrCode", t.addrCode))
                        finish()
                    }
                }
                holder.getView<View>(R.id.constraint_edit).setOnClickListener {
                    // Edit opens MyAddressAct with state 1 and the whole row passed as the
                    // Serializable "info". onResume reloads the list when that screen closes.
                    startActivity(MyAddressAct::class.java, Bundle().apply { putInt("state", 1); putSerializable("info", t) })
                }
                holder.getView<View>(R.id.constraint_del).setOnClickListener { delete(t) }
                holder.getView<View>(R.id.constraint_set).setOnClickListener {
                    // Tapping an address that is already the default does nothing. Otherwise the
                    // row is saved again with all its fields copied and isDefault set to 1. The
                    // reply arrives in the addrsaveLiveData observer below, which hides the
                    // progress.
                    if (t.isDefault != 1) {
                        showProgress()
                        viewModel.Addrsave(AddrsaveBody().apply {
                            addrCode = t.addrCode; userName = t.userName; userMobile = t.userMobile; areaCode = t.areaCode
                            addrAddr = t.addrAddr; addrDes = t.addrDes; addrSort = t.addrSort; isDefault = 1
                        })
                    }
                }
            }
        }
        viewBinding.recyclerview.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerview.adapter = adapter
        viewModel.addrsaveLiveData.observe(this) {
            dismissProgress()
            toast(it.msg)
            // Every reply hides the progress and shows its message. Only code 0 reloads the list,
            // so after a failed save the old default marks stay in place.
            if (it.code == 0) load()
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading here, rather than once in doBusiness, covers both the first showing and the
        // return from the add or edit screen.
        load()
    }

    fun load() {
        viewModel.viewModelScope.launch {
            val t = viewModel.Addrlist1()
            // A non-zero code only shows the message; the adapter still receives whatever data
            // came back, which may be null.
            if (t.code != 0) toasterr(t.msg)
            adapter.setDatas(t.data?.list)
            // itemCount is read after setDatas, so a reply with no rows shows the empty state.
            viewBinding.multiStateView.viewState =
                if (adapter.itemCount == 0) MultiStateView.ViewState.EMPTY else MultiStateView.ViewState.CONTENT
        }
    }

    fun delete(t: ListBean) {
        val popup = TipsPopup(mContext)
        popup.setPopupGravity(Gravity.CENTER)
        popup.showPopupWindow()
        popup.setTitle("确认删除该地址吗?")
        popup.setleftTitle("取消")
        popup.setSel {
            popup.dismiss()
            showProgress()
            viewModel.Addrdelete(t.addrCode)
        }
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            // Adding opens MyAddressAct with no extras, unlike edit, which passes state 1 and the
            // row.
            R.id.tv_sure -> _startActivity(MyAddressAct::class.java)
        }
    }
}
