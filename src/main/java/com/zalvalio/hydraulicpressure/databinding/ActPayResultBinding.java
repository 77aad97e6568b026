/*
 * Binds the act_pay_result layout, a LinearLayout whose five text views and included header are
 * captured once into final fields. inflate inflates the layout, optionally attaches it, and always
 * finishes in bind. bind can also be called directly on an existing tree. It checks the children
 * in a fixed order and either builds the object or throws naming the first absent ID. Callers then
 * use the fields or getRoot; nothing here changes after construction.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

public final class ActPayResultBinding implements ViewBinding {
  @NonNull
    private final LinearLayout rootView;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
    public final TextView tvExpireDate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Only reachable from bind, which supplies non-null views for every argument, so the fields
   * never hold null.
   */
  private ActPayResultBinding(@NonNull LinearLayout rootView, @NonNull IncludeTop2Binding top,
              @NonNull TextView tvExpireDate, @NonNull TextView tvOrderNo,
              @NonNull TextView tvPrice, @NonNull TextView tvTime, @NonNull TextView tvType) {
      this.rootView = rootView;
      this.top = top;
      this.tvExpireDate = tvExpireDate;
      this.tvOrderNo = tvOrderNo;
      this.tvPrice = tvPrice;
      this.tvTime = tvTime;
      this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
      return rootView;
  }

  @NonNull
  public static ActPayResultBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPayResultBinding inflate(@NonNull LayoutInflater inflater,
              @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout parameters come from parent when one is given, even though attaching is
      // deferred to the explicit addView below. With attachToParent true, a null parent would make
      // that call fail.
      View root = inflater.inflate(R.layout.act_pay_result, parent, false);
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static ActPayResultBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
      // The labelled block acts as a single exit for every failed lookup: any break skips the
      // return and falls through to the exception, with id still set to the ID that was being
      // searched for.
      missingId: {
          id = R.id.top;
          View top;
          top = ViewBindings.findChildViewById(rootView, id);
          if (top == null) {
              break missingId;
          }
        IncludeTop2Binding binding_top1;
          {
              // The header's nested binding is built as soon as its root view is found, before the
              // remaining text views are checked. If a later lookup fails, this object is simply
              // dropped with the rest.
              binding_top1 = IncludeTop2Binding.bind(top);
          }
          id = R.id.tv_expireDate;
          TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
          if (tvExpireDate == null) {
              break missingId;
          }

          id = R.id.tv_orderNo;
          TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
          if (tvOrderNo == null) {
              break missingId;
          }

          id = R.id.tv_price;
          TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
          if (tvPrice == null) {
              break missingId;
          }

          id = R.id.tv_time;
          TextView tvTime = ViewBindings.findChildViewById(rootView, id);
          if (tvTime == null) {
              break missingId;
          }

          id = R.id.tv_type;
          TextView tvType = ViewBindings.findChildViewById(rootView, id);
          if (tvType == null) {
              break missingId;
          }

          // Reached only when all six lookups succeeded.
          return new ActPayResultBinding((LinearLayout) rootView, binding_top1, tvExpireDate,
                  tvOrderNo, tvPrice, tvTime, tvType);
      }
      // Turns the numeric ID into its resource name for a readable message. For example, a layout
      // lacking tv_price fails after tv_expireDate and tv_orderNo were found, and reports the name
      // ending in id/tv_price.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
