/*
 * Binds the act_vip layout to a CheckBox, the title bar include and three TextViews. Both inflate
 * overloads pass the inflated root to bind. bind looks up each id in a fixed order and builds the
 * binding only when all five resolve. Otherwise it throws a NullPointerException naming the first
 * id that did not.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

/**
 * Holds the views of R.layout.act_vip (the VIP card page).
 */
public final class ActVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvYs;

  /**
   * Called only from bind once every argument has been found non-null.
   */
  private ActVipBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox, @NonNull IncludeTop2Binding top, @NonNull TextView tvExpireDate, @NonNull TextView tvSure, @NonNull TextView tvYs) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.top = top;
    this.tvExpireDate = tvExpireDate;
    this.tvSure = tvSure;
    this.tvYs = tvYs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually keeps the inflated root, not parent, as the view bind receives. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVipBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched, so a break leaves it on the missing view.
    // For example, with checkbox and top present but tv_expireDate absent, the message names
    // R.id.tv_expireDate.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Built as soon as top is found, before the three later TextViews are checked. It is dropped
      // if one of them is missing.
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_expireDate;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_ys;
      TextView tvYs = ViewBindings.findChildViewById(rootView, id);
      if (tvYs == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other class.
      return new ActVipBinding((LinearLayout) rootView, checkbox, binding_top, tvExpireDate, tvSure, tvYs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
