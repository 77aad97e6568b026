/*
 * Centre-scaling popup for entering an amount, with outside taps disabled. The close image and the
 * cancel button call SelCancle.cancle() and dismiss. The sure button only hands the typed text to
 * Sel.sure() and leaves the popup open, so the listener must dismiss it, for example once the
 * amount passes its checks. The title and label setters rely on views looked up in onViewCreated.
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
import razerdp.util.animation.ScaleConfig;

public class RefundPricePopup extends BasePopupWindow {
    private TextView tv_cancel;
    private TextView tv_sure;
    private TextView tv_title;
    private TextView tv_des;
    private EditText ed_price;
    private TextView tv_top_title;
    View view;
    private Context context;

    public RefundPricePopup(Context context) {
        super(context);
        this.context = context;
        // With outside dismissal off, the close image, the cancel button or a dismiss() from the
        // listener closes the popup.
        setOutSideDismiss(false);

    }

    @Override
    public View onCreateContentView() {
        View mPopupView = createPopupById(R.layout.popup_refund_price);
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
        contentView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the field's text unchanged, so an empty field gives ""; no dismiss
                // follows, which lets a rejected amount be corrected in place.
                String s = ed_price.getText().toString();
                if (getSel() != null) {
                    getSel().sure(s);
                }
            }
        });
        // Behaves like the close image: an optional cancel callback, then dismiss.
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSelCancle() != null){
                    getSelCancle().cancle();
                }
                dismiss();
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

    public void setleftTitle(String str) {
        tv_cancel.setText(str);
    }

    /**
     * Hides both tv_cancel and view; the cancel callback stays reachable through the close image.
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
     * Public listener fields read at tap time. Without a Sel, a sure tap does nothing at all,
     * because this handler never dismisses.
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
