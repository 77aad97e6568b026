/*
 * Wraps the act_my_master_order layout, exposing an input field, a multi-state view, a list, a
 * refresh layout, the header binding and seven text views tvT1 to tvT7. Callers get an instance
 * from either inflate overload, both of which end in bind, or from bind on an existing view. bind
 * resolves twelve ids in a fixed order below the root and stops at the first absent one with a
 * NullPointerException naming it. Otherwise it casts the root to LinearLayout and fills the final
 * fields through the private constructor, which only stores them.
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

public final class ActMyMasterOrderBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Header binding made from the included view, so the header's children are reached through it.
   */
  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvT1;

  @NonNull
  public final TextView tvT2;

  @NonNull
  public final TextView tvT3;

  @NonNull
  public final TextView tvT4;

  @NonNull
  public final TextView tvT5;

  @NonNull
  public final TextView tvT6;

  @NonNull
  public final TextView tvT7;

  private ActMyMasterOrderBinding(@NonNull LinearLayout rootView, @NonNull EditText edContent,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull IncludeTop2Binding top,
      @NonNull TextView tvT1, @NonNull TextView tvT2, @NonNull TextView tvT3,
      @NonNull TextView tvT4, @NonNull TextView tvT5, @NonNull TextView tvT6,
      @NonNull TextView tvT7) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.multiStateView = multiStateView;
    this.recyclerview = recyclerview;
    this.smartRefresh = smartRefresh;
    this.top = top;
    this.tvT1 = tvT1;
    this.tvT2 = tvT2;
    this.tvT3 = tvT3;
    this.tvT4 = tvT4;
    this.tvT5 = tvT5;
    this.tvT6 = tvT6;
    this.tvT7 = tvT7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyMasterOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyMasterOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false applies the parent's layout params while leaving
    // the add to the code below.
    View root = inflater.inflate(R.layout.act_my_master_order, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent cannot work, as the root is added to the parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyMasterOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ed_content;
      // Each lookup's generic result is cast to the declared type, so a view of a different class
      // under one of these ids throws ClassCastException instead of reaching the missing-view
      // message.
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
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
      // The header is fetched as a plain View and wrapped by IncludeTop2Binding.bind on the next
      // line.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Bound here, before the seven text views are checked, so a later missing text view still
      // leaves this binding built when bind throws.
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      // The text views are searched tv_t1 to tv_t7. If tv_t4 is missing, tv_t1 to tv_t3 are found,
      // the search stops there, and tv_t5 to tv_t7 are never looked up.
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

      id = R.id.tv_t5;
      TextView tvT5 = ViewBindings.findChildViewById(rootView, id);
      if (tvT5 == null) {
        break missingId;
      }

      id = R.id.tv_t6;
      TextView tvT6 = ViewBindings.findChildViewById(rootView, id);
      if (tvT6 == null) {
        break missingId;
      }

      id = R.id.tv_t7;
      TextView tvT7 = ViewBindings.findChildViewById(rootView, id);
      if (tvT7 == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the cast requires the layout root to be a LinearLayout.
      return new ActMyMasterOrderBinding((LinearLayout) rootView, edContent, multiStateView,
          recyclerview, smartRefresh, binding_top, tvT1, tvT2, tvT3, tvT4, tvT5, tvT6, tvT7);
    }
    // id still holds the failing lookup, so the message carries its full name, for example ending
    // in id/tv_t4 in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
