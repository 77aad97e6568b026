/*
 * Shows a share in the parent class's text bubble as a prefixed title, empty when the title is
 * missing. A tap passes the post's url to onVideoClick and does nothing when the JSON had no url.
 */
package com.pk.im.viewholder;

import android.view.View;

import com.pk.im.entity.ShareMessageBean;
import com.pk.im.entity.TUIMessageBean;

/** A shared post: its title; a tap plays the shared video. */
public class ShareMessageHolder extends TextMessageHolder {

    public ShareMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        ShareMessageBean share = (ShareMessageBean) msg;
        msgBodyText.setText("[分享] " + (share.getTitle() == null ? "" : share.getTitle()));
        msgContentFrame.setOnClickListener(v -> {
            if (share.getUrl() != null) onItemClickListener.onVideoClick(share.getUrl());
        });
    }
}
