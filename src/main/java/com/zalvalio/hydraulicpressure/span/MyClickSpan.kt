package com.zalvalio.hydraulicpressure.span

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan

/** A clickable link in [color], underlined when [underline]; the subclass handles the click. */
abstract class MyClickSpan(context: Context?, private val color: Int, private val underline: Boolean) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = underline
    }
}
