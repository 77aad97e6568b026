/*
 * Shows the picture of the chosen machine model and passes the model data on to the order form.
 * initParms copies pics, filePath and videoPath from the launch bundle. doBusiness loads filePath
 * into the image with Glide, and the next button forwards the same three strings unchanged to
 * PlaceOrderAct.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.viewmodel.NoViewModel
import com.bumptech.glide.Glide
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActModelBinding

/**
 * 选择报修机型
 */
class ReportModelAct : BaseFullscreenVMActivity<NoViewModel, ActModelBinding>() {

    /**
     * Not displayed on this screen; it is only carried through to PlaceOrderAct.
     */
    var pics =""
    var filePath=""//机型图片
    var videoPath=""//机型视频

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left ->{
                finish()
            }
            // The image back button and the title bar's back area behave the same way.
            R.id.image_left ->{
                finish()
            }
            R.id.image_next -> {
                // This screen is not finished, so backing out of PlaceOrderAct returns here.
                val bundle=Bundle()
                bundle.putString("pics",pics)
                bundle.putString("filePath",filePath)
                bundle.putString("videoPath",videoPath)
                startActivity(PlaceOrderAct::class.java,bundle)
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.setText("我要报修")
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imageLeft.setOnClickListener(this)
        viewBinding.imageNext.setOnClickListener(this)
        //加载机型图片
        Glide.with(mContext!!).load(filePath).into(viewBinding.image)
    }

    /**
     * Keys missing from the bundle leave the matching fields empty.
     */
    override fun initParms(parms: Bundle?) {
        parms?.let {
            pics = it.getString("pics","")
            filePath = it.getString("filePath","")
            videoPath = it.getString("videoPath","")
        }
    }

}
