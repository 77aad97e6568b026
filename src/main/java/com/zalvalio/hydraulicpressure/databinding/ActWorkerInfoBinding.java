/*
 * Gives typed access to the thirteen id-bearing child entries of an inflated
 * R.layout.act_worker_info tree, with the LinearLayout root behind getRoot. Callers use an inflate
 * overload or call bind directly on an existing tree; either path ends in bind, which looks up
 * each id in declaration order and builds the instance only when all are present. A missing id
 * aborts with a NullPointerException naming the resource, and a wrong-typed view or root fails
 * with ClassCastException, so no partly bound instance can exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvalio.hydraulicpressure.R;

/** Holds every view with an id in R.layout.act_worker_info. */
public final class ActWorkerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageChat;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout linLook;

  @NonNull
  public final LinearLayout linX;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Not a View but the nested binding built from the included entry's root, so its views are
   * reached as fields of IncludeTop2Binding through this reference.
   */
  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvRealSkill;

  @NonNull
  public final TextView tvTotal;

  /**
   * Stores references only; every argument was already checked by bind, its sole caller.
   */
  private ActWorkerInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAvatar, @NonNull ImageView imageChat, @NonNull ImageView imgSex, @NonNull ImageView ivVip, @NonNull LinearLayout linLook, @NonNull LinearLayout linX, @NonNull RecyclerView recyclerview, @NonNull IncludeTop2Binding top, @NonNull TextView tvAge, @NonNull TextView tvName, @NonNull TextView tvOrderNumber, @NonNull TextView tvRealSkill, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.imageChat = imageChat;
    this.imgSex = imgSex;
    this.ivVip = ivVip;
    this.linLook = linLook;
    this.linX = linX;
    this.recyclerview = recyclerview;
    this.top = top;
    this.tvAge = tvAge;
    this.tvName = tvName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvRealSkill = tvRealSkill;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent; the returned root is unattached and its layout
   * params are not resolved against any container.
   */
  @NonNull
  public static ActWorkerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater.inflate so the returned View is the layout's own root
   * rather than the parent, which is what bind must search; attaching is then done by hand, and
   * that needs a non-null parent.
   */
  @NonNull
  public static ActWorkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_worker_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block gives every failed lookup one exit: each break jumps past the return to the
   * code that turns id into a message. Example: with img_sex missing, image_avatar and image_chat
   * bind, id becomes R.id.img_sex, the break fires, and later ids such as iv_vip are never looked
   * up.
   */
  @NonNull
  public static ActWorkerInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.image_chat;
      ImageView imageChat = ViewBindings.findChildViewById(rootView, id);
      if (imageChat == null) {
        break missingId;
      }

      id = R.id.img_sex;
      ImageView imgSex = ViewBindings.findChildViewById(rootView, id);
      if (imgSex == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.lin_look;
      LinearLayout linLook = ViewBindings.findChildViewById(rootView, id);
      if (linLook == null) {
        break missingId;
      }

      id = R.id.lin_x;
      LinearLayout linX = ViewBindings.findChildViewById(rootView, id);
      if (linX == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.top;
      // Looked up as a plain View and then wrapped by IncludeTop2Binding.bind; that call runs
      // before tv_age is checked, so failures surface in field order.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_orderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_realSkill;
      TextView tvRealSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvRealSkill == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the LinearLayout cast is the last check.
      return new ActWorkerInfoBinding((LinearLayout) rootView, imageAvatar, imageChat, imgSex, ivVip, linLook, linX, recyclerview, binding_top, tvAge, tvName, tvOrderNumber, tvRealSkill, tvTotal);
    }
    // getResourceName gives the package:type/entry form; since ids such as recyclerview and top
    // are used by several bindings in this package, the message names the id but not which layout
    // was inflated.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
