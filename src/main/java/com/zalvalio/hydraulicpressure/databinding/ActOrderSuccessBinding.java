/*
 * Holds direct references to the views of the act_order_success layout so callers reach them
 * without repeated lookups. An instance comes either from inflate, which builds the layout and
 * then binds it, or from bind applied to a view tree that already exists. Both paths end in bind.
 * It resolves each required child by ID, wraps the included header in its own binding, and hands
 * everything to the private constructor. The fields are final and set once, so the object reflects
 * the tree as it stood at bind time.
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

public final class ActOrderSuccessBinding implements ViewBinding {
  @NonNull
    private final LinearLayout rootView;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
    public final TextView tvDes;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so bind is the only way to build one, and bind calls it only after every lookup
   * succeeded; that is what makes the non-null markers on the fields hold.
   */
  private ActOrderSuccessBinding(@NonNull LinearLayout rootView, @NonNull IncludeTop2Binding top,
              @NonNull TextView tvDes, @NonNull TextView tvLook, @NonNull TextView tvStatus,
              @NonNull TextView tvSure) {
      this.rootView = rootView;
      this.top = top;
      this.tvDes = tvDes;
      this.tvLook = tvLook;
      this.tvStatus = tvStatus;
      this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
      return rootView;
  }

  @NonNull
  public static ActOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with no parent, so the new tree is detached and gets no layout parameters from a
      // container.
      return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
              @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attach set to false lets the inflater create layout parameters suited
      // to parent without attaching the view. Attaching happens explicitly below, so parent must
      // be non-null whenever attachToParent is true, or addView is called on null.
      View root = inflater.inflate(R.layout.act_order_success, parent, false);
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static ActOrderSuccessBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
      // Each lookup stores its ID in id before searching. A break out of this labelled block
      // therefore leaves id naming the first view that was not found. Views after that one are
      // never looked up.
      missingId: {
          id = R.id.top;
          View top;
          top = ViewBindings.findChildViewById(rootView, id);
          if (top == null) {
              break missingId;
          }
        IncludeTop2Binding binding_top1;
          {
              binding_top1 = IncludeTop2Binding.bind(top);
          }
          id = R.id.tv_des;
          TextView tvDes = ViewBindings.findChildViewById(rootView, id);
          if (tvDes == null) {
              break missingId;
          }

          id = R.id.tv_look;
          TextView tvLook = ViewBindings.findChildViewById(rootView, id);
          if (tvLook == null) {
              break missingId;
          }

          id = R.id.tv_status;
          TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
          if (tvStatus == null) {
              break missingId;
          }

          id = R.id.tv_sure;
          TextView tvSure = ViewBindings.findChildViewById(rootView, id);
          if (tvSure == null) {
              break missingId;
          }

          return new ActOrderSuccessBinding((LinearLayout) rootView, binding_top1, tvDes, tvLook,
                  tvStatus, tvSure);
      }
      // For example, if tv_des and the header exist but tv_look does not, id still equals
      // R.id.tv_look here. The message then ends with that resource's full name, of the form
      // package:id/tv_look.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
