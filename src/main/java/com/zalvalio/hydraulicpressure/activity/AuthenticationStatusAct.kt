/*
 * Shows the state of a real-name verification request. doBusiness wires the back and resubmit
 * buttons, then fetches the application view of type "0". From the returned data it fills the
 * status image and texts, submit time, name, masked ID number, address and both ID photos. The
 * resubmit button is made visible only for status "5"; tapping it opens the verification form and
 * closes this screen.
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
import com.zalvalio.hydraulicpressure.databinding.ActAuthenticationStatusBinding
import com.zalvalio.hydraulicpressure.viewmodel.AuthenticationViewModel
import kotlinx.coroutines.launch

class AuthenticationStatusAct :
    BaseFullscreenVMActivity<AuthenticationViewModel, ActAuthenticationStatusBinding>() {
    override fun initParms(parms: Bundle) {}
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.tv_but -> {
                _startActivity(AuthenticationAct::class.java)
                // Closing this screen after starting the form means backing out of the form does
                // not return to this status page.
                finish()
            }
        }
    }

    override fun doBusiness(mContext: Context) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "实名认证"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvBut.setOnClickListener(this)
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.scFrameUserVipApplyview("0")
            // Progress is dismissed before the result is checked. A response with null data,
            // whatever its code, leaves the layout unchanged and shows no message.
            dismissProgress()
            if (result.data != null) {
                val data = result.data!!
                // "0" and "1" share the pending image and differ only in headline. Any other
                // status leaves image and headline as laid out, while the fields below are still
                // filled.
                when (data.applyStatus) {
                    "0" -> { //审核中
                        viewBinding.imgStatus.setImageResource(R.drawable.ic_a_shz)
                        viewBinding.tvStatus.text = "审核中"
                        viewBinding.tvDes.text = "请耐心等待审核结果"
                    }
                    "1" -> {
                        viewBinding.imgStatus.setImageResource(R.drawable.ic_a_shz)
                        viewBinding.tvStatus.text = "认证审核中"
                        viewBinding.tvDes.text = "请耐心等待审核结果"
                    }
                    "5" -> {
                        viewBinding.imgStatus.setImageResource(R.drawable.shibai)
                        viewBinding.tvStatus.text = "认证失败"
                        viewBinding.tvDes.text = "您的申请审核未通过"
                        viewBinding.tvBut.visibility = View.VISIBLE
                    }
                }
                viewBinding.tvTime.text = data.createTime
                viewBinding.tvUserName.text = data.realName
                if (!TextUtils.isEmpty(data.idCardNumber)) {
                    try {
                        // The number shows its first 4 and last 4 characters around nine
                        // asterisks, so an 18-character number becomes 17 characters. Below 4
                        // characters the first substring throws, and the catch shows the number
                        // unmasked.
                        viewBinding.tvIdCardNumber.text = data.idCardNumber.substring(0, 4)+
                                "*********"+
                                data.idCardNumber.substring(data.idCardNumber.length - 4)
                    } catch (e: Exception) {
                        viewBinding.tvIdCardNumber.text = data.idCardNumber
                    }
                }
                // addrDes is appended directly with no separator; a null or empty addrDes adds
                // nothing.
                viewBinding.tvAreaCode.text = data.addrAddr + if (TextUtils.isEmpty(data.addrDes)) {
                    ""
                } else {
                    data.addrDes
                }

                // The front photo goes into imgZ and the back photo into imgF.
                GlideUtils.load(mContext, data.idCardFrontPhoto, viewBinding.imgZ)
                GlideUtils.load(mContext, data.idCardBackPhoto, viewBinding.imgF)
            }
        }
    }
}
