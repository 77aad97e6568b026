/*
 * Holds typed references to the views of the act_order_info layout so callers use fields instead
 * of repeated id lookups. Both inflate overloads build the view tree from that resource and pass
 * its root to bind. bind resolves every required child id in a fixed order and wraps the view
 * found for top in its own IncludeTop2Binding. Only after all lookups succeed does it call the
 * private constructor. If any id is absent, bind throws a NullPointerException naming that
 * resource, so an instance only exists once every looked-up view was found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.zalvalio.hydraulicpressure.R;
import com.youth.banner.Banner;

/**
 * The root is kept private and exposed through getRoot, while each child view is a public final
 * field; the ids bind looks up must all exist in the layout, since bind fails on the first one
 * that is absent.
 */
public final class ActOrderInfoBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to LinearLayout; a layout whose root is another type
   * fails with ClassCastException at the constructor call in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The assignment in bind casts the found view to Banner, so a view of another class under this
   * id fails there with ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView imageAfter;

  @NonNull
  public final ImageView imageAfter1;

  @NonNull
  public final ImageView imageCall;

  @NonNull
  public final ImageView imageChat;

  @NonNull
  public final ImageView imageFront;

  @NonNull
  public final ImageView imageFront1;

  @NonNull
  public final ImageView imageJb;

  /**
   * Same rule for the RoundImageView fields: the view under image_pic, image_pic2 and image_video
   * must be of that class or the cast in bind fails.
   */
  @NonNull
  public final RoundImageView imagePic;

  @NonNull
  public final RoundImageView imagePic2;

  @NonNull
  public final ImageView imageReceive;

  @NonNull
  public final RoundImageView imageVideo;

  @NonNull
  public final ImageView imageYtg;

  @NonNull
  public final ImageView ivNav;

  @NonNull
  public final ImageView ivVip;

  /**
   * layoutAfter1 and layoutFront1 are typed FrameLayout, so the layout must use FrameLayout or a
   * subclass for those ids.
   */
  @NonNull
  public final FrameLayout layoutAfter1;

  @NonNull
  public final FrameLayout layoutFront1;

  /**
   * Fields from here through linVideo are typed LinearLayout; each id must sit on a LinearLayout
   * or subclass in the layout, or bind fails on the cast.
   */
  @NonNull
  public final LinearLayout linDeductionMoney;

  @NonNull
  public final LinearLayout linDs;

  @NonNull
  public final LinearLayout linJiajiPrice;

  @NonNull
  public final LinearLayout linOrderMsgWorked1;

  @NonNull
  public final LinearLayout linOrderPic2;

  @NonNull
  public final LinearLayout linPic;

  @NonNull
  public final LinearLayout linReceive;

  @NonNull
  public final LinearLayout linRefundMoney;

  @NonNull
  public final LinearLayout linSchedule;

  @NonNull
  public final LinearLayout linSchedule1;

  @NonNull
  public final LinearLayout linTotalPrice;

  @NonNull
  public final LinearLayout linVideo;

  /**
   * Unlike the other fields this holds a nested binding built in bind from the view found for
   * R.id.top, so the included section's children are reached through top rather than as fields
   * here.
   */
  @NonNull
  public final IncludeTop2Binding top;

  /**
   * TextView fields from here to tvTotal: a view under any of these ids that is not a TextView or
   * subclass fails the assignment cast in bind.
   */
  @NonNull
  public final TextView tvAddPrice;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDeductionMoney;

  @NonNull
  public final TextView tvDeviceBrandModel;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistance1;

  @NonNull
  public final TextView tvDstime;

  @NonNull
  public final TextView tvJb;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLinker;

  @NonNull
  public final TextView tvLinkerMobile;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNameReceive;

  @NonNull
  public final TextView tvOrderDes;

  @NonNull
  public final TextView tvOrderFaultCode;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvOrderMoneyPlus;

  @NonNull
  public final TextView tvOrderMsgWorked;

  @NonNull
  public final TextView tvOrderno;

  @NonNull
  public final TextView tvRefundMoney;

  @NonNull
  public final TextView tvReviewStar;

  @NonNull
  public final TextView tvRewMoney;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so instances come only from bind after every lookup has returned a view; parameters
   * arrive in the same order as the fields and as bind's lookups.
   */
  private ActOrderInfoBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView imageAfter, @NonNull ImageView imageAfter1,
      @NonNull ImageView imageCall, @NonNull ImageView imageChat, @NonNull ImageView imageFront,
      @NonNull ImageView imageFront1, @NonNull ImageView imageJb,
      @NonNull RoundImageView imagePic, @NonNull RoundImageView imagePic2,
      @NonNull ImageView imageReceive, @NonNull RoundImageView imageVideo,
      @NonNull ImageView imageYtg, @NonNull ImageView ivNav, @NonNull ImageView ivVip,
      @NonNull FrameLayout layoutAfter1, @NonNull FrameLayout layoutFront1,
      @NonNull LinearLayout linDeductionMoney, @NonNull LinearLayout linDs,
      @NonNull LinearLayout linJiajiPrice, @NonNull LinearLayout linOrderMsgWorked1,
      @NonNull LinearLayout linOrderPic2, @NonNull LinearLayout linPic,
      @NonNull LinearLayout linReceive, @NonNull LinearLayout linRefundMoney,
      @NonNull LinearLayout linSchedule, @NonNull LinearLayout linSchedule1,
      @NonNull LinearLayout linTotalPrice, @NonNull LinearLayout linVideo,
      @NonNull IncludeTop2Binding top, @NonNull TextView tvAddPrice, @NonNull TextView tvAddress,
      @NonNull TextView tvDeductionMoney, @NonNull TextView tvDeviceBrandModel,
      @NonNull TextView tvDistance, @NonNull TextView tvDistance1, @NonNull TextView tvDstime,
      @NonNull TextView tvJb, @NonNull TextView tvLeft, @NonNull TextView tvLinker,
      @NonNull TextView tvLinkerMobile, @NonNull TextView tvMobile,
      @NonNull TextView tvNameReceive, @NonNull TextView tvOrderDes,
      @NonNull TextView tvOrderFaultCode, @NonNull TextView tvOrderMoney,
      @NonNull TextView tvOrderMoneyPlus, @NonNull TextView tvOrderMsgWorked,
      @NonNull TextView tvOrderno, @NonNull TextView tvRefundMoney,
      @NonNull TextView tvReviewStar, @NonNull TextView tvRewMoney, @NonNull TextView tvRight,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTotal) {
    // Plain reference assignments with no checks, so each field is the view in the live tree and
    // changes made through it act on that view.
    this.rootView = rootView;
    this.banner = banner;
    this.imageAfter = imageAfter;
    this.imageAfter1 = imageAfter1;
    this.imageCall = imageCall;
    this.imageChat = imageChat;
    this.imageFront = imageFront;
    this.imageFront1 = imageFront1;
    this.imageJb = imageJb;
    this.imagePic = imagePic;
    this.imagePic2 = imagePic2;
    this.imageReceive = imageReceive;
    this.imageVideo = imageVideo;
    this.imageYtg = imageYtg;
    this.ivNav = ivNav;
    this.ivVip = ivVip;
    this.layoutAfter1 = layoutAfter1;
    this.layoutFront1 = layoutFront1;
    this.linDeductionMoney = linDeductionMoney;
    this.linDs = linDs;
    this.linJiajiPrice = linJiajiPrice;
    this.linOrderMsgWorked1 = linOrderMsgWorked1;
    this.linOrderPic2 = linOrderPic2;
    this.linPic = linPic;
    this.linReceive = linReceive;
    this.linRefundMoney = linRefundMoney;
    this.linSchedule = linSchedule;
    this.linSchedule1 = linSchedule1;
    this.linTotalPrice = linTotalPrice;
    this.linVideo = linVideo;
    this.top = top;
    this.tvAddPrice = tvAddPrice;
    this.tvAddress = tvAddress;
    this.tvDeductionMoney = tvDeductionMoney;
    this.tvDeviceBrandModel = tvDeviceBrandModel;
    this.tvDistance = tvDistance;
    this.tvDistance1 = tvDistance1;
    this.tvDstime = tvDstime;
    this.tvJb = tvJb;
    this.tvLeft = tvLeft;
    this.tvLinker = tvLinker;
    this.tvLinkerMobile = tvLinkerMobile;
    this.tvMobile = tvMobile;
    this.tvNameReceive = tvNameReceive;
    this.tvOrderDes = tvOrderDes;
    this.tvOrderFaultCode = tvOrderFaultCode;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderMoneyPlus = tvOrderMoneyPlus;
    this.tvOrderMsgWorked = tvOrderMsgWorked;
    this.tvOrderno = tvOrderno;
    this.tvRefundMoney = tvRefundMoney;
    this.tvReviewStar = tvReviewStar;
    this.tvRewMoney = tvRewMoney;
    this.tvRight = tvRight;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
  }

  /**
   * Returns the same view passed to bind, narrowed to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against a parent and
   * the caller must place the returned root itself.
   */
  @NonNull
  public static ActOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the attach branch in the other overload is never taken on this
    // path.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params during inflation even though attaching is done
   * by hand; when attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which
    // bind needs as its starting view.
    View root = inflater.inflate(R.layout.act_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from act_order_info, not only ones from inflate; rootView must
   * be a LinearLayout, and ids are searched below it with ViewBindings.findChildViewById.
   */
  @NonNull
  public static ActOrderInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    // The labelled block lets each failed check jump straight to the exception code with id still
    // set, without nesting; the block ends in return, so only a break reaches the code after it.
    missingId: {
      // Assigning id before each lookup keeps the report accurate, since after a break it still
      // holds the id just searched for. Example: if banner, image_after and image_after1 are found
      // but image_call is not, id is R.id.image_call when the block is left.
      id = R.id.banner;
      // findChildViewById returns null when nothing has this id, which is why every lookup is
      // followed by a null check.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.image_after;
      ImageView imageAfter = ViewBindings.findChildViewById(rootView, id);
      if (imageAfter == null) {
        break missingId;
      }

      id = R.id.image_after1;
      ImageView imageAfter1 = ViewBindings.findChildViewById(rootView, id);
      if (imageAfter1 == null) {
        break missingId;
      }

      id = R.id.image_call;
      ImageView imageCall = ViewBindings.findChildViewById(rootView, id);
      if (imageCall == null) {
        break missingId;
      }

      id = R.id.image_chat;
      ImageView imageChat = ViewBindings.findChildViewById(rootView, id);
      if (imageChat == null) {
        break missingId;
      }

      id = R.id.image_front;
      ImageView imageFront = ViewBindings.findChildViewById(rootView, id);
      if (imageFront == null) {
        break missingId;
      }

      id = R.id.image_front1;
      ImageView imageFront1 = ViewBindings.findChildViewById(rootView, id);
      if (imageFront1 == null) {
        break missingId;
      }

      id = R.id.image_jb;
      ImageView imageJb = ViewBindings.findChildViewById(rootView, id);
      if (imageJb == null) {
        break missingId;
      }

      // The view found under image_pic is cast to RoundImageView on assignment; a plain ImageView
      // under this id would throw ClassCastException here rather than the missing-view exception.
      id = R.id.image_pic;
      RoundImageView imagePic = ViewBindings.findChildViewById(rootView, id);
      if (imagePic == null) {
        break missingId;
      }

      id = R.id.image_pic2;
      RoundImageView imagePic2 = ViewBindings.findChildViewById(rootView, id);
      if (imagePic2 == null) {
        break missingId;
      }

      id = R.id.image_receive;
      ImageView imageReceive = ViewBindings.findChildViewById(rootView, id);
      if (imageReceive == null) {
        break missingId;
      }

      id = R.id.image_video;
      RoundImageView imageVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageVideo == null) {
        break missingId;
      }

      id = R.id.image_ytg;
      ImageView imageYtg = ViewBindings.findChildViewById(rootView, id);
      if (imageYtg == null) {
        break missingId;
      }

      id = R.id.iv_nav;
      ImageView ivNav = ViewBindings.findChildViewById(rootView, id);
      if (ivNav == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout_after1;
      FrameLayout layoutAfter1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAfter1 == null) {
        break missingId;
      }

      id = R.id.layout_front1;
      FrameLayout layoutFront1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFront1 == null) {
        break missingId;
      }

      id = R.id.lin_deductionMoney;
      LinearLayout linDeductionMoney = ViewBindings.findChildViewById(rootView, id);
      if (linDeductionMoney == null) {
        break missingId;
      }

      id = R.id.lin_ds;
      LinearLayout linDs = ViewBindings.findChildViewById(rootView, id);
      if (linDs == null) {
        break missingId;
      }

      id = R.id.lin_jiaji_price;
      LinearLayout linJiajiPrice = ViewBindings.findChildViewById(rootView, id);
      if (linJiajiPrice == null) {
        break missingId;
      }

      id = R.id.lin_orderMsgWorked1;
      LinearLayout linOrderMsgWorked1 = ViewBindings.findChildViewById(rootView, id);
      if (linOrderMsgWorked1 == null) {
        break missingId;
      }

      id = R.id.lin_orderPic2;
      LinearLayout linOrderPic2 = ViewBindings.findChildViewById(rootView, id);
      if (linOrderPic2 == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported when several are missing. With both
      // lin_pic and tv_time absent, lin_pic is reported because it is checked first.
      id = R.id.lin_pic;
      LinearLayout linPic = ViewBindings.findChildViewById(rootView, id);
      if (linPic == null) {
        break missingId;
      }

      id = R.id.lin_receive;
      LinearLayout linReceive = ViewBindings.findChildViewById(rootView, id);
      if (linReceive == null) {
        break missingId;
      }

      id = R.id.lin_refundMoney;
      LinearLayout linRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (linRefundMoney == null) {
        break missingId;
      }

      id = R.id.lin_schedule;
      LinearLayout linSchedule = ViewBindings.findChildViewById(rootView, id);
      if (linSchedule == null) {
        break missingId;
      }

      id = R.id.lin_schedule1;
      LinearLayout linSchedule1 = ViewBindings.findChildViewById(rootView, id);
      if (linSchedule1 == null) {
        break missingId;
      }

      id = R.id.lin_total_price;
      LinearLayout linTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (linTotalPrice == null) {
        break missingId;
      }

      id = R.id.lin_video;
      LinearLayout linVideo = ViewBindings.findChildViewById(rootView, id);
      if (linVideo == null) {
        break missingId;
      }

      id = R.id.top;
      // Looked up as a plain View, leaving the included root's type to IncludeTop2Binding; a null
      // here is reported as R.id.top before that binding is built.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Binding the include right after its lookup means whatever IncludeTop2Binding.bind does
      // with the found view happens before the remaining tv_ lookups.
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_add_price;
      TextView tvAddPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPrice == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_deductionMoney;
      TextView tvDeductionMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductionMoney == null) {
        break missingId;
      }

      id = R.id.tv_deviceBrandModel;
      TextView tvDeviceBrandModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBrandModel == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance1;
      TextView tvDistance1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance1 == null) {
        break missingId;
      }

      id = R.id.tv_dstime;
      TextView tvDstime = ViewBindings.findChildViewById(rootView, id);
      if (tvDstime == null) {
        break missingId;
      }

      id = R.id.tv_jb;
      TextView tvJb = ViewBindings.findChildViewById(rootView, id);
      if (tvJb == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_linker;
      TextView tvLinker = ViewBindings.findChildViewById(rootView, id);
      if (tvLinker == null) {
        break missingId;
      }

      id = R.id.tv_linkerMobile;
      TextView tvLinkerMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkerMobile == null) {
        break missingId;
      }

      id = R.id.tv_Mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name_receive;
      TextView tvNameReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvNameReceive == null) {
        break missingId;
      }

      id = R.id.tv_orderDes;
      TextView tvOrderDes = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDes == null) {
        break missingId;
      }

      id = R.id.tv_orderFaultCode;
      TextView tvOrderFaultCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFaultCode == null) {
        break missingId;
      }

      id = R.id.tv_orderMoney;
      TextView tvOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_orderMoneyPlus;
      TextView tvOrderMoneyPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoneyPlus == null) {
        break missingId;
      }

      id = R.id.tv_orderMsgWorked;
      TextView tvOrderMsgWorked = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMsgWorked == null) {
        break missingId;
      }

      id = R.id.tv_orderno;
      TextView tvOrderno = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderno == null) {
        break missingId;
      }

      id = R.id.tv_refundMoney;
      TextView tvRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundMoney == null) {
        break missingId;
      }

      id = R.id.tv_reviewStar;
      TextView tvReviewStar = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewStar == null) {
        break missingId;
      }

      id = R.id.tv_rewMoney;
      TextView tvRewMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRewMoney == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast here is where the root's
      // type is checked, throwing ClassCastException if it is not a LinearLayout.
      return new ActOrderInfoBinding((LinearLayout) rootView, banner, imageAfter, imageAfter1,
          imageCall, imageChat, imageFront, imageFront1, imageJb, imagePic, imagePic2,
          imageReceive, imageVideo, imageYtg, ivNav, ivVip, layoutAfter1, layoutFront1,
          linDeductionMoney, linDs, linJiajiPrice, linOrderMsgWorked1, linOrderPic2, linPic,
          linReceive, linRefundMoney, linSchedule, linSchedule1, linTotalPrice, linVideo,
          binding_top, tvAddPrice, tvAddress, tvDeductionMoney, tvDeviceBrandModel, tvDistance,
          tvDistance1, tvDstime, tvJb, tvLeft, tvLinker, tvLinkerMobile, tvMobile, tvNameReceive,
          tvOrderDes, tvOrderFaultCode, tvOrderMoney, tvOrderMoneyPlus, tvOrderMsgWorked, tvOrderno,
          tvRefundMoney, tvReviewStar, tvRewMoney, tvRight, tvStatus, tvTime, tvTotal);
    }
    // getResourceName gives the full name in package:type/entry form, such as
    // <package>:id/image_call, so the message names the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always surfaces as this exception, passed on to
    // whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
