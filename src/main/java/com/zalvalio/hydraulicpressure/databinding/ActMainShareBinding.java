/*
 * Inflates the act_main_share layout and keeps typed, non-null references to its nine child views
 * together with the FrameLayout root. Both inflate overloads finish in bind. bind resolves each
 * child by resource ID and either builds the binding or throws, naming the first ID that was not
 * found. The fields are final and set once, so a new binding is needed whenever the layout is
 * inflated again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

public final class ActMainShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final ImageView imgMine;

  @NonNull
  public final ConstraintLayout linTabMain;

  @NonNull
  public final ConstraintLayout linTabMine;

  @NonNull
  public final ConstraintLayout linTabNear;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvSy;

  /**
   * Private so that construction goes through bind, which checks each view for null before passing
   * it in.
   */
  private ActMainShareBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView imgAdd, @NonNull ImageView imgMain, @NonNull ImageView imgMine,
      @NonNull ConstraintLayout linTabMain, @NonNull ConstraintLayout linTabMine,
      @NonNull ConstraintLayout linTabNear, @NonNull TextView tvMy, @NonNull TextView tvSy) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.imgAdd = imgAdd;
    this.imgMain = imgMain;
    this.imgMine = imgMine;
    this.linTabMain = linTabMain;
    this.linTabMine = linTabMine;
    this.linTabNear = linTabNear;
    this.tvMy = tvMy;
    this.tvSy = tvSy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated for the root; attaching is left
    // to the addView call below.
    View root = inflater.inflate(R.layout.act_main_share, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainShareBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // Any null lookup exits this block past the return, leaving id set to the ID that failed, so
    // the message below names exactly that view.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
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

      id = R.id.tv_my;
      TextView tvMy = ViewBindings.findChildViewById(rootView, id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.tv_sy;
      TextView tvSy = ViewBindings.findChildViewById(rootView, id);
      if (tvSy == null) {
        break missingId;
      }

      // Runs only when all nine children were found.
      return new ActMainShareBinding((FrameLayout) rootView, flContainer, imgAdd, imgMain, imgMine,
          linTabMain, linTabMine, linTabNear, tvMy, tvSy);
    }
    // Converts the failing numeric ID into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
