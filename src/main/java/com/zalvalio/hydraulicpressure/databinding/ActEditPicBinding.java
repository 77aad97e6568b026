/*
 * Gives typed access to the views of the act_edit_pic layout, including two RecyclerViews, several
 * TextViews and FrameLayouts, an edit field and the included view with id top. The inflate methods
 * inflate the layout and pass its root to bind; bind can also be called directly on a view that is
 * already inflated. bind looks up each child by id in the order of the fields, wraps top in an
 * IncludeTop2Binding, and calls the private constructor only once every view is found. On the
 * first missing view it throws with that view's resource name, so a returned instance has no null
 * fields.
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

public final class ActEditPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are the ids in camelCase, so id cover_image gives field coverImage while id
   * coverContainer keeps its spelling.
   */
  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView coverText;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final FrameLayout fragmentVideo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linPic;

  @NonNull
  public final LinearLayout linText;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * A second RecyclerView, separate from recyclerview, found under id recyclerview1.
   */
  @NonNull
  public final RecyclerView recyclerview1;

  /**
   * Nested binding built in bind from the view with id top.
   */
  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so bind is the only caller, and it passes views that have all been checked for null.
   */
  private ActEditPicBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout coverContainer,
      @NonNull ImageView coverImage, @NonNull TextView coverText, @NonNull EditText edContent,
      @NonNull FrameLayout fragmentVideo, @NonNull ImageView image, @NonNull LinearLayout linPic,
      @NonNull LinearLayout linText, @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView recyclerview1, @NonNull IncludeTop2Binding top,
      @NonNull TextView tvEdit, @NonNull TextView tvPic, @NonNull TextView tvSize,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.coverContainer = coverContainer;
    this.coverImage = coverImage;
    this.coverText = coverText;
    this.edContent = edContent;
    this.fragmentVideo = fragmentVideo;
    this.image = image;
    this.linPic = linPic;
    this.linText = linText;
    this.recyclerview = recyclerview;
    this.recyclerview1 = recyclerview1;
    this.top = top;
    this.tvEdit = tvEdit;
    this.tvPic = tvPic;
    this.tvSize = tvSize;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEditPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the returned root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used by the inflater to build layout params; attaching happens in the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_edit_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditPicBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // The labelled block stops at the first lookup that returns null, and id still holds that
    // view's id. If cover_text and tv_size are both missing, the error names cover_text because it
    // is checked earlier.
    missingId: {
      id = R.id.coverContainer;
      // findChildViewById searches the views under rootView for the id; null means the layout has
      // no such view.
      FrameLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.cover_text;
      TextView coverText = ViewBindings.findChildViewById(rootView, id);
      if (coverText == null) {
        break missingId;
      }

      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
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

      id = R.id.lin_pic;
      LinearLayout linPic = ViewBindings.findChildViewById(rootView, id);
      if (linPic == null) {
        break missingId;
      }

      id = R.id.lin_text;
      LinearLayout linText = ViewBindings.findChildViewById(rootView, id);
      if (linText == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview1 == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Runs only after top has passed its null check, so the nested bind never gets null. Views
      // after it are still checked, so the nested binding may be built and then discarded if one
      // of them is missing.
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      TextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast works only when the layout's root element is a LinearLayout; any other root type
      // throws ClassCastException.
      return new ActEditPicBinding((LinearLayout) rootView, coverContainer, coverImage, coverText,
          edContent, fragmentVideo, image, linPic, linText, recyclerview, recyclerview1, binding_top,
          tvEdit, tvPic, tvSize, tvText);
    }
    // Only a break reaches this point; getResourceName turns the numeric id into its resource name
    // so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
