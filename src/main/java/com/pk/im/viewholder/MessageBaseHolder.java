package com.pk.im.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pk.im.entity.TUIMessageBean;
import com.pk.im.interfaces.OnItemImageClickListener;

/** A chat row; TUIChatService maps each message kind to its holder class, built with (View). */
public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {

    /** The chat screen's callbacks: image, video, avatar and job taps. */
    public OnItemImageClickListener onItemClickListener;

    public MessageBaseHolder(View itemView) {
        super(itemView);
    }

    public abstract void layoutViews(TUIMessageBean msg, int position);
}
