/*
 * Previews a recorded video and lets the user go back, play it or continue. initParms supplies
 * videoPath, which is passed on under "url" to VideoPlayerAct or under "videoPath" to TakPhotoAct.
 * The back and next actions each have a text control and an image control that share one branch.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.viewmodel.NoViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pk.im.act.VideoPlayerAct
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActReportVideoNextBinding

class ReportVideoNextAct : BaseFullscreenVMActivity<NoViewModel, ActReportVideoNextBinding>() {


    var videoPath = ""
    override fun widgetClick(v: View?) {
        val viewId = v?.id
        if (R.id.tv_left == viewId || R.id.lin_left == viewId) {
            finish()
        } else if (R.id.tv_next == viewId || R.id.image_next == viewId) {
            val bundle = Bundle()
            bundle.putString("videoPath", videoPath)
            startActivity(TakPhotoAct::class.java, bundle)
        } else if (R.id.fragment_video == viewId) {
            val bundle = Bundle()
            bundle.putString("url", videoPath)
            startActivity(VideoPlayerAct::class.java, bundle)
        }
    }


    override fun initParms(parms: Bundle?) {
        parms?.let {
            // A missing key leaves the path empty.
            videoPath = parms.getString("videoPath", "")
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)

        viewBinding.top.title.text = "我要报修"

        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imageNext.setOnClickListener(this)
        viewBinding.fragmentVideo.setOnClickListener(this)

        viewBinding.tvLeft.setOnClickListener(this)
        viewBinding.tvNext.setOnClickListener(this)

        // frame(0) makes Glide decode the video's frame at time zero as a bitmap thumbnail for the
        // preview.
        val options: RequestOptions =
            RequestOptions()
                .frame(0)
        Glide.with(mContext!!).asBitmap().load(videoPath)
            .apply(options)
            .into(viewBinding.image)
    }
}
