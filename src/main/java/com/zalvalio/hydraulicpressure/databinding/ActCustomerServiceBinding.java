/*
 * Gives typed access to the views of the act_customer_service layout, namely two LinearLayouts and
 * the included view with id top. The inflate methods inflate the layout and pass the root to bind,
 * which looks up each child in turn and wraps top in an IncludeTop2Binding. bind throws on the
 * first view it cannot find, so it never returns an instance with a null field.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

public final class ActCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout linTel;

  /**
   * Nested binding made from the view with id top, not the raw view.
   */
  @NonNull
  public final IncludeTop2Binding top;

  private ActCustomerServiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lin1,
      @NonNull LinearLayout linTel, @NonNull IncludeTop2Binding top) {
    this.rootView = rootView;
    this.lin1 = lin1;
    this.linTel = linTel;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the root by hand if asked, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.act_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCustomerServiceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Checks lin1, then lin_tel, then top; if both linear layouts are missing, the message reports
    // lin1.
    missingId: {
      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin_tel;
      LinearLayout linTel = ViewBindings.findChildViewById(rootView, id);
      if (linTel == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActCustomerServiceBinding((LinearLayout) rootView, lin1, linTel, binding_top);
    }
    // Converts the int id of the first missing view into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
