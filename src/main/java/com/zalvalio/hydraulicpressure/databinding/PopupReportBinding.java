/*
 * Binds the popup_report layout to a content EditText, a RecyclerView, and cancel and confirm
 * TextViews, all found under a LinearLayout root. inflate builds the tree from the layout resource
 * and passes it to bind. bind resolves the children in a fixed order and fails on the first one
 * that is absent. The holder's fields are final, so callers read the views straight from it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

public final class PopupReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Holds the same object as rootView, exposed publicly under this name, since getRoot is the only
   * other way to reach the root.
   */
  @NonNull
  public final LinearLayout viewConstraintLayout;

  private PopupReportBinding(@NonNull LinearLayout rootView, @NonNull EditText edContent,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvCancel, @NonNull TextView tvSure,
      @NonNull LinearLayout viewConstraintLayout) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.recyclerview = recyclerview;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.viewConstraintLayout = viewConstraintLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout params while
    // attaching stays under the flag; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      // If this lookup fails after ed_content succeeded, id holds R.id.recyclerview and the
      // exception names that resource.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it cannot be missing; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout viewConstraintLayout = (LinearLayout) rootView;

      return new PopupReportBinding((LinearLayout) rootView, edContent, recyclerview, tvCancel,
          tvSure, viewConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
