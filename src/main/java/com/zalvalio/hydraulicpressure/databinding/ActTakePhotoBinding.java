/*
 * Maps the act_take_photo layout, whose root is a FrameLayout, onto two ImageViews, a SurfaceView
 * and the included top section. The top section uses IncludeTop1Binding. inflate builds the tree
 * and calls bind, which finds each required view in order before calling the private constructor.
 * A missing view makes bind throw a NullPointerException naming its resource.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

public final class ActTakePhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageK;

  @NonNull
  public final ImageView imageSure;

  /**
   * The field is a SurfaceView held under the name textureView and looked up by the id of the same
   * name; a view of another class at that id fails the assignment in bind.
   */
  @NonNull
  public final SurfaceView textureView;

  @NonNull
  public final IncludeTop1Binding top;

  private ActTakePhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageK,
      @NonNull ImageView imageSure, @NonNull SurfaceView textureView,
      @NonNull IncludeTop1Binding top) {
    this.rootView = rootView;
    this.imageK = imageK;
    this.imageSure = imageSure;
    this.textureView = textureView;
    this.top = top;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with parent used only for LayoutParams; the following addView is the
    // single attachment point and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTakePhotoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run image_k, image_sure, textureView, top; if image_k and image_sure exist but
    // textureView does not, id stays at textureView and top is never checked.
    missingId: {
      id = R.id.image_k;
      ImageView imageK = ViewBindings.findChildViewById(rootView, id);
      if (imageK == null) {
        break missingId;
      }

      id = R.id.image_sure;
      ImageView imageSure = ViewBindings.findChildViewById(rootView, id);
      if (imageSure == null) {
        break missingId;
      }

      id = R.id.textureView;
      SurfaceView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The included top view is bound through IncludeTop1Binding, so the top field exposes that
      // binding type.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      // Requires the root to be a FrameLayout; any other root type throws ClassCastException here
      // after all four lookups have succeeded.
      return new ActTakePhotoBinding((FrameLayout) rootView, imageK, imageSure, textureView,
          binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
