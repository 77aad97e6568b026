/*
 * Groups static message helpers that take a context and text; the private constructor blocks
 * instantiation.
 */
package com.zalvalio.hydraulicpressure.jpush;

import android.content.Context;

public class ToastHelper {

    private ToastHelper() {
    }

    public static void showOk(Context context, String content) {
    }

    public static void showOther(Context context, String content) {
    }
}
