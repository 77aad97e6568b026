/*
 * Binds the act_change_identity1 layout, whose root is a ConstraintLayout, to fields for a
 * FrameLayout, four ImageViews, two TextViews and an included header. Callers either inflate the
 * layout, which then calls bind, or call bind on an existing root. bind checks the children in a
 * fixed order and wraps the top view in an IncludeTop1Binding, not the IncludeTop2Binding some
 * other layouts in this package use. It throws a NullPointerException naming the first missing id
 * instead of returning an incomplete instance.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

public final class ActChangeIdentity1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flChange;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imgMaster;

  @NonNull
  public final ImageView imgSharing;

  @NonNull
  public final ImageView imgUser;

  /**
   * Typed as IncludeTop1Binding, so the view included under R.id.top must match what that
   * binding's bind expects.
   */
  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvAppDes;

  @NonNull
  public final TextView tvAppDes1;

  private ActChangeIdentity1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flChange, @NonNull ImageView imageLogo, @NonNull ImageView imgMaster,
      @NonNull ImageView imgSharing, @NonNull ImageView imgUser, @NonNull IncludeTop1Binding top,
      @NonNull TextView tvAppDes, @NonNull TextView tvAppDes1) {
    this.rootView = rootView;
    this.flChange = flChange;
    this.imageLogo = imageLogo;
    this.imgMaster = imgMaster;
    this.imgSharing = imgSharing;
    this.imgUser = imgUser;
    this.top = top;
    this.tvAppDes = tvAppDes;
    this.tvAppDes1 = tvAppDes1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChangeIdentity1Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChangeIdentity1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because a true value would make inflate return the parent, which
    // bind could not cast to ConstraintLayout. Attaching, when asked for, happens separately
    // through addView.
    View root = inflater.inflate(R.layout.act_change_identity1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChangeIdentity1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      // fl_change is checked first; the lookup order decides which id is reported when more than
      // one child is missing.
      id = R.id.fl_change;
      FrameLayout flChange = ViewBindings.findChildViewById(rootView, id);
      if (flChange == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.img_master;
      ImageView imgMaster = ViewBindings.findChildViewById(rootView, id);
      if (imgMaster == null) {
        break missingId;
      }

      id = R.id.img_sharing;
      ImageView imgSharing = ViewBindings.findChildViewById(rootView, id);
      if (imgSharing == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Converts the included header into its nested binding before tv_app_des and tv_app_des1 are
      // checked.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_app_des;
      TextView tvAppDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDes == null) {
        break missingId;
      }

      id = R.id.tv_app_des1;
      TextView tvAppDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDes1 == null) {
        break missingId;
      }

      // The root handed to bind must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException.
      return new ActChangeIdentity1Binding((ConstraintLayout) rootView, flChange, imageLogo,
          imgMaster, imgSharing, imgUser, binding_top, tvAppDes, tvAppDes1);
    }
    // Builds the error text from the id left by the failed lookup, resolved to its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
