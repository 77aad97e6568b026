/* Stands in for the YC video player's CustomBottomView (com.yc.video.ui.view), not served by Maven Central: the code only declares a field of it. */
package com.yc.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CustomBottomView extends FrameLayout {

    public CustomBottomView(Context context) {
        super(context);
    }

    public CustomBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
