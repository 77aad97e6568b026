/*
 * Binds the act_update_phone layout to the title bar include, the edPhone and edYzm inputs, and
 * the tvYzm and tvSure texts. bind builds the binding through the constructor, which runs find
 * once per id and throws on the first view missing. Both inflate overloads end in bind.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

/**
 * Binding for R.layout.act_update_phone.
 */
public final class ActUpdatePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edYzm;

  @NonNull
  public final TextView tvYzm;

  @NonNull
  public final TextView tvSure;

  private ActUpdatePhoneBinding(@NonNull View rootView) {
    // Cast first, so a root that is not a LinearLayout fails before any id is searched.
    this.rootView = (LinearLayout) rootView;
    // The included layout's root, found under R.id.top, is the view the nested IncludeTop2Binding
    // is built from.
    this.top = IncludeTop2Binding.bind(find(rootView, R.id.top));
    this.edPhone = find(rootView, R.id.ed_phone);
    this.edYzm = find(rootView, R.id.ed_yzm);
    this.tvYzm = find(rootView, R.id.tv_yzm);
    this.tvSure = find(rootView, R.id.tv_sure);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value while parent still supplies layout params.
    // attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.act_update_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUpdatePhoneBinding bind(@NonNull View rootView) {
    return new ActUpdatePhoneBinding(rootView);
  }

  /**
   * The unchecked result is cast at the caller's field, so a mismatched view class throws
   * ClassCastException there. A missing view throws a NullPointerException with the id's resource
   * name.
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
