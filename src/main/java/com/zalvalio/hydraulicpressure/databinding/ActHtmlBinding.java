/*
 * Binds the act_html layout to two fields: the title bar include and tvDes. bind hands the root to
 * the constructor, which looks up each id through find. The first missing view makes the
 * constructor throw, so no partial binding is returned.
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

import com.zalvalio.hydraulicpressure.R;

/**
 * Binding for R.layout.act_html: the title bar and the text the agreement pages render.
 */
public final class ActHtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvDes;

  private ActHtmlBinding(@NonNull View rootView) {
    // The root is cast before any lookup, so a non-LinearLayout root fails with ClassCastException
    // first.
    this.rootView = (LinearLayout) rootView;
    // find returns the root of the included layout, from which IncludeTop2Binding.bind builds the
    // nested binding.
    this.top = IncludeTop2Binding.bind(find(rootView, R.id.top));
    this.tvDes = find(rootView, R.id.tv_des);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the result while parent still provides layout params. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.act_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHtmlBinding bind(@NonNull View rootView) {
    return new ActHtmlBinding(rootView);
  }

  /**
   * The unchecked result type is decided by the assigned field, so a view of the wrong class
   * surfaces as ClassCastException in the constructor. A missing view gives a NullPointerException
   * with the id's resource name.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
