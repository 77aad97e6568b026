/*
 * Slides up a sheet with three share targets and a cancel button. Each target button calls the
 * matching Sel method, if one is registered, and then dismisses; cancel only dismisses. Taps
 * outside the sheet do not close it.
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
 * 分享：微信、朋友圈、QQ
 */
public class Share1Popup extends BasePopupWindow {
    private Context context;

    public Share1Popup(Context context) {
        super(context);
        this.context = context;
        setOutSideDismiss(false);//禁止点击外部消失
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_share1);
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

        contentView.findViewById(R.id.lin_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSel()!=null){
                    getSel().pyq();
                }
                dismiss();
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

    /**
     * One method per target, and each tap calls exactly one of them.
     */
    public interface  Sel{
        //微信
        void wx();
        //朋友圈
        void pyq();
        //QQ
        void qq();

    }
}
