/*
 * Stands in for the YC video player's BasisVideoController (com.yc.video.ui.view), not served by Maven Central: a
 * layer over the player that passes every play state to its control components. A component added "dissociated"
 * stays where it is (e.g. in a list page) and is dropped when the player is released; the others are shown inside.
 */
package com.yc.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public class BasisVideoController extends FrameLayout {

    private final Map<InterControlView, Boolean> components = new LinkedHashMap<>();

    public BasisVideoController(Context context) {
        super(context);
    }

    public BasisVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addControlComponent(InterControlView component, boolean isDissociate) {
        components.put(component, isDissociate);
        if (!isDissociate && component.getView().getParent() == null) addView(component.getView());
    }

    /** Called by VideoPlayer. */
    public void onPlayStateChanged(int playState) {
        for (InterControlView c : components.keySet().toArray(new InterControlView[0])) c.onPlayStateChanged(playState);
    }

    /** Called by VideoPlayer on release. */
    public void dropDissociated() {
        components.values().removeIf(Boolean::booleanValue);
    }
}
