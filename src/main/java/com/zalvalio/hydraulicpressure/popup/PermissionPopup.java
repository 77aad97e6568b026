/*
 * Centre-scaling popup that explains a permission request, with a settable title and description.
 * Cancel always dismisses. Save dismisses and then calls OnSure.sure() only when a listener is
 * registered; otherwise the tap is ignored.
 */
package com.zalvalio.hydraulicpressure.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zalvalio.hydraulicpressure.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class PermissionPopup extends BasePopupWindow {
    TextView tv_des;
    TextView tvTitle;

    private Context context;

    public PermissionPopup(Context context, String title) {
        super(context);
        this.context = context;

    }

    public PermissionPopup(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public View onCreateContentView() {

        View mPopupView = createPopupById(R.layout.popup_permission);

        return mPopupView;
    }

    @Override
    public void onViewCreated(View contentView) {
        tvTitle = contentView.findViewById(R.id.tv_title);
        tv_des = contentView.findViewById(R.id.tv_des);
        // Cancel needs no listener and dismisses unconditionally.
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v->{
                dismiss(true);
        });
        contentView.findViewById(R.id.tv_save).setOnClickListener(v->{
                if (getOnSure() != null) {
                    // Dismisses before sure(), so the callback starts with this popup already
                    // closing.
                    dismiss(true);
                    getOnSure().sure();
                }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER).toDismiss();
    }

    /**
     * Despite the parameter name, the text goes into the description view tv_des, not the title.
     */
    public void setcount(String title) {
        tv_des.setText(title);
    }

    public void settitle(String str) {
        tvTitle.setText(str);
    }

    public interface OnSure {
        void sure();
    }

    /**
     * The save handler reads this field at tap time, so it can be set after the popup is shown.
     */
    public OnSure onSure;

    public OnSure getOnSure() {
        return onSure;
    }

    public void setOnSure(OnSure onSure) {
        this.onSure = onSure;
    }

}
