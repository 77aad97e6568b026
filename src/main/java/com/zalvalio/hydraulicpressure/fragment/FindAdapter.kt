/*
 * Binds each repair worker entry to one list row, showing avatar, name, prefixed skill text, order
 * count, distance in km, a VIP icon and a read-only star bar. Tapping a row asks the owning
 * FindFragment to open WorkerInfoAct with that worker's userCode.
 */
package com.zalvalio.hydraulicpressure.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils

import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.activity.WorkerInfoAct
import com.zalvalio.hydraulicpressure.entity.RepairuserlistEntity
import com.zalvalio.hydraulicpressure.widget.CustomRatingBar

class FindAdapter(dataList: ArrayList<RepairuserlistEntity.DataDTO.ListDTO>, private val fragment: FindFragment, mContext: Context, layoutId: Int) : CommonAdapter<RepairuserlistEntity.DataDTO.ListDTO>(mContext, layoutId, dataList) {

    override fun convert(holder: ViewHolder, t: RepairuserlistEntity.DataDTO.ListDTO) {
        // An empty photo value is passed as an empty string rather than null.
        GlideUtils.loadCircle(mContext!!, if(TextUtils.isEmpty(t.realPhoto)) "" else t.realPhoto!!, holder.getView(R.id.img_head))
        holder.setText(R.id.tv_userName, t.realName)
        holder.setText(R.id.tv_realSkill, "简介：" + t.realSkill)
        holder.setText(R.id.tv_orderNumber, t.orderNumber)
        // The score is truncated toward zero, so "4.7" shows "4"; text that fails to parse shows
        // "0".
        holder.setText(R.id.tv_realReviewStar, if (TextUtils.isEmpty(t.realReviewStar)) "0" else (t.realReviewStar.toDoubleOrNull()?.toInt() ?: 0).toString())
        holder.setText(R.id.tv_distance, Utils.Decimal3(t.distance) + "km")
        if (!TextUtils.isEmpty(t.userLevel)) {
            // The icon is shown only when the level is above 1, such as "2"; "1" or an empty level
            // hides it.
            if (t.userLevel.toInt() > 1) {
                holder.setVisible(R.id.iv_vip, true)
            } else {
                holder.setVisible(R.id.iv_vip, false)
            }
        } else {
            holder.setVisible(R.id.iv_vip, false)
        }

        // The same truncation as the score text; it stays 0 if parsing throws.
        var realReviewStar = 0
        try {
            realReviewStar = t.realReviewStar.toDouble().toInt()
        } catch (_: Exception) {
        }

        val ratingBar = holder.getView<CustomRatingBar>(R.id.ratingBar)
        ratingBar.isClickable = false
        ratingBar.setStar(realReviewStar)

        // The listener captures this row's entry, so each rebind replaces it with the current
        // worker.
        holder.itemView.setOnClickListener {
            var bundle = Bundle()
            bundle.putString("userCode", t.userCode)
            fragment.startActivity(WorkerInfoAct::class.java, bundle)
        }
    }

}
