/*
 * Binds the popup_signin layout, whose only required child is a confirm TextView, under a
 * LinearLayout root; inflate builds the tree, and bind looks up that child and wraps it together
 * with the root.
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

public final class PopupSigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSure;

  private PopupSigninBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag so bind always sees the inflated root; a null parent with the
    // flag true fails at addView.
    View root = inflater.inflate(R.layout.popup_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSigninBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block: a missing tv_sure throws directly with its
    // resource name.
    int id = R.id.tv_sure;
    TextView tvSure = ViewBindings.findChildViewById(rootView, id);
    if (tvSure == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires a LinearLayout root for the cast.
    return new PopupSigninBinding((LinearLayout) rootView, tvSure);
  }
}
