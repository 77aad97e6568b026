/*
 * Reuses the text holder to show a centred grey notice. After the base layout runs, it hides both
 * avatars, centres the row, removes the bubble background and sets the text itself.
 */
package com.pk.im.viewholder;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.pk.im.R;
import com.pk.im.entity.TUIMessageBean;

/** A notice across the chat (frame type tips; other unknown types show "[未知消息]"): grey, no avatars, no bubble. */
public class TipsMessageHolder extends TextMessageHolder {

    public TipsMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // The base layout runs first, so every change below is applied on top of what it set for
        // this row.
        super.layoutViews(msg, position);
        itemView.findViewById(R.id.left_user_icon_view).setVisibility(View.GONE);
        itemView.findViewById(R.id.right_user_icon_view).setVisibility(View.GONE);
        ((LinearLayout) itemView.findViewById(R.id.msg_row)).setGravity(Gravity.CENTER);
        msgContentFrame.setBackground(null);
        msgBodyText.setTextColor(0xFF999999);
        // Only a body of type "tips" shows its content. Any other type shows the fixed
        // placeholder, so the text set earlier is replaced in both cases.
        msgBodyText.setText("tips".equals(msg.getBody().getType()) ? msg.getContent() : "[未知消息]");
    }
}
