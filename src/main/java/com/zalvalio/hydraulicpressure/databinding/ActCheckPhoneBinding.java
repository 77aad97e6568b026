/*
 * Binds the act_check_phone layout: a LinearLayout root with two EditTexts, two TextViews and a
 * header included under R.id.top. The inflate overloads inflate without attaching, optionally add
 * the root to a parent, then call bind. bind resolves each child in a fixed order and nests the
 * header as an IncludeTop2Binding. It returns an instance only when every lookup succeeds and
 * otherwise throws a NullPointerException naming the missing id.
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

public final class ActCheckPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edYzm;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvYzm;

  private ActCheckPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText edPhone,
      @NonNull EditText edYzm, @NonNull IncludeTop2Binding top, @NonNull TextView tvSure,
      @NonNull TextView tvYzm) {
    this.rootView = rootView;
    this.edPhone = edPhone;
    this.edYzm = edYzm;
    this.top = top;
    this.tvSure = tvSure;
    this.tvYzm = tvYzm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCheckPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind works on the layout root. A true attachToParent then
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.act_check_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCheckPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      // ed_phone is resolved first, so it is the id named in the error whenever it is missing.
      id = R.id.ed_phone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.ed_yzm;
      EditText edYzm = ViewBindings.findChildViewById(rootView, id);
      if (edYzm == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The header becomes a nested binding here, before tv_sure and tv_yzm are looked up.
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_yzm;
      TextView tvYzm = ViewBindings.findChildViewById(rootView, id);
      if (tvYzm == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException at this
      // point.
      return new ActCheckPhoneBinding((LinearLayout) rootView, edPhone, edYzm, binding_top, tvSure,
          tvYzm);
    }
    // id keeps the identifier of the child that was not found, resolved here to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
