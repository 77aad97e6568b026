/*
 * Wraps the act_my_message1 layout, holding an input field, five LinearLayout children, a
 * multi-state view, a list, a refresh layout, the header binding and three text views. Both
 * inflate overloads hand the inflated root to bind. bind checks thirteen ids one by one below the
 * root and throws a NullPointerException with the first absent id's resource name. When all are
 * present, the root is cast to LinearLayout and passed with the found views to the private
 * constructor, which only stores them in final fields.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.MultiStateView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvalio.hydraulicpressure.R;

public final class ActMyMessage1Binding implements ViewBinding {
  /**
   * Root of the tree, exposed through getRoot as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final LinearLayout layoutCollect;

  @NonNull
  public final LinearLayout layoutForward;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final LinearLayout linBg;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Binding of the included header, not its view, so header children are reached through this
   * object.
   */
  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvType;

  private ActMyMessage1Binding(@NonNull LinearLayout rootView, @NonNull EditText edContent,
      @NonNull LinearLayout layoutCollect, @NonNull LinearLayout layoutForward,
      @NonNull LinearLayout layoutLike, @NonNull LinearLayout linBg, @NonNull LinearLayout linTop,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull IncludeTop2Binding top,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.layoutCollect = layoutCollect;
    this.layoutForward = layoutForward;
    this.layoutLike = layoutLike;
    this.linBg = linBg;
    this.linTop = linTop;
    this.multiStateView = multiStateView;
    this.recyclerview = recyclerview;
    this.smartRefresh = smartRefresh;
    this.top = top;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyMessage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyMessage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but attach false lets the root take the parent's layout params without
    // being added yet.
    View root = inflater.inflate(R.layout.act_my_message1, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since the root is added to it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyMessage1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ed_content;
      // A missing id yields null and ends the search. A view of the wrong class under the id
      // instead throws ClassCastException at this assignment, because the generic result is cast
      // to EditText.
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      // The five LinearLayout lookups run collect, forward, like, bg, top. The first one absent is
      // reported and the rest are skipped.
      id = R.id.layout_collect;
      LinearLayout layoutCollect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollect == null) {
        break missingId;
      }

      id = R.id.layout_forward;
      LinearLayout layoutForward = ViewBindings.findChildViewById(rootView, id);
      if (layoutForward == null) {
        break missingId;
      }

      id = R.id.layout_like;
      LinearLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.lin_bg;
      LinearLayout linBg = ViewBindings.findChildViewById(rootView, id);
      if (linBg == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      // Reached only after all five LinearLayout children are found; a missing multiStateView here
      // leaves those earlier lookups unused.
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
      // Looked up as a plain View because only the IncludeTop2Binding built from it is stored.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Bound before the three text views are checked, so a later failure still leaves this header
      // binding created when bind throws.
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      // tv_left, tv_right and tv_type are searched in that order. A missing tv_right stops the
      // search before tv_type is looked up.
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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // All thirteen lookups succeeded. The cast requires the layout root to be a LinearLayout,
      // else a ClassCastException is thrown here instead.
      return new ActMyMessage1Binding((LinearLayout) rootView, edContent, layoutCollect,
          layoutForward, layoutLike, linBg, linTop, multiStateView, recyclerview, smartRefresh,
          binding_top, tvLeft, tvRight, tvType);
    }
    // id still holds the failing lookup, so a missing tv_right gives a message ending in
    // id/tv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
