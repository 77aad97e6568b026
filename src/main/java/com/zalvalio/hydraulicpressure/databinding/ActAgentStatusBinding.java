/*
 * Binds the eleven id-bearing views of its layout to final fields: three ImageViews, the header
 * include and seven TextViews. bind checks them one by one in the labeled block missingId, in the
 * order of their id text, and passes a complete set to the private constructor. The first absent
 * view ends the lookups and becomes a NullPointerException naming it. inflate only builds the
 * layout and hands it to bind.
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

/**
 * Holds the views of R.layout.act_agent_status (review state of the agent application).
 */
public final class ActAgentStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgF;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView imgZ;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvIdCardNumber;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, and only with views it has already checked for null.
   */
  private ActAgentStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgF, @NonNull ImageView imgStatus, @NonNull ImageView imgZ, @NonNull IncludeTop2Binding top, @NonNull TextView tvAreaCode, @NonNull TextView tvDes, @NonNull TextView tvIdCardNumber, @NonNull TextView tvRealName, @NonNull TextView tvStatus, @NonNull TextView tvSure, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgF = imgF;
    this.imgStatus = imgStatus;
    this.imgZ = imgZ;
    this.top = top;
    this.tvAreaCode = tvAreaCode;
    this.tvDes = tvDes;
    this.tvIdCardNumber = tvIdCardNumber;
    this.tvRealName = tvRealName;
    this.tvStatus = tvStatus;
    this.tvSure = tvSure;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAgentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAgentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_agent_status, parent, false);
    // Attached by hand because inflation used attachToRoot false. A true flag with a null parent
    // fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAgentStatusBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    missingId: {
      // img_f, img_status and img_z are checked first, in this order. If img_status is absent, the
      // lookups stop there and img_z is never checked.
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
      // The include arrives as a plain View and is wrapped in the next step.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_areaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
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

      id = R.id.tv_realName;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // tv_sure is looked up between tv_status and tv_time, which matches its position in the
      // constructor.
      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after every lookup has passed, so a wrong root type
      // throws ClassCastException instead of the missing-view message.
      return new ActAgentStatusBinding((LinearLayout) rootView, imgF, imgStatus, imgZ, binding_top, tvAreaCode, tvDes, tvIdCardNumber, tvRealName, tvStatus, tvSure, tvTime);
    }
    // The stored id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
