/*
 * Binds the act_rew_submit_success layout: a header bound through IncludeTop2Binding and TextViews
 * tv_des and tv_look under a LinearLayout root. inflate builds the tree and passes it to bind.
 * bind resolves top, tv_des and tv_look in that order and throws on the first one that is absent.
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

public final class ActRewSubmitSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLook;

  private ActRewSubmitSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTop2Binding top, @NonNull TextView tvDes, @NonNull TextView tvLook) {
    this.rootView = rootView;
    this.top = top;
    this.tvDes = tvDes;
    this.tvLook = tvLook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRewSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRewSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters for the root. Attaching happens
    // separately below, so bind always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.act_rew_submit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRewSubmitSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      return new ActRewSubmitSuccessBinding((LinearLayout) rootView, binding_top, tvDes, tvLook);
    }
    // For example, a layout lacking tv_des produces a message ending in its full resource name,
    // built from the value left in id when the block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
