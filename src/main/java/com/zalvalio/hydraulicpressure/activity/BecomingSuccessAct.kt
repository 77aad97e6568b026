/*
 * Shows the confirmation screen after a master application is submitted. The back arrow and the
 * confirm button both open MainMasterAct and close this screen. The "view" button asks the view
 * model for the application with scFrameUserVipApplyview("1") while a progress indicator is shown.
 * A successful response with a non-empty applyStatus opens MainMasterAct and then MasterStatusAct,
 * then finishes this screen. Missing data or an error code shows a toast instead.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActBecomingSuccessBinding
import com.zalvalio.hydraulicpressure.viewmodel.MasterOrderInfoViewModel
import kotlinx.coroutines.launch

/**
 * 申请成为师傅提交成功
 */
class BecomingSuccessAct : BaseFullscreenVMActivity<MasterOrderInfoViewModel, ActBecomingSuccessBinding>(){
    var orderstatus=0
    var photo_state=0
    var orderCode=""
    var classStyleEntities=ArrayList<String>()
    var c_userCode=""
    var orderPhotoWill=""
    var orderPhotoWorked=""
    var tophoto=""
    var toname=""

    override fun widgetClick(v: View?) {
        when(v?.id){
            R.id.lin_left->{
                _startActivity(MainMasterAct::class.java)
                finish()
            }
            R.id.tv_look->{
                // The request runs in viewModelScope; the progress indicator is dismissed after
                // the call returns, whatever the result.
                viewModel!!.viewModelScope.launch {
                    showProgress()
                   var bean=viewModel!!.scFrameUserVipApplyview("1")
                    dismissProgress()
                    if(bean.code==0) {
                        if (bean.data!=null){
                            if(TextUtils.isEmpty(bean.data?.applyStatus)==false){
                                // Status "3", status "5" and any other non-empty status all lead
                                // to the same navigation. MainMasterAct is started before
                                // MasterStatusAct, so MasterStatusAct is the screen shown.
                                if("3"==bean.data?.applyStatus){
                                    _startActivity(MainMasterAct::class.java)
                                    _startActivity(MasterStatusAct::class.java)
                                    finish()
                                }else {
                                    if("5"==bean.data?.applyStatus){
                                        _startActivity(MainMasterAct::class.java)
                                        _startActivity(MasterStatusAct::class.java)
                                        finish()
                                    }else {
                                        _startActivity(MainMasterAct::class.java)
                                        _startActivity(MasterStatusAct::class.java)
                                        finish()
                                    }
                                }
                            } else {
                                // A null data object and an empty applyStatus both end in the same
                                // "数据错误" toast.
                                toasterr("数据错误")
                            }
                        }else{
                            toasterr("数据错误")
                        }
                    }else{
                        // A non-zero code shows the server message, and the user stays on this
                        // screen.
                        showToast(1,bean.msg)
                    }
                }
            }
            R.id.tv_sure->{
                _startActivity(MainMasterAct::class.java)
                finish()
            }
        }
    }


    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text="申请成功"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        viewBinding.tvLook.setOnClickListener(this)
    }

    /**
     * Reads no extras; this screen needs nothing from the caller.
     */
    override fun initParms(parms: Bundle?) {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
