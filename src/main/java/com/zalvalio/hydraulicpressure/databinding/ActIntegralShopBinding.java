/*
 * Gives typed access to the views of the act_integral_shop layout. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks up five required children by ID and wraps
 * the one under R.id.top in an IncludeTop2Binding. It returns an instance only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first missing ID instead of
 * returning a partly filled object.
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

public final class ActIntegralShopBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the root it is given to LinearLayout
   * before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linOrder;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvUserIntegral;

  private ActIntegralShopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linOrder,
      @NonNull RecyclerView recyclerview, @NonNull TabLayout tablayout,
      @NonNull IncludeTop2Binding top, @NonNull TextView tvUserIntegral) {
    this.rootView = rootView;
    this.linOrder = linOrder;
    this.recyclerview = recyclerview;
    this.tablayout = tablayout;
    this.top = top;
    this.tvUserIntegral = tvUserIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActIntegralShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActIntegralShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is
    // always left to the addView below, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.act_integral_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActIntegralShopBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is set before each lookup, so on a break it still holds the ID that failed. For example,
    // if lin_order is present but recyclerview is not, the message names recyclerview and no later
    // lookup runs.
    missingId: {
      id = R.id.lin_order;
      LinearLayout linOrder = ViewBindings.findChildViewById(rootView, id);
      if (linOrder == null) {
        break missingId;
      }

      id = R.id.recyclerview;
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
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_userIntegral;
      TextView tvUserIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIntegral == null) {
        break missingId;
      }

      return new ActIntegralShopBinding((LinearLayout) rootView, linOrder, recyclerview, tablayout,
          binding_top, tvUserIntegral);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
