/*
 * Gives typed access to the thirteen views of the act_login layout that callers work with. inflate
 * creates the tree and passes its root to bind. bind finds each required child by ID in a fixed
 * order, turns the view under R.id.top into an IncludeTop1Binding, and builds the instance through
 * the private constructor. A missing child stops bind with a NullPointerException that names it,
 * so no null lookup result ever reaches the constructor.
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

public final class ActLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout linQq;

  @NonNull
  public final LinearLayout linTiktok;

  @NonNull
  public final LinearLayout linWx;

  /**
   * Stores the object built from the included top view rather than the View itself; the raw View
   * found under R.id.top is not kept.
   */
  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvIntoPhone;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvYs;

  private ActLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull EditText edName, @NonNull EditText edPassword, @NonNull ImageView imageLogo,
      @NonNull LinearLayout linQq, @NonNull LinearLayout linTiktok, @NonNull LinearLayout linWx,
      @NonNull IncludeTop1Binding top, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvIntoPhone, @NonNull TextView tvLogin, @NonNull TextView tvRegister,
      @NonNull TextView tvYs) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.edName = edName;
    this.edPassword = edPassword;
    this.imageLogo = imageLogo;
    this.linQq = linQq;
    this.linTiktok = linTiktok;
    this.linWx = linWx;
    this.top = top;
    this.tvForgetPassword = tvForgetPassword;
    this.tvIntoPhone = tvIntoPhone;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvYs = tvYs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and left
    // unattached; the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added with addView below instead,
    // which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in declaration order, with id updated just before each one, so the reported ID
    // is the first missing one in that order. If both ed_name and tv_ys are absent, only ed_name
    // is named.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_password;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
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
      // The include is checked for presence like any other child; its View is then handed to
      // IncludeTop1Binding.bind, and only the returned object is kept.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_into_phone;
      TextView tvIntoPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvIntoPhone == null) {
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

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new ActLoginBinding((LinearLayout) rootView, checkbox, edName, edPassword, imageLogo,
          linQq, linTiktok, linWx, binding_top, tvForgetPassword, tvIntoPhone, tvLogin, tvRegister,
          tvYs);
    }
    // getResourceName renders the int id as package:type/name to give a readable message; a
    // NullPointerException is thrown rather than null being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
