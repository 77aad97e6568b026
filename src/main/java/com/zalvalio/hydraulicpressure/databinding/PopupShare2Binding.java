/*
 * Binds the popup_share2 layout to four LinearLayout children (lin_dy, lin_qq, lin_wb, lin_wx) and
 * a cancel TextView beneath a FrameLayout root. It uses the same IDs as popup_share1 except lin_dy
 * in place of lin_pyq. Inflation feeds the tree to bind, which looks up each child in order and
 * returns the holder, or throws a NullPointerException naming the first ID not found.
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

public final class PopupShare2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linDy;

  @NonNull
  public final LinearLayout linQq;

  @NonNull
  public final LinearLayout linWb;

  @NonNull
  public final LinearLayout linWx;

  @NonNull
  public final TextView tvCancel;

  private PopupShare2Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout linDy,
      @NonNull LinearLayout linQq, @NonNull LinearLayout linWb, @NonNull LinearLayout linWx,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.linDy = linDy;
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
  public static PopupShare2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShare2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.popup_share2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShare2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // The shared id variable is overwritten before each lookup, so on a break it always names the
    // view that was just not found.
    missingId: {
      id = R.id.lin_dy;
      LinearLayout linDy = ViewBindings.findChildViewById(rootView, id);
      if (linDy == null) {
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

      // The cast needs a FrameLayout root, matching the field type and getRoot.
      return new PopupShare2Binding((FrameLayout) rootView, linDy, linQq, linWb, linWx, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
