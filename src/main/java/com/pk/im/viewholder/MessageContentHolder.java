/*
 * Shared frame of the bubble rows. The constructor inflates the subclass's getVariableLayout into
 * msgContentFrame. That call happens inside the base constructor, so a subclass must not depend on
 * its own fields there, and it looks up its views after super(). layoutViews sets the
 * side-dependent parts and then calls layoutVariableViews for the kind's own content.
 */
package com.pk.im.viewholder;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.pk.mylibrary.util.GlideUtils;

import com.pk.im.R;
import com.pk.im.entity.TUIMessageBean;

/**
 * A row of layout message_adapter_item_content: the sender's avatar (left for the peer, right for the signed-in
 * user) and a bubble, msgContentFrame, holding the kind's own layout (getVariableLayout, inflated once here).
 */
public abstract class MessageContentHolder extends MessageBaseHolder {

    protected FrameLayout msgContentFrame;
    private final LinearLayout msgRow;
    private final ImageView leftAvatar;
    private final ImageView rightAvatar;

    public MessageContentHolder(View itemView) {
        super(itemView);
        msgRow = itemView.findViewById(R.id.msg_row);
        msgContentFrame = itemView.findViewById(R.id.msg_content_fl);
        leftAvatar = itemView.findViewById(R.id.left_user_icon_view);
        rightAvatar = itemView.findViewById(R.id.right_user_icon_view);
        LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame);
    }

    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        ImageView avatar = msg.isSelf() ? rightAvatar : leftAvatar;
        // INVISIBLE rather than GONE keeps the hidden avatar's space, so bubbles on both sides
        // keep the same inset.
        leftAvatar.setVisibility(msg.isSelf() ? View.INVISIBLE : View.VISIBLE);
        rightAvatar.setVisibility(msg.isSelf() ? View.VISIBLE : View.INVISIBLE);
        GlideUtils.loadCircle(itemView.getContext(), msg.getPhoto(), avatar);
        msgRow.setGravity(msg.isSelf() ? Gravity.END : Gravity.START);
        msgContentFrame.setBackgroundResource(msg.isSelf() ? R.drawable.chat_bubble_self : R.drawable.chat_bubble_other);
        // 8 dp in pixels, truncated: at density 2.75 this is 22 px. It is set after the background
        // because setting a background drawable can replace the view's padding.
        int pad = (int) (8 * itemView.getResources().getDisplayMetrics().density);
        msgContentFrame.setPadding(pad, pad, pad, pad);
        layoutVariableViews(msg, position);
    }
}
