/*
 * Home tab screen with two image entries, each gated on whether HttpUtils.TOKEN holds a value.
 * With no token, a centered tips popup offers a route to the phone login screen. Otherwise the
 * first image opens a bottom popup choosing between picture and video reports, and the second
 * opens the order screen. initData routes both image clicks to this fragment, so widgetClick tells
 * them apart by view id.
 */
package com.zalvalio.hydraulicpressure.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import cn.pk.mylibrary.base.BaseVMFragment
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.activity.LoginPhoneAct
import com.zalvalio.hydraulicpressure.activity.PlaceOrderAct
import com.zalvalio.hydraulicpressure.activity.ReportPicAct
import com.zalvalio.hydraulicpressure.activity.ReportVideoAct
import com.zalvalio.hydraulicpressure.databinding.FragmentMainTabBinding
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.popup.SelectPhotoPopup
import com.zalvalio.hydraulicpressure.popup.TipsPopup
import com.zalvalio.hydraulicpressure.viewmodel.MainTabViewModel

class MainTabFragment : BaseVMFragment<MainTabViewModel, FragmentMainTabBinding>() {
    companion object {
        @JvmStatic
        fun newInstance() = MainTabFragment()
    }
    var Request_Code = 1001
    override fun initParms(parms: Bundle?) {

    }

    override fun initData() {
        // Blanks the top bar title and shows its right-side icon area with its own image.
        viewBinding!!.top.title.text=""
        visible(viewBinding!!.top.linRight)
        viewBinding!!.top.rightImg.setImageResource(R.drawable.ic_dz)
        viewBinding!!.image1.setOnClickListener(this)
        viewBinding!!.image2.setOnClickListener(this)
    }
    override fun onResume() {
        super.onResume()
    }
    override fun widgetClick(v: View?) {
        when(v?.id){
            R.id.image_1 -> {
                // TextUtils.isEmpty treats both null and an empty token as logged out, so either
                // case shows the login prompt.
                if (TextUtils.isEmpty(HttpUtils.TOKEN)){
                    showLogin()
                }else{
                    show()
                }
            }
            R.id.image_2->{
                if (TextUtils.isEmpty(HttpUtils.TOKEN)){
                    showLogin()
                }else{
                    _startActivity(PlaceOrderAct::class.java)
                }
            }
        }
    }
    /**
     * A new popup is built on every tap, and its select callback is attached just after it is
     * shown, which is before the user can pick an option.
     */
    fun show(){
        var popup = SelectPhotoPopup(mContext)
        popup.popupGravity = Gravity.BOTTOM
        popup.showPopupWindow()
        popup.setOnSelectClick(object : SelectPhotoPopup.OnSelectClick{
            override fun pic() {
                _startActivity(ReportPicAct::class.java)
            }
            override fun video() {_startActivity(ReportVideoAct::class.java)
            }
        })
    }

    fun showLogin(){
        var popup = TipsPopup(mContext)
        popup.popupGravity = Gravity.CENTER
        popup.showPopupWindow()
        popup.setRightTitle("去登录")
        popup.setTitle("您还未登录，请先登录")
        popup.setSel(object : TipsPopup.Sel{
            // Starts the login screen and then dismisses the captured popup, so it does not remain
            // over the fragment when the user returns.
            override fun sure() {
                _startActivity(LoginPhoneAct::class.java)
                popup.dismiss()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
