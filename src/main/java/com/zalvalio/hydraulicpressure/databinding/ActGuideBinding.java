/*
 * Binds the act_guide layout, whose only required child is btnGuideEnter. inflate produces the
 * view tree and bind checks that one id before wrapping the root and the found view in a binding.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

/**
 * Binding for R.layout.act_guide with one required view, btnGuideEnter.
 */
public final class ActGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGuideEnter;

  private ActGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGuideEnter) {
    this.rootView = rootView;
    this.btnGuideEnter = btnGuideEnter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false; a true attachToParent then
    // adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.act_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGuideBinding bind(@NonNull View rootView) {
    // With a single id there is no need to track which lookup failed, so the missing case is
    // handled right here. It throws a NullPointerException naming the resource.
    TextView btnGuideEnter = ViewBindings.findChildViewById(rootView, R.id.btn_guide_enter);
    if (btnGuideEnter == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_guide_enter);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires a LinearLayout root; any other class throws ClassCastException.
    return new ActGuideBinding((LinearLayout) rootView, btnGuideEnter);
  }
}
