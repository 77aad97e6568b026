/*
 * Wraps the item_conversation layout. inflate turns the layout into a view tree and hands it to
 * bind, which looks up each of the seven required child views by ID and stores them in final
 * fields next to the LinearLayout root. Callers then reach views such as imgHead, tvTitle and
 * tvDel through these fields without searching the tree again.
 */
package com.pk.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pk.im.R;

public final class ItemConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dot;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final LinearLayout linInfo;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvLastmessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemConversationBinding(@NonNull LinearLayout rootView, @NonNull View dot,
      @NonNull ImageView imgHead, @NonNull LinearLayout linInfo, @NonNull TextView tvDel,
      @NonNull TextView tvLastmessage, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dot = dot;
    this.imgHead = imgHead;
    this.linInfo = linInfo;
    this.tvDel = tvDel;
    this.tvLastmessage = tvLastmessage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params in the XML are not resolved against any
    // container and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the XML layout params resolve against it, and attaching is always
    // false here. When attachToParent is true the root is added by hand below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching. A null result breaks out of this block to
    // the throw below, so id then names the first missing view and the later lookups are skipped.
    missingId: {
      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.lin_info;
      LinearLayout linInfo = ViewBindings.findChildViewById(rootView, id);
      if (linInfo == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_lastmessage;
      TextView tvLastmessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastmessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root of item_conversation is a LinearLayout; binding a root of
      // another view type fails here with ClassCastException.
      return new ItemConversationBinding((LinearLayout) rootView, dot, imgHead, linInfo, tvDel,
          tvLastmessage, tvTime, tvTitle);
    }
    // Turns the numeric ID into its resource name, so the exception message names the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
