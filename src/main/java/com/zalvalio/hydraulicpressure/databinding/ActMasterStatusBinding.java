/*
 * Gives typed, non-null access to the views of the act_master_status layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up eighteen child views by
 * id in a fixed order, wraps the included top header in an IncludeTop2Binding, and hands
 * everything to the private constructor. Only bind reaches that constructor, and only after every
 * lookup has succeeded, so a returned binding never has a null field. If a view is absent, bind
 * instead throws a NullPointerException naming that view's resource.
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

public final class ActMasterStatusBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which ViewBinding requires; bind casts the given
   * root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgF;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView imgZ;

  @NonNull
  public final ImageView imgZj;

  @NonNull
  public final LinearLayout linCertName;

  @NonNull
  public final LinearLayout linCertNo;

  /**
   * A nested binding rather than a plain View, so the header's own children are reached through
   * top's fields.
   */
  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvBut;

  @NonNull
  public final TextView tvCertName;

  @NonNull
  public final TextView tvCertNo;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvIdCardNumber;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSpecialSkill;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Called only from bind once all eighteen lookups have succeeded, so every argument is a view
   * that was found; it stores the references and does nothing else.
   */
  private ActMasterStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgF,
      @NonNull ImageView imgStatus, @NonNull ImageView imgZ, @NonNull ImageView imgZj,
      @NonNull LinearLayout linCertName, @NonNull LinearLayout linCertNo,
      @NonNull IncludeTop2Binding top, @NonNull TextView tvAreaCode, @NonNull TextView tvBut,
      @NonNull TextView tvCertName, @NonNull TextView tvCertNo, @NonNull TextView tvDes,
      @NonNull TextView tvIdCardNumber, @NonNull TextView tvPhone,
      @NonNull TextView tvSpecialSkill, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgF = imgF;
    this.imgStatus = imgStatus;
    this.imgZ = imgZ;
    this.imgZj = imgZj;
    this.linCertName = linCertName;
    this.linCertNo = linCertNo;
    this.top = top;
    this.tvAreaCode = tvAreaCode;
    this.tvBut = tvBut;
    this.tvCertName = tvCertName;
    this.tvCertNo = tvCertNo;
    this.tvDes = tvDes;
    this.tvIdCardNumber = tvIdCardNumber;
    this.tvPhone = tvPhone;
    this.tvSpecialSkill = tvSpecialSkill;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false, so the root is built without a
   * container's layout params and is not attached anywhere.
   */
  @NonNull
  public static ActMasterStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, because with attach set to true it would return the
   * parent instead of the layout root. The parent, if given, only supplies layout params, and
   * addView attaches the real root afterwards. A true attachToParent with a null parent makes
   * addView throw NullPointerException.
   */
  @NonNull
  public static ActMasterStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_master_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in field order and stops at the first absent one, so one call reports one
   * missing id. For example, a tree holding img_f and img_status but not img_z breaks with id
   * equal to R.id.img_z, and the thrown message names that resource.
   */
  @NonNull
  public static ActMasterStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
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

      id = R.id.img_zj;
      ImageView imgZj = ViewBindings.findChildViewById(rootView, id);
      if (imgZj == null) {
        break missingId;
      }

      id = R.id.lin_certName;
      LinearLayout linCertName = ViewBindings.findChildViewById(rootView, id);
      if (linCertName == null) {
        break missingId;
      }

      id = R.id.lin_certNo;
      LinearLayout linCertNo = ViewBindings.findChildViewById(rootView, id);
      if (linCertNo == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The include is located by the id top like any other view, then its subtree is handed to
      // IncludeTop2Binding.bind; only the nested binding is kept, not the raw View.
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

      id = R.id.tv_certName;
      TextView tvCertName = ViewBindings.findChildViewById(rootView, id);
      if (tvCertName == null) {
        break missingId;
      }

      id = R.id.tv_certNo;
      TextView tvCertNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCertNo == null) {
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

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_specialSkill;
      TextView tvSpecialSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialSkill == null) {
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

      // Reached only when no lookup failed; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ActMasterStatusBinding((LinearLayout) rootView, imgF, imgStatus, imgZ, imgZj,
          linCertName, linCertNo, binding_top, tvAreaCode, tvBut, tvCertName, tvCertNo, tvDes,
          tvIdCardNumber, tvPhone, tvSpecialSkill, tvStatus, tvTime, tvUserName);
    }
    // Every lookup assigns id before searching, so id here is the one that failed; getResourceName
    // turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
