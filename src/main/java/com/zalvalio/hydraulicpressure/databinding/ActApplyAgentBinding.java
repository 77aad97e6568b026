/*
 * Binds the views of the act_apply_agent layout to typed fields, so callers reach each text input,
 * image and button without their own lookups. Either inflate method inflates the layout and ends
 * in bind; a root that is already inflated can be passed to bind directly. bind looks up every
 * required ID in a fixed order and calls the private constructor only after all of them are found.
 * A returned binding therefore has every view field set to a found view. The header is kept as a
 * nested IncludeTop2Binding, not as a plain view.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.zalvalio.hydraulicpressure.R;

public final class ActApplyAgentBinding implements ViewBinding {
  /**
   * Layout root handed to bind and returned by getRoot; bind casts it to LinearLayout, so a root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edAddressInfo;

  @NonNull
  public final EditText edIdCardNumber;

  @NonNull
  public final EditText edRealName;

  @NonNull
  public final EditText edUserMobile;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final FrameLayout frame2;

  @NonNull
  public final RoundImageView imgF;

  @NonNull
  public final RoundImageView imgZ;

  @NonNull
  public final LinearLayout linArea;

  /**
   * Nested binding built in bind from the view with ID top; the header's own children are reached
   * through it.
   */
  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so bind is the only way an instance is made, and it passes views only after each has
   * been checked for null.
   */
  private ActApplyAgentBinding(@NonNull LinearLayout rootView, @NonNull EditText edAddressInfo,
      @NonNull EditText edIdCardNumber, @NonNull EditText edRealName,
      @NonNull EditText edUserMobile, @NonNull FrameLayout frame1, @NonNull FrameLayout frame2,
      @NonNull RoundImageView imgF, @NonNull RoundImageView imgZ, @NonNull LinearLayout linArea,
      @NonNull IncludeTop2Binding top, @NonNull TextView tvAreaCode, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.edAddressInfo = edAddressInfo;
    this.edIdCardNumber = edIdCardNumber;
    this.edRealName = edRealName;
    this.edUserMobile = edUserMobile;
    this.frame1 = frame1;
    this.frame2 = frame2;
    this.imgF = imgF;
    this.imgZ = imgZ;
    this.linArea = linArea;
    this.top = top;
    this.tvAreaCode = tvAreaCode;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActApplyAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ActApplyAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is what bind needs; parent still shapes its layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.act_apply_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActApplyAgentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step stores its ID in id before the lookup, so after a break id names the failing view;
    // if frame2 and tv_sure are both absent, frame2 is reported because it is checked first.
    missingId: {
      id = R.id.ed_address_info;
      EditText edAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (edAddressInfo == null) {
        break missingId;
      }

      id = R.id.ed_idCardNumber;
      EditText edIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (edIdCardNumber == null) {
        break missingId;
      }

      id = R.id.ed_realName;
      EditText edRealName = ViewBindings.findChildViewById(rootView, id);
      if (edRealName == null) {
        break missingId;
      }

      id = R.id.ed_userMobile;
      EditText edUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (edUserMobile == null) {
        break missingId;
      }

      id = R.id.frame1;
      FrameLayout frame1 = ViewBindings.findChildViewById(rootView, id);
      if (frame1 == null) {
        break missingId;
      }

      id = R.id.frame2;
      FrameLayout frame2 = ViewBindings.findChildViewById(rootView, id);
      if (frame2 == null) {
        break missingId;
      }

      id = R.id.img_f;
      RoundImageView imgF = ViewBindings.findChildViewById(rootView, id);
      if (imgF == null) {
        break missingId;
      }

      id = R.id.img_z;
      RoundImageView imgZ = ViewBindings.findChildViewById(rootView, id);
      if (imgZ == null) {
        break missingId;
      }

      id = R.id.lin_area;
      LinearLayout linArea = ViewBindings.findChildViewById(rootView, id);
      if (linArea == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The include is first found as a plain View, so a missing include is reported under the ID
      // top before it is wrapped.
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_areaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new ActApplyAgentBinding((LinearLayout) rootView, edAddressInfo, edIdCardNumber,
          edRealName, edUserMobile, frame1, frame2, imgF, imgZ, linArea, binding_top, tvAreaCode,
          tvSure);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
