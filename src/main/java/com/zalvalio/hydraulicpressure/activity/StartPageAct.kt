/*
 * After a two-second delay, a coroutine asks GuideViewModel for a stored lead record and decides
 * where the user goes next. If there is no record or its state is not 1, a LeadPopup is shown and
 * its OnSure callbacks do the navigation. Otherwise the identity record is loaded and
 * ChangeIdentityAct1 opens. onDestroy clears the Handler, so the delayed runnable cannot run after
 * the activity is gone.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.zalvalio.hydraulicpressure.databinding.ActStartPageBinding
import com.zalvalio.hydraulicpressure.popup.LeadPopup
import com.zalvalio.hydraulicpressure.viewmodel.GuideViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StartPageAct : BaseFullscreenVMActivity<GuideViewModel, ActStartPageBinding>() {
    private val handler = Handler()
    override fun widgetClick(v: View?) {
    }

    override fun initParms(parms: Bundle?) {

    }

    override fun doBusiness(mContext: Context) {
        handler.postDelayed(Runnable {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                val lead = viewModel.load()
                // For example, a record with state 0, or no record at all, shows the popup, and
                // only state 1 skips it.
                if (lead == null||lead?.state!=1){
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        var popup = LeadPopup(mContext)
                        popup.setPopupGravity(Gravity.CENTER)
                        popup.showPopupWindow()
                        popup.setcount()
                        popup?.setOnSure(object : LeadPopup.OnSure{
                            override fun sure() {
                                // Finishing after starting GuideAct keeps this start page off the
                                // back stack.
                                _startActivity(GuideAct::class.java)
                                finish()
                            }

                            override fun edit() {
                                finish()
                            }

                            // ys and fw send the same url and title extras to WebViewAct1 and
                            // leave this page open beneath it.
                            override fun ys() {
                                var bundle = Bundle()
                                bundle.putString("url", "dec3c0eb390711efa58700163e3d3307")
                                bundle.putString("title", "")
                                startActivity(WebViewAct1::class.java, bundle)
                            }

                            override fun fw() {
                                var bundle = Bundle()
                                bundle.putString("url", "dec3c0eb390711efa58700163e3d3307")
                                bundle.putString("title", "")
                                startActivity(WebViewAct1::class.java, bundle)
                            }
                        })
                    }
                    // This ends the outer coroutine, and from here only the popup callbacks
                    // navigate.
                    return@launch
                }else{
                    var identity=viewModel.loadIdentity()
                    // Whether identity is null or not, ChangeIdentityAct1 opens and this page
                    // finishes.
                    if (identity == null) {
                        _startActivity(ChangeIdentityAct1::class.java)
                        finish()
                        return@launch
                    }
                    _startActivity(ChangeIdentityAct1::class.java)
                    finish()
                }
            }
        }, 2000)
    }


    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback, including the two-second runnable, so it
        // cannot show a popup or navigate from a destroyed activity.
        handler.removeCallbacksAndMessages(null)
    }

}
