package com.zalvalio.hydraulicpressure.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.pk.mylibrary.util.GlideUtils;

import com.zalvalio.hydraulicpressure.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Shown after a points exchange went through: the goods' picture and a button that goes on
 * through OnSel.
 */
public class ExchangeSuccessPopup extends BasePopupWindow {
    private OnSel onSel;
    private ImageView image;

    public ExchangeSuccessPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_exchange_success);
    }

    @Override
    public void onViewCreated(View contentView) {
        image = contentView.findViewById(R.id.image);
        contentView.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            if (onSel != null) {
                onSel.sure();
            }
        });
    }

    /** Call after showPopupWindow, once the views exist. */
    public void setImage(String url) {
        GlideUtils.load(getContext(), url, image);
    }

    public void setOnSel(OnSel sel) {
        this.onSel = sel;
    }

    public interface OnSel {
        void sure();
    }
}
