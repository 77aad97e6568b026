/*
 * Binds the act_authentication_status layout, whose fields are three ImageViews, seven TextViews
 * and the header as an IncludeTop2Binding. None of the fields is an input, so callers set their
 * content from code. The inflate methods inflate the layout without attaching it and then call
 * bind. bind resolves each ID in turn and gives up at the first one missing, throwing with that
 * ID's name. Only a full set of found views reaches the private constructor.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

public final class ActAuthenticationStatusBinding implements ViewBinding {
  /**
   * Layout root, cast to LinearLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgF;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView imgZ;

  /**
   * Nested header binding built from the view under ID top.
   */
  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvBut;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvIdCardNumber;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so each field is set only from views that bind has already checked for null.
   */
  private ActAuthenticationStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgF,
      @NonNull ImageView imgStatus, @NonNull ImageView imgZ, @NonNull IncludeTop2Binding top,
      @NonNull TextView tvAreaCode, @NonNull TextView tvBut, @NonNull TextView tvDes,
      @NonNull TextView tvIdCardNumber, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgF = imgF;
    this.imgStatus = imgStatus;
    this.imgZ = imgZ;
    this.top = top;
    this.tvAreaCode = tvAreaCode;
    this.tvBut = tvBut;
    this.tvDes = tvDes;
    this.tvIdCardNumber = tvIdCardNumber;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAuthenticationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAuthenticationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; parent, if given, only
    // shapes its layout params here.
    View root = inflater.inflate(R.layout.act_authentication_status, parent, false);
    // Attaching is a separate step so bind always receives the layout root; a true flag with a
    // null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAuthenticationStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and id is updated before each, so the exception always names
    // the first missing ID; with tv_des and tv_time both absent, tv_des is reported.
    missingId: {
      id = R.id.img_f;
      ImageView imgF = ViewBindings.findChildViewById(rootView, id);
      if (imgF == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.img_z;
      ImageView imgZ = ViewBindings.findChildViewById(rootView, id);
      if (imgZ == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Wrapped only after the view under top is found, so the header's absence is reported as
      // top.
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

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

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_idCardNumber;
      TextView tvIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Every one of the eleven lookups returned a view; the root must be a LinearLayout for this
      // cast.
      return new ActAuthenticationStatusBinding((LinearLayout) rootView, imgF, imgStatus, imgZ,
          binding_top, tvAreaCode, tvBut, tvDes, tvIdCardNumber, tvStatus, tvTime, tvUserName);
    }
    // Converts the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
