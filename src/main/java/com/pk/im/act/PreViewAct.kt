/*
 * Pages through the intent's image strings in a ViewPager2. Each page is a full-size ImageView
 * filled by ImageBannerViewHolder. A page-change callback keeps the "n/total" counter in step,
 * then the pager jumps to the requested start page. A missing list gives an empty list with no
 * pages.
 */
package com.pk.im.act

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pk.im.R
import com.pk.im.view.ImageBannerViewHolder

/** Full-screen image preview: pages through "preview_pic" from "position"; a tap closes it. */
class PreViewAct : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_pre_view)
        val pics = intent.getStringArrayListExtra("preview_pic") ?: arrayListOf()
        val index = findViewById<TextView>(R.id.tv_index)
        val pager = findViewById<ViewPager2>(R.id.preview_pager)
        pager.adapter = object : RecyclerView.Adapter<ImageBannerViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageBannerViewHolder {
                val image = ImageView(parent.context)
                image.id = R.id.preview_banner_image
                image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Every page closes the whole preview on a tap, not just that page.
                image.setOnClickListener { finish() }
                return ImageBannerViewHolder(image, this@PreViewAct)
            }

            override fun onBindViewHolder(holder: ImageBannerViewHolder, position: Int) = holder.updateUI(pics[position])

            override fun getItemCount() = pics.size
        }
        // Registered before the jump below, so the page selection the jump causes fills the
        // counter. Example: start position 2 of 5 pictures shows "3/5".
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                index.text = "${position + 1}/${pics.size}"
            }
        })
        // false jumps straight to the start page with no scroll animation.
        pager.setCurrentItem(intent.getIntExtra("position", 0), false)
    }
}
