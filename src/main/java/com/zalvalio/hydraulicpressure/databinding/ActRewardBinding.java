/*
 * Maps the act_reward layout onto typed, non-null view fields. Both inflate overloads build the
 * tree and end in bind, and bind is the only caller of the private constructor. bind looks up
 * seven required children under the root in a fixed order. The first child it cannot find ends
 * binding with a NullPointerException that names that child's resource. The root must be a
 * LinearLayout or the cast in bind fails.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

public final class ActRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePhoto;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOtherPrice;

  @NonNull
  public final TextView tvSure;

  private ActRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagePhoto,
      @NonNull RecyclerView recyclerview, @NonNull IncludeTop2Binding top,
      @NonNull TextView tvCar, @NonNull TextView tvName, @NonNull TextView tvOtherPrice,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.imagePhoto = imagePhoto;
    this.recyclerview = recyclerview;
    this.top = top;
    this.tvCar = tvCar;
    this.tvName = tvName;
    this.tvOtherPrice = tvOtherPrice;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take LayoutParams from parent without attaching
    // the view; attaching happens only below, so a true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.act_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRewardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup sets id before searching, and a null result breaks out with id still naming that
    // view. For example, if image_photo is found but recyclerview is not, the exception names
    // recyclerview and tv_car through tv_sure are never searched.
    missingId: {
      id = R.id.image_photo;
      ImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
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
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_car;
      TextView tvCar = ViewBindings.findChildViewById(rootView, id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_other_price;
      TextView tvOtherPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPrice == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new ActRewardBinding((LinearLayout) rootView, imagePhoto, recyclerview, binding_top,
          tvCar, tvName, tvOtherPrice, tvSure);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // exact missing id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
