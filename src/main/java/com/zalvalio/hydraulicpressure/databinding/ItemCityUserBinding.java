/*
 * Holds the item_city_user layout's LinearLayout root and five children found by id: an ImageView,
 * a RoundImageView and three TextViews. Inflating through either overload ends in bind. bind
 * checks the children in the order image_vip, img_head, tv_orderNumber, tv_time, tv_userName and
 * throws on the first one absent, so a returned instance never has a null field.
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

import cn.pk.mylibrary.widget.RoundImageView;

import com.zalvalio.hydraulicpressure.R;

public final class ItemCityUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageVip;

  @NonNull
  public final RoundImageView imgHead;

  /**
   * Refers to the root itself, the same object as rootView, not to a child.
   */
  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemCityUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageVip,
      @NonNull RoundImageView imgHead, @NonNull LinearLayout lin, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imageVip = imageVip;
    this.imgHead = imgHead;
    this.lin = lin;
    this.tvOrderNumber = tvOrderNumber;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and attachToParent false.
   */
  @NonNull
  public static ItemCityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root rather than parent, and
    // that root is the view bind needs to search.
    View root = inflater.inflate(R.layout.item_city_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_vip;
      ImageView imageVip = ViewBindings.findChildViewById(rootView, id);
      if (imageVip == null) {
        break missingId;
      }

      // The view under img_head must be a RoundImageView; any other type fails the generic
      // assignment with ClassCastException.
      id = R.id.img_head;
      RoundImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      LinearLayout lin = (LinearLayout) rootView;

      id = R.id.tv_orderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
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

      return new ItemCityUserBinding((LinearLayout) rootView, imageVip, imgHead, lin, tvOrderNumber,
          tvTime, tvUserName);
    }
    // Runs only after a break; id still holds the lookup that returned null, for example tv_time
    // when that view is absent and the three lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
