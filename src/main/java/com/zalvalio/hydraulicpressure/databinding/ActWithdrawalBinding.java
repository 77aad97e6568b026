/*
 * Wraps an inflated R.layout.act_withdrawal tree so callers reach its ten named child entries as
 * typed final fields instead of repeating lookups. Both inflate overloads funnel into bind, which
 * resolves each id in a fixed order and passes the results to the private constructor, so an
 * instance is either fully populated or never created. The top entry is not stored as a plain
 * view: bind finds its root and hands it to IncludeTop2Binding.bind, keeping the nested binding
 * that call returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

/**
 * Holds the views of R.layout.act_withdrawal (withdraw to WeChat or Alipay).
 */
public final class ActWithdrawalBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edPrice;

  @NonNull
  public final ImageView imageType;

  @NonNull
  public final LinearLayout linSel;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvType;

  /**
   * Private so that bind, which has already null-checked every argument, is the only caller; it
   * just stores references and checks nothing itself.
   */
  private ActWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull EditText edPrice, @NonNull ImageView imageType, @NonNull LinearLayout linSel, @NonNull RecyclerView recyclerview, @NonNull IncludeTop2Binding top, @NonNull TextView tvAll, @NonNull TextView tvGz, @NonNull TextView tvPrice, @NonNull TextView tvSure, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.edPrice = edPrice;
    this.imageType = imageType;
    this.linSel = linSel;
    this.recyclerview = recyclerview;
    this.top = top;
    this.tvAll = tvAll;
    this.tvGz = tvGz;
    this.tvPrice = tvPrice;
    this.tvSure = tvSure;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated with no container to build its layout params
   * from and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false even when attaching, then adds the root by hand, so the
   * returned view is the layout's own root and the parent only supplies layout params; parent must
   * be non-null when attachToParent is true, or addView throws NullPointerException.
   */
  @NonNull
  public static ActWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id, so a break leaves id on the view that was missing and
   * only the first missing one in this order is reported. Example: if tv_gz were absent,
   * everything up to tv_all binds, the break fires with id equal to R.id.tv_gz, and the message
   * ends in a resource name of the form package:id/tv_gz.
   */
  @NonNull
  public static ActWithdrawalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ed_price;
      // findChildViewById is generic, so a view under this id but of another class fails here with
      // ClassCastException rather than coming back null.
      EditText edPrice = ViewBindings.findChildViewById(rootView, id);
      if (edPrice == null) {
        break missingId;
      }

      id = R.id.image_type;
      ImageView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      id = R.id.lin_sel;
      LinearLayout linSel = ViewBindings.findChildViewById(rootView, id);
      if (linSel == null) {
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
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_gz;
      TextView tvGz = ViewBindings.findChildViewById(rootView, id);
      if (tvGz == null) {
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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout is detected only after
      // every lookup succeeded, as a ClassCastException.
      return new ActWithdrawalBinding((LinearLayout) rootView, edPrice, imageType, linSel, recyclerview, binding_top, tvAll, tvGz, tvPrice, tvSure, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
