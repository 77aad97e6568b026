/*
 * Gives typed access to the act_order_pay views: a MaxRecyclerView, the included top section as
 * its own IncludeTop2Binding, and three TextViews. inflate builds the layout and hands its root to
 * bind, which resolves each id in order and builds the instance only when all are found; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.MaxRecyclerView;

import com.zalvalio.hydraulicpressure.R;

public final class ActOrderPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaxRecyclerView recyclerview;

  /**
   * Nested binding for the included section, so its children are reached through top.
   */
  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTime;

  private ActOrderPayBinding(@NonNull LinearLayout rootView,
      @NonNull MaxRecyclerView recyclerview, @NonNull IncludeTop2Binding top,
      @NonNull TextView tvPrice, @NonNull TextView tvSure, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.top = top;
    this.tvPrice = tvPrice;
    this.tvSure = tvSure;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout's root, then adds it by hand;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_order_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOrderPayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.recyclerview;
      MaxRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.top;
      // Checked as a plain View and only then wrapped; a missing include is reported as R.id.top.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails with ClassCastException here,
      // after every id was found.
      return new ActOrderPayBinding((LinearLayout) rootView, recyclerview, binding_top, tvPrice,
          tvSure, tvTime);
    }
    // Example: with recyclerview and top present but tv_price absent, id is R.id.tv_price and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
