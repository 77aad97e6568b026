/*
 * Binds the act_authentication_success layout, whose root is a FrameLayout rather than a
 * LinearLayout. It exposes three LinearLayout rows, four TextViews and a header bound through
 * IncludeTop1Binding. The inflate methods inflate the layout, optionally attach it, then call
 * bind. bind checks eight IDs in order and either builds the binding or throws, naming the first
 * ID it could not find.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

public final class ActAuthenticationSuccessBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so bind's cast fails with ClassCastException if the layout root is any
   * other view type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linHead;

  @NonNull
  public final LinearLayout linNickname;

  @NonNull
  public final LinearLayout linSex;

  /**
   * Header binding of type IncludeTop1Binding, built from the view with ID top.
   */
  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvBut;

  @NonNull
  public final TextView tvIdCardNumber;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so the only source of instances is bind, after all eight lookups succeeded.
   */
  private ActAuthenticationSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linHead, @NonNull LinearLayout linNickname,
      @NonNull LinearLayout linSex, @NonNull IncludeTop1Binding top, @NonNull TextView tvAreaCode,
      @NonNull TextView tvBut, @NonNull TextView tvIdCardNumber, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.linHead = linHead;
    this.linNickname = linNickname;
    this.linSex = linSex;
    this.top = top;
    this.tvAreaCode = tvAreaCode;
    this.tvBut = tvBut;
    this.tvIdCardNumber = tvIdCardNumber;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAuthenticationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAuthenticationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout root, not parent; attaching happens below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.act_authentication_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAuthenticationSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id always holds the ID being looked up, so after a break it identifies the missing view; if
    // lin_head is missing, none of the later IDs are looked up.
    missingId: {
      id = R.id.lin_head;
      LinearLayout linHead = ViewBindings.findChildViewById(rootView, id);
      if (linHead == null) {
        break missingId;
      }

      id = R.id.lin_nickname;
      LinearLayout linNickname = ViewBindings.findChildViewById(rootView, id);
      if (linNickname == null) {
        break missingId;
      }

      id = R.id.lin_sex;
      LinearLayout linSex = ViewBindings.findChildViewById(rootView, id);
      if (linSex == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The raw view under top is wrapped only after it is found, so a missing header is reported
      // as top.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_areaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_but;
      TextView tvBut = ViewBindings.findChildViewById(rootView, id);
      if (tvBut == null) {
        break missingId;
      }

      id = R.id.tv_idCardNumber;
      TextView tvIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, matching the field and the return type of getRoot.
      return new ActAuthenticationSuccessBinding((FrameLayout) rootView, linHead, linNickname,
          linSex, binding_top, tvAreaCode, tvBut, tvIdCardNumber, tvUserName);
    }
    // getResourceName turns the numeric ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
