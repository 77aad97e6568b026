/*
 * Gives typed, named access to the act_report_pic_next layout: a Banner, an image, an included top
 * section, a text view and a FrameLayout. Both inflate overloads pass the inflated root to bind.
 * bind looks up the five views in order, wraps the include in IncludeTop2Binding and builds the
 * instance. A missing id ends binding with a NullPointerException naming it.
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
import com.youth.banner.Banner;

public final class ActReportPicNextBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts it to LinearLayout, so the layout must have one at its
   * top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Banner class from its library, so the element with id banner must be of that
   * class or a subclass.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvLeft;

  /**
   * Despite its prefix, this field is a FrameLayout. The tv_next element must be a FrameLayout or
   * a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final FrameLayout tvNext;

  private ActReportPicNextBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView imageNext, @NonNull IncludeTop2Binding top, @NonNull TextView tvLeft,
      @NonNull FrameLayout tvNext) {
    this.rootView = rootView;
    this.banner = banner;
    this.imageNext = imageNext;
    this.top = top;
    this.tvLeft = tvLeft;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActReportPicNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReportPicNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_report_pic_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReportPicNextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.image_next;
      ImageView imageNext = ViewBindings.findChildViewById(rootView, id);
      if (imageNext == null) {
        break missingId;
      }

      id = R.id.top;
      // The include is looked up as a plain View and converted by IncludeTop2Binding.bind. Any
      // exception from that call propagates out of this method.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_next;
      FrameLayout tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActReportPicNextBinding((LinearLayout) rootView, banner, imageNext, binding_top,
          tvLeft, tvNext);
    }
    // Maps the failing id to its package:id/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
