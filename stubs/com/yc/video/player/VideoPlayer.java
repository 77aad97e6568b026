/*
 * Stands in for the YC video player's VideoPlayer (com.yc.video.player), not served by Maven Central: a renderer
 * stand-in that decodes nothing. It holds the URL and the play state, puts the factory's render view in itself on
 * start and passes each state change to its controller, which it shows on top.
 */
package com.yc.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.yc.kernel.inter.AbstractVideoPlayer;
import com.yc.video.surface.SurfaceFactory;
import com.yc.video.tool.PlayerUtils;
import com.yc.video.ui.view.BasisVideoController;

public class VideoPlayer<P extends AbstractVideoPlayer> extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    /** Waiting for data while playing or paused; this stand-in decodes nothing, so it never waits. */
    public static final int STATE_BUFFERING_PLAYING = 3;
    public static final int STATE_BUFFERING_PAUSED = 4;

    private BasisVideoController controller;
    private SurfaceFactory renderViewFactory;
    private View renderView;
    private String url;
    private boolean looping;
    private int screenScaleType;
    private int playState = STATE_IDLE;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setController(BasisVideoController controller) {
        if (this.controller != null && this.controller != controller) removeView(this.controller);
        this.controller = controller;
        if (controller != null && controller.getParent() != this) {
            PlayerUtils.removeViewFormParent(controller);
            addView(controller);
        }
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setRenderViewFactory(SurfaceFactory factory) {
        renderViewFactory = factory;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setScreenScaleType(int type) {
        screenScaleType = type;
    }

    public int getPlayState() {
        return playState;
    }

    public void start() {
        if (url == null || url.isEmpty()) {
            setPlayState(STATE_ERROR);
            return;
        }
        if (renderView == null && renderViewFactory != null) {
            renderView = renderViewFactory.createRenderView(getContext());
            addView(renderView, 0);
        }
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (playState == STATE_PLAYING) setPlayState(STATE_PAUSED);
    }

    public void resume() {
        if (playState == STATE_PAUSED) setPlayState(STATE_PLAYING);
    }

    public void release() {
        if (renderView != null) removeView(renderView);
        renderView = null;
        setPlayState(STATE_IDLE);
        if (controller != null) controller.dropDissociated();
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) controller.onPlayStateChanged(state);
    }
}
