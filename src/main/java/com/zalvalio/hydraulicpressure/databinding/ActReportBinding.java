/*
 * Gives typed, named access to the act_report layout: a text input, three LinearLayouts, two
 * RecyclerViews, an included top section and a text view. Either inflate overload inflates the
 * layout and then calls bind. bind looks up the eight views in a fixed order, wraps the include in
 * IncludeTop2Binding and passes them to the private constructor. A missing id ends binding with a
 * NullPointerException that names it, so a returned binding has every view present.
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

public final class ActReportBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts to LinearLayout, so the layout's top element must be one
   * or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edComplianContent;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout lin3;

  /**
   * The second of two RecyclerView fields. This one and recyclerview are told apart only by their
   * ids, so each adapter must be set on the right field.
   */
  @NonNull
  public final RecyclerView picRecyclerview;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvSure;

  /**
   * The constructor is private, so instances exist only after bind has checked every view.
   */
  private ActReportBinding(@NonNull LinearLayout rootView, @NonNull EditText edComplianContent,
      @NonNull LinearLayout lin1, @NonNull LinearLayout lin2, @NonNull LinearLayout lin3,
      @NonNull RecyclerView picRecyclerview, @NonNull RecyclerView recyclerview,
      @NonNull IncludeTop2Binding top, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.edComplianContent = edComplianContent;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.lin3 = lin3;
    this.picRecyclerview = picRecyclerview;
    this.recyclerview = recyclerview;
    this.top = top;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ed_complianContent;
      EditText edComplianContent = ViewBindings.findChildViewById(rootView, id);
      if (edComplianContent == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.lin3;
      LinearLayout lin3 = ViewBindings.findChildViewById(rootView, id);
      if (lin3 == null) {
        break missingId;
      }

      id = R.id.pic_recyclerview;
      RecyclerView picRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (picRecyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.top;
      // The included layout is fetched as a plain View and handed to IncludeTop2Binding.bind.
      // Anything that call throws propagates out of this method.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new ActReportBinding((LinearLayout) rootView, edComplianContent, lin1, lin2, lin3,
          picRecyclerview, recyclerview, binding_top, tvSure);
    }
    // Resolves the stored id to its package:id/name resource name so the message identifies which
    // element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
