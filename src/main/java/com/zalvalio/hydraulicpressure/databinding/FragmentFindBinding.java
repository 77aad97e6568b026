/*
 * Binds the twenty id-bearing children of an inflated R.layout.fragment_find tree, from platform
 * widgets to library views such as an AMap MapView, a SmartRefreshLayout, a Material TabLayout and
 * a MultiStateView, plus the IncludeTopBinding built from the top entry. Both inflate overloads
 * end in bind, which walks the ids in field order, stops at the first missing one and throws
 * NullPointerException with its resource name; only when all are found does it cast the root and
 * call the private constructor. The class holds references only and sets no listener, adapter or
 * state on any view.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.pk.mylibrary.widget.MultiStateView;
import com.amap.api.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvalio.hydraulicpressure.R;

/** Holds every view with an id in R.layout.fragment_find. */
public final class FragmentFindBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the inflated root to it; getRoot returns this same
   * reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final FrameLayout layout1;

  @NonNull
  public final FrameLayout layout2;

  @NonNull
  public final FrameLayout layout3;

  @NonNull
  public final LinearLayout layoutLocation;

  /**
   * Only the reference is held; nothing in this class calls any MapView lifecycle method, so any
   * forwarding of those calls is left to the code that owns the binding.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TabLayout tablayout;

  /**
   * Typed as IncludeTopBinding, not the IncludeTop2Binding used by the act_ bindings in this
   * package, so the included views are reached through that class's fields.
   */
  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvAuthorize;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvT1;

  @NonNull
  public final TextView tvT2;

  @NonNull
  public final TextView tvT3;

  /**
   * Arguments arrive in the order bind looked them up; the constructor only stores them.
   */
  private FragmentFindBinding(@NonNull LinearLayout rootView, @NonNull CardView cardview, @NonNull EditText edContent, @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3, @NonNull FrameLayout layout1, @NonNull FrameLayout layout2, @NonNull FrameLayout layout3, @NonNull LinearLayout layoutLocation, @NonNull MapView map, @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout smartRefresh, @NonNull TabLayout tablayout, @NonNull IncludeTopBinding top, @NonNull TextView tvAuthorize, @NonNull TextView tvCity, @NonNull TextView tvT1, @NonNull TextView tvT2, @NonNull TextView tvT3) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.edContent = edContent;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layoutLocation = layoutLocation;
    this.map = map;
    this.multiStateView = multiStateView;
    this.recyclerview = recyclerview;
    this.smartRefresh = smartRefresh;
    this.tablayout = tablayout;
    this.top = top;
    this.tvAuthorize = tvAuthorize;
    this.tvCity = tvCity;
    this.tvT1 = tvT1;
    this.tvT2 = tvT2;
    this.tvT3 = tvT3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The resulting root has no parent and no container-derived layout params, so the caller must
   * attach it before it can appear on screen.
   */
  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params even when attachToParent is false; when attachToParent is
   * true it must also be non-null for the addView call.
   */
  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twenty lookups run in field order, each break leaving id on the view that was missing.
   * Example: a tree lacking smartRefresh binds cardview through recyclerview (twelve lookups),
   * fails on the thirteenth, jumps to the message code, and never searches tablayout, top or the
   * TextViews.
   */
  @NonNull
  public static FragmentFindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.layout1;
      FrameLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      FrameLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      FrameLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.map;
      // Looked up like any other view, so the id must belong to a com.amap.api.maps.MapView or
      // subclass, otherwise the assignment throws ClassCastException.
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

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

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The nested binding is created mid-sequence, after tablayout and before tv_authorize, so
      // anything IncludeTopBinding.bind throws surfaces before the later TextViews are checked.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_authorize;
      TextView tvAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorize == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_t1;
      TextView tvT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvT1 == null) {
        break missingId;
      }

      id = R.id.tv_t2;
      TextView tvT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvT2 == null) {
        break missingId;
      }

      id = R.id.tv_t3;
      TextView tvT3 = ViewBindings.findChildViewById(rootView, id);
      if (tvT3 == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup passed; a root of another class raises
      // ClassCastException instead of the missing-view exception.
      return new FragmentFindBinding((LinearLayout) rootView, cardview, edContent, image1, image2, image3, layout1, layout2, layout3, layoutLocation, map, multiStateView, recyclerview, smartRefresh, tablayout, binding_top, tvAuthorize, tvCity, tvT1, tvT2, tvT3);
    }
    // Reached only through a break; id then holds the first missing id, which getResourceName
    // renders as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
