/*
 * Binds the popup_select1 layout to a close ImageView, a RecyclerView and a confirm TextView
 * beneath a LinearLayout root. inflate loads the layout resource and hands the tree to bind. bind
 * resolves each child in declared order and constructs the holder only when every lookup succeeds.
 * The public fields are fixed at construction and read directly by callers.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

public final class PopupSelect1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvSure;

  private PopupSelect1Binding(@NonNull LinearLayout rootView, @NonNull ImageView imageClose,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.recyclerview = recyclerview;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelect1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelect1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the flag below decides that, and it needs a non-null parent
    // when true.
    View root = inflater.inflate(R.layout.popup_select1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelect1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Lookups run image_close, recyclerview, then tv_sure; if both recyclerview and tv_sure are
    // missing, only recyclerview is reported, because the block exits at the first null.
    missingId: {
      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; otherwise ClassCastException is thrown rather
      // than the missing-view error.
      return new PopupSelect1Binding((LinearLayout) rootView, imageClose, recyclerview, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
