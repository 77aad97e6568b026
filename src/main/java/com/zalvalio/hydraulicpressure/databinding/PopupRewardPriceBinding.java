/*
 * Binds the popup_reward_price layout to a price EditText, a close ImageView and a confirm
 * TextView under a LinearLayout root. The inflate overloads create the tree and pass it to bind.
 * bind checks the three children in order and wraps them in a final holder, or throws naming the
 * first ID that is absent.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

public final class PopupRewardPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edPrice;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView tvSure;

  private PopupRewardPriceBinding(@NonNull LinearLayout rootView, @NonNull EditText edPrice,
      @NonNull ImageView imageClose, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.edPrice = edPrice;
    this.imageClose = imageClose;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRewardPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, for callers that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRewardPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_reward_price, parent, false);
    // Attaching happens only here, after inflation with attach false, so a null parent with the
    // flag set ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRewardPriceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.ed_price;
      EditText edPrice = ViewBindings.findChildViewById(rootView, id);
      if (edPrice == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new PopupRewardPriceBinding((LinearLayout) rootView, edPrice, imageClose, tvSure);
    }
    // Reached only through a break; getResourceName turns the stored numeric ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
