/*
 * Shows each string of the wrapped list in the tv_label view of a row.
 */
package com.zalvalio.hydraulicpressure.fragment

import android.content.Context
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import com.zalvalio.hydraulicpressure.R
import kotlin.jvm.internal.Ref

class ShareLabelAdapter constructor(
    guideTextList: Ref.ObjectRef<MutableList<String>>,
    mContext: Context,
    layoutId: Int,
) :
    CommonAdapter<String>(mContext, layoutId, guideTextList.element) {
    /**
     * Runs once per row, and the string goes in unchanged, so an empty one gives a blank label.
     */
    override fun convert(holder: ViewHolder, t: String) {
        holder.setText(R.id.tv_label, t);
    }
}
