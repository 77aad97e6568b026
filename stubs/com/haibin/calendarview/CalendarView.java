/* Stands in for CalendarView (com.haibin.calendarview), not served by Maven Central: the code only binds it as a View. */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CalendarView extends View {

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
