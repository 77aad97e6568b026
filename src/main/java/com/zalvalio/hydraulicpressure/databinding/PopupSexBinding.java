/*
 * Binds the popup_sex layout to two LinearLayout children, lin_nan and lin_nv, and a confirm
 * TextView, all under a LinearLayout root. Either inflate overload builds the tree and calls bind.
 * bind resolves the three children in order and returns a holder whose fields are fixed from then
 * on, or throws naming the first absent ID.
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

public final class PopupSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linNan;

  @NonNull
  public final LinearLayout linNv;

  @NonNull
  public final TextView tvSure;

  private PopupSexBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linNan,
      @NonNull LinearLayout linNv, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.linNan = linNan;
    this.linNv = linNv;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is deferred to the flag check, so the binding is produced either way; with the
    // flag true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.popup_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSexBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // The block exits at the first null, so with lin_nan present and lin_nv absent the message
    // names lin_nv.
    missingId: {
      id = R.id.lin_nan;
      LinearLayout linNan = ViewBindings.findChildViewById(rootView, id);
      if (linNan == null) {
        break missingId;
      }

      id = R.id.lin_nv;
      LinearLayout linNv = ViewBindings.findChildViewById(rootView, id);
      if (linNv == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PopupSexBinding((LinearLayout) rootView, linNan, linNv, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
