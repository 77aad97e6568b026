/*
 * Binds the act_becoming_master_next layout, whose LinearLayout root holds two EditTexts, an
 * ImageView, an included header and a TextView, to final fields. The inflate overloads inflate
 * detached and then call bind, which looks up each child in order and nests the header as an
 * IncludeTop2Binding. If any lookup comes back null, construction is abandoned and a
 * NullPointerException names that id.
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

public final class ActBecomingMasterNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edCertName;

  @NonNull
  public final EditText edCertNo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvSure;

  private ActBecomingMasterNextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edCertName, @NonNull EditText edCertNo, @NonNull ImageView image,
      @NonNull IncludeTop2Binding top, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.edCertName = edCertName;
    this.edCertNo = edCertNo;
    this.image = image;
    this.top = top;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBecomingMasterNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBecomingMasterNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so that bind gets the layout root, not the parent. The
    // optional attach is done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_becoming_master_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBecomingMasterNextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      // Checked first, so if the layout lacks several views, ed_certName is the one named in the
      // error.
      id = R.id.ed_certName;
      EditText edCertName = ViewBindings.findChildViewById(rootView, id);
      if (edCertName == null) {
        break missingId;
      }

      id = R.id.ed_certNo;
      EditText edCertNo = ViewBindings.findChildViewById(rootView, id);
      if (edCertNo == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The header is resolved as a plain View and then wrapped, making top a binding whose fields
      // expose the header's children.
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Succeeds only when the root passed to bind is a LinearLayout; any other root type raises
      // ClassCastException at this cast.
      return new ActBecomingMasterNextBinding((LinearLayout) rootView, edCertName, edCertNo, image,
          binding_top, tvSure);
    }
    // id holds the last identifier assigned before the break, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
