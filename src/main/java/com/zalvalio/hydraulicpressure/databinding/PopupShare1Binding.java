/*
 * Binds the popup_share1 layout to four LinearLayout children (lin_pyq, lin_qq, lin_wb, lin_wx)
 * and a cancel TextView. Its root is a FrameLayout rather than the LinearLayout used by most of
 * the other popup bindings here. The inflate overloads create the tree and hand it to bind, which
 * resolves the five children in a fixed order and constructs the holder only when all exist. A
 * missing child ends in a NullPointerException carrying that child's resource name.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

public final class PopupShare1Binding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns a FrameLayout and bind casts to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linPyq;

  @NonNull
  public final LinearLayout linQq;

  @NonNull
  public final LinearLayout linWb;

  @NonNull
  public final LinearLayout linWx;

  @NonNull
  public final TextView tvCancel;

  private PopupShare1Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout linPyq,
      @NonNull LinearLayout linQq, @NonNull LinearLayout linWb, @NonNull LinearLayout linWx,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.linPyq = linPyq;
    this.linQq = linQq;
    this.linWb = linWb;
    this.linWx = linWx;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShare1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShare1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here keeps attaching under the flag below; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_share1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShare1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Order is lin_pyq, lin_qq, lin_wb, lin_wx, tv_cancel. With lin_wb missing, id holds
    // R.id.lin_wb when the block is left, and the later children are never searched.
    missingId: {
      id = R.id.lin_pyq;
      LinearLayout linPyq = ViewBindings.findChildViewById(rootView, id);
      if (linPyq == null) {
        break missingId;
      }

      id = R.id.lin_qq;
      LinearLayout linQq = ViewBindings.findChildViewById(rootView, id);
      if (linQq == null) {
        break missingId;
      }

      id = R.id.lin_wb;
      LinearLayout linWb = ViewBindings.findChildViewById(rootView, id);
      if (linWb == null) {
        break missingId;
      }

      id = R.id.lin_wx;
      LinearLayout linWx = ViewBindings.findChildViewById(rootView, id);
      if (linWx == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new PopupShare1Binding((FrameLayout) rootView, linPyq, linQq, linWb, linWx, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
