/*
 * Exposes the views of the item_friends layout as final typed fields. The inflate overloads create
 * the tree and defer to bind. bind resolves the image_vip and img_head images and two text views
 * by id in order, throwing on the first absent one. lin and getRoot both give the root
 * LinearLayout.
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

public final class ItemFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageVip;

  @NonNull
  public final ImageView imgHead;

  /**
   * The root view itself: bind sets it with a cast of rootView, not an id lookup.
   */
  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemFriendsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageVip,
      @NonNull ImageView imgHead, @NonNull LinearLayout lin, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imageVip = imageVip;
    this.imgHead = imgHead;
    this.lin = lin;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams matching that parent.
    // It is attached only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendsBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Each lookup sets id first, so breaking out leaves id on the failing view. The return inside
    // the block is reached only when all four lookups succeed.
    missingId: {
      id = R.id.image_vip;
      ImageView imageVip = ViewBindings.findChildViewById(rootView, id);
      if (imageVip == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, a ClassCastException is thrown here, once both image
      // lookups have succeeded.
      LinearLayout lin = (LinearLayout) rootView;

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

      return new ItemFriendsBinding((LinearLayout) rootView, imageVip, imgHead, lin, tvTime,
          tvUserName);
    }
    // If image_vip is absent, this is the first and only lookup made, and the message names
    // image_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
