/*
 * Popup banner that slides in from the top and back out, showing a title and an explanation; a tap
 * anywhere on its content calls the OnSure callback if one is set.
 */
package cn.pk.mylibrary.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import cn.pk.mylibrary.R;
import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * Banner that explains a permission while the system asks for it (shown at the top, no dimming).
 * A tap on it calls OnSure.
 */
public class PermissionPopup1 extends BasePopupWindow {

    private TextView tvTitle;
    private TextView tvDes;
    private OnSure onSure;

    public PermissionPopup1(Context context) {
        super(context);
        setBackground(0);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.mylib_popup_permission1);
    }

    @Override
    public void onViewCreated(View contentView) {
        tvTitle = contentView.findViewById(R.id.tv_title);
        tvDes = contentView.findViewById(R.id.tv_des);
        // The whole content view is the tap target. The tap does not dismiss the popup, so the
        // callback must close it if needed.
        contentView.setOnClickListener(v -> {
            if (onSure != null) {
                onSure.sure();
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toDismiss();
    }

    public void settitle(String title) {
        // tvTitle is set only in onViewCreated, so these setters must run after the content view
        // exists.
        tvTitle.setText(title);
    }

    /** The explanation text. */
    public void setcount(String des) {
        tvDes.setText(des);
    }

    public interface OnSure {
        void sure();
    }

    public void setOnSure(OnSure onSure) {
        this.onSure = onSure;
    }
}
