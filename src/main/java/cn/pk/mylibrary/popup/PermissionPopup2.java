/*
 * Centred confirm popup that scales in and out. Its cancel button dismisses it, and its confirm
 * button only calls OnSure when one is set.
 */
package cn.pk.mylibrary.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import cn.pk.mylibrary.R;
import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * Asks for all-files access: a text (a default one unless setcount) with cancel, which closes, and
 * confirm, which calls OnSure (the caller closes and opens the settings).
 */
public class PermissionPopup2 extends BasePopupWindow {

    private TextView tvDes;
    private OnSure onSure;

    public PermissionPopup2(Context context) {
        super(context);
        // Outside touches do not close it; only cancel or the caller does.
        setOutSideDismiss(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.mylib_popup_permission2);
    }

    @Override
    public void onViewCreated(View contentView) {
        tvDes = contentView.findViewById(R.id.tv_des);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // Confirm leaves the popup open; without a listener the tap does nothing.
        contentView.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            if (onSure != null) {
                onSure.sure();
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss();
    }

    public void setcount(String des) {
        // Overwrites the layout's default text. tvDes exists only after onViewCreated, so call
        // this after the content view is created.
        tvDes.setText(des);
    }

    public interface OnSure {
        void sure();
    }

    public void setOnSure(OnSure onSure) {
        this.onSure = onSure;
    }
}
