/*
 * Maps the act_sign_in layout, rooted in a ConstraintLayout, onto fifteen typed views. These are a
 * calendar, four LinearLayouts, nine TextViews and the included top section. inflate builds the
 * tree, and bind searches for each required view in a fixed order. The private constructor runs
 * only after every lookup succeeds. A missing view makes bind throw a NullPointerException
 * carrying that view's resource name.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.zalvalio.hydraulicpressure.R;

public final class ActSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the CalendarView imported from com.haibin.calendarview, so the view under id
   * calendarView must be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout linLastMonth;

  @NonNull
  public final LinearLayout linLastYear;

  @NonNull
  public final LinearLayout linNextMonth;

  @NonNull
  public final LinearLayout linNextYear;

  /**
   * Holds the IncludeTop2Binding produced from the included view under id top, so the fields of
   * that included layout are reached through it.
   */
  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvLastMonth;

  @NonNull
  public final TextView tvLastYear;

  @NonNull
  public final TextView tvNextMonth;

  @NonNull
  public final TextView tvNextYear;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvT1;

  private ActSignInBinding(@NonNull ConstraintLayout rootView, @NonNull CalendarView calendarView,
      @NonNull LinearLayout linLastMonth, @NonNull LinearLayout linLastYear,
      @NonNull LinearLayout linNextMonth, @NonNull LinearLayout linNextYear,
      @NonNull IncludeTop2Binding top, @NonNull TextView tvDate, @NonNull TextView tvGz,
      @NonNull TextView tvIntegral, @NonNull TextView tvLastMonth, @NonNull TextView tvLastYear,
      @NonNull TextView tvNextMonth, @NonNull TextView tvNextYear, @NonNull TextView tvSignIn,
      @NonNull TextView tvT1) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.linLastMonth = linLastMonth;
    this.linLastYear = linLastYear;
    this.linNextMonth = linNextMonth;
    this.linNextYear = linNextYear;
    this.top = top;
    this.tvDate = tvDate;
    this.tvGz = tvGz;
    this.tvIntegral = tvIntegral;
    this.tvLastMonth = tvLastMonth;
    this.tvLastYear = tvLastYear;
    this.tvNextMonth = tvNextMonth;
    this.tvNextYear = tvNextYear;
    this.tvSignIn = tvSignIn;
    this.tvT1 = tvT1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the explicit addView below is the only attachment; with
    // attachToParent true a null parent fails there.
    View root = inflater.inflate(R.layout.act_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSignInBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // bind searches from calendarView to tv_t1 in declaration order and halts at the first null.
    // For example, if calendarView and lin_last_month exist but lin_last_year does not, id stays
    // at lin_last_year and the twelve later lookups never run.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.lin_last_month;
      LinearLayout linLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (linLastMonth == null) {
        break missingId;
      }

      id = R.id.lin_last_year;
      LinearLayout linLastYear = ViewBindings.findChildViewById(rootView, id);
      if (linLastYear == null) {
        break missingId;
      }

      id = R.id.lin_next_month;
      LinearLayout linNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (linNextMonth == null) {
        break missingId;
      }

      id = R.id.lin_next_year;
      LinearLayout linNextYear = ViewBindings.findChildViewById(rootView, id);
      if (linNextYear == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The nested bind receives the non-null top view and its result becomes the top field; the
      // raw View is not kept.
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_gz;
      TextView tvGz = ViewBindings.findChildViewById(rootView, id);
      if (tvGz == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_last_month;
      TextView tvLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonth == null) {
        break missingId;
      }

      id = R.id.tv_last_year;
      TextView tvLastYear = ViewBindings.findChildViewById(rootView, id);
      if (tvLastYear == null) {
        break missingId;
      }

      id = R.id.tv_next_month;
      TextView tvNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvNextMonth == null) {
        break missingId;
      }

      id = R.id.tv_next_year;
      TextView tvNextYear = ViewBindings.findChildViewById(rootView, id);
      if (tvNextYear == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_t1;
      TextView tvT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvT1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException, and it
      // is checked only after all fifteen children were found.
      return new ActSignInBinding((ConstraintLayout) rootView, calendarView, linLastMonth,
          linLastYear, linNextMonth, linNextYear, binding_top, tvDate, tvGz, tvIntegral,
          tvLastMonth, tvLastYear, tvNextMonth, tvNextYear, tvSignIn, tvT1);
    }
    // id here is always the last id assigned before a break, so the message names exactly the
    // first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
