/*
 * Shows a text message. The constructor finds the body TextView inside the item, getVariableLayout
 * names the text layout, and layoutVariableViews passes the message content to FaceManager, which
 * fills that view so tokens in the text can appear as faces.
 */
package com.pk.im.viewholder;

import android.view.View;
import android.widget.TextView;

import com.pk.im.R;
import com.pk.im.component.face.FaceManager;
import com.pk.im.entity.TUIMessageBean;

/** A text bubble; [face] tokens show as faces. */
public class TextMessageHolder extends MessageContentHolder {

    protected TextView msgBodyText;

    public TextMessageHolder(View itemView) {
        super(itemView);
        msgBodyText = itemView.findViewById(R.id.msg_body_tv);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_item_text;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        FaceManager.handlerEmojiText1(msgBodyText, msg.getContent(), false);
    }
}
