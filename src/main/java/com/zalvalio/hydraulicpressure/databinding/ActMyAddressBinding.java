/*
 * Gives typed access to the act_my_address layout: four EditText inputs, two images, two
 * LinearLayout rows, two text views and the included top header. The inflate overloads create the
 * view tree and pass its root to bind. bind resolves the eleven child views by id in declaration
 * order, wraps the header in an IncludeTop2Binding, and builds the instance only when every view
 * was found. The binding holds references only; reading or writing the fields' text is left to
 * callers.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

public final class ActMyAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edAddressInfo;

  @NonNull
  public final EditText edBz;

  @NonNull
  public final EditText edUserMobile;

  @NonNull
  public final EditText edUserName;

  @NonNull
  public final ImageView imageDw;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final LinearLayout linAddress;

  @NonNull
  public final LinearLayout linDef;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so bind is the only way to obtain an instance, and every field is set to a view that
   * was actually found.
   */
  private ActMyAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText edAddressInfo,
      @NonNull EditText edBz, @NonNull EditText edUserMobile, @NonNull EditText edUserName,
      @NonNull ImageView imageDw, @NonNull ImageView imageStatus, @NonNull LinearLayout linAddress,
      @NonNull LinearLayout linDef, @NonNull IncludeTop2Binding top, @NonNull TextView tvAddress,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.edAddressInfo = edAddressInfo;
    this.edBz = edBz;
    this.edUserMobile = edUserMobile;
    this.edUserName = edUserName;
    this.imageDw = imageDw;
    this.imageStatus = imageStatus;
    this.linAddress = linAddress;
    this.linDef = linDef;
    this.top = top;
    this.tvAddress = tvAddress;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater build layout params for it while attach stays false, so
   * the call returns the layout's own root. When attachToParent is true the parent must be
   * non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActMyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_my_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any one null lookup aborts the whole binding. For instance, a layout without lin_def, the
   * eighth lookup, passes the first seven checks, then breaks with id set to R.id.lin_def, and
   * nothing is constructed.
   */
  @NonNull
  public static ActMyAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.ed_address_info;
      EditText edAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (edAddressInfo == null) {
        break missingId;
      }

      id = R.id.ed_bz;
      EditText edBz = ViewBindings.findChildViewById(rootView, id);
      if (edBz == null) {
        break missingId;
      }

      id = R.id.ed_userMobile;
      EditText edUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (edUserMobile == null) {
        break missingId;
      }

      id = R.id.ed_userName;
      EditText edUserName = ViewBindings.findChildViewById(rootView, id);
      if (edUserName == null) {
        break missingId;
      }

      id = R.id.image_dw;
      ImageView imageDw = ViewBindings.findChildViewById(rootView, id);
      if (imageDw == null) {
        break missingId;
      }

      id = R.id.image_status;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.lin_address;
      LinearLayout linAddress = ViewBindings.findChildViewById(rootView, id);
      if (linAddress == null) {
        break missingId;
      }

      id = R.id.lin_def;
      LinearLayout linDef = ViewBindings.findChildViewById(rootView, id);
      if (linDef == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The header view is looked up by id and then wrapped; the raw View is discarded and only
      // binding_top reaches the constructor.
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new ActMyAddressBinding((LinearLayout) rootView, edAddressInfo, edBz, edUserMobile,
          edUserName, imageDw, imageStatus, linAddress, linDef, binding_top, tvAddress, tvSure);
    }
    // Only reachable through a break, so id names the view whose lookup returned null;
    // getResourceName expands it to package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
