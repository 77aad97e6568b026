/*
 * Shows the comma-separated picture URLs it receives under "list" as banner pages with a circle
 * indicator. The user can close the screen or hand the same string on, unchanged, to TakPhotoAct
 * as "pics". initParms fills pics before doBusiness reads it to build the pages.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.viewmodel.NoViewModel
import com.youth.banner.indicator.CircleIndicator
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.adapter.ImageNetAdapter1
import com.zalvalio.hydraulicpressure.databinding.ActReportPicNextBinding
import com.zalvalio.hydraulicpressure.entity.DataBean

/**
 * 我要报修（图片预览）: shows the uploaded fault pictures, then goes on to photograph the device.
 */
class ReportPicNextAct : BaseFullscreenVMActivity<NoViewModel, ActReportPicNextBinding>() {

    /** The uploaded picture URLs, comma-separated, as ReportPicAct passes them under "list". */
    var pics = ""

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left, R.id.tv_left -> finish()
            R.id.tv_next, R.id.image_next -> {
                val bundle = Bundle()
                bundle.putString("pics", pics)
                startActivity(TakPhotoAct::class.java, bundle)
            }
        }
    }

    override fun initParms(parms: Bundle?) {
        // A missing bundle leaves pics empty, which gives a banner with no pages.
        parms?.let { pics = it.getString("list", "") }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "我要报修"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvLeft.setOnClickListener(this)
        viewBinding.tvNext.setOnClickListener(this)
        viewBinding.imageNext.setOnClickListener(this)
        val list = ArrayList<DataBean>()
        // Guarded because splitting an empty string yields one empty entry, which would show a
        // blank page; "a,b" gives two pages.
        if (!TextUtils.isEmpty(pics)) {
            for (s in pics.split(",")) {
                list.add(DataBean(s, "", 0))
            }
        }
        viewBinding.banner.setAdapter(ImageNetAdapter1(list)).setIndicator(CircleIndicator(mContext))
    }
}
