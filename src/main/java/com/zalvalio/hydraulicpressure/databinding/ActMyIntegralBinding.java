/*
 * Wraps the act_my_integral layout, giving typed access to a LinearLayout, a list, the header
 * binding and a text view. Either inflate overload expands the layout and sends its root to bind.
 * bind resolves each required id below the root in a fixed order and throws a NullPointerException
 * naming the first one that is absent. Only when all four are found does bind cast the root to
 * LinearLayout and build the instance.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

public final class ActMyIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linShop;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Binding built from the included header view, not the view itself.
   */
  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvUserBalance;

  private ActMyIntegralBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linShop,
      @NonNull RecyclerView recyclerview, @NonNull IncludeTop2Binding top,
      @NonNull TextView tvUserBalance) {
    this.rootView = rootView;
    this.linShop = linShop;
    this.recyclerview = recyclerview;
    this.top = top;
    this.tvUserBalance = tvUserBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attach false lets the root take layout params from it.
    // Attaching, when asked, happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_my_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyIntegralBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lin_shop;
      LinearLayout linShop = ViewBindings.findChildViewById(rootView, id);
      if (linShop == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.top;
      // Found as a plain View since the id marks an included header whose binding is built from
      // it.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The header is bound before tv_userBalance is checked. If that text view is missing, the
      // header binding is already built when bind throws.
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_userBalance;
      TextView tvUserBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBalance == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast assumes the layout's root is a
      // LinearLayout.
      return new ActMyIntegralBinding((LinearLayout) rootView, linShop, recyclerview, binding_top,
          tvUserBalance);
    }
    // With tv_userBalance absent, id still holds its value here and the message ends in
    // id/tv_userBalance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
