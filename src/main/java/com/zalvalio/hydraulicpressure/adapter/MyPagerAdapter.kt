/*
 * Shows the given fragments as ViewPager2 pages, in list order, with one page per entry.
 */
package com.zalvalio.hydraulicpressure.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** ViewPager2 pages over a fixed list of fragments. */
class MyPagerAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) : FragmentStateAdapter(activity) {

    override fun getItemCount() = fragments.size

    /**
     * Hands back the stored instance. The position stays below fragments.size.
     */
    override fun createFragment(position: Int) = fragments[position]
}
