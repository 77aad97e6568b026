/*
 * Binds the act_master_order_info layout to typed fields so callers can reach its views without
 * their own findViewById calls. The path is either inflate, which builds the layout and hands the
 * root to bind, or bind alone on an already inflated root. bind looks up each required id in a
 * fixed order and stops at the first one that is absent, then throws with that id's resource name.
 * When every lookup succeeds, the private constructor stores the views once and they stay fixed
 * for the life of the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.zalvalio.hydraulicpressure.R;
import com.youth.banner.Banner;

/**
 * Every view field is public and final, and is set only through bind. Holding one instance
 * therefore gives access to the whole view tree for as long as the root view is kept alive.
 */
public final class ActMasterOrderInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class. It is private and exposed
   * only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup's assignment to this type means the element carrying this id must be a Banner or a
   * subclass of it. Otherwise bind fails with ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public final Banner banner;

  /**
   * This is the single EditText in the binding. It holds user-entered text, and the TextView and
   * LinearLayout fields with matching names are separate views with their own ids.
   */
  @NonNull
  public final EditText edOrderMsgWorked;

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
   * Typed with the library's RoundImageView rather than ImageView, so the layout must declare that
   * class at this id. The same rule applies to imagePic2 and imageVideo.
   */
  @NonNull
  public final RoundImageView imagePic;

  @NonNull
  public final RoundImageView imagePic2;

  @NonNull
  public final ImageView imageUserHeader;

  @NonNull
  public final RoundImageView imageVideo;

  @NonNull
  public final ImageView imageYtg;

  @NonNull
  public final ImageView ivDel1;

  @NonNull
  public final ImageView ivDel2;

  @NonNull
  public final ImageView ivDel3;

  @NonNull
  public final ImageView ivDel4;

  @NonNull
  public final ImageView ivNav;

  @NonNull
  public final ImageView ivVip;

  /**
   * These two FrameLayout containers are looked up like any other required id. If either is absent
   * from the layout, bind throws even though the code may never touch it.
   */
  @NonNull
  public final FrameLayout layoutAfter1;

  @NonNull
  public final FrameLayout layoutFront1;

  @NonNull
  public final LinearLayout linDs;

  @NonNull
  public final LinearLayout linGetOrderMoney;

  @NonNull
  public final LinearLayout linJiajiPrice;

  @NonNull
  public final LinearLayout linOrderMsgWorked;

  @NonNull
  public final LinearLayout linOrderMsgWorked1;

  @NonNull
  public final LinearLayout linOrderPic2;

  @NonNull
  public final LinearLayout linPic;

  @NonNull
  public final LinearLayout linReceive;

  @NonNull
  public final LinearLayout linSchedule;

  @NonNull
  public final LinearLayout linSchedule1;

  @NonNull
  public final LinearLayout linTotalPrice;

  @NonNull
  public final LinearLayout linVideo;

  /**
   * Holds a nested binding for the included layout, not a raw view. Its own views are reached
   * through this object's fields.
   */
  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDeviceBrandModel;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistance1;

  @NonNull
  public final TextView tvDstime;

  @NonNull
  public final TextView tvGetOrderMoney;

  @NonNull
  public final TextView tvJb;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLinker;

  @NonNull
  public final TextView tvLinkerMobile;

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
  public final TextView tvRewMoney;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so the only way to obtain an instance is through bind, which runs after every lookup
   * has succeeded. Many parameters share the TextView or LinearLayout type. Swapping two arguments
   * in bind's call would still compile but would wire the wrong views to the fields.
   */
  private ActMasterOrderInfoBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull EditText edOrderMsgWorked, @NonNull ImageView imageAfter,
      @NonNull ImageView imageAfter1, @NonNull ImageView imageCall, @NonNull ImageView imageChat,
      @NonNull ImageView imageFront, @NonNull ImageView imageFront1, @NonNull ImageView imageJb,
      @NonNull RoundImageView imagePic, @NonNull RoundImageView imagePic2,
      @NonNull ImageView imageUserHeader, @NonNull RoundImageView imageVideo,
      @NonNull ImageView imageYtg, @NonNull ImageView ivDel1, @NonNull ImageView ivDel2,
      @NonNull ImageView ivDel3, @NonNull ImageView ivDel4, @NonNull ImageView ivNav,
      @NonNull ImageView ivVip, @NonNull FrameLayout layoutAfter1, @NonNull FrameLayout layoutFront1,
      @NonNull LinearLayout linDs, @NonNull LinearLayout linGetOrderMoney,
      @NonNull LinearLayout linJiajiPrice, @NonNull LinearLayout linOrderMsgWorked,
      @NonNull LinearLayout linOrderMsgWorked1, @NonNull LinearLayout linOrderPic2,
      @NonNull LinearLayout linPic, @NonNull LinearLayout linReceive,
      @NonNull LinearLayout linSchedule, @NonNull LinearLayout linSchedule1,
      @NonNull LinearLayout linTotalPrice, @NonNull LinearLayout linVideo,
      @NonNull IncludeTop2Binding top, @NonNull TextView tvAddress,
      @NonNull TextView tvDeviceBrandModel, @NonNull TextView tvDistance,
      @NonNull TextView tvDistance1, @NonNull TextView tvDstime,
      @NonNull TextView tvGetOrderMoney, @NonNull TextView tvJb, @NonNull TextView tvLeft,
      @NonNull TextView tvLinker, @NonNull TextView tvLinkerMobile, @NonNull TextView tvOrderDes,
      @NonNull TextView tvOrderFaultCode, @NonNull TextView tvOrderMoney,
      @NonNull TextView tvOrderMoneyPlus, @NonNull TextView tvOrderMsgWorked,
      @NonNull TextView tvOrderno, @NonNull TextView tvRewMoney, @NonNull TextView tvRight,
      @NonNull TextView tvSize, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTotal, @NonNull TextView tvUserName) {
    // These are plain reference assignments with no null checks. The non-null guarantee comes
    // entirely from bind breaking out before it reaches the constructor.
    this.rootView = rootView;
    this.banner = banner;
    this.edOrderMsgWorked = edOrderMsgWorked;
    this.imageAfter = imageAfter;
    this.imageAfter1 = imageAfter1;
    this.imageCall = imageCall;
    this.imageChat = imageChat;
    this.imageFront = imageFront;
    this.imageFront1 = imageFront1;
    this.imageJb = imageJb;
    this.imagePic = imagePic;
    this.imagePic2 = imagePic2;
    this.imageUserHeader = imageUserHeader;
    this.imageVideo = imageVideo;
    this.imageYtg = imageYtg;
    this.ivDel1 = ivDel1;
    this.ivDel2 = ivDel2;
    this.ivDel3 = ivDel3;
    this.ivDel4 = ivDel4;
    this.ivNav = ivNav;
    this.ivVip = ivVip;
    this.layoutAfter1 = layoutAfter1;
    this.layoutFront1 = layoutFront1;
    this.linDs = linDs;
    this.linGetOrderMoney = linGetOrderMoney;
    this.linJiajiPrice = linJiajiPrice;
    this.linOrderMsgWorked = linOrderMsgWorked;
    this.linOrderMsgWorked1 = linOrderMsgWorked1;
    this.linOrderPic2 = linOrderPic2;
    this.linPic = linPic;
    this.linReceive = linReceive;
    this.linSchedule = linSchedule;
    this.linSchedule1 = linSchedule1;
    this.linTotalPrice = linTotalPrice;
    this.linVideo = linVideo;
    this.top = top;
    this.tvAddress = tvAddress;
    this.tvDeviceBrandModel = tvDeviceBrandModel;
    this.tvDistance = tvDistance;
    this.tvDistance1 = tvDistance1;
    this.tvDstime = tvDstime;
    this.tvGetOrderMoney = tvGetOrderMoney;
    this.tvJb = tvJb;
    this.tvLeft = tvLeft;
    this.tvLinker = tvLinker;
    this.tvLinkerMobile = tvLinkerMobile;
    this.tvOrderDes = tvOrderDes;
    this.tvOrderFaultCode = tvOrderFaultCode;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderMoneyPlus = tvOrderMoneyPlus;
    this.tvOrderMsgWorked = tvOrderMsgWorked;
    this.tvOrderno = tvOrderno;
    this.tvRewMoney = tvRewMoney;
    this.tvRight = tvRight;
    this.tvSize = tvSize;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the same root view that was passed to bind, with no copy and no new view. Anything
   * done through this object acts on that one tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. Without a parent, layout parameters set on the root element of
   * the layout are not applied when the view is inflated.
   */
  @NonNull
  public static ActMasterOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActMasterOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach argument, even when a parent is given. The parent is used
    // only to build layout parameters for the root. Attaching is done separately below so that the
    // view passed to bind is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.act_master_order_info, parent, false);
    if (attachToParent) {
      // Adds the view after inflation, so the parent gains exactly one child, the root returned by
      // this binding.
      parent.addView(root);
    }
    // Missing views are reported by bind only after the root may already have been added to
    // parent. The parent keeps that child even if the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any inflated view, but the view must be a LinearLayout root whose children include
   * every id below. Example: if both banner and tv_address are absent, only banner is reported,
   * because the checks stop at the first miss.
   */
  @NonNull
  public static ActMasterOrderInfoBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked. It stays in scope after the labeled block, so the
    // throw at the end can name the id that failed.
    int id;
    // A labeled block stands in for a chain of nested ifs. Each break jumps past the constructor
    // call straight to the exception code, and normal flow out of the block only happens through
    // the return.
    missingId: {
      // The id is assigned before the lookup, not after. This keeps the value read by the
      // exception code in step with the view that came back null.
      id = R.id.banner;
      // findChildViewById searches the root's descendants, not the root itself. The result is cast
      // to the declared variable type at this assignment.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant carries this id. That case alone leads to the
      // missing-view exception, since a wrong type fails earlier with a cast error.
      if (banner == null) {
        break missingId;
      }

      id = R.id.ed_orderMsgWorked;
      EditText edOrderMsgWorked = ViewBindings.findChildViewById(rootView, id);
      if (edOrderMsgWorked == null) {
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

      id = R.id.image_pic;
      // The cast to the library type happens here. An element with this id that is a plain
      // ImageView would throw ClassCastException at this point.
      RoundImageView imagePic = ViewBindings.findChildViewById(rootView, id);
      if (imagePic == null) {
        break missingId;
      }

      id = R.id.image_pic2;
      RoundImageView imagePic2 = ViewBindings.findChildViewById(rootView, id);
      if (imagePic2 == null) {
        break missingId;
      }

      id = R.id.image_userHeader;
      ImageView imageUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageUserHeader == null) {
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

      id = R.id.iv_del1;
      ImageView ivDel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDel1 == null) {
        break missingId;
      }

      id = R.id.iv_del2;
      ImageView ivDel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDel2 == null) {
        break missingId;
      }

      id = R.id.iv_del3;
      ImageView ivDel3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDel3 == null) {
        break missingId;
      }

      id = R.id.iv_del4;
      ImageView ivDel4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDel4 == null) {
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

      id = R.id.lin_ds;
      LinearLayout linDs = ViewBindings.findChildViewById(rootView, id);
      if (linDs == null) {
        break missingId;
      }

      id = R.id.lin_getOrderMoney;
      LinearLayout linGetOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (linGetOrderMoney == null) {
        break missingId;
      }

      id = R.id.lin_jiaji_price;
      LinearLayout linJiajiPrice = ViewBindings.findChildViewById(rootView, id);
      if (linJiajiPrice == null) {
        break missingId;
      }

      id = R.id.lin_orderMsgWorked;
      LinearLayout linOrderMsgWorked = ViewBindings.findChildViewById(rootView, id);
      if (linOrderMsgWorked == null) {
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
      // Fetched as a plain View because it is the root of an included layout. Its children are
      // bound by a separate binding class.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The nested binding is built right away, before any of the text views below are checked.
      // Whatever that bind does on a faulty include happens ahead of the later lookups.
      IncludeTop2Binding bindingTop = IncludeTop2Binding.bind(top);

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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

      id = R.id.tv_getOrderMoney;
      TextView tvGetOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvGetOrderMoney == null) {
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

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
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

      // This is the last required id. Reaching the return below proves that all lookups in this
      // method found a view.
      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a LinearLayout
      // fails here with ClassCastException rather than the missing-view message.
      return new ActMasterOrderInfoBinding((LinearLayout) rootView, banner, edOrderMsgWorked,
          imageAfter, imageAfter1, imageCall, imageChat, imageFront, imageFront1, imageJb,
          imagePic, imagePic2, imageUserHeader, imageVideo, imageYtg, ivDel1, ivDel2, ivDel3, ivDel4,
          ivNav, ivVip, layoutAfter1, layoutFront1, linDs, linGetOrderMoney, linJiajiPrice,
          linOrderMsgWorked, linOrderMsgWorked1, linOrderPic2, linPic, linReceive, linSchedule,
          linSchedule1, linTotalPrice, linVideo, bindingTop, tvAddress, tvDeviceBrandModel,
          tvDistance, tvDistance1, tvDstime, tvGetOrderMoney, tvJb, tvLeft, tvLinker, tvLinkerMobile,
          tvOrderDes, tvOrderFaultCode, tvOrderMoney, tvOrderMoneyPlus, tvOrderMsgWorked, tvOrderno,
          tvRewMoney, tvRight, tvSize, tvStatus, tvTime, tvTotal, tvUserName);
    }
    // Converts the numeric id of the first missing view into its resource name for the message.
    // This runs only after a break, so id always holds the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with the resource name appended to a fixed prefix. The same
    // pattern repeats in each binding in the package.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
