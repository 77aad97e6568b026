/*
 * A bottom sheet for choosing between picture and video. It slides up from the bottom when shown
 * and back down when dismissed. The picture and video rows close the sheet and then tell the
 * listener which one was chosen; cancel only closes it.
 */
package com.zalvalio.hydraulicpressure.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.zalvalio.hydraulicpressure.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 报修方式：图片或视频
 */
public class SelectPhotoPopup extends BasePopupWindow {

    public SelectPhotoPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_photo_or_video);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides up from the bottom edge to match the sheet's position; the dismiss animation
        // reverses this.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    @Override
    public void onViewCreated(View contentView) {
        // Dismisses before calling the listener, so the sheet is already closing when a picker
        // opens; with no listener set, the row only closes the sheet.
        findViewById(R.id.tv_sel).setOnClickListener(v -> {
            dismiss();
            if (onSelectClick != null) onSelectClick.pic();
        });
        findViewById(R.id.tv_video).setOnClickListener(v -> {
            dismiss();
            if (onSelectClick != null) onSelectClick.video();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public interface OnSelectClick {
        void pic();

        void video();
    }

    /**
     * Optional and set after construction; until it is set, both choices just dismiss the sheet.
     */
    private OnSelectClick onSelectClick;

    public void setOnSelectClick(OnSelectClick onSelectClick) {
        this.onSelectClick = onSelectClick;
    }
}
