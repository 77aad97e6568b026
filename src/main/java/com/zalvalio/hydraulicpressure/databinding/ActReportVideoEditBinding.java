/*
 * Binds the act_report_video_edit layout: an EditText, three ImageViews, three FrameLayouts, a
 * RecyclerView, a TextView and a header bound through IncludeTop2Binding, all under a LinearLayout
 * root. Both inflate overloads create the tree and finish in bind. bind checks ten ids one after
 * another and returns a binding only when every one is found. It can also be called directly on a
 * tree inflated elsewhere, as long as its root is a LinearLayout.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

public final class ActReportVideoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edTiktokDes;

  /**
   * fragmentVideo, layoutAdd and layoutLabel are typed FrameLayout. If the view with one of these
   * ids has another class, the assignment from the generic lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout fragmentVideo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final ImageView imageSure;

  @NonNull
  public final FrameLayout layoutAdd;

  @NonNull
  public final FrameLayout layoutLabel;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvEdit;

  private ActReportVideoEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edTiktokDes, @NonNull FrameLayout fragmentVideo,
      @NonNull ImageView image, @NonNull ImageView imagePlay, @NonNull ImageView imageSure,
      @NonNull FrameLayout layoutAdd, @NonNull FrameLayout layoutLabel,
      @NonNull RecyclerView recyclerview, @NonNull IncludeTop2Binding top,
      @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.edTiktokDes = edTiktokDes;
    this.fragmentVideo = fragmentVideo;
    this.image = image;
    this.imagePlay = imagePlay;
    this.imageSure = imageSure;
    this.layoutAdd = layoutAdd;
    this.layoutLabel = layoutLabel;
    this.recyclerview = recyclerview;
    this.top = top;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActReportVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReportVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout parameters
    // without adding it. The addView below does that only when asked, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.act_report_video_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReportVideoEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order. If ed_tiktokDes and tv_edit are both missing, the
      // exception names ed_tiktokDes, because the first break skips every later check.
      id = R.id.ed_tiktokDes;
      EditText edTiktokDes = ViewBindings.findChildViewById(rootView, id);
      if (edTiktokDes == null) {
        break missingId;
      }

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

      id = R.id.image_play;
      ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.image_sure;
      ImageView imageSure = ViewBindings.findChildViewById(rootView, id);
      if (imageSure == null) {
        break missingId;
      }

      id = R.id.layout_add;
      FrameLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.layout_label;
      FrameLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The header's own binding is built as soon as top is found, before tv_edit is checked, and
      // is discarded if that last lookup fails.
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // All ten views are passed by position, so the argument order must match the constructor's
      // parameter list exactly. Several share a type, such as the three ImageViews, and a swap
      // would still compile.
      return new ActReportVideoEditBinding((LinearLayout) rootView, edTiktokDes, fragmentVideo,
          image, imagePlay, imageSure, layoutAdd, layoutLabel, recyclerview, binding_top, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
