/*
 * Gives typed access to the views of the act_my_video layout, whose root is a ConstraintLayout.
 * Inflating builds the layout and passes its root to bind. bind resolves fourteen children in a
 * fixed order, turns the included top bar into an IncludeTop2Binding, and constructs the object
 * only after all of them are found. A missing id ends the lookups at once and becomes a
 * NullPointerException naming that id, so no caller ever sees a half-built binding.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.MultiStateView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvalio.hydraulicpressure.R;

/**
 * The private constructor means bind is the only way in, so every field below is final and set to
 * a found view.
 */
public final class ActMyVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as an ImageView; the generic lookup result is assigned to this type, so a layout
   * element of another class throws ClassCastException in bind.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final EditText edContent;

  /**
   * Typed as a LinearLayout, which the matching element in the layout has to be for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Binding of the included top bar rather than the include's root view.
   */
  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvT1;

  @NonNull
  public final TextView tvT2;

  @NonNull
  public final TextView tvT3;

  @NonNull
  public final TextView tvT4;

  private ActMyVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkbox,
      @NonNull EditText edContent, @NonNull LinearLayout linBottom,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull IncludeTop2Binding top,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvT1,
      @NonNull TextView tvT2, @NonNull TextView tvT3, @NonNull TextView tvT4) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.edContent = edContent;
    this.linBottom = linBottom;
    this.multiStateView = multiStateView;
    this.recyclerview = recyclerview;
    this.smartRefresh = smartRefresh;
    this.top = top;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvT1 = tvT1;
    this.tvT2 = tvT2;
    this.tvT3 = tvT3;
    this.tvT4 = tvT4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is built without container layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false and done by hand below, so bind receives the layout's root rather
    // than the parent the inflater would return on attach.
    View root = inflater.inflate(R.layout.act_my_video, parent, false);
    // Needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view of this layout, not only those made by inflate. The check
   * order sets which id is reported: with checkbox and ed_content found but lin_bottom absent, the
   * message names lin_bottom, and none of the later ids are looked up.
   */
  @NonNull
  public static ActMyVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.checkbox;
      // The search covers rootView's descendants only, never rootView itself.
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.top;
      // Fetched as a plain View. The included binding is created only after its presence is
      // confirmed.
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

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_t1;
      TextView tvT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvT1 == null) {
        break missingId;
      }

      id = R.id.tv_t2;
      TextView tvT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvT2 == null) {
        break missingId;
      }

      id = R.id.tv_t3;
      TextView tvT3 = ViewBindings.findChildViewById(rootView, id);
      if (tvT3 == null) {
        break missingId;
      }

      id = R.id.tv_t4;
      TextView tvT4 = ViewBindings.findChildViewById(rootView, id);
      if (tvT4 == null) {
        break missingId;
      }

      // Only reached with all fourteen lookups non-null; the ConstraintLayout cast assumes the
      // bound view is this layout's root.
      return new ActMyVideoBinding((ConstraintLayout) rootView, checkbox, edContent, linBottom,
          multiStateView, recyclerview, smartRefresh, binding_top, tvLeft, tvRight, tvT1, tvT2,
          tvT3, tvT4);
    }
    // Only reached through a break, when id holds the last id tried. getResourceName gives the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
