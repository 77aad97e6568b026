/*
 * Feeds a banner with one page per DataBean, each page showing the image at that bean's imageUrl.
 */
package com.zalvalio.hydraulicpressure.adapter

import cn.pk.mylibrary.util.GlideUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.zalvalio.hydraulicpressure.entity.DataBean

/** Banner pages showing each DataBean's image from the network. */
class ImageNetAdapter1(list: List<DataBean>) : BannerImageAdapter<DataBean>(list) {

    /**
     * Only imageUrl is read. The position and size arguments are ignored.
     */
    override fun onBindView(holder: BannerImageHolder, data: DataBean, position: Int, size: Int) {
        GlideUtils.load(holder.itemView.context, data.imageUrl, holder.imageView)
    }
}
