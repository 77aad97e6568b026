/*
 * One checked flag drives both drawing and notification. A tap reaches performClick, which flips
 * the flag, redraws and then reports the new value to the listener. setChecked only stores and
 * redraws. The default size is 48×28dp unless the parent's measure spec decides otherwise, and the
 * colours are read again on every draw.
 */
package cn.pk.mylibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.pk.mylibrary.R;

/**
 * An on/off switch: a rounded track (coloured when on, grey when off) with a white knob. A tap
 * toggles it and tells the listener; setChecked from code does not.
 */
public class SwitchButton extends View {

    public interface OnCheckedChangeListener {
        void OnCheckedChanged(boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being clickable is what lets a tap reach performClick through View's default touch
        // handling.
        setClickable(true);
    }

    public void setmOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    public boolean performClick() {
        // The flag is flipped before notifying, so the listener receives the new state.
        // super.performClick then runs any OnClickListener set on the view.
        setChecked(!checked);
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.OnCheckedChanged(checked);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // resolveSize uses an exact spec as given, caps the default by an AT_MOST spec and keeps
        // the default when the spec is unspecified. At density 2 the default is 96×56 px.
        setMeasuredDimension(resolveSize((int) (48 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is half the height, which gives the track round ends. inset leaves a margin around the
        // knob: for h 56, r is 28 and the knob radius is 28 − 5.6 = 22.4.
        float h = getHeight(), w = getWidth(), r = h / 2f, inset = h / 10f;
        paint.setColor(ContextCompat.getColor(getContext(), checked ? R.color.mylib_switch_on : R.color.mylib_switch_off));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        // The knob's centre sits one radius from the left end when off and from the right end when
        // on.
        canvas.drawCircle(checked ? w - r : r, r, r - inset, paint);
    }
}
