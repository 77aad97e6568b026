/*
 * Binds the act_report_video_next layout: a FrameLayout fragment_video, ImageViews image and
 * image_next, a header bound through IncludeTop2Binding and TextViews tv_left and tv_next, inside
 * a LinearLayout root. inflate creates the tree and delegates to bind. bind finds the six views in
 * that order and either builds the binding or throws NullPointerException naming the first missing
 * id.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

/**
 * Implementing ViewBinding lets generic code obtain the root through getRoot without knowing this
 * class.
 */
public final class ActReportVideoNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentVideo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvNext;

  private ActReportVideoNextBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentVideo, @NonNull ImageView image,
      @NonNull ImageView imageNext, @NonNull IncludeTop2Binding top, @NonNull TextView tvLeft,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.fragmentVideo = fragmentVideo;
    this.image = image;
    this.imageNext = imageNext;
    this.top = top;
    this.tvLeft = tvLeft;
    this.tvNext = tvNext;
  }

  /**
   * Returns the same LinearLayout that bind received, typed more narrowly than the View the
   * interface promises.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActReportVideoNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReportVideoNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below. With true
    // and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.act_report_video_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReportVideoNextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fragment_video;
      FrameLayout fragmentVideo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVideo == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_next;
      ImageView imageNext = ViewBindings.findChildViewById(rootView, id);
      if (imageNext == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Because the header binding is built here, a failure at tv_left or tv_next leaves it
      // created but unused, since the method then throws.
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; otherwise ClassCastException is
      // thrown instead of a binding being returned.
      return new ActReportVideoNextBinding((LinearLayout) rootView, fragmentVideo, image, imageNext,
          binding_top, tvLeft, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
