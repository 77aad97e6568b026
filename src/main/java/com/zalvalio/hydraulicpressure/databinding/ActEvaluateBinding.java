/*
 * Binds the act_evaluate layout to typed fields. Both inflate overloads turn the layout resource
 * into a view tree and hand its root to bind. bind looks up the four required children by id and
 * passes them to the private constructor, so the result has every field non-null; otherwise it
 * throws before any binding exists. The top field is a nested IncludeTop2Binding built from the
 * view found under R.id.top.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.pk.mylibrary.widget.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvalio.hydraulicpressure.R;

/** Holds every view with an id in R.layout.act_evaluate. */
public final class ActEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final IncludeTop2Binding top;

  /**
   * Only bind calls this, after it has checked every argument against null.
   */
  private ActEvaluateBinding(@NonNull LinearLayout rootView, @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout smartRefresh, @NonNull IncludeTop2Binding top) {
    this.rootView = rootView;
    this.multiStateView = multiStateView;
    this.recyclerview = recyclerview;
    this.smartRefresh = smartRefresh;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand means parent is still used to build the layout
    // params. The return value also stays the inflated root, which bind casts to LinearLayout;
    // attaching here would return parent instead. A true attachToParent needs a non-null parent,
    // or addView throws.
    View root = inflater.inflate(R.layout.act_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last looked up, so the single error path after the block names the
    // first view that is missing. For example, if multiStateView is found but recyclerview is not,
    // id is R.id.recyclerview and the message carries that resource name.
    missingId: {
      id = R.id.multiStateView;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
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

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // top is looked up last, so this nested bind runs only after the three other views have been
      // found.
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      // The cast requires the layout's root to be a LinearLayout; any other root class fails here
      // with ClassCastException.
      return new ActEvaluateBinding((LinearLayout) rootView, multiStateView, recyclerview, smartRefresh, binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
