/*
 * Gives typed access to the act_money_pay layout: a MaxRecyclerView, three text views and the
 * included top header as an IncludeTop2Binding. Inflation always goes through bind, which resolves
 * the five views by id in declaration order. Only if none is missing does it wrap them, together
 * with the LinearLayout root, in a new instance; a missing view ends bind with a
 * NullPointerException naming it.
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

import cn.pk.mylibrary.widget.MaxRecyclerView;

import com.zalvalio.hydraulicpressure.R;

public final class ActMoneyPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaxRecyclerView recyclerview;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvOrderno;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSure;

  private ActMoneyPayBinding(@NonNull LinearLayout rootView,
      @NonNull MaxRecyclerView recyclerview, @NonNull IncludeTop2Binding top,
      @NonNull TextView tvOrderno, @NonNull TextView tvPrice, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.top = top;
    this.tvOrderno = tvOrderno;
    this.tvPrice = tvPrice;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, giving a detached root whose layout params come from
   * no container.
   */
  @NonNull
  public static ActMoneyPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMoneyPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_money_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is recyclerview, top, tv_orderno, tv_price, tv_sure. If, say, tv_price is absent,
   * top has already been wrapped, but the call still throws and no binding is returned.
   */
  @NonNull
  public static ActMoneyPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.recyclerview;
      MaxRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_orderno;
      TextView tvOrderno = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderno == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a non-LinearLayout root fails with
      // ClassCastException instead of the missing-view message.
      return new ActMoneyPayBinding((LinearLayout) rootView, recyclerview, binding_top, tvOrderno,
          tvPrice, tvSure);
    }
    // id still holds the failed lookup's id, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
