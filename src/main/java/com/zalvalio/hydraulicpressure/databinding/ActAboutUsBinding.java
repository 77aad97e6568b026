/*
 * Looks up the views of its layout once and keeps them as typed fields. inflate creates the layout
 * and passes it to bind, bind calls the private constructor, and the constructor fetches each view
 * through find. A view that cannot be found stops construction with an exception, so no
 * half-filled binding is returned.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

/**
 * Binding for R.layout.act_about_us.
 */
public final class ActAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final NestedScrollView nestedscrollview;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final WebView webview;

  private ActAboutUsBinding(@NonNull View rootView) {
    // The root cast comes first, so a root that is not a LinearLayout fails with
    // ClassCastException before any lookup runs.
    this.rootView = (LinearLayout) rootView;
    // The included header is fetched as a plain View and then wrapped in its own binding.
    this.top = IncludeTop2Binding.bind(find(rootView, R.id.top));
    this.nestedscrollview = find(rootView, R.id.nestedscrollview);
    this.tvContent = find(rootView, R.id.tv_content);
    this.webview = find(rootView, R.id.webview);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root still gets layout params from the parent while
    // this method decides about adding it. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAboutUsBinding bind(@NonNull View rootView) {
    return new ActAboutUsBinding(rootView);
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the full resource name of the first id that was not found.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
