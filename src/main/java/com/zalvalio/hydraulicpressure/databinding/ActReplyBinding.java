/*
 * Gives typed, named access to the act_reply layout: a text input, an image, a LinearLayout, an
 * included top section and three text views. inflate produces the view tree and bind checks each
 * expected id in turn before building the instance through the private constructor. If an id is
 * missing, binding stops with a NullPointerException naming it.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

public final class ActReplyBinding implements ViewBinding {
  /**
   * The top-level LinearLayout that getRoot returns. bind casts the root to this type, so the
   * layout's root element must be compatible with it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edReMsg;

  @NonNull
  public final ImageView imagePhoto;

  @NonNull
  public final LinearLayout linX;

  /**
   * Nested IncludeTop2Binding for the included top section. Its views are reached through this
   * object rather than directly.
   */
  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReMsg;

  @NonNull
  public final TextView tvSure;

  private ActReplyBinding(@NonNull LinearLayout rootView, @NonNull EditText edReMsg,
      @NonNull ImageView imagePhoto, @NonNull LinearLayout linX, @NonNull IncludeTop2Binding top,
      @NonNull TextView tvName, @NonNull TextView tvReMsg, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.edReMsg = edReMsg;
    this.imagePhoto = imagePhoto;
    this.linX = linX;
    this.top = top;
    this.tvName = tvName;
    this.tvReMsg = tvReMsg;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ed_reMsg;
      EditText edReMsg = ViewBindings.findChildViewById(rootView, id);
      if (edReMsg == null) {
        break missingId;
      }

      id = R.id.image_photo;
      ImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.lin_x;
      LinearLayout linX = ViewBindings.findChildViewById(rootView, id);
      if (linX == null) {
        break missingId;
      }

      id = R.id.top;
      // The include is found as a plain View and converted by IncludeTop2Binding.bind. Exceptions
      // from that call are not caught here.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reMsg;
      TextView tvReMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvReMsg == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new ActReplyBinding((LinearLayout) rootView, edReMsg, imagePhoto, linX, binding_top,
          tvName, tvReMsg, tvSure);
    }
    // getResourceName converts the stored id into a package:id/name string for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
