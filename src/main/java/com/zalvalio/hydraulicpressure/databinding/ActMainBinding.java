/*
 * Gives typed access to fourteen views of the act_main layout, whose root is a FrameLayout. The
 * views are a CardView, the FrameLayout flContainer, and groups of ImageView, ConstraintLayout and
 * TextView children. Both inflate overloads feed the inflated root into bind, which looks up every
 * child by ID and returns an instance only when none is missing. No child is wrapped in another
 * binding; each field holds the view exactly as found.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

public final class ActMainBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to FrameLayout; getRoot returns it with that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imgChange;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final ImageView imgMine;

  @NonNull
  public final ImageView imgNear;

  @NonNull
  public final ConstraintLayout linChange;

  /**
   * The lookup result is cast to ConstraintLayout on assignment in bind, so a view of an unrelated
   * type under these IDs makes binding throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linTabMain;

  @NonNull
  public final ConstraintLayout linTabMine;

  @NonNull
  public final ConstraintLayout linTabNear;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvNear;

  @NonNull
  public final TextView tvSy;

  /**
   * Private, so the only way to obtain an instance is through bind, after all fourteen lookups
   * pass.
   */
  private ActMainBinding(@NonNull FrameLayout rootView, @NonNull CardView cardview,
      @NonNull FrameLayout flContainer, @NonNull ImageView imgChange, @NonNull ImageView imgMain,
      @NonNull ImageView imgMine, @NonNull ImageView imgNear,
      @NonNull ConstraintLayout linChange, @NonNull ConstraintLayout linTabMain,
      @NonNull ConstraintLayout linTabMine, @NonNull ConstraintLayout linTabNear,
      @NonNull TextView tvChange, @NonNull TextView tvMy, @NonNull TextView tvNear,
      @NonNull TextView tvSy) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.flContainer = flContainer;
    this.imgChange = imgChange;
    this.imgMain = imgMain;
    this.imgMine = imgMine;
    this.imgNear = imgNear;
    this.linChange = linChange;
    this.linTabMain = linTabMain;
    this.linTabMine = linTabMine;
    this.linTabNear = linTabNear;
    this.tvChange = tvChange;
    this.tvMy = tvMy;
    this.tvNear = tvNear;
    this.tvSy = tvSy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, giving a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here. When attachToParent is true, the root is added by the addView
    // below instead, which fails if parent is null.
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The block is left early through break on the first null lookup, and since id is assigned
    // just before each lookup, it names that view. For example, if img_main and tv_sy are both
    // missing, img_main is reported and nothing after it is searched.
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.img_change;
      ImageView imgChange = ViewBindings.findChildViewById(rootView, id);
      if (imgChange == null) {
        break missingId;
      }

      id = R.id.img_main;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.img_mine;
      ImageView imgMine = ViewBindings.findChildViewById(rootView, id);
      if (imgMine == null) {
        break missingId;
      }

      id = R.id.img_near;
      ImageView imgNear = ViewBindings.findChildViewById(rootView, id);
      if (imgNear == null) {
        break missingId;
      }

      id = R.id.lin_change;
      ConstraintLayout linChange = ViewBindings.findChildViewById(rootView, id);
      if (linChange == null) {
        break missingId;
      }

      id = R.id.lin_tab_main;
      ConstraintLayout linTabMain = ViewBindings.findChildViewById(rootView, id);
      if (linTabMain == null) {
        break missingId;
      }

      id = R.id.lin_tab_mine;
      ConstraintLayout linTabMine = ViewBindings.findChildViewById(rootView, id);
      if (linTabMine == null) {
        break missingId;
      }

      id = R.id.lin_tab_near;
      ConstraintLayout linTabNear = ViewBindings.findChildViewById(rootView, id);
      if (linTabNear == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_my;
      TextView tvMy = ViewBindings.findChildViewById(rootView, id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.tv_near;
      TextView tvNear = ViewBindings.findChildViewById(rootView, id);
      if (tvNear == null) {
        break missingId;
      }

      id = R.id.tv_sy;
      TextView tvSy = ViewBindings.findChildViewById(rootView, id);
      if (tvSy == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the cast throws ClassCastException if
      // the root passed to bind is not a FrameLayout.
      return new ActMainBinding((FrameLayout) rootView, cardview, flContainer, imgChange, imgMain,
          imgMine, imgNear, linChange, linTabMain, linTabMine, linTabNear, tvChange, tvMy, tvNear,
          tvSy);
    }
    // getResourceName converts id into package:type/name text for the message; no partial binding
    // is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
