/*
 * Maps the act_schedule layout onto four typed fields: two images, a LinearLayout and the included
 * top section. inflate builds the tree and hands it to bind, which searches for each required view
 * in order and then calls the private constructor. A missing view stops binding with a
 * NullPointerException naming its resource.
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

public final class ActScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAfter;

  @NonNull
  public final ImageView imageFront;

  @NonNull
  public final LinearLayout linSchedule;

  /**
   * Wraps the included top view via IncludeTop2Binding.bind, so the field's type is that binding
   * and not the View that bind found.
   */
  @NonNull
  public final IncludeTop2Binding top;

  private ActScheduleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAfter,
      @NonNull ImageView imageFront, @NonNull LinearLayout linSchedule,
      @NonNull IncludeTop2Binding top) {
    this.rootView = rootView;
    this.imageAfter = imageAfter;
    this.imageFront = imageFront;
    this.linSchedule = linSchedule;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached, with parent only supplying LayoutParams; attachToParent true
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.act_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActScheduleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Order matters for the error message: only the first absent view is reported. If image_after
    // and image_front exist but lin_schedule does not, id is left at lin_schedule and top is never
    // looked up.
    missingId: {
      id = R.id.image_after;
      ImageView imageAfter = ViewBindings.findChildViewById(rootView, id);
      if (imageAfter == null) {
        break missingId;
      }

      id = R.id.image_front;
      ImageView imageFront = ViewBindings.findChildViewById(rootView, id);
      if (imageFront == null) {
        break missingId;
      }

      id = R.id.lin_schedule;
      LinearLayout linSchedule = ViewBindings.findChildViewById(rootView, id);
      if (linSchedule == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      // The cast requires the inflated or supplied root to be a LinearLayout; any other root type
      // throws ClassCastException here, after every child was found.
      return new ActScheduleBinding((LinearLayout) rootView, imageAfter, imageFront, linSchedule,
          binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
