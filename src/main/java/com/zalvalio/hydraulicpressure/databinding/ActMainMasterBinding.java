/*
 * Inflates the act_main_master layout and keeps typed, non-null references to its fourteen child
 * views together with the FrameLayout root. Both inflate overloads end in bind, which looks up
 * every child by resource ID. When all are found, bind builds the binding through the private
 * constructor; otherwise it throws, naming the first ID it could not find. All fields are final
 * and set once, so a binding describes only the view tree it was bound to and must be recreated if
 * that layout is inflated again.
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

public final class ActMainMasterBinding implements ViewBinding {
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
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null before calling here.
   */
  private ActMainMasterBinding(@NonNull FrameLayout rootView, @NonNull CardView cardview,
      @NonNull FrameLayout flContainer, @NonNull ImageView imgChange, @NonNull ImageView imgMain,
      @NonNull ImageView imgMine, @NonNull ImageView imgNear, @NonNull ConstraintLayout linChange,
      @NonNull ConstraintLayout linTabMain, @NonNull ConstraintLayout linTabMine,
      @NonNull ConstraintLayout linTabNear, @NonNull TextView tvChange, @NonNull TextView tvMy,
      @NonNull TextView tvNear, @NonNull TextView tvSy) {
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
  public static ActMainMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root that suit that parent,
    // while false keeps the inflater from attaching it, so attaching happens only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.act_main_master, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainMasterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return, with id still holding
    // the ID just tried; for example, if cardview and fl_container are found but img_change is
    // not, id equals R.id.img_change when the block exits.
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

      // Reached only when every lookup above returned a non-null view.
      return new ActMainMasterBinding((FrameLayout) rootView, cardview, flContainer, imgChange,
          imgMain, imgMine, imgNear, linChange, linTabMain, linTabMine, linTabNear, tvChange, tvMy,
          tvNear, tvSy);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception
    // message shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
