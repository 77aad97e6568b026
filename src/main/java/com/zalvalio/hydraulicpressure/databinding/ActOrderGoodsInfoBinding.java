/*
 * Binds the act_order_goods_info layout, whose root is a LinearLayout, to sixteen typed fields
 * plus the root. inflate builds the view tree and passes its root to bind. bind resolves each
 * child by id in a fixed sequence, converts the included top bar into an IncludeTop2Binding, and
 * calls the private constructor only when all lookups succeed. A missing child ends the sequence
 * and turns into a NullPointerException naming that id. Callers therefore either get every view or
 * an exception, never a partial result.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

/**
 * No public constructor exists, so instances come only from bind and every field is final and
 * non-null.
 */
public final class ActOrderGoodsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout linAddress;

  @NonNull
  public final LinearLayout linAddressInfo;

  /**
   * Declared as a ConstraintLayout, although its siblings with the same prefix are LinearLayouts.
   * The lookup result is assigned to this type, so the layout element must really be a
   * ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linImg;

  @NonNull
  public final LinearLayout linOrderDate;

  @NonNull
  public final LinearLayout linOrderno;

  @NonNull
  public final LinearLayout linWuliu;

  /**
   * Binding of the included top bar; its children are reached through this object, not through
   * fields here.
   */
  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvAddrAddr;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvGname;

  @NonNull
  public final TextView tvJf;

  /**
   * A separate view with its own id, tv_jf1, distinct from tvJf; both are required by bind.
   */
  @NonNull
  public final TextView tvJf1;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvUser;

  private ActOrderGoodsInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout linAddress, @NonNull LinearLayout linAddressInfo,
      @NonNull ConstraintLayout linImg, @NonNull LinearLayout linOrderDate,
      @NonNull LinearLayout linOrderno, @NonNull LinearLayout linWuliu,
      @NonNull IncludeTop2Binding top, @NonNull TextView tvAddrAddr, @NonNull TextView tvAreaCode,
      @NonNull TextView tvCreateTime, @NonNull TextView tvGname, @NonNull TextView tvJf,
      @NonNull TextView tvJf1, @NonNull TextView tvOrderNo, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.img = img;
    this.linAddress = linAddress;
    this.linAddressInfo = linAddressInfo;
    this.linImg = linImg;
    this.linOrderDate = linOrderDate;
    this.linOrderno = linOrderno;
    this.linWuliu = linWuliu;
    this.top = top;
    this.tvAddrAddr = tvAddrAddr;
    this.tvAreaCode = tvAreaCode;
    this.tvCreateTime = tvCreateTime;
    this.tvGname = tvGname;
    this.tvJf = tvJf;
    this.tvJf1 = tvJf1;
    this.tvOrderNo = tvOrderNo;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOrderGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the inflated root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrderGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root. When requested, attaching
    // happens through addView below, and bind still receives that root rather than the parent.
    View root = inflater.inflate(R.layout.act_order_goods_info, parent, false);
    // Requires a non-null parent whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOrderGoodsInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.img;
      // findChildViewById looks only at descendants of rootView, so the root cannot satisfy any of
      // these ids.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lin_address;
      LinearLayout linAddress = ViewBindings.findChildViewById(rootView, id);
      if (linAddress == null) {
        break missingId;
      }

      id = R.id.lin_address_info;
      LinearLayout linAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (linAddressInfo == null) {
        break missingId;
      }

      id = R.id.lin_img;
      // The generic lookup is typed by this assignment, which is what enforces the
      // ConstraintLayout type noted on the field.
      ConstraintLayout linImg = ViewBindings.findChildViewById(rootView, id);
      if (linImg == null) {
        break missingId;
      }

      // The id mixes case as lin_orderDate, while the next one is lin_orderno. Each must match the
      // layout exactly, since the lookup is by id.
      id = R.id.lin_orderDate;
      LinearLayout linOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (linOrderDate == null) {
        break missingId;
      }

      id = R.id.lin_orderno;
      LinearLayout linOrderno = ViewBindings.findChildViewById(rootView, id);
      if (linOrderno == null) {
        break missingId;
      }

      id = R.id.lin_wuliu;
      LinearLayout linWuliu = ViewBindings.findChildViewById(rootView, id);
      if (linWuliu == null) {
        break missingId;
      }

      id = R.id.top;
      // Found as a plain View. IncludeTop2Binding.bind is reached only after the view is known to
      // exist.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      // Ids such as tv_addrAddr and tv_areaCode keep their layout spelling; renaming one in the
      // layout without updating it here makes bind throw.
      id = R.id.tv_addrAddr;
      TextView tvAddrAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrAddr == null) {
        break missingId;
      }

      id = R.id.tv_areaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_gname;
      TextView tvGname = ViewBindings.findChildViewById(rootView, id);
      if (tvGname == null) {
        break missingId;
      }

      id = R.id.tv_jf;
      TextView tvJf = ViewBindings.findChildViewById(rootView, id);
      if (tvJf == null) {
        break missingId;
      }

      id = R.id.tv_jf1;
      TextView tvJf1 = ViewBindings.findChildViewById(rootView, id);
      if (tvJf1 == null) {
        break missingId;
      }

      id = R.id.tv_orderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast assumes the bound view is this
      // layout's LinearLayout root.
      return new ActOrderGoodsInfoBinding((LinearLayout) rootView, img, linAddress, linAddressInfo,
          linImg, linOrderDate, linOrderno, linWuliu, binding_top, tvAddrAddr, tvAreaCode,
          tvCreateTime, tvGname, tvJf, tvJf1, tvOrderNo, tvUser);
    }
    // Reached only by a break. id still holds the failing id, and getResourceName renders it as
    // package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
