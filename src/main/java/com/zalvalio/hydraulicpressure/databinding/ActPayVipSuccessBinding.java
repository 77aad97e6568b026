/*
 * Binds the act_pay_vip_success layout, whose root is a FrameLayout rather than a LinearLayout.
 * Besides the included header it captures four text views. inflate creates the tree and passes it
 * to bind, which can also wrap a tree built elsewhere. bind looks up each child by ID in a fixed
 * order, builds the header's own binding, and either returns a fully populated instance or throws
 * for the first missing ID. The instance holds only final references, set once.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

public final class ActPayVipSuccessBinding implements ViewBinding {
  @NonNull
    private final FrameLayout rootView;

  @NonNull
  public final TextView imageSure;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
    public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Called solely from bind after every lookup returned a view, which keeps each non-null field
   * valid.
   */
  private ActPayVipSuccessBinding(@NonNull FrameLayout rootView, @NonNull TextView imageSure,
              @NonNull IncludeTop2Binding top, @NonNull TextView tvPrice, @NonNull TextView tvTime,
              @NonNull TextView tvType) {
      this.rootView = rootView;
      this.imageSure = imageSure;
      this.top = top;
      this.tvPrice = tvPrice;
      this.tvTime = tvTime;
      this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
      return rootView;
  }

  @NonNull
  public static ActPayVipSuccessBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPayVipSuccessBinding inflate(@NonNull LayoutInflater inflater,
              @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating against parent without attaching gives the view parent-appropriate layout
      // parameters. Attachment, when requested, is done by the explicit addView, which needs a
      // non-null parent.
      View root = inflater.inflate(R.layout.act_pay_vip_success, parent, false);
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static ActPayVipSuccessBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
      // Each lookup records its ID in id before searching, so every break reports the view that
      // was being sought. image_sure is checked first: if it is absent, no other lookup runs.
      missingId: {
          id = R.id.image_sure;
          TextView imageSure = ViewBindings.findChildViewById(rootView, id);
          if (imageSure == null) {
              break missingId;
          }

          id = R.id.top;
          View top = ViewBindings.findChildViewById(rootView, id);
          if (top == null) {
              break missingId;
          }
        IncludeTop2Binding binding_top1;
          {
              // Built as soon as the header root is found and before the three remaining text
              // views are checked, so this binding is discarded if any of those is missing.
              binding_top1 = IncludeTop2Binding.bind(top);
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

          // Reached only when all five lookups succeeded; the root cast to FrameLayout happens
          // here.
          return new ActPayVipSuccessBinding((FrameLayout) rootView, imageSure, binding_top1,
                  tvPrice, tvTime, tvType);
      }
      // For example, if every view but tv_time is present, id still holds R.id.tv_time here, and
      // the message ends with that resource's name in the package:id/tv_time form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
