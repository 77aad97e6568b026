/*
 * Renders an image message. The URL in the message content is loaded into the bubble's image view
 * through GlideUtils, and a tap on the bubble passes that same URL to the screen's onImageClick.
 */
package com.pk.im.viewholder;

import android.view.View;
import android.widget.ImageView;

import cn.pk.mylibrary.util.GlideUtils;

import com.pk.im.R;
import com.pk.im.entity.TUIMessageBean;

/** An image bubble; a tap opens the preview. */
public class ImageMessageHolder extends MessageContentHolder {

    protected ImageView contentImage;
    protected View videoPlay;

    public ImageMessageHolder(View itemView) {
        super(itemView);
        contentImage = itemView.findViewById(R.id.content_image_iv);
        videoPlay = itemView.findViewById(R.id.video_play_tv);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_item_image;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // The shared layout has a play mark, which is hidden so picture bubbles do not show it.
        videoPlay.setVisibility(View.GONE);
        GlideUtils.load(itemView.getContext(), msg.getContent(), contentImage);
        msgContentFrame.setOnClickListener(v -> onItemClickListener.onImageClick(msg.getContent()));
    }
}
