/*
 * Binds the act_becoming_master layout to typed fields, so callers reach its LinearLayout root and
 * its required children without repeated id lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind resolves each child by id in a fixed order and wraps the included top
 * view in its own IncludeTop2Binding. The instance is built only when every child is present;
 * otherwise a NullPointerException names the first id not found, so a partly bound object is never
 * returned.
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

public final class ActBecomingMasterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edIdCardNumber;

  @NonNull
  public final EditText edRealName;

  @NonNull
  public final EditText edSpecialSkill;

  @NonNull
  public final EditText edUserMobile;

  @NonNull
  public final FrameLayout fragmentRz;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final FrameLayout frame2;

  @NonNull
  public final RoundImageView imgF;

  @NonNull
  public final RoundImageView imgZ;

  /**
   * Holds a nested binding rather than a raw view, so the header's own children are reached
   * through top instead of through this class.
   */
  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvSure;

  private ActBecomingMasterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edIdCardNumber, @NonNull EditText edRealName,
      @NonNull EditText edSpecialSkill, @NonNull EditText edUserMobile,
      @NonNull FrameLayout fragmentRz, @NonNull FrameLayout frame1, @NonNull FrameLayout frame2,
      @NonNull RoundImageView imgF, @NonNull RoundImageView imgZ, @NonNull IncludeTop2Binding top,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.edIdCardNumber = edIdCardNumber;
    this.edRealName = edRealName;
    this.edSpecialSkill = edSpecialSkill;
    this.edUserMobile = edUserMobile;
    this.fragmentRz = fragmentRz;
    this.frame1 = frame1;
    this.frame2 = frame2;
    this.imgF = imgF;
    this.imgZ = imgZ;
    this.top = top;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBecomingMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached and the caller is responsible
    // for placing it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBecomingMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. LayoutInflater returns
    // the parent rather than the inflated root when attachToRoot is true, and bind must receive
    // the layout's own root for its cast and lookups to work.
    View root = inflater.inflate(R.layout.act_becoming_master, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent as true must supply a non-null parent, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBecomingMasterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      // Lookups run top to bottom, so when several views are absent, the one reported is the first
      // in this sequence.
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

      id = R.id.ed_specialSkill;
      EditText edSpecialSkill = ViewBindings.findChildViewById(rootView, id);
      if (edSpecialSkill == null) {
        break missingId;
      }

      id = R.id.ed_userMobile;
      EditText edUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (edUserMobile == null) {
        break missingId;
      }

      id = R.id.fragment_rz;
      FrameLayout fragmentRz = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRz == null) {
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

      id = R.id.top;
      // Fetched as a plain View and converted by IncludeTop2Binding.bind before the remaining
      // lookups continue. A failure in that nested bind therefore happens before tv_sure is
      // checked.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Passing bind a root of another
      // type throws ClassCastException here, after every child lookup has already succeeded.
      return new ActBecomingMasterBinding((LinearLayout) rootView, edIdCardNumber, edRealName,
          edSpecialSkill, edUserMobile, fragmentRz, frame1, frame2, imgF, imgZ, binding_top, tvSure);
    }
    // Reached only through a break, with id still set to the view that was not found.
    // getResourceName turns it into the "package:type/entry" form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
