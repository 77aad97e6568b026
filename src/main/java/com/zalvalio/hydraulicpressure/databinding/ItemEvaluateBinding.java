/*
 * Holds typed references to the views of the item_evaluate layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * passes its root to bind. bind finds each required child by id in a fixed order and fails on the
 * first one missing, and getRoot then returns the top-level LinearLayout. Every field is final and
 * set once in the private constructor, so one binding always refers to a single view tree.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.MaxRecyclerView;

import com.zalvalio.hydraulicpressure.R;

public final class ItemEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHead;

  /**
   * Same object as rootView: bind takes it by casting the root rather than searching for a child.
   */
  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linStarAttitude;

  @NonNull
  public final LinearLayout linStarResponse;

  @NonNull
  public final LinearLayout linStarSpeciality;

  @NonNull
  public final LinearLayout linX;

  @NonNull
  public final MaxRecyclerView recyclerview;

  @NonNull
  public final TextView tvReMsg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, and only after all nine lookups returned a view.
   */
  private ItemEvaluateBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHead,
      @NonNull LinearLayout lin, @NonNull LinearLayout linStarAttitude,
      @NonNull LinearLayout linStarResponse, @NonNull LinearLayout linStarSpeciality,
      @NonNull LinearLayout linX, @NonNull MaxRecyclerView recyclerview,
      @NonNull TextView tvReMsg, @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.lin = lin;
    this.linStarAttitude = linStarAttitude;
    this.linStarResponse = linStarResponse;
    this.linStarSpeciality = linStarSpeciality;
    this.linX = linX;
    this.recyclerview = recyclerview;
    this.tvReMsg = tvReMsg;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root element are not turned into LayoutParams; use
    // the three-argument overload when the item will sit in a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams that suit it, but attachToRoot
    // stays false so the root view itself is returned. Attaching happens below only on request,
    // and then parent must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Labelled block: a null lookup breaks out with id still holding the failing resource, so the
    // code after the block can name it. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      // This cast runs after the img_head check. A root that is not a LinearLayout and also lacks
      // img_head therefore reports the missing id; one that has img_head fails here with a
      // ClassCastException.
      LinearLayout lin = (LinearLayout) rootView;

      id = R.id.lin_starAttitude;
      LinearLayout linStarAttitude = ViewBindings.findChildViewById(rootView, id);
      if (linStarAttitude == null) {
        break missingId;
      }

      id = R.id.lin_starResponse;
      LinearLayout linStarResponse = ViewBindings.findChildViewById(rootView, id);
      if (linStarResponse == null) {
        break missingId;
      }

      id = R.id.lin_starSpeciality;
      LinearLayout linStarSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (linStarSpeciality == null) {
        break missingId;
      }

      id = R.id.lin_x;
      LinearLayout linX = ViewBindings.findChildViewById(rootView, id);
      if (linX == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      MaxRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_reMsg;
      TextView tvReMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvReMsg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemEvaluateBinding((LinearLayout) rootView, imgHead, lin, linStarAttitude,
          linStarResponse, linStarSpeciality, linX, recyclerview, tvReMsg, tvTime, tvUserName);
    }
    // Turns the numeric id into its package:type/entry name. For example, if tv_time is absent,
    // the seven lookups before it succeed and the message names tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
