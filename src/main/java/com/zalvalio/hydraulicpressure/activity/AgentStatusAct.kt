/*
 * Shows the review state of a submitted agent application, loaded once with
 * scFrameUserVipApplyview("2"). An applyStatus of "5" is shown as a failure and reveals a button.
 * That button reopens ApplyAgentAct with state 1 and closes this screen. Any other status is shown
 * as under review with the button hidden. Both cases also show the submitted details and the two
 * ID photos.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActAgentStatusBinding
import com.zalvalio.hydraulicpressure.entity.ScFrameUserVipApplyviewEntity
import com.zalvalio.hydraulicpressure.viewmodel.AuthenticationViewModel
import kotlinx.coroutines.launch

class AgentStatusAct : BaseFullscreenVMActivity<AuthenticationViewModel, ActAgentStatusBinding>() {

    override fun initParms(parms: Bundle?) {

    }


    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            // Only reachable when the failure branch below has made tv_sure visible.
            R.id.tv_sure -> {
                val bundle = Bundle()
                // ApplyAgentAct receives "state" = 1 in its extras; finish() then removes this
                // screen, so going back from the form skips it.
                bundle.putInt("state", 1)
                startActivity(ApplyAgentAct::class.java, bundle)
                finish()
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "申请审核查询"
        // The right area of the top bar is only made visible; no listener is attached to it here.
        visible(viewBinding.top.linRight)

        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)

        // The default text stays on screen unless the failure branch replaces it.
        viewBinding.tvDes.text = "您的申请已提交"

        scFrameUserVipApplyagentview()
    }

    // 代理商申请详情
    fun scFrameUserVipApplyagentview(){
        viewModel.viewModelScope.launch {
            showProgress()
            val time = viewModel.scFrameUserVipApplyview("2")
            when (time.code) {
                0 -> {
                    val result = time.data
                    result?.let {
                        // Only the exact string "5" counts as failure; any other value, including
                        // null, falls into the under-review branch.
                        if (it.applyStatus == "5") {
                            viewBinding.imgStatus.setImageResource(R.drawable.ic_rz_error)
                            viewBinding.tvStatus.text = "认证失败"
                            viewBinding.tvSure.visibility = View.VISIBLE
                            viewBinding.tvDes.run {
                                text = "您的申请认证失败"
                            }
                        } else {
                            viewBinding.imgStatus.setImageResource(R.drawable.ic_a_shz)
                            viewBinding.tvStatus.text = "审核中"
                            viewBinding.tvSure.visibility = View.GONE
                        }
                        viewBinding.tvTime.text = it.createTime
                        viewBinding.tvRealName.text = it.realName
                        // An empty ID number leaves the layout's text in place.
                        if (!TextUtils.isEmpty(it.idCardNumber))  viewBinding.tvIdCardNumber.text = it.idCardNumber
                        // The area and address are joined with no separator, for example "AreaX" +
                        // "Road 1" gives "AreaXRoad 1", and an empty address leaves only the area.
                        viewBinding.tvAreaCode.text = it.areaNames + if (TextUtils.isEmpty(it.addrAddr)) "" else it.addrAddr
                        // Front and back ID photos go into imgZ and imgF respectively.
                        GlideUtils.load(mContext,it.idCardFrontPhoto,viewBinding.imgZ)
                        GlideUtils.load(mContext,it.idCardBackPhoto,viewBinding.imgF)
                    }
                }
                else -> {
                    showToast(1,time.msg)
                }
            }
            dismissProgress()
        }
    }
}
