/*
 * An overlay for a video player page: it hides its cover image once playback is under way and
 * shows a play sign only while the video is paused. It inflates its own layout into itself and
 * returns itself from getView. State changes arrive through onPlayStateChanged, the only place
 * that changes the visibility of the two children.
 */
package com.zalvalio.hydraulicpressure.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.yc.video.player.VideoPlayer
import com.yc.video.ui.view.InterControlView
import com.zalvalio.hydraulicpressure.R

/**
 * The layer over a feed page's player: the cover until the video plays, and the play sign while it is paused.
 */
class TikTokView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), InterControlView {

    val thumb: ImageView
    private val playBtn: View

    init {
        // attachToRoot is true, so the inflated children become children of this FrameLayout,
        // which the findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.layout_tiktok_controller, this, true)
        thumb = findViewById(R.id.iv_thumb)
        playBtn = findViewById(R.id.play_btn)
    }

    override fun getView(): View = this

    override fun onPlayStateChanged(playState: Int) {
        // The cover is hidden in four states (playing, paused, and buffering while playing or
        // paused) and shown in every other state.
        thumb.visibility = if (playState == VideoPlayer.STATE_PLAYING || playState == VideoPlayer.STATE_PAUSED ||
            playState == VideoPlayer.STATE_BUFFERING_PLAYING || playState == VideoPlayer.STATE_BUFFERING_PAUSED) GONE else VISIBLE
        // Only a plain pause shows the play sign; buffering while paused keeps it hidden.
        playBtn.visibility = if (playState == VideoPlayer.STATE_PAUSED) VISIBLE else GONE
    }
}
