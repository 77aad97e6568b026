/*
 * Switches between the frame's own children and a single empty view by setting visibility. The
 * empty view is inflated on the first switch to EMPTY and kept for later switches.
 */
package cn.pk.mylibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.pk.mylibrary.R;

/**
 * A list's frame: in CONTENT it shows its children (the layout's content), in EMPTY it hides them
 * and shows the "no data" view (R.layout.mylib_msv_empty).
 */
public class MultiStateView extends FrameLayout {

    public enum ViewState {
        CONTENT, EMPTY
    }

    private ViewState viewState = ViewState.CONTENT;
    private View emptyView;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewState getViewState() {
        return viewState;
    }

    public void setViewState(ViewState state) {
        viewState = state;
        if (state == ViewState.EMPTY && emptyView == null) {
            emptyView = LayoutInflater.from(getContext()).inflate(R.layout.mylib_msv_empty, this, false);
            // Added after the existing children, so it sits last and draws above them.
            addView(emptyView);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child is shown exactly when "is the empty view" matches "state is EMPTY". Children
            // added after a call keep their visibility until the next call.
            boolean show = (child == emptyView) == (state == ViewState.EMPTY);
            child.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
