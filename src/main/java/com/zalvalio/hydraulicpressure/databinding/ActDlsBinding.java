/*
 * Gives typed access to the act_dls layout: the included view with id top, held as an
 * IncludeTop2Binding, and a TextView with id tv_sure. The inflate methods end in bind, which finds
 * both views by id and throws, naming the id, when either is absent.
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

public final class ActDlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvSure;

  private ActDlsBinding(@NonNull LinearLayout rootView, @NonNull IncludeTop2Binding top,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.top = top;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach; addView below does that, so passing true for attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.act_dls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDlsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // top is looked up and bound before tv_sure, so when only tv_sure is missing, the nested
    // binding is built and then dropped as the exception is thrown.
    missingId: {
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Succeeds only when the layout's root element is a LinearLayout, because of this cast.
      return new ActDlsBinding((LinearLayout) rootView, binding_top, tvSure);
    }
    // Only a break leads here; id holds the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
