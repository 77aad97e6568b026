/*
 * Shows two images, one from before the work and one from after it, whose sources come in as
 * Bundle extras. initParms fills the two fields, and doBusiness reads them to load only the
 * non-empty ones; tapping the header's left item closes the screen.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils

import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActScheduleBinding
import com.zalvalio.hydraulicpressure.viewmodel.AboutUsViewModel

/***
 * 描述：维修进度界面
 */
class ScheduleAct : BaseFullscreenVMActivity<AboutUsViewModel, ActScheduleBinding>() {


    /**
     * An empty default leaves the matching ImageView unloaded if the extra never arrives.
     */
    var orderPhotoWill = ""
    var orderPhotoWorked = ""
    override fun initParms(parms: Bundle?) {
        parms?.apply {
            // The default argument makes a missing key yield "" rather than null.
            orderPhotoWill=getString("orderPhotoWill","")
            orderPhotoWorked=getString("orderPhotoWorked","")

        }
    }


    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text = "维修进度"
        // Clicks from this view reach widgetClick, which matches them by view id.
        viewBinding.top.linLeft.setOnClickListener(this)
        //维修前后照片
        if(!TextUtils.isEmpty(orderPhotoWill))GlideUtils.load(mContext,orderPhotoWill,viewBinding.imageFront)
        if(!TextUtils.isEmpty(orderPhotoWorked))GlideUtils.load(mContext,orderPhotoWorked,viewBinding.imageAfter)
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
        }
    }
}
