/*
 * Gives typed, named access to the views of the act_register layout: a checkbox, five text inputs,
 * a logo image, an included top section and five text views. Both inflate overloads funnel into
 * bind. bind looks up each view in a fixed order, wraps the include in IncludeTop1Binding and
 * hands everything to the private constructor. The first absent id stops binding with a
 * NullPointerException naming it, so a returned instance has all thirteen views present.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

public final class ActRegisterBinding implements ViewBinding {
  /**
   * Root view, returned as is by getRoot. bind casts it to LinearLayout, so the layout must have a
   * LinearLayout or a subclass at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edPassword1;

  @NonNull
  public final EditText edPhoneNumber;

  @NonNull
  public final EditText edUserName;

  @NonNull
  public final EditText edVerifyCode;

  @NonNull
  public final ImageView imageLogo;

  /**
   * Nested binding for the included top section. It uses IncludeTop1Binding, unlike the screens in
   * this package that use IncludeTop2Binding, so the include's own views must match that class's
   * expectations.
   */
  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvIntoLogin;

  @NonNull
  public final TextView tvIntoLogin1;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvYs;

  @NonNull
  public final TextView tvYzm;

  /**
   * The constructor is private, so only bind creates instances, and it does so after verifying
   * every lookup.
   */
  private ActRegisterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull EditText edPassword, @NonNull EditText edPassword1, @NonNull EditText edPhoneNumber,
      @NonNull EditText edUserName, @NonNull EditText edVerifyCode, @NonNull ImageView imageLogo,
      @NonNull IncludeTop1Binding top, @NonNull TextView tvIntoLogin,
      @NonNull TextView tvIntoLogin1, @NonNull TextView tvRegister, @NonNull TextView tvYs,
      @NonNull TextView tvYzm) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.edPassword = edPassword;
    this.edPassword1 = edPassword1;
    this.edPhoneNumber = edPhoneNumber;
    this.edUserName = edUserName;
    this.edVerifyCode = edVerifyCode;
    this.imageLogo = imageLogo;
    this.top = top;
    this.tvIntoLogin = tvIntoLogin;
    this.tvIntoLogin1 = tvIntoLogin1;
    this.tvRegister = tvRegister;
    this.tvYs = tvYs;
    this.tvYzm = tvYzm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is overwritten before each lookup so that breaking out of the block leaves the failing
      // one in it. For example, if checkbox, ed_password and ed_password1 are found but
      // ed_phoneNumber is missing, id is R.id.ed_phoneNumber and the last nine lookups are
      // skipped.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ed_password;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.ed_password1;
      EditText edPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (edPassword1 == null) {
        break missingId;
      }

      id = R.id.ed_phoneNumber;
      EditText edPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ed_userName;
      EditText edUserName = ViewBindings.findChildViewById(rootView, id);
      if (edUserName == null) {
        break missingId;
      }

      id = R.id.ed_verifyCode;
      EditText edVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (edVerifyCode == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.top;
      // The included section is fetched as a plain View and wrapped by IncludeTop1Binding.bind. A
      // failure inside that call propagates from here without being caught.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_into_login;
      TextView tvIntoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvIntoLogin == null) {
        break missingId;
      }

      id = R.id.tv_into_login1;
      TextView tvIntoLogin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntoLogin1 == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_ys;
      TextView tvYs = ViewBindings.findChildViewById(rootView, id);
      if (tvYs == null) {
        break missingId;
      }

      id = R.id.tv_yzm;
      TextView tvYzm = ViewBindings.findChildViewById(rootView, id);
      if (tvYzm == null) {
        break missingId;
      }

      return new ActRegisterBinding((LinearLayout) rootView, checkbox, edPassword, edPassword1,
          edPhoneNumber, edUserName, edVerifyCode, imageLogo, binding_top, tvIntoLogin,
          tvIntoLogin1, tvRegister, tvYs, tvYzm);
    }
    // getResourceName maps the int id back to a package:id/name string, so the error message names
    // the missing element, such as one ending in id/ed_phoneNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
