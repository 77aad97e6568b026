/*
 * Binds the act_apply_agent_success layout, exposing its header as a nested IncludeTop2Binding and
 * two text views as fields. The inflate methods inflate the layout and pass its root to bind. bind
 * checks top, tv_look and tv_sure in that order and throws, naming the first one it does not find.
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

public final class ActApplyAgentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvSure;

  private ActApplyAgentSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTop2Binding top, @NonNull TextView tvLook, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.top = top;
    this.tvLook = tvLook;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActApplyAgentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActApplyAgentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own view; with attachToParent true a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.act_apply_agent_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActApplyAgentSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The header is handed on as a binding, not as the raw view found under top.
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ActApplyAgentSuccessBinding((LinearLayout) rootView, binding_top, tvLook, tvSure);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
