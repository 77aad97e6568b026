/*
 * Bottom popup that slides up with a NumberPicker whose positions 0..size-1 map to the entries of
 * list. Cancel dismisses it, and subclasses override onSure to report more on confirm.
 */
package cn.pk.mylibrary.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.NumberPicker;

import java.util.List;

import cn.pk.mylibrary.R;
import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * Bottom sheet with a wheel over list: setData fills the wheel (after showPopupWindow), confirm
 * hands the entry under the wheel to WheelViewClick (the caller closes), cancel closes.
 */
public class WheelViewPopup extends BasePopupWindow {

    /**
     * Kept by reference; after changing the list, call setData again so the wheel's range matches.
     */
    final List<String> list;
    NumberPicker wheel;

    public WheelViewPopup(Context context, List<String> list) {
        super(context);
        this.list = list;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.mylib_popup_wheel);
    }

    @Override
    public void onViewCreated(View contentView) {
        wheel = contentView.findViewById(R.id.wheel);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.tv_sure).setOnClickListener(v -> onSure());
    }

    void onSure() {
        if (wheelViewClick != null && !list.isEmpty()) {
            // The picker value is the list index because the minimum is 0. With three entries the
            // range is 0..2, and value 1 gives list.get(1). Confirm does not dismiss.
            wheelViewClick.click(list.get(wheel.getValue()));
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    /** Puts the list on the wheel, first entry selected. */
    public void setData() {
        // Clears the old labels first, because changing the range while a shorter old array is set
        // could index past its end.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        // An empty list still gets range 0..0 with no labels, and onSure then ignores confirm.
        wheel.setMaxValue(Math.max(list.size() - 1, 0));
        wheel.setDisplayedValues(list.isEmpty() ? null : list.toArray(new String[0]));
        // Set after the range, since NumberPicker recomputes wrapping when min or max changes.
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(0);
    }

    public interface WheelViewClick {
        void click(String data);
    }

    private WheelViewClick wheelViewClick;

    public void setWheelViewClick(WheelViewClick wheelViewClick) {
        this.wheelViewClick = wheelViewClick;
    }
}
