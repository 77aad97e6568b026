/*
 * Wraps the item_job_select layout, whose root is a FrameLayout. inflate builds the view tree and
 * passes it to bind, which finds twelve required children by ID, among them a RoundImageView from
 * cn.pk.mylibrary, and keeps them in final fields. Callers then fill views such as tvPrice,
 * tvStatus, tvTime and tvT1 to tvT4 through these fields. If any ID is missing from the layout,
 * bind throws instead of returning a partly filled binding.
 */
package com.pk.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.pk.im.R;

public final class ItemJobSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final TextView tvDeviceBrandModel;

  @NonNull
  public final TextView tvOrderDes;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatus2;

  @NonNull
  public final TextView tvT1;

  @NonNull
  public final TextView tvT2;

  @NonNull
  public final TextView tvT3;

  @NonNull
  public final TextView tvT4;

  @NonNull
  public final TextView tvTime;

  private ItemJobSelectBinding(@NonNull FrameLayout rootView, @NonNull RoundImageView image,
      @NonNull ImageView imageStatus, @NonNull TextView tvDeviceBrandModel,
      @NonNull TextView tvOrderDes, @NonNull TextView tvPrice, @NonNull TextView tvStatus,
      @NonNull TextView tvStatus2, @NonNull TextView tvT1, @NonNull TextView tvT2,
      @NonNull TextView tvT3, @NonNull TextView tvT4, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.image = image;
    this.imageStatus = imageStatus;
    this.tvDeviceBrandModel = tvDeviceBrandModel;
    this.tvOrderDes = tvOrderDes;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvStatus2 = tvStatus2;
    this.tvT1 = tvT1;
    this.tvT2 = tvT2;
    this.tvT3 = tvT3;
    this.tvT4 = tvT4;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; if the returned root is to be shown, the caller
    // has to add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate. When it is true, the root is added below with
    // addView, which needs a non-null parent; when it is false, the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_job_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block is a single exit for every failed lookup. Each step sets id first, so
    // breaking out leaves id pointing at the first of the twelve views not found. For example, if
    // the first six views were present, id is R.id.tv_status2.
    missingId: {
      id = R.id.image;
      // The result is typed by the variable it is assigned to, so the layout must place a
      // RoundImageView at R.id.image; any other widget class there fails with ClassCastException.
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_status;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.tv_deviceBrandModel;
      TextView tvDeviceBrandModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBrandModel == null) {
        break missingId;
      }

      id = R.id.tv_orderDes;
      TextView tvOrderDes = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDes == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status2;
      TextView tvStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus2 == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root cast to FrameLayout requires
      // item_job_select to keep a FrameLayout at its top.
      return new ItemJobSelectBinding((FrameLayout) rootView, image, imageStatus,
          tvDeviceBrandModel, tvOrderDes, tvPrice, tvStatus, tvStatus2, tvT1, tvT2, tvT3, tvT4,
          tvTime);
    }
    // Throwing NullPointerException with the resource name makes a layout that lacks one of these
    // IDs fail at bind time, rather than later when the field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
