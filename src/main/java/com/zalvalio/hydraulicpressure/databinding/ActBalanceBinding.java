/*
 * Binds the act_balance layout to typed fields: a FrameLayout, an ImageView, a RecyclerView, three
 * TextViews and the header as an IncludeTop2Binding. The inflate methods inflate the layout
 * detached, attach it if asked, and call bind. bind resolves seven IDs in order and constructs the
 * binding only when all are present; otherwise it throws with the first missing ID's name.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

public final class ActBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fDj;

  @NonNull
  public final ImageView imageTx;

  /**
   * The list view itself; adapters and layout managers are set by callers, not here.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvDjPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTxPrice;

  /**
   * Private, so bind is the only caller and every field holds a found view.
   */
  private ActBalanceBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fDj,
      @NonNull ImageView imageTx, @NonNull RecyclerView recyclerview,
      @NonNull IncludeTop2Binding top, @NonNull TextView tvDjPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvTxPrice) {
    this.rootView = rootView;
    this.fDj = fDj;
    this.imageTx = imageTx;
    this.recyclerview = recyclerview;
    this.top = top;
    this.tvDjPrice = tvDjPrice;
    this.tvPrice = tvPrice;
    this.tvTxPrice = tvTxPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the layout's own view; a true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.act_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBalanceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it at the failing ID; with f_dj missing,
    // only that ID is reported.
    missingId: {
      id = R.id.f_dj;
      FrameLayout fDj = ViewBindings.findChildViewById(rootView, id);
      if (fDj == null) {
        break missingId;
      }

      id = R.id.image_tx;
      ImageView imageTx = ViewBindings.findChildViewById(rootView, id);
      if (imageTx == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // A missing header is caught as top before it is wrapped in its own binding.
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_dj_price;
      TextView tvDjPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDjPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tx_price;
      TextView tvTxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTxPrice == null) {
        break missingId;
      }

      // Reached only after all seven lookups; the root must be a LinearLayout for the cast.
      return new ActBalanceBinding((LinearLayout) rootView, fDj, imageTx, recyclerview, binding_top,
          tvDjPrice, tvPrice, tvTxPrice);
    }
    // Resolves the failing numeric ID to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
