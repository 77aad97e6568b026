/*
 * Wraps the views of the act_my_wallet layout behind typed fields. The inflate overloads create
 * the layout and delegate to bind. bind looks up six children by id in order, converts the
 * included top bar into an IncludeTop2Binding, and returns a fully populated instance. When any
 * child is absent, it throws a NullPointerException naming the first missing id instead.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zalvalio.hydraulicpressure.R;

/**
 * Fields are final and filled only by bind through the private constructor, so a live instance
 * never has a null view.
 */
public final class ActMyWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TabLayout tablayout;

  /**
   * Binding of the included top bar, built from the view found under R.id.top.
   */
  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvZfb;

  private ActMyWalletBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerview,
      @NonNull TabLayout tablayout, @NonNull IncludeTop2Binding top, @NonNull TextView tvPrice,
      @NonNull TextView tvWx, @NonNull TextView tvZfb) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tablayout = tablayout;
    this.top = top;
    this.tvPrice = tvPrice;
    this.tvWx = tvWx;
    this.tvZfb = tvZfb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, so bind gets the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.act_my_wallet, parent, false);
    // A true flag requires the parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.recyclerview;
      // The search is over rootView's descendants, not rootView itself.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Runs only once the include's view is known to exist.
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.tv_zfb;
      TextView tvZfb = ViewBindings.findChildViewById(rootView, id);
      if (tvZfb == null) {
        break missingId;
      }

      // Every field is non-null by this point.
      return new ActMyWalletBinding((LinearLayout) rootView, recyclerview, tablayout, binding_top,
          tvPrice, tvWx, tvZfb);
    }
    // Only reached through a break; the package:type/entry name of the failing id goes into the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
