package com.zalvalio.hydraulicpressure.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.zalvalio.hydraulicpressure.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * One text field (a reason). Sure hands the text to Sel and leaves closing to it, so a rejected text can be edited
 * again; cancel closes.
 */
public class EditPopup extends BasePopupWindow {

    private Sel sel;

    public EditPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_edit);
    }

    @Override
    public void onViewCreated(View contentView) {
        EditText edContent = contentView.findViewById(R.id.ed_content);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            if (sel != null) {
                sel.sure(edContent.getText().toString());
            }
        });
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }

    public interface Sel {
        void sure(String str);
    }
}
