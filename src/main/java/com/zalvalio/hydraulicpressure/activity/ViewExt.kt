package com.zalvalio.hydraulicpressure.activity

import android.view.View

/** The screens' view and text helpers. */
fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** An empty string in place of null. */
fun String?.getEmptyString(): String = this ?: ""
