/*
 * Binds the act_report_video_next1 layout: a FrameLayout fragment_video, four ImageViews named
 * image, image_filter, image_music and image_next, a header bound through IncludeTop2Binding and a
 * TextView tv_right, under a LinearLayout root. Inflation and binding are split, so bind serves
 * both the inflate overloads and a tree created elsewhere. bind resolves seven ids in a fixed
 * order and throws on the first one missing, so a returned binding has every field non-null.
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

public final class ActReportVideoNext1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentVideo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageFilter;

  @NonNull
  public final ImageView imageMusic;

  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvRight;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, and it stores the
   * references as given.
   */
  private ActReportVideoNext1Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentVideo, @NonNull ImageView image,
      @NonNull ImageView imageFilter, @NonNull ImageView imageMusic,
      @NonNull ImageView imageNext, @NonNull IncludeTop2Binding top,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.fragmentVideo = fragmentVideo;
    this.image = image;
    this.imageFilter = imageFilter;
    this.imageMusic = imageMusic;
    this.imageNext = imageNext;
    this.top = top;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActReportVideoNext1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root from its XML layout_width
    // and layout_height. Callers that need them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReportVideoNext1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_report_video_next1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReportVideoNext1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // fragment_video is checked first, so a tree missing it reports that id even if later views
      // are missing too. Across the seven lookups, the reported id is always the earliest absent
      // one in this sequence.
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

      id = R.id.image_filter;
      ImageView imageFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageFilter == null) {
        break missingId;
      }

      id = R.id.image_music;
      ImageView imageMusic = ViewBindings.findChildViewById(rootView, id);
      if (imageMusic == null) {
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
      // The header view is found as a plain View and then passed to IncludeTop2Binding.bind, whose
      // result, not the view, is stored in the top field.
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new ActReportVideoNext1Binding((LinearLayout) rootView, fragmentVideo, image,
          imageFilter, imageMusic, imageNext, binding_top, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
