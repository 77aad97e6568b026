/*
 * Holds final typed references to the views of the item_gc layout. The inflate overloads build the
 * tree and hand it to bind. bind finds nine children by id in a fixed order: two layouts, a
 * MaxRecyclerView and six text views. If one is missing, bind throws a NullPointerException naming
 * the first one; otherwise it builds the binding. The root LinearLayout is reachable only through
 * getRoot, since this binding has no lin field.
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

import cn.pk.mylibrary.widget.MaxRecyclerView;

import com.zalvalio.hydraulicpressure.R;

public final class ItemGcBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutImg;

  @NonNull
  public final MaxRecyclerView recyclerview;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvLgDetail;

  @NonNull
  public final TextView tvLgMsg;

  @NonNull
  public final TextView tvLgName2;

  @NonNull
  public final TextView tvTime;

  /**
   * Private: bind calls it only when every lookup has returned a non-null view, which is what
   * makes the NonNull fields hold.
   */
  private ItemGcBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutDetail,
      @NonNull LinearLayout layoutImg, @NonNull MaxRecyclerView recyclerview,
      @NonNull TextView tvDes, @NonNull TextView tvDes1, @NonNull TextView tvLgDetail,
      @NonNull TextView tvLgMsg, @NonNull TextView tvLgName2, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layoutDetail = layoutDetail;
    this.layoutImg = layoutImg;
    this.recyclerview = recyclerview;
    this.tvDes = tvDes;
    this.tvDes1 = tvDes1;
    this.tvLgDetail = tvLgDetail;
    this.tvLgMsg = tvLgMsg;
    this.tvLgName2 = tvLgName2;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGcBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the root element are not turned into LayoutParams;
    // pass the container through the other overload when one is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams that suit it; attachToRoot
    // false returns the root itself. attachToParent true then adds it with addView, so parent must
    // not be null in that case.
    View root = inflater.inflate(R.layout.item_gc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGcBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Labelled block: a null lookup breaks out with id still naming the failed view. The order of
    // the lookups below decides which id is reported when several are absent.
    missingId: {
      id = R.id.layout_detail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_img;
      LinearLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      // The same recyclerview id is looked up as in the evaluate item layout, but only within this
      // root.
      id = R.id.recyclerview;
      MaxRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_des1;
      TextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tv_lgDetail;
      TextView tvLgDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLgDetail == null) {
        break missingId;
      }

      id = R.id.tv_lgMsg;
      TextView tvLgMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLgMsg == null) {
        break missingId;
      }

      id = R.id.tv_lgName2;
      TextView tvLgName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLgName2 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups, so a root that is not a LinearLayout
      // but has every view fails with a ClassCastException, not the missing-view error.
      return new ItemGcBinding((LinearLayout) rootView, layoutDetail, layoutImg, recyclerview,
          tvDes, tvDes1, tvLgDetail, tvLgMsg, tvLgName2, tvTime);
    }
    // Example: if tv_lgMsg and tv_time are both absent, the earlier six lookups succeed, the break
    // happens at tv_lgMsg, and the message names only tv_lgMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
