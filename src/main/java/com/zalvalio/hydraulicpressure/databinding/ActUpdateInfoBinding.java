/*
 * Binds the act_update_info layout. The root holds a title bar include plus several LinearLayout
 * rows, each paired with an ImageView, TextView or EditText. The constructor fills every field
 * through find in declaration order, so the first id without a view throws there and no partial
 * binding escapes. bind just runs the constructor, and both inflate overloads end in bind.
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

/**
 * Binding for R.layout.act_update_info, the profile rows.
 */
public final class ActUpdateInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final LinearLayout linHead;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout linNickname;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout linSex;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final LinearLayout linAge;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final LinearLayout linPhone;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final LinearLayout linAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final LinearLayout linPro1;

  @NonNull
  public final EditText edUserProfile;

  private ActUpdateInfoBinding(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before a missing id could be reported.
    this.rootView = (LinearLayout) rootView;
    // find returns the include's root view, and IncludeTop2Binding.bind builds the nested binding
    // from it.
    this.top = IncludeTop2Binding.bind(find(rootView, R.id.top));
    // The order of these assignments decides which id gets reported. For example, if both lin_sex
    // and tv_age are absent, the NullPointerException names lin_sex, because it is looked up
    // first.
    this.linHead = find(rootView, R.id.lin_head);
    this.img = find(rootView, R.id.img);
    this.linNickname = find(rootView, R.id.lin_nickname);
    this.tvName = find(rootView, R.id.tv_name);
    this.linSex = find(rootView, R.id.lin_sex);
    this.tvSex = find(rootView, R.id.tv_sex);
    this.linAge = find(rootView, R.id.lin_age);
    this.tvAge = find(rootView, R.id.tv_age);
    this.linPhone = find(rootView, R.id.lin_phone);
    this.tvPhone = find(rootView, R.id.tv_phone);
    this.linAddress = find(rootView, R.id.lin_address);
    this.tvAddress = find(rootView, R.id.tv_address);
    this.linPro1 = find(rootView, R.id.lin_pro1);
    this.edUserProfile = find(rootView, R.id.ed_userProfile);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root since attach is false, and parent only supplies layout
    // params. A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.act_update_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUpdateInfoBinding bind(@NonNull View rootView) {
    return new ActUpdateInfoBinding(rootView);
  }

  /**
   * T follows the field type, so a view of another class under the id throws ClassCastException at
   * the assignment. A missing view throws a NullPointerException holding the id's resource name.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
