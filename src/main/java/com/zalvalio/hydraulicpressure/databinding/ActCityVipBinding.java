/*
 * Gives typed access to the views of the act_city_vip layout: an edit field, a MultiStateView, a
 * RecyclerView, a SmartRefreshLayout and the included view with id top. Both inflate methods end
 * in bind, which looks up those children in order and builds the instance through the private
 * constructor, wrapping top in an IncludeTop2Binding first. A missing child makes bind throw with
 * that child's id, so a returned instance has every field set.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.MultiStateView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvalio.hydraulicpressure.R;

public final class ActCityVipBinding implements ViewBinding {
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
   * Stores the nested binding built from the view with id top rather than the view itself.
   */
  @NonNull
  public final IncludeTop2Binding top;

  /**
   * Private, so every instance comes from bind with all fields already checked for null.
   */
  private ActCityVipBinding(@NonNull LinearLayout rootView, @NonNull EditText edContent,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull IncludeTop2Binding top) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.multiStateView = multiStateView;
    this.recyclerview = recyclerview;
    this.smartRefresh = smartRefresh;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below handles that when asked, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_city_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCityVipBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // The first null lookup leaves this block with id still set to that view's id; if ed_content
    // is missing, no later view is looked up.
    missingId: {
      id = R.id.ed_content;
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
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // top is the last lookup, so its nested binding is built only after every other view has
      // been found.
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      return new ActCityVipBinding((LinearLayout) rootView, edContent, multiStateView, recyclerview,
          smartRefresh, binding_top);
    }
    // Only reached through a break; the stored int is turned into a resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
