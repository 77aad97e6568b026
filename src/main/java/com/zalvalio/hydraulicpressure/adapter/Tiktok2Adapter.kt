package com.zalvalio.hydraulicpressure.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import cn.pk.mylibrary.util.GlideUtils
import com.yc.video.config.VideoInfoBean
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.widget.TikTokView

/**
 * The pages of the short-video feed, one per video of the given list (shared with the caller, addData appends to
 * it). Each page view carries its ViewHolder as tag: the container the one player is put in, and the cover on top.
 */
class Tiktok2Adapter(private val mVideoBeans: MutableList<VideoInfoBean>) : PagerAdapter() {

    override fun getCount() = mVideoBeans.size

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(R.layout.item_tik_tok, container, false)
        val holder = ViewHolder(view)
        holder.mPosition = position
        view.tag = holder
        GlideUtils.load(container.context, mVideoBeans[position].cover, holder.mTikTokView.thumb)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    fun addData(list: List<VideoInfoBean>) {
        mVideoBeans.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) {
        var mPosition = 0
        val mPlayerContainer: FrameLayout = view.findViewById(R.id.container)
        val mTikTokView: TikTokView = view.findViewById(R.id.tiktok_View)
    }
}
