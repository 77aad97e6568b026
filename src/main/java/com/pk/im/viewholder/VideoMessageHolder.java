package com.pk.im.viewholder;

import android.view.View;

import cn.pk.mylibrary.util.GlideUtils;

import com.pk.im.entity.TUIMessageBean;

/** A video bubble: its first frame with a play mark; a tap opens the player. */
public class VideoMessageHolder extends ImageMessageHolder {

    public VideoMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        videoPlay.setVisibility(View.VISIBLE);
        GlideUtils.load(itemView.getContext(), msg.getContent(), contentImage);
        msgContentFrame.setOnClickListener(v -> onItemClickListener.onVideoClick(msg.getContent()));
    }
}
