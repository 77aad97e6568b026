/*
 * Gives typed, named access to the views of the act_refund_info layout, so callers use fields
 * instead of looking views up by id. Both inflate overloads end in bind, and bind is the only way
 * an instance is built. bind searches the root for thirteen views in a fixed order, wraps the
 * included top view in IncludeTop2Binding, and passes all of them to the private constructor. The
 * first id it cannot find stops binding with a NullPointerException that names that id, so a
 * binding that is returned has every looked-up view present.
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

import cn.pk.mylibrary.widget.MaxRecyclerView;

import com.zalvalio.hydraulicpressure.R;

public final class ActRefundInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned unchanged by getRoot. bind casts the root to
   * LinearLayout, so the layout's top element must be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout linBottom1;

  @NonNull
  public final LinearLayout linError;

  /**
   * Typed as MaxRecyclerView rather than a plain RecyclerView. The element with id recyclerview
   * must be of that class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MaxRecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerview1;

  /**
   * Holds the nested binding for the included top section, not a raw view. The views inside that
   * section are reached through this object.
   */
  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvAfterSaleCause;

  @NonNull
  public final TextView tvAfterSaleMsg;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRight1;

  /**
   * The constructor is private, so bind is the only path to an instance, and it runs only after
   * each lookup has succeeded.
   */
  private ActRefundInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageStatus,
      @NonNull LinearLayout linBottom, @NonNull LinearLayout linBottom1,
      @NonNull LinearLayout linError, @NonNull MaxRecyclerView recyclerview,
      @NonNull RecyclerView recyclerview1, @NonNull IncludeTop2Binding top,
      @NonNull TextView tvAfterSaleCause, @NonNull TextView tvAfterSaleMsg, @NonNull TextView tvDes,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvRight1) {
    this.rootView = rootView;
    this.imageStatus = imageStatus;
    this.linBottom = linBottom;
    this.linBottom1 = linBottom1;
    this.linError = linError;
    this.recyclerview = recyclerview;
    this.recyclerview1 = recyclerview1;
    this.top = top;
    this.tvAfterSaleCause = tvAfterSaleCause;
    this.tvAfterSaleMsg = tvAfterSaleMsg;
    this.tvDes = tvDes;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvRight1 = tvRight1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRefundInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRefundInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_refund_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRefundInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_status;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id. That null is what each check below tests.
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      // Each lookup first stores its id in id, so a break leaves the id of the view that failed.
      // For example, if image_status and lin_bottom are found but lin_bottom1 is not, id holds
      // R.id.lin_bottom1 and the remaining ten lookups never run.
      id = R.id.lin_bottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.lin_bottom1;
      LinearLayout linBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (linBottom1 == null) {
        break missingId;
      }

      id = R.id.lin_error;
      LinearLayout linError = ViewBindings.findChildViewById(rootView, id);
      if (linError == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      MaxRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview1 == null) {
        break missingId;
      }

      id = R.id.top;
      // The include is looked up as a plain View and then given to IncludeTop2Binding.bind. Any
      // exception thrown there propagates out of this method unchanged.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_afterSaleCause;
      TextView tvAfterSaleCause = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterSaleCause == null) {
        break missingId;
      }

      id = R.id.tv_afterSaleMsg;
      TextView tvAfterSaleMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterSaleMsg == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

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

      id = R.id.tv_right1;
      TextView tvRight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight1 == null) {
        break missingId;
      }

      return new ActRefundInfoBinding((LinearLayout) rootView, imageStatus, linBottom, linBottom1,
          linError, recyclerview, recyclerview1, binding_top, tvAfterSaleCause, tvAfterSaleMsg,
          tvDes, tvLeft, tvRight, tvRight1);
    }
    // getResourceName turns the numeric id back into a readable package:id/name form, so the
    // message ends with something like id/lin_bottom1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
