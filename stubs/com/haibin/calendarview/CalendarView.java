/*
 * Stands in for CalendarView (com.haibin.calendarview), not served by Maven Central: one month as a plain grid of
 * day numbers (weeks from Sunday); a day given a scheme is drawn as a filled circle. Only the members the app calls.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Calendar selected = new Calendar();
    private Map<String, Calendar> schemes = new HashMap<>();

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        selected.setYear(now.get(java.util.Calendar.YEAR));
        selected.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        selected.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** Shows the month of this date (month 1..12) and selects the day. */
    public void scrollToCalendar(int year, int month, int day) {
        selected.setYear(year);
        selected.setMonth(month);
        selected.setDay(day);
        requestLayout();
        invalidate();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** The marked days, each under its Calendar's toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = new HashMap<>(schemeDates);
        invalidate();
    }

    /** Whether [day] of the shown month is marked. */
    public boolean hasScheme(int day) {
        Calendar c = new Calendar();
        c.setYear(selected.getYear());
        c.setMonth(selected.getMonth());
        c.setDay(day);
        return schemes.containsKey(c.toString());
    }

    private java.util.Calendar first() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(selected.getYear(), selected.getMonth() - 1, 1);
        return c;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        java.util.Calendar c = first();
        int rows = (c.get(java.util.Calendar.DAY_OF_WEEK) - 1 + c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7;
        setMeasuredDimension(width, width / 7 * rows);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        java.util.Calendar c = first();
        int offset = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        float cell = getWidth() / 7f;
        paint.setTextSize(cell / 3);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int day = 1; day <= c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH); day++) {
            float x = ((offset + day - 1) % 7 + 0.5f) * cell, y = ((offset + day - 1) / 7 + 0.5f) * cell;
            boolean marked = hasScheme(day);
            if (marked) {
                paint.setColor(Color.rgb(0xF5, 0x8A, 0x1F));
                canvas.drawCircle(x, y, cell * 0.4f, paint);
            }
            paint.setColor(marked ? Color.WHITE : Color.DKGRAY);
            canvas.drawText(String.valueOf(day), x, y + cell / 9, paint);
        }
    }
}
