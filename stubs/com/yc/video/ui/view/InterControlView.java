/* Stands in for the YC video player's control component type (com.yc.video.ui.view), not served by Maven Central: what BasisVideoController.addControlComponent takes. */
package com.yc.video.ui.view;

import android.view.View;

public interface InterControlView {
    View getView();

    /** One of VideoPlayer.STATE_*. */
    void onPlayStateChanged(int playState);
}
