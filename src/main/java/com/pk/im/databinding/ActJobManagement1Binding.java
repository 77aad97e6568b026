/*
 * Holds typed references to the views of act_job_management1. inflate inflates the layout,
 * optionally adds it to a parent, then hands the root to bind. bind looks up each required id
 * under the root in turn and throws on the first one it can't find. So a binding exists only when
 * all five views are present and the root is a LinearLayout.
 */
package com.pk.im.databinding;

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

import com.pk.im.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding for act_job_management1: the back row, title and confirm directly in the root, then the list. */
public final class ActJobManagement1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linLeft;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSure;

  private ActJobManagement1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout linLeft,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView title, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.linLeft = linLeft;
    this.recyclerview = recyclerview;
    this.smartRefresh = smartRefresh;
    this.title = title;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActJobManagement1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActJobManagement1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the view returned here
    // is the layout's own root and bind receives it. With attachToParent true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.act_job_management1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActJobManagement1Binding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error path below can name the one that was
    // missing.
    int id;
    // Each break leaves this labelled block and skips the constructor call. id still holds the
    // failing lookup: if tv_sure is absent, the message names R.id.tv_sure's resource name.
    missingId: {
      id = R.id.lin_left;
      LinearLayout linLeft = ViewBindings.findChildViewById(rootView, id);
      if (linLeft == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type fails here with a
      // ClassCastException.
      return new ActJobManagement1Binding((LinearLayout) rootView, linLeft, recyclerview,
          smartRefresh, title, tvSure);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
