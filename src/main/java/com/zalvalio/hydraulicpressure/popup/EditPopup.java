package com.zalvalio.hydraulicpressure.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import com.zalvalio.hydraulicpressure.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * Bottom sheet for a line of text (the reason for refusing an after-sales request). Sure hands the
 * raw text to the listener, which checks it and closes the sheet.
 */
public class EditPopup extends BasePopupWindow {
    private EditText ed_content;

    public EditPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_edit);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    @Override
    public void onViewCreated(View contentView) {
        ed_content = contentView.findViewById(R.id.ed_content);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            if (sel != null) {
                sel.sure(ed_content.getText().toString());
            }
        });
    }

    public interface Sel {
        void sure(String str);
    }

    private Sel sel;

    public void setSel(Sel sel) {
        this.sel = sel;
    }
}
