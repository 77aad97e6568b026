/*
 * Gives typed access to fourteen views of the act_login_phone layout. Both inflate overloads end
 * in bind, which finds each child by ID and converts the view under R.id.top into an
 * IncludeTop1Binding. It then passes everything to the private constructor in one call. Because
 * each lookup is checked before the next, a missing view aborts binding with a
 * NullPointerException carrying that view's resource name, and no instance is created.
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

public final class ActLoginPhoneBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the view it was given to that type; getRoot hands back
   * this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edYzm;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout linQq;

  @NonNull
  public final LinearLayout linTiktok;

  @NonNull
  public final LinearLayout linWx;

  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvIntoPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvYs;

  @NonNull
  public final TextView tvYzm;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActLoginPhoneBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull EditText edPhone, @NonNull EditText edYzm, @NonNull ImageView imageLogo,
      @NonNull LinearLayout linQq, @NonNull LinearLayout linTiktok, @NonNull LinearLayout linWx,
      @NonNull IncludeTop1Binding top, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvIntoPassword, @NonNull TextView tvLogin, @NonNull TextView tvRegister,
      @NonNull TextView tvYs, @NonNull TextView tvYzm) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.edPhone = edPhone;
    this.edYzm = edYzm;
    this.imageLogo = imageLogo;
    this.linQq = linQq;
    this.linTiktok = linTiktok;
    this.linWx = linWx;
    this.top = top;
    this.tvForgetPassword = tvForgetPassword;
    this.tvIntoPassword = tvIntoPassword;
    this.tvLogin = tvLogin;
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
  public static ActLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false. The flag is honored by the addView below, after
    // inflation, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.act_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginPhoneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it pointing at the
    // missing view. For example, with ed_phone and tv_yzm both absent, ed_phone is reported and
    // tv_yzm is never searched.
    missingId: {
      id = R.id.checkbox;
      // findChildViewById is generic, so the result is cast to CheckBox on assignment. A view of
      // another type under this ID makes bind throw ClassCastException rather than break.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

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

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.lin_qq;
      LinearLayout linQq = ViewBindings.findChildViewById(rootView, id);
      if (linQq == null) {
        break missingId;
      }

      id = R.id.lin_Tiktok;
      LinearLayout linTiktok = ViewBindings.findChildViewById(rootView, id);
      if (linTiktok == null) {
        break missingId;
      }

      id = R.id.lin_wx;
      LinearLayout linWx = ViewBindings.findChildViewById(rootView, id);
      if (linWx == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Only the object built from the include is kept; the raw View found under R.id.top is
      // passed to IncludeTop1Binding.bind and not stored.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_into_password;
      TextView tvIntoPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvIntoPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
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

      // All fourteen children are non-null here; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActLoginPhoneBinding((LinearLayout) rootView, checkbox, edPhone, edYzm, imageLogo,
          linQq, linTiktok, linWx, binding_top, tvForgetPassword, tvIntoPassword, tvLogin,
          tvRegister, tvYs, tvYzm);
    }
    // Reached only via break; getResourceName converts the int id to package:type/name text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
