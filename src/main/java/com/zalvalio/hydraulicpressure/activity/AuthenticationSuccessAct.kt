/*
 * Shows the user's completed real-name verification record. On startup it darkens the status bar
 * text, sets the title and wires the back button to close the screen. It then fetches the
 * application record through the view model with the argument "0" and fills in the name, a masked
 * ID number and the address.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActAuthenticationSuccessBinding
import com.zalvalio.hydraulicpressure.entity.ScFrameUserVipApplyviewEntity
import com.zalvalio.hydraulicpressure.viewmodel.AuthenticationViewModel
import kotlinx.coroutines.launch

class AuthenticationSuccessAct :
    BaseFullscreenVMActivity<AuthenticationViewModel, ActAuthenticationSuccessBinding>() {
    override fun initParms(parms: Bundle?) {

    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
        }
    }


    override fun doBusiness(mContext: Context) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "实名认证"
        viewBinding.top.linLeft.setOnClickListener(this)

        // Runs in the view model's scope, and the progress dialog is dismissed before the result
        // is checked, so it closes even when data is null.
        viewModel.viewModelScope.launch {
            showProgress()
            val result: ResponseResult<ScFrameUserVipApplyviewEntity.DataBean> =
                viewModel.scFrameUserVipApplyview("0")
            dismissProgress()
            // With null data every field keeps its layout default.
            result.data?.let {
                viewBinding.tvUserName.text = it.realName
                if (!TextUtils.isEmpty(it.idCardNumber)) {
                    // Mask the middle of the ID card number, keeping the first and last four characters
                    try {
                        // The mask is always exactly nine asterisks whatever the length, so
                        // "ABCD1234567890WXYZ" becomes "ABCD*********WXYZ".
                        viewBinding.tvIdCardNumber.text = it.idCardNumber.substring(0, 4) +
                                "*********" + it.idCardNumber.substring(it.idCardNumber.length - 4)
                    } catch (e: Exception) {
                        // Reached when the number is shorter than four characters and substring
                        // throws; the raw value is shown instead.
                        viewBinding.tvIdCardNumber.text =
                            it.idCardNumber

                    }
                }

                // The description is appended with no separator, and an empty one leaves only
                // addrAddr.
                viewBinding.tvAreaCode.text =
                    it.addrAddr + if (TextUtils.isEmpty(it.addrDes)) "" else it.addrDes
            }

        }
    }
}
