/*
 * Handles the confirm action of the status prompt. It closes the popup, then fetches the user's
 * apply record with scFrameUserVipApplyview("1") inside the fragment's view model scope, with a
 * progress indicator shown around the call. The response decides where the user goes: either to
 * the application screen or to the status screen, or a toast shows the server message.
 */
package com.zalvalio.hydraulicpressure.fragment

import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.zalvalio.hydraulicpressure.activity.BecomingMasterAct
import com.zalvalio.hydraulicpressure.activity.MasterStatusAct
import com.zalvalio.hydraulicpressure.popup.TipsPopup
import com.zalvalio.hydraulicpressure.viewmodel.MainTabViewModel

import kotlinx.coroutines.launch

/**
 * Passed to TipsPopup.setSel; it keeps the popup so it can close it before the request starts.
 */
class SfTipsSel constructor(val popup:TipsPopup,val fragment: FindOrderFragment):TipsPopup.Sel {
    override fun sure() {
        popup.dismiss()
        fragment.viewModel!!.viewModelScope.launch {
            fragment.showProgress()
            val entity =  fragment.viewModel!!.scFrameUserVipApplyview("1")
            fragment.dismissProgress()
            // With code 0, missing data or an empty applyStatus opens BecomingMasterAct. Any
            // non-empty applyStatus opens MasterStatusAct, since all three inner branches start
            // the same screen.
            if(entity.code==0){
                if(entity.data==null){
                    fragment._startActivity(BecomingMasterAct::class.java)
                }else{
                    if(!TextUtils.isEmpty(entity.data?.applyStatus)){
                        if("3".equals(entity.data?.applyStatus)){
                            fragment._startActivity(MasterStatusAct::class.java)
                        }else{
                            if("5".equals(entity.data?.applyStatus)){
                                fragment._startActivity(MasterStatusAct::class.java)
                            }else{
                                fragment._startActivity(MasterStatusAct::class.java)
                            }
                        }
                    }else{
                        fragment._startActivity(BecomingMasterAct::class.java)
                    }
                }
            }else if(entity.code==500){
                fragment._startActivity(BecomingMasterAct::class.java)
            }else{
                fragment.showToast(1,entity.msg)
            }
        }
    }


}
