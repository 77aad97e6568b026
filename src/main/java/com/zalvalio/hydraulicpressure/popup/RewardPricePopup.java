/*
 * Shows a centered dialog where the user types an amount and then confirms or closes it.
 * onViewCreated binds the views and wires the close and confirm buttons. The caller registers Sel
 * and SelCancle, and can relabel or hide parts through the setters, which need the views to be
 * bound first. Confirm hands the raw text of the price field to Sel.sure and then dismisses; close
 * calls SelCancle.cancle and then dismisses. Opening and closing both animate as a scale about the
 * center.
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

public class RewardPricePopup extends BasePopupWindow {
    private Context context;
    View view;

    private EditText ed_price;

    private TextView tv_top_title;
    private TextView tv_cancel;
    private TextView tv_title;
    private TextView tv_sure;
    private TextView tv_des;

    public Sel sel;
    public SelCancle selCancle;

    public RewardPricePopup(Context context) {
        super(context);
        this.context = context;
        // Taps outside the dialog leave it open, so the close image or the confirm button has to
        // end it from within the layout.
        setOutSideDismiss(false);//禁止点击外部消失
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_reward_price);
        return view;
    }

    @Override
    public void onViewCreated(View contentView) {
        ed_price = (EditText) contentView.findViewById(R.id.ed_price);
        tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_sure = contentView.findViewById(R.id.tv_sure);
        tv_top_title = contentView.findViewById(R.id.tv_top_title);
        // This is whatever widget carries the id view in the layout; setleftGone hides it along
        // with the left button.
        view = contentView.findViewById(R.id.view);

        contentView.findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel callback is optional; the dialog closes whether or not one is
                // registered.
                if (getSelCancle() != null) {
                    getSelCancle().cancle();
                }
                dismiss();
            }
        });

        contentView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text goes out as typed, with no trimming or number check, so an empty field
                // gives an empty string.
                String price = ed_price.getText().toString();
                if (getSel() != null) {
                    getSel().sure(price);
                }
                dismiss();
            }
        });
    }


    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toDismiss();
    }


    /**
     * tv_cancel is null until onViewCreated has run, so this setter and the others below must be
     * called after that.
     */
    public void setleftTitle(String title) {
        tv_cancel.setText(title);
    }

    /**
     * Hides both views with GONE, so they take no space and the remaining button can take their
     * room.
     */
    public void setleftGone() {
        tv_cancel.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
    }

    public void setRightTitle(String title) {
        tv_sure.setText(title);
    }

    public void setTitle(String title) {
        tv_top_title.setText(title);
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
     * Receives the price field's text when confirm is pressed.
     */
    public interface Sel {
        //确定，返回输入的金额
        void sure(String price);
    }

    public interface SelCancle {
        //关闭
        void cancle();
    }

}
