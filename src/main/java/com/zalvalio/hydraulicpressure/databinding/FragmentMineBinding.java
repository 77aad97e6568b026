/*
 * Binds the fragment_mine layout: it inflates or accepts a LinearLayout root, locates each named
 * child (a CardView, frame and linear containers, a RecyclerView, text views and the included top
 * bar) and exposes them as final non-null fields. Both inflate overloads feed the inflated root to
 * bind, and bind alone calls the private constructor, so a FragmentMineBinding exists only when
 * every lookup succeeded. Lookups run in a fixed order and stop at the first miss, which decides
 * the id named in the thrown NullPointerException. The binding holds no other state; each call to
 * inflate or bind yields a new instance over the view tree it received.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.zalvalio.hydraulicpressure.R;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing the
 * concrete layout.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the bound tree; kept private and exposed only through getRoot, which narrows the
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final FrameLayout fragmentSex;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final FrameLayout layoutIntegral;

  @NonNull
  public final FrameLayout layoutMessage;

  @NonNull
  public final FrameLayout layoutMyVideo;

  @NonNull
  public final LinearLayout linFinish;

  @NonNull
  public final LinearLayout linFollow;

  @NonNull
  public final LinearLayout linLoad;

  @NonNull
  public final LinearLayout linMoney;

  @NonNull
  public final LinearLayout linMyBalance;

  @NonNull
  public final LinearLayout linMyFans;

  @NonNull
  public final LinearLayout linMyFollow;

  @NonNull
  public final LinearLayout linMyJf;

  @NonNull
  public final LinearLayout linOrderAll;

  @NonNull
  public final LinearLayout linShare;

  @NonNull
  public final LinearLayout linVideo;

  @NonNull
  public final LinearLayout linVip;

  @NonNull
  public final LinearLayout linWait;

  @NonNull
  public final LinearLayout linWx;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Holds a nested binding rather than a raw View, so the top bar's own children are reached
   * through that binding's fields.
   */
  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDjd;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvFs;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvJf;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvYe;

  /**
   * Private so that bind, after checking every lookup, is the only place an instance is made; the
   * arguments follow the same order as the field declarations and the lookups in bind.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull CardView cardview,
      @NonNull FrameLayout fragmentSex, @NonNull ImageView imageAvatar, @NonNull ImageView imgSex,
      @NonNull ImageView ivVip, @NonNull FrameLayout layoutIntegral,
      @NonNull FrameLayout layoutMessage, @NonNull FrameLayout layoutMyVideo,
      @NonNull LinearLayout linFinish, @NonNull LinearLayout linFollow,
      @NonNull LinearLayout linLoad, @NonNull LinearLayout linMoney,
      @NonNull LinearLayout linMyBalance, @NonNull LinearLayout linMyFans,
      @NonNull LinearLayout linMyFollow, @NonNull LinearLayout linMyJf,
      @NonNull LinearLayout linOrderAll, @NonNull LinearLayout linShare,
      @NonNull LinearLayout linVideo, @NonNull LinearLayout linVip, @NonNull LinearLayout linWait,
      @NonNull LinearLayout linWx, @NonNull RecyclerView recyclerview,
      @NonNull IncludeTopBinding top, @NonNull TextView tvAge, @NonNull TextView tvAll,
      @NonNull TextView tvDjd, @NonNull TextView tvExit, @NonNull TextView tvExpireDate,
      @NonNull TextView tvFs, @NonNull TextView tvGz, @NonNull TextView tvJf,
      @NonNull TextView tvName, @NonNull TextView tvOpenVip, @NonNull TextView tvYe) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.fragmentSex = fragmentSex;
    this.imageAvatar = imageAvatar;
    this.imgSex = imgSex;
    this.ivVip = ivVip;
    this.layoutIntegral = layoutIntegral;
    this.layoutMessage = layoutMessage;
    this.layoutMyVideo = layoutMyVideo;
    this.linFinish = linFinish;
    this.linFollow = linFollow;
    this.linLoad = linLoad;
    this.linMoney = linMoney;
    this.linMyBalance = linMyBalance;
    this.linMyFans = linMyFans;
    this.linMyFollow = linMyFollow;
    this.linMyJf = linMyJf;
    this.linOrderAll = linOrderAll;
    this.linShare = linShare;
    this.linVideo = linVideo;
    this.linVip = linVip;
    this.linWait = linWait;
    this.linWx = linWx;
    this.recyclerview = recyclerview;
    this.top = top;
    this.tvAge = tvAge;
    this.tvAll = tvAll;
    this.tvDjd = tvDjd;
    this.tvExit = tvExit;
    this.tvExpireDate = tvExpireDate;
    this.tvFs = tvFs;
    this.tvGz = tvGz;
    this.tvJf = tvJf;
    this.tvName = tvName;
    this.tvOpenVip = tvOpenVip;
    this.tvYe = tvYe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not turned into layout params and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params from it; attachToRoot stays
    // false so that the returned view is the layout's root, not the parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // With attachToParent true the root is added manually; parent must then be non-null, since it
    // is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the code after the block can still read which
    // lookup failed.
    int id;
    // Each break leaves this block with id set to the missing view's id; reaching the return means
    // every lookup found a view.
    missingId: {
      id = R.id.cardview;
      // findChildViewById is generic, so its result is cast to CardView on assignment; a view of
      // another type under this id throws ClassCastException rather than yielding null.
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.fragment_sex;
      FrameLayout fragmentSex = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSex == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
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

      // Three FrameLayout containers follow; as with every lookup, a missing one stops the scan
      // before any later id is checked.
      id = R.id.layout_integral;
      FrameLayout layoutIntegral = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntegral == null) {
        break missingId;
      }

      id = R.id.layout_message;
      FrameLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.layout_my_video;
      FrameLayout layoutMyVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyVideo == null) {
        break missingId;
      }

      // The lin_ containers are checked one after another; if both lin_load and lin_wx were
      // absent, the exception would name lin_load, the first one reached.
      id = R.id.lin_finish;
      LinearLayout linFinish = ViewBindings.findChildViewById(rootView, id);
      if (linFinish == null) {
        break missingId;
      }

      id = R.id.lin_follow;
      LinearLayout linFollow = ViewBindings.findChildViewById(rootView, id);
      if (linFollow == null) {
        break missingId;
      }

      id = R.id.lin_load;
      LinearLayout linLoad = ViewBindings.findChildViewById(rootView, id);
      if (linLoad == null) {
        break missingId;
      }

      id = R.id.lin_money;
      LinearLayout linMoney = ViewBindings.findChildViewById(rootView, id);
      if (linMoney == null) {
        break missingId;
      }

      id = R.id.lin_my_balance;
      LinearLayout linMyBalance = ViewBindings.findChildViewById(rootView, id);
      if (linMyBalance == null) {
        break missingId;
      }

      id = R.id.lin_my_fans;
      LinearLayout linMyFans = ViewBindings.findChildViewById(rootView, id);
      if (linMyFans == null) {
        break missingId;
      }

      id = R.id.lin_my_follow;
      LinearLayout linMyFollow = ViewBindings.findChildViewById(rootView, id);
      if (linMyFollow == null) {
        break missingId;
      }

      id = R.id.lin_my_jf;
      LinearLayout linMyJf = ViewBindings.findChildViewById(rootView, id);
      if (linMyJf == null) {
        break missingId;
      }

      id = R.id.lin_order_all;
      LinearLayout linOrderAll = ViewBindings.findChildViewById(rootView, id);
      if (linOrderAll == null) {
        break missingId;
      }

      id = R.id.lin_share;
      LinearLayout linShare = ViewBindings.findChildViewById(rootView, id);
      if (linShare == null) {
        break missingId;
      }

      id = R.id.lin_video;
      LinearLayout linVideo = ViewBindings.findChildViewById(rootView, id);
      if (linVideo == null) {
        break missingId;
      }

      id = R.id.lin_vip;
      LinearLayout linVip = ViewBindings.findChildViewById(rootView, id);
      if (linVip == null) {
        break missingId;
      }

      id = R.id.lin_wait;
      LinearLayout linWait = ViewBindings.findChildViewById(rootView, id);
      if (linWait == null) {
        break missingId;
      }

      id = R.id.lin_wx;
      LinearLayout linWx = ViewBindings.findChildViewById(rootView, id);
      if (linWx == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The RecyclerView is only located here; no adapter or layout manager is set by the binding.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.top;
      // The include is fetched as a plain View, because at this level only its id is known; its
      // contents are resolved by the nested binding.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Any exception from IncludeTopBinding.bind propagates from here, ahead of the checks on the
      // tv_ views below.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      // The remaining lookups are TextViews, checked down to tv_ye; finding the last one leads
      // straight to the constructor call.
      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_djd;
      TextView tvDjd = ViewBindings.findChildViewById(rootView, id);
      if (tvDjd == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_expireDate;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_fs;
      TextView tvFs = ViewBindings.findChildViewById(rootView, id);
      if (tvFs == null) {
        break missingId;
      }

      id = R.id.tv_gz;
      TextView tvGz = ViewBindings.findChildViewById(rootView, id);
      if (tvGz == null) {
        break missingId;
      }

      id = R.id.tv_jf;
      TextView tvJf = ViewBindings.findChildViewById(rootView, id);
      if (tvJf == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_ye;
      TextView tvYe = ViewBindings.findChildViewById(rootView, id);
      if (tvYe == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a wrong root type is reported only when every
      // child was present.
      return new FragmentMineBinding((LinearLayout) rootView, cardview, fragmentSex, imageAvatar,
          imgSex, ivVip, layoutIntegral, layoutMessage, layoutMyVideo, linFinish, linFollow, linLoad,
          linMoney, linMyBalance, linMyFans, linMyFollow, linMyJf, linOrderAll, linShare, linVideo,
          linVip, linWait, linWx, recyclerview, binding_top, tvAge, tvAll, tvDjd, tvExit,
          tvExpireDate, tvFs, tvGz, tvJf, tvName, tvOpenVip, tvYe);
    }
    // getResourceName turns the failing id into a package:type/entry name, for example
    // "<package>:id/tv_name" when tv_name is absent, which is appended to a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the absent view; it is not caught here and so reaches whoever
    // called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
