/*
 * Wraps the message_adapter_item_job layout. inflate builds the views, and bind looks up four
 * TextViews by ID under a LinearLayout root. The root itself is also exposed as linBob, so
 * getRoot() and linBob are the same view object and linBob needs no lookup of its own.
 */
package com.pk.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pk.im.R;

public final class MessageAdapterItemJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linBob;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvOrderMoneyShifu;

  @NonNull
  public final TextView tvOrderno;

  @NonNull
  public final TextView tvTime;

  private MessageAdapterItemJobBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linBob, @NonNull TextView tvDes,
      @NonNull TextView tvOrderMoneyShifu, @NonNull TextView tvOrderno, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.linBob = linBob;
    this.tvDes = tvDes;
    this.tvOrderMoneyShifu = tvOrderMoneyShifu;
    this.tvOrderno = tvOrderno;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterItemJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterItemJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to resolve layout params. The view is added to it by hand below
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.message_adapter_item_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterItemJobBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout linBob = (LinearLayout) rootView;
    int id;
    // Each lookup sets id before searching, and a missing view breaks to the throw with that id.
    // For example, id is R.id.tv_orderno when tv_des and tv_orderMoneyShifu were found but
    // tv_orderno was not.
    missingId: {
      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_orderMoneyShifu;
      TextView tvOrderMoneyShifu = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoneyShifu == null) {
        break missingId;
      }

      id = R.id.tv_orderno;
      TextView tvOrderno = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderno == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new MessageAdapterItemJobBinding((LinearLayout) rootView, linBob, tvDes,
          tvOrderMoneyShifu, tvOrderno, tvTime);
    }
    // The exception carries the resource name of the first missing ID, so callers see which of the
    // four text views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
