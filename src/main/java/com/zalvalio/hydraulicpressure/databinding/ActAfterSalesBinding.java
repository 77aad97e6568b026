/*
 * Finds the five views of its layout and hands them, with the cast root, to a private constructor
 * that only stores them. bind checks each id in turn inside the labeled block missingId. A lookup
 * that returns null breaks out while id still holds that lookup's id, and the code after the block
 * turns it into the exception message. The return inside the block is reached only when every
 * lookup succeeds.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvalio.hydraulicpressure.R;

/** Holds every view with an id in R.layout.act_after_sales. */
public final class ActAfterSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edAfterSaleCause;

  @NonNull
  public final EditText edDes;

  @NonNull
  public final EditText edRefundMoney;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvSubmit;

  private ActAfterSalesBinding(@NonNull LinearLayout rootView, @NonNull EditText edAfterSaleCause, @NonNull EditText edDes, @NonNull EditText edRefundMoney, @NonNull IncludeTop2Binding top, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edAfterSaleCause = edAfterSaleCause;
    this.edDes = edDes;
    this.edRefundMoney = edRefundMoney;
    this.top = top;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAfterSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_after_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAfterSalesBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found. For example, with ed_des absent the lookups stop there and ed_refundMoney is never
    // checked.
    int id;
    missingId: {
      id = R.id.ed_afterSaleCause;
      EditText edAfterSaleCause = ViewBindings.findChildViewById(rootView, id);
      if (edAfterSaleCause == null) {
        break missingId;
      }

      id = R.id.ed_des;
      EditText edDes = ViewBindings.findChildViewById(rootView, id);
      if (edDes == null) {
        break missingId;
      }

      id = R.id.ed_refundMoney;
      EditText edRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (edRefundMoney == null) {
        break missingId;
      }

      id = R.id.top;
      // Fetched as a plain View first, because the include gets its own binding in the next step.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new ActAfterSalesBinding((LinearLayout) rootView, edAfterSaleCause, edDes, edRefundMoney, binding_top, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
