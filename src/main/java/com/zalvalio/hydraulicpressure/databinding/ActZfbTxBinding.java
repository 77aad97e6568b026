/*
 * Binds the five id-bearing children of an inflated R.layout.act_zfb_tx tree: two EditText fields,
 * two TextViews and the nested IncludeTop2Binding for the top entry. Instances come only from
 * bind, reached directly or through either inflate overload, and bind checks all five ids before
 * the private constructor runs, so every public field is non-null for the life of the object.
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
 * Holds the views of R.layout.act_zfb_tx (withdraw to an Alipay account).
 */
public final class ActZfbTxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edRealName;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvUserNumber;

  /**
   * No checks here; bind guarantees the arguments are non-null before calling.
   */
  private ActZfbTxBinding(@NonNull LinearLayout rootView, @NonNull EditText edName, @NonNull EditText edRealName, @NonNull IncludeTop2Binding top, @NonNull TextView tvSure, @NonNull TextView tvUserNumber) {
    this.rootView = rootView;
    this.edName = edName;
    this.edRealName = edRealName;
    this.top = top;
    this.tvSure = tvSure;
    this.tvUserNumber = tvUserNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActZfbTxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent controls only the addView call below, since inflation itself never attaches; a
   * null parent is therefore accepted as long as attachToParent is false.
   */
  @NonNull
  public static ActZfbTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_zfb_tx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is ed_name, ed_realName, top, tv_sure, tv_userNumber; the first absent one stops
   * the search and is the only one named, so a layout lacking both tv_sure and tv_userNumber
   * reports just tv_sure.
   */
  @NonNull
  public static ActZfbTxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_realName;
      EditText edRealName = ViewBindings.findChildViewById(rootView, id);
      if (edRealName == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The include is bound as soon as its root is found, so its own work runs before tv_sure and
      // tv_userNumber are checked.
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_userNumber;
      TextView tvUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNumber == null) {
        break missingId;
      }

      return new ActZfbTxBinding((LinearLayout) rootView, edName, edRealName, binding_top, tvSure, tvUserNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
