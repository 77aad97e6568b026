/*
 * Gives typed access to the views of its layout. inflate or bind produces an instance, and its
 * constructor casts the root and then fetches the header include, tvSure, multiStateView and
 * recyclerview in that order. A view absent from the layout makes construction throw, so no partly
 * filled binding is returned.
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

import cn.pk.mylibrary.widget.MultiStateView;

import com.zalvalio.hydraulicpressure.R;

/**
 * Binding for R.layout.act_address_list.
 */
public final class ActAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerview;

  private ActAddressListBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.top = IncludeTop2Binding.bind(find(rootView, R.id.top));
    this.tvSure = find(rootView, R.id.tv_sure);
    this.multiStateView = find(rootView, R.id.multiStateView);
    this.recyclerview = find(rootView, R.id.recyclerview);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached layout with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_address_list, parent, false);
    if (attachToParent) {
      // Added by hand here, because the inflate call above never attaches the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddressListBinding bind(@NonNull View rootView) {
    return new ActAddressListBinding(rootView);
  }

  private static <T extends View> T find(View rootView, int id) {
    // findChildViewById searches only below rootView, so rootView's own id never matches here.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // Only reached when a view is missing. The id is turned back into its resource name so the
      // message says which view it was.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
