/*
 * Binds the sixteen id-bearing views of its layout to final fields: one ImageView, five
 * LinearLayouts, the header include and nine TextViews. inflate builds the layout and calls bind.
 * bind looks the views up one after another in the labeled block missingId and stops at the first
 * absent one, and only a complete set reaches the private constructor. The lookup order and the
 * constructor order follow the id text, which differs from the order in which the fields are
 * declared.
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

import com.zalvalio.hydraulicpressure.R;

/**
 * Holds the views of R.layout.act_agent (the city agent dashboard).
 */
public final class ActAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final LinearLayout linCityOrder;

  @NonNull
  public final LinearLayout linCityUser;

  @NonNull
  public final LinearLayout linCityVip;

  @NonNull
  public final LinearLayout linShare;

  @NonNull
  public final LinearLayout linWallet;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvAddrAddr;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvThisMonthMoney;

  @NonNull
  public final TextView tvTodayMoney;

  @NonNull
  public final TextView tvTodayOrderCount;

  /**
   * Declared after tvTodayOrderCount, but looked up and passed to the constructor between tvPrice
   * and tvThisMonthMoney.
   */
  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvUserCount;

  /**
   * Takes the views in id order. Every argument is one that bind has already found, so none of
   * them is null.
   */
  private ActAgentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHead, @NonNull LinearLayout linCityOrder, @NonNull LinearLayout linCityUser, @NonNull LinearLayout linCityVip, @NonNull LinearLayout linShare, @NonNull LinearLayout linWallet, @NonNull IncludeTop2Binding top, @NonNull TextView tvAddrAddr, @NonNull TextView tvArea, @NonNull TextView tvNickname, @NonNull TextView tvPrice, @NonNull TextView tvSure, @NonNull TextView tvThisMonthMoney, @NonNull TextView tvTodayMoney, @NonNull TextView tvTodayOrderCount, @NonNull TextView tvUserCount) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.linCityOrder = linCityOrder;
    this.linCityUser = linCityUser;
    this.linCityVip = linCityVip;
    this.linShare = linShare;
    this.linWallet = linWallet;
    this.top = top;
    this.tvAddrAddr = tvAddrAddr;
    this.tvArea = tvArea;
    this.tvNickname = tvNickname;
    this.tvPrice = tvPrice;
    this.tvSure = tvSure;
    this.tvThisMonthMoney = tvThisMonthMoney;
    this.tvTodayMoney = tvTodayMoney;
    this.tvTodayOrderCount = tvTodayOrderCount;
    this.tvUserCount = tvUserCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens below when attachToParent is set, and
    // then a null parent makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.act_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAgentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so once a break leaves the block it holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. With both lin_share and
      // tv_area absent, only lin_share is reported.
      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.lin_city_order;
      LinearLayout linCityOrder = ViewBindings.findChildViewById(rootView, id);
      if (linCityOrder == null) {
        break missingId;
      }

      id = R.id.lin_city_user;
      LinearLayout linCityUser = ViewBindings.findChildViewById(rootView, id);
      if (linCityUser == null) {
        break missingId;
      }

      id = R.id.lin_city_vip;
      LinearLayout linCityVip = ViewBindings.findChildViewById(rootView, id);
      if (linCityVip == null) {
        break missingId;
      }

      id = R.id.lin_share;
      LinearLayout linShare = ViewBindings.findChildViewById(rootView, id);
      if (linShare == null) {
        break missingId;
      }

      id = R.id.lin_wallet;
      LinearLayout linWallet = ViewBindings.findChildViewById(rootView, id);
      if (linWallet == null) {
        break missingId;
      }

      id = R.id.top;
      // The include is fetched as a plain View and wrapped in IncludeTop2Binding in the next step.
      // A missing include is reported like any other view.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_addrAddr;
      TextView tvAddrAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrAddr == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // tv_sure comes right after tv_price here because the ids are checked in text order.
      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_thisMonthMoney;
      TextView tvThisMonthMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvThisMonthMoney == null) {
        break missingId;
      }

      id = R.id.tv_todayMoney;
      TextView tvTodayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayMoney == null) {
        break missingId;
      }

      id = R.id.tv_todayOrderCount;
      TextView tvTodayOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_userCount;
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all sixteen lookups pass, so a root of another
      // type throws ClassCastException, not the missing-view error. The arguments must stay in the
      // constructor's order: several share the TextView type, and a swap would still compile.
      return new ActAgentBinding((LinearLayout) rootView, imgHead, linCityOrder, linCityUser, linCityVip, linShare, linWallet, binding_top, tvAddrAddr, tvArea, tvNickname, tvPrice, tvSure, tvThisMonthMoney, tvTodayMoney, tvTodayOrderCount, tvUserCount);
    }
    // Reached only through a break. getResourceName turns the stored id into its package-qualified
    // name, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
