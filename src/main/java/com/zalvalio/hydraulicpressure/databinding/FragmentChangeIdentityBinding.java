/*
 * Binds three ImageViews from an inflated R.layout.fragment_change_identity tree, using a private
 * generic find helper inside the constructor instead of a labelled block in bind. bind only
 * forwards to the constructor, so inflate, bind and construction share one path that throws on the
 * first missing id.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

/**
 * Binding for R.layout.fragment_change_identity: the three role images.
 */
public final class FragmentChangeIdentityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final ImageView imgMaster;

  @NonNull
  public final ImageView imgSharing;

  /**
   * The root cast runs before any lookup, so a root that is not a LinearLayout fails with
   * ClassCastException even when all three ids exist; lookups then go img_user, img_master,
   * img_sharing and stop at the first missing one.
   */
  private FragmentChangeIdentityBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.imgUser = find(rootView, R.id.img_user);
    this.imgMaster = find(rootView, R.id.img_master);
    this.imgSharing = find(rootView, R.id.img_sharing);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeIdentityBinding bind(@NonNull View rootView) {
    return new FragmentChangeIdentityBinding(rootView);
  }

  /**
   * T is inferred from the assignment target, so a view of the wrong class passes the null check
   * here and fails with ClassCastException at the field assignment in the constructor.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
