/*
 * Bottom-sliding input popup that collects one line of text. Sure reads ed_price and passes the
 * string to Sel before dismissing, while the close image and the cancel button notify SelCancle
 * and dismiss. The title and button-label setters write to views looked up in onViewCreated, so
 * they work only once the content view exists. Both listeners are optional; with none set, each
 * button still closes the popup.
 */
package com.zalvalio.hydraulicpressure.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvalio.hydraulicpressure.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class LabelPopup extends BasePopupWindow {
    private TextView tv_cancel;
    private TextView tv_sure;
    private TextView tv_title;
    private TextView tv_des;
    private EditText ed_price;
    private TextView tv_top_title;
    /**
     * Hidden together with the cancel button by setleftGone.
     */
    View view;
    private Context context;

    public LabelPopup(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public View onCreateContentView() {

        View mPopupView = createPopupById(R.layout.popup_label);

        return mPopupView;
    }

    @Override
    public void onViewCreated(View contentView) {

        ed_price = contentView.findViewById(R.id.ed_price);
        tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_sure = contentView.findViewById(R.id.tv_sure);
        tv_top_title = contentView.findViewById(R.id.tv_top_title);
        view = contentView.findViewById(R.id.view);
        contentView.findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSelCancle() != null){
                    getSelCancle().cancle();
                }
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSelCancle() != null){
                    getSelCancle().cancle();
                }
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read before dismissing and passed as-is, so an empty field yields an
                // empty string rather than null.
                String s = ed_price.getText().toString();
                if (getSel() != null) {
                    getSel().sure(s);
                }
                // Dismisses whether or not a Sel is registered.
                dismiss();
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    public void setleftTitle(String str) {
        tv_cancel.setText(str);
    }

    /**
     * Hides both the cancel button and the view field; the close image still reports cancel.
     */
    public void setleftGone() {
        tv_cancel.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
    }

    public void setRightTitle(String str) {
        tv_sure.setText(str);
    }

    public void setTitle(String str) {
        tv_top_title.setText(str);
    }

    public interface SelCancle {
        void cancle();
    }

    public interface Sel {
        void sure(String price);
    }

    /**
     * Public listener fields that can also be set directly. Each click re-reads them, so swapping
     * a listener while the popup is shown takes effect on the next tap.
     */
    public Sel sel;
    public SelCancle selCancle;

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


}
