/*
 * Wraps the views of the item_forward layout in final typed fields. inflate builds the view tree
 * and hands it to bind. bind finds seven children by id in a fixed order: three images, the
 * ll_chat layout and three text views. It throws on the first one absent; otherwise it constructs
 * the binding, whose root LinearLayout is available from getRoot and as lin.
 */
package com.zalvalio.hydraulicpressure.databinding;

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

import com.zalvalio.hydraulicpressure.R;

public final class ItemForwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final ImageView imgHead;

  /**
   * Holds the root view itself, assigned by casting rootView in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private constructor; bind calls it only after all seven lookups return a view, which is what
   * backs the NonNull fields.
   */
  private ItemForwardBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imagePlay, @NonNull ImageView imgHead, @NonNull LinearLayout lin,
      @NonNull LinearLayout llChat, @NonNull TextView tvDes, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.image = image;
    this.imagePlay = imagePlay;
    this.imgHead = imgHead;
    this.lin = lin;
    this.llChat = llChat;
    this.tvDes = tvDes;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, while attachToRoot false keeps the root as
    // the returned view. addView below attaches it only when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForwardBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Labelled block: a break on any null lookup skips the return and falls through to the error,
    // with id identifying the view that was not found.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_play;
      ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      // The cast sits after three successful image lookups, so a non-LinearLayout root missing one
      // of them reports that id instead of a ClassCastException.
      LinearLayout lin = (LinearLayout) rootView;

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemForwardBinding((LinearLayout) rootView, image, imagePlay, imgHead, lin,
          llChat, tvDes, tvTime, tvUserName);
    }
    // Example: if ll_chat is absent, image, image_play and img_head were found, and the message
    // names ll_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
