/*
 * Binds the act_chat layout: a LinearLayout root with a RelativeLayout found under R.id.empty_view
 * and a header included under R.id.lin_top. inflate produces the tree and calls bind. bind
 * resolves both children and nests the header as an IncludeImTopBinding. A missing child raises a
 * NullPointerException naming its id.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

public final class ActChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout emptyView;

  /**
   * Exposed as an IncludeImTopBinding, so the header's children are reached through linTop instead
   * of through separate fields here.
   */
  @NonNull
  public final IncludeImTopBinding linTop;

  private ActChatBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout emptyView,
      @NonNull IncludeImTopBinding linTop) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.linTop = linTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so bind receives the layout root rather than the parent. When
    // attachToParent is true, addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.act_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      // Checked before lin_top, so if both are missing, empty_view is the id reported.
      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.lin_top;
      View linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }
      IncludeImTopBinding binding_linTop = IncludeImTopBinding.bind(linTop);

      // Requires a LinearLayout root; another root type throws ClassCastException here.
      return new ActChatBinding((LinearLayout) rootView, emptyView, binding_linTop);
    }
    // Reached only after a break, naming the child whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
