/*
 * Shows a two-button dialog inflated from popup_tips5, with a top title, a message and left and
 * right buttons whose text callers can replace. onViewCreated caches the text views and wires the
 * buttons to the SelCancle and Sel callbacks. The text setters assume onViewCreated has already
 * filled the fields; called earlier, they hit null and throw NullPointerException.
 */
package com.zalvalio.hydraulicpressure.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalvalio.hydraulicpressure.R;

import razerdp.basepopup.BasePopupWindow;

public class Tips5Popup extends BasePopupWindow {


    private TextView tv_cancel;
    private TextView tv_des;
    private TextView tv_title;
    View view;
    private Context context;
    private TextView tv_sure;
    private TextView tv_tips;
    private TextView tv_top_title;

    public Tips5Popup(Context context) {
        super(context);
        this.context = context;
        // With outside dismissal disabled, a tap beside the dialog leaves it open, so closing
        // relies on the cancel button or a caller's dismiss.
        setOutSideDismiss(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_tips5);
    }


    @Override
    public void onViewCreated(View contentView) {
        tv_top_title = contentView.findViewById(R.id.tv_top_title);
        tv_tips = contentView.findViewById(R.id.tv_tips);
        tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_sure = contentView.findViewById(R.id.tv_sure);


        // The cancel handler notifies SelCancle if one is set and then always dismisses, so cancel
        // closes the popup even without a listener.
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getSelCancle() != null) {
                    getSelCancle().cancle();
                }
                Tips5Popup.this.dismiss();
            }
        });

        // The confirm handler only forwards the tap to Sel and keeps the popup open. The listener
        // is responsible for dismissing, and with no listener the tap does nothing.
        contentView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getSel() != null) {
                    getSel().sure();
                }
            }
        });
    }

    public void setleftTitle(String title) {
        tv_cancel.setText(title);
    }

    public void setRightTitle(String title) {
        tv_sure.setText(title);
    }

    public void setTitle(String title) {
        tv_top_title.setText(title);
    }

    public void setTips(String title) {
        tv_tips.setText(title);
    }


    public interface SelCancle {
        void cancle();
    }

    public SelCancle selCancle;

    public SelCancle getSelCancle() {
        return selCancle;
    }

    public void setSelCancle(SelCancle selCancle) {
        this.selCancle = selCancle;
    }

    public interface Sel {
        void sure();
    }

    public Sel sel;

    public Sel getSel() {
        return sel;
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }
}
