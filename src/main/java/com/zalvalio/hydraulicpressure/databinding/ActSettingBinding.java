/*
 * Maps the act_setting layout onto fifteen required views plus the LinearLayout root. Nine rows
 * are LinearLayouts, four are TextViews, one is a SwitchButton and one is the included top
 * section. Construction always runs through bind, which both inflate overloads call after building
 * the tree. bind checks each view in declaration order and calls the private constructor only when
 * all are present. Otherwise it throws a NullPointerException naming the first one it could not
 * find.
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

import cn.pk.mylibrary.widget.SwitchButton;

import com.zalvalio.hydraulicpressure.R;

public final class ActSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linAbout;

  @NonNull
  public final LinearLayout linClear;

  @NonNull
  public final LinearLayout linHz;

  @NonNull
  public final LinearLayout linSex;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final LinearLayout linUpdatePassword;

  @NonNull
  public final LinearLayout linUpdatePhone;

  @NonNull
  public final LinearLayout linYh;

  @NonNull
  public final LinearLayout linYs;

  /**
   * Typed as the SwitchButton widget from cn.pk.mylibrary, so the view under switch_button must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchButton switchButton;

  /**
   * Built by IncludeTop2Binding.bind from the view under id top, giving typed access to the
   * included layout's own children.
   */
  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvSignOff;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVerison;

  private ActSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linAbout,
      @NonNull LinearLayout linClear, @NonNull LinearLayout linHz, @NonNull LinearLayout linSex,
      @NonNull LinearLayout linTop, @NonNull LinearLayout linUpdatePassword,
      @NonNull LinearLayout linUpdatePhone, @NonNull LinearLayout linYh,
      @NonNull LinearLayout linYs, @NonNull SwitchButton switchButton,
      @NonNull IncludeTop2Binding top, @NonNull TextView tvSignOff, @NonNull TextView tvSure,
      @NonNull TextView tvTotal, @NonNull TextView tvVerison) {
    this.rootView = rootView;
    this.linAbout = linAbout;
    this.linClear = linClear;
    this.linHz = linHz;
    this.linSex = linSex;
    this.linTop = linTop;
    this.linUpdatePassword = linUpdatePassword;
    this.linUpdatePhone = linUpdatePhone;
    this.linYh = linYh;
    this.linYs = linYs;
    this.switchButton = switchButton;
    this.top = top;
    this.tvSignOff = tvSignOff;
    this.tvSure = tvSure;
    this.tvTotal = tvTotal;
    this.tvVerison = tvVerison;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container LayoutParams and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, when given, only shapes the LayoutParams,
    // and the explicit addView below needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The fifteen lookups run from lin_about to tv_verison and stop at the first null. For
    // example, if lin_about and lin_clear are found but lin_hz is missing, id stays at lin_hz and
    // the twelve later views are never searched.
    missingId: {
      id = R.id.lin_about;
      LinearLayout linAbout = ViewBindings.findChildViewById(rootView, id);
      if (linAbout == null) {
        break missingId;
      }

      id = R.id.lin_clear;
      LinearLayout linClear = ViewBindings.findChildViewById(rootView, id);
      if (linClear == null) {
        break missingId;
      }

      id = R.id.lin_hz;
      LinearLayout linHz = ViewBindings.findChildViewById(rootView, id);
      if (linHz == null) {
        break missingId;
      }

      id = R.id.lin_sex;
      LinearLayout linSex = ViewBindings.findChildViewById(rootView, id);
      if (linSex == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.lin_update_password;
      LinearLayout linUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (linUpdatePassword == null) {
        break missingId;
      }

      id = R.id.lin_update_phone;
      LinearLayout linUpdatePhone = ViewBindings.findChildViewById(rootView, id);
      if (linUpdatePhone == null) {
        break missingId;
      }

      id = R.id.lin_yh;
      LinearLayout linYh = ViewBindings.findChildViewById(rootView, id);
      if (linYh == null) {
        break missingId;
      }

      id = R.id.lin_ys;
      LinearLayout linYs = ViewBindings.findChildViewById(rootView, id);
      if (linYs == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.top;
      // top is fetched as a plain View because only the nested binding needs its concrete type; it
      // is null-checked before IncludeTop2Binding.bind sees it.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_signOff;
      TextView tvSignOff = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOff == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_verison;
      TextView tvVerison = ViewBindings.findChildViewById(rootView, id);
      if (tvVerison == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; swapping two LinearLayouts
      // would still compile but bind rows to the wrong fields.
      return new ActSettingBinding((LinearLayout) rootView, linAbout, linClear, linHz, linSex,
          linTop, linUpdatePassword, linUpdatePhone, linYh, linYs, switchButton, binding_top,
          tvSignOff, tvSure, tvTotal, tvVerison);
    }
    // Reached only through a break, so id always names the view whose lookup returned null;
    // getResourceName turns it into a readable package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
