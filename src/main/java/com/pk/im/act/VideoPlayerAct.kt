/*
 * Builds the player in code as the whole content view and gives it a controller and the "url"
 * extra. It starts playback at once and ties pause, resume and release to the activity lifecycle.
 */
package com.pk.im.act

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.yc.kernel.inter.AbstractVideoPlayer
import com.yc.video.player.VideoPlayer
import com.yc.video.ui.view.BasisVideoController

/** Plays the video of the "url" extra full screen. */
class VideoPlayerAct : AppCompatActivity() {

    /**
     * Assigned at the start of onCreate, before any other lifecycle callback below uses it.
     */
    private lateinit var player: VideoPlayer<AbstractVideoPlayer>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        player = VideoPlayer(this)
        player.setController(BasisVideoController(this))
        player.setUrl(intent.getStringExtra("url"))
        setContentView(player)
        player.start()
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onResume() {
        super.onResume()
        player.resume()
    }

    override fun onDestroy() {
        // Released before the superclass call, so playback ends together with this activity.
        player.release()
        super.onDestroy()
    }
}
