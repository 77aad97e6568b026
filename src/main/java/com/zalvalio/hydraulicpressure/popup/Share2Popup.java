/*
 * Slides up a sheet with three share targets and a cancel button, and taps outside it do not close
 * it. Each target button calls the matching Sel method if one is registered. The first and third
 * targets then dismiss the sheet, while the middle one leaves it open. Cancel only dismisses and
 * calls nothing.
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
 * 分享：微信、抖音、QQ
 */
public class Share2Popup extends BasePopupWindow {
    private Context context;

    public Share2Popup(Context context) {
        super(context);
        this.context = context;
        setOutSideDismiss(false);//禁止点击外部消失
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_share2);
        return view;
    }

    @Override
    public void onViewCreated(View contentView) {


        // Cancel reports nothing to Sel.
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        contentView.findViewById(R.id.lin_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sel is optional; without it, a tap just closes the sheet.
                if (getSel()!=null){
                    getSel().wx();
                }
                dismiss();
            }
        });

        contentView.findViewById(R.id.lin_dy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other two targets, this handler does not call dismiss, so the sheet
                // stays open after Sel.dy runs.
                if (getSel()!=null){
                    getSel().dy();
                }
            }
        });

        contentView.findViewById(R.id.lin_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSel()!=null){
                    getSel().qq();
                }
                dismiss();
            }
        });

    }


    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }



    public Sel getSel() {
        return sel;
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }

    /**
     * Read at click time, so it can be set or replaced at any point before a tap.
     */
    public Sel sel;

    public interface  Sel{
        //微信
        void wx();
        //抖音
        void dy();
        //QQ
        void qq();

    }
}
