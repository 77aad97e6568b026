/*
 * Binds the act_change_identity layout: a ConstraintLayout root with four ImageViews, one TextView
 * and a header included under R.id.top. It lacks the fl_change and tv_app_des1 fields that
 * ActChangeIdentity1Binding carries. inflate creates the tree detached, attaches it if asked, and
 * calls bind. bind resolves each child in order, nests the header as an IncludeTop1Binding, and
 * throws a NullPointerException naming the first missing id.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

public final class ActChangeIdentityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imgMaster;

  @NonNull
  public final ImageView imgSharing;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvAppDes;

  private ActChangeIdentityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageLogo, @NonNull ImageView imgMaster, @NonNull ImageView imgSharing,
      @NonNull ImageView imgUser, @NonNull IncludeTop1Binding top, @NonNull TextView tvAppDes) {
    this.rootView = rootView;
    this.imageLogo = imageLogo;
    this.imgMaster = imgMaster;
    this.imgSharing = imgSharing;
    this.imgUser = imgUser;
    this.top = top;
    this.tvAppDes = tvAppDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChangeIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChangeIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always gets the ConstraintLayout root. The requested
    // attach is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_change_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChangeIdentityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      // image_logo comes first in the lookup order, so it is the reported id whenever it is
      // missing, whatever else is absent.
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
      // Wraps the header view found under R.id.top, so callers reach its children through top.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_app_des;
      TextView tvAppDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDes == null) {
        break missingId;
      }

      // A root of a type other than ConstraintLayout makes this cast throw ClassCastException,
      // after all lookups have passed.
      return new ActChangeIdentityBinding((ConstraintLayout) rootView, imageLogo, imgMaster,
          imgSharing, imgUser, binding_top, tvAppDes);
    }
    // id still holds the identifier whose lookup returned null when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
