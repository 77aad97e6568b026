/*
 * Gives typed access to the four views of the act_model layout: three images and the included top
 * header, wrapped in an IncludeTop2Binding. The inflate overloads build the tree and pass its root
 * to bind. bind finds each view by id and constructs the binding only when all four are present;
 * otherwise it throws a NullPointerException with the missing view's resource name.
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

public final class ActModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final IncludeTop2Binding top;

  private ActModelBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageLeft, @NonNull ImageView imageNext, @NonNull IncludeTop2Binding top) {
    this.rootView = rootView;
    this.image = image;
    this.imageLeft = imageLeft;
    this.imageNext = imageNext;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself, since it would then return the parent rather than the
   * layout root that bind needs. Attaching is done afterwards by addView, which needs a non-null
   * parent.
   */
  @NonNull
  public static ActModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run image, image_left, image_next, then top, and the first null wins: a tree missing
   * both image_left and top reports only image_left.
   */
  @NonNull
  public static ActModelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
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
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      return new ActModelBinding((LinearLayout) rootView, image, imageLeft, imageNext,
          binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
