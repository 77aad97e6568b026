/*
 * Shows a tip dialog with a close image and a confirm button; this class declares no animation
 * overrides. The close image calls SelCancle.cancle and the confirm button calls Sel.sure, each
 * only when registered, and both then dismiss. Taps outside the dialog do not close it. setTitle
 * and setTopTitle fill the two text views once onViewCreated has bound them.
 */
package com.zalvalio.hydraulicpressure.popup;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.zalvalio.hydraulicpressure.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 提示弹窗
 */
public class Tips1Popup extends BasePopupWindow {
    private Context context;
    View view;

    private TextView tv_top_title;
    private TextView tv_cancel;
    private TextView tv_title;
    private TextView tv_sure;
    private TextView tv_des;

    public Sel sel;
    public SelCancle selCancle;

    public Tips1Popup(Context context) {
        super(context);
        this.context = context;
        setOutSideDismiss(false);//禁止点击外部消失
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_tips1);
        return view;
    }

    @Override
    public void onViewCreated(View contentView) {
        // Only these two text views are bound here; the setters below depend on them.
        tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        tv_top_title = (TextView) contentView.findViewById(R.id.tv_top_title);

        contentView.findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel callback is optional; the dialog closes either way.
                if (getSelCancle() != null) {
                    getSelCancle().cancle();
                }
                dismiss();
            }
        });

        // The confirm callback, if set, runs before the dismiss.
        contentView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSel() != null) {
                    getSel().sure();
                }
                dismiss();
            }
        });

    }

    /**
     * Renders title as HTML into tv_top_title, so tags such as b show as styling. setTopTitle sets
     * tv_title instead, as plain text.
     */
    public void setTitle(String title) {
        tv_top_title.setText(Html.fromHtml(title));
    }


    /**
     * Writes plain text into tv_title and needs onViewCreated to have run.
     */
    public void setTopTitle(String title) {
        tv_title.setText(title);
    }

    public SelCancle getSelCancle() {
        return selCancle;
    }

    public void setSelCancle(SelCancle selCancle) {
        this.selCancle = selCancle;
    }


    public Sel getSel() {
        return sel;
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }

    /**
     * Called on confirm, before the dialog is dismissed.
     */
    public interface Sel {
        //确定
        void sure();
    }

    public interface SelCancle {
        //关闭
        void cancle();
    }

}
