/*
 * Binds the act_place_order layout. This is the largest of these bindings: eight EditText inputs,
 * an ImageView, a nested LinearLayout, three text views and an included header, all under a
 * LinearLayout root. inflate creates the view tree and always delegates to bind, which can also
 * wrap a tree built elsewhere. bind resolves the fourteen children one at a time in a fixed order
 * and builds the header's nested binding along the way. It either passes everything to the private
 * constructor or stops at the first ID it cannot find and throws with that ID's resource name.
 * After construction the instance is immutable, and every field refers to a view inside the tree
 * returned by getRoot.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

public final class ActPlaceOrderBinding implements ViewBinding {
  @NonNull
    private final LinearLayout rootView;

  /**
   * This and the other public fields are final and are set once in the constructor. Because bind
   * only constructs after all lookups succeed, none of them is null.
   */
  @NonNull
  public final EditText edDeviceBrandModel;

  @NonNull
  public final EditText edLinker;

  @NonNull
  public final EditText edLinkerMobile;

  @NonNull
  public final EditText edOrderAddr;

  @NonNull
  public final EditText edOrderDes;

  @NonNull
  public final EditText edOrderFaultCode;

  @NonNull
  public final EditText edOrderMoney;

  @NonNull
  public final EditText edOrderMoneyPlus;

  @NonNull
  public final ImageView imageDw;

  /**
   * A nested container, not the root. Its lookup assigns the result to a LinearLayout, so a view
   * with this ID of another class would fail with a ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout linAddress;

  /**
   * A binding for the included header rather than a plain view, so its own children are reached
   * through this object.
   */
  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
    public final TextView tvAddress;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSure;

  /**
   * Private so that no caller can create an instance with missing views; bind is the single entry
   * point.
   */
  private ActPlaceOrderBinding(@NonNull LinearLayout rootView,
              @NonNull EditText edDeviceBrandModel, @NonNull EditText edLinker,
              @NonNull EditText edLinkerMobile, @NonNull EditText edOrderAddr,
              @NonNull EditText edOrderDes, @NonNull EditText edOrderFaultCode,
              @NonNull EditText edOrderMoney, @NonNull EditText edOrderMoneyPlus,
              @NonNull ImageView imageDw, @NonNull LinearLayout linAddress,
              @NonNull IncludeTop2Binding top, @NonNull TextView tvAddress, @NonNull TextView tvMsg,
              @NonNull TextView tvSure) {
      this.rootView = rootView;
      this.edDeviceBrandModel = edDeviceBrandModel;
      this.edLinker = edLinker;
      this.edLinkerMobile = edLinkerMobile;
      this.edOrderAddr = edOrderAddr;
      this.edOrderDes = edOrderDes;
      this.edOrderFaultCode = edOrderFaultCode;
      this.edOrderMoney = edOrderMoney;
      this.edOrderMoneyPlus = edOrderMoneyPlus;
      this.imageDw = imageDw;
      this.linAddress = linAddress;
      this.top = top;
      this.tvAddress = tvAddress;
      this.tvMsg = tvMsg;
      this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
      return rootView;
  }

  @NonNull
  public static ActPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
      // Uses no parent, so the resulting tree is detached and the inflater assigns no
      // container-specific layout parameters.
      return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
              @Nullable ViewGroup parent, boolean attachToParent) {
      // Supplying parent with attach set to false produces layout parameters fitted to parent
      // while leaving attachment to the addView below. When attachToParent is true, parent must be
      // non-null.
      View root = inflater.inflate(R.layout.act_place_order, parent, false);
      if (attachToParent) {
          parent.addView(root);
      }
      // Both inflate paths converge here, so the ID checks in bind apply to freshly inflated trees
      // as well as existing ones.
      return bind(root);
  }

  @NonNull
  public static ActPlaceOrderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
      // The lookups run in the order the constructor takes its arguments. Each sets id first, so
      // when a lookup returns null the break leaves id naming that view. For example, if
      // ed_orderMoney is missing, the six EditText lookups before it succeed, no later view is
      // searched, and the exception reports ed_orderMoney.
      missingId: {
          id = R.id.ed_deviceBrandModel;
          EditText edDeviceBrandModel = ViewBindings.findChildViewById(rootView, id);
          if (edDeviceBrandModel == null) {
              break missingId;
          }

          id = R.id.ed_linker;
          EditText edLinker = ViewBindings.findChildViewById(rootView, id);
          if (edLinker == null) {
              break missingId;
          }

          id = R.id.ed_linkerMobile;
          EditText edLinkerMobile = ViewBindings.findChildViewById(rootView, id);
          if (edLinkerMobile == null) {
              break missingId;
          }

          id = R.id.ed_orderAddr;
          EditText edOrderAddr = ViewBindings.findChildViewById(rootView, id);
          if (edOrderAddr == null) {
              break missingId;
          }

          id = R.id.ed_orderDes;
          EditText edOrderDes = ViewBindings.findChildViewById(rootView, id);
          if (edOrderDes == null) {
              break missingId;
          }

          id = R.id.ed_orderFaultCode;
          EditText edOrderFaultCode = ViewBindings.findChildViewById(rootView, id);
          if (edOrderFaultCode == null) {
              break missingId;
          }

          id = R.id.ed_orderMoney;
          EditText edOrderMoney = ViewBindings.findChildViewById(rootView, id);
          if (edOrderMoney == null) {
              break missingId;
          }

          id = R.id.ed_orderMoneyPlus;
          EditText edOrderMoneyPlus = ViewBindings.findChildViewById(rootView, id);
          if (edOrderMoneyPlus == null) {
              break missingId;
          }

          id = R.id.image_dw;
          ImageView imageDw = ViewBindings.findChildViewById(rootView, id);
          if (imageDw == null) {
              break missingId;
          }

          id = R.id.lin_address;
          LinearLayout linAddress = ViewBindings.findChildViewById(rootView, id);
          if (linAddress == null) {
              break missingId;
          }

          id = R.id.top;
          View top = ViewBindings.findChildViewById(rootView, id);
          if (top == null) {
              break missingId;
          }
        // The header binding is created as soon as its root is found, before tv_address, tv_msg
        // and tv_sure are checked. If any of those is missing, this nested binding is discarded.
        IncludeTop2Binding binding_top1;
          {
              binding_top1 = IncludeTop2Binding.bind(top);
          }
          id = R.id.tv_address;
          TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
          if (tvAddress == null) {
              break missingId;
          }

          id = R.id.tv_msg;
          TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
          if (tvMsg == null) {
              break missingId;
          }

          id = R.id.tv_sure;
          TextView tvSure = ViewBindings.findChildViewById(rootView, id);
          if (tvSure == null) {
              break missingId;
          }

          // Reached only after all fourteen lookups returned views; the root cast to LinearLayout
          // happens here.
          return new ActPlaceOrderBinding((LinearLayout) rootView, edDeviceBrandModel, edLinker,
                  edLinkerMobile, edOrderAddr, edOrderDes, edOrderFaultCode, edOrderMoney,
                  edOrderMoneyPlus, imageDw, linAddress, binding_top1, tvAddress, tvMsg, tvSure);
      }
      // Converts the numeric ID back into its resource name so the message identifies the layout
      // element, in a form such as package:id/tv_msg.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
