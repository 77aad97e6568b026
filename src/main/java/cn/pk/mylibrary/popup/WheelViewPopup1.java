/*
 * Variant of WheelViewPopup whose confirm passes both the entry under the wheel and its index to
 * its own two-argument listener.
 */
package cn.pk.mylibrary.popup;

import android.content.Context;

import java.util.List;

/**
 * WheelViewPopup whose confirm also gives the picked entry's index in list.
 */
public class WheelViewPopup1 extends WheelViewPopup {

    public WheelViewPopup1(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    void onSure() {
        // On confirm this listener replaces the parent's; the one-argument listener is not called
        // here.
        if (wheelViewClick1 != null && !list.isEmpty()) {
            int index = wheel.getValue();
            wheelViewClick1.click(list.get(index), index);
        }
    }

    public interface WheelViewClick {
        void click(String data, int index);
    }

    private WheelViewClick wheelViewClick1;

    public void setWheelViewClick(WheelViewClick wheelViewClick) {
        this.wheelViewClick1 = wheelViewClick;
    }
}
