/*
 * Wraps the act_my_integral_order layout: an input field, a multi-state view, a list, the header
 * binding and four text views. Both inflate overloads route the inflated root through bind. bind
 * looks up each required id under the root one after another, setting id before each search so a
 * failure can report it. The first absent id ends the search with a NullPointerException carrying
 * its resource name. Otherwise the root is cast to LinearLayout and every found view goes into a
 * final field.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.MultiStateView;

import com.zalvalio.hydraulicpressure.R;

public final class ActMyIntegralOrderBinding implements ViewBinding {
  /**
   * Root view handed back by getRoot, typed as the LinearLayout bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Binding of the included header rather than the header view itself.
   */
  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvWaitSend;

  private ActMyIntegralOrderBinding(@NonNull LinearLayout rootView, @NonNull EditText edContent,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerview,
      @NonNull IncludeTop2Binding top, @NonNull TextView tvAll, @NonNull TextView tvFinish,
      @NonNull TextView tvReceive, @NonNull TextView tvWaitSend) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.multiStateView = multiStateView;
    this.recyclerview = recyclerview;
    this.top = top;
    this.tvAll = tvAll;
    this.tvFinish = tvFinish;
    this.tvReceive = tvReceive;
    this.tvWaitSend = tvWaitSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyIntegralOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyIntegralOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the inflater never attaches the root itself.
    View root = inflater.inflate(R.layout.act_my_integral_order, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because the root is added to it here after
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyIntegralOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ed_content;
      // Assigning the generic lookup result to EditText means a view of another type under this id
      // fails with a ClassCastException rather than being reported as missing.
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.top;
      // Typed as View because only its IncludeTop2Binding, built on the next line, is kept.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      // The four text views are checked only after the header is bound. If tv_wait_send is
      // missing, tv_all, tv_finish and tv_receive were found first and the message names
      // tv_wait_send.
      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_wait_send;
      TextView tvWaitSend = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitSend == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast assumes the layout's root is a
      // LinearLayout.
      return new ActMyIntegralOrderBinding((LinearLayout) rootView, edContent, multiStateView,
          recyclerview, binding_top, tvAll, tvFinish, tvReceive, tvWaitSend);
    }
    // Turns the stored id into its full name, for example one ending in id/ed_content when the
    // input field is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
