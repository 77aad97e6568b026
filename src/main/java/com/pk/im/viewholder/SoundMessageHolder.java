/*
 * Plays voice messages through one MediaPlayer that all rows share in a static field. A tap while
 * any recording is playing stops and releases it without starting the tapped one. Otherwise a new
 * player streams the URL and clears the field when it finishes.
 */
package com.pk.im.viewholder;

import android.media.MediaPlayer;
import android.view.View;

import com.pk.im.entity.TUIMessageBean;

/** A voice bubble; a tap plays the recording (one at a time), a second tap stops it. */
public class SoundMessageHolder extends TextMessageHolder {

    private static MediaPlayer player;

    public SoundMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        msgBodyText.setText("▶ 语音");
        msgContentFrame.setOnClickListener(v -> play(msg.getContent()));
    }

    private static void play(String url) {
        if (player != null) {
            player.release();
            player = null;
            return;
        }
        MediaPlayer p = new MediaPlayer();
        try {
            p.setDataSource(url);
            // prepareAsync returns before the stream is ready, so playback starts from the
            // prepared callback.
            p.setOnPreparedListener(MediaPlayer::start);
            p.setOnCompletionListener(mp -> {
                mp.release();
                // The field is cleared only if it still points at this player.
                if (player == mp) player = null;
            });
            p.prepareAsync();
            player = p;
        } catch (Exception e) {
            // When setDataSource fails, the player is released and the field stays null.
            p.release();
        }
    }
}
