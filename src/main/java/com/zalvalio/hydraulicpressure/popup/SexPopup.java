/*
 * Slides up a two-option picker and keeps the choice as a code string: "0" for the first option
 * and "1" for the second. Tapping either option calls setData, which stores the code, highlights
 * that option's background and resets the other one. The confirm button passes the stored code to
 * SexClick.sure but does not dismiss, so closing is left to the caller. setData can also be called
 * from outside to preselect a value once the views are bound.
 */
package com.zalvalio.hydraulicpressure.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.zalvalio.hydraulicpressure.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class SexPopup extends BasePopupWindow {
    private Context context;
    /**
     * Starts empty, so confirming before any choice passes an empty string.
     */
    private String sex="";
    private LinearLayout lin_nan;
    private LinearLayout lin_nv;

    public SexPopup(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_sex);
        return view;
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

    @Override
    public void onViewCreated(View contentView) {
        lin_nan = (LinearLayout) contentView.findViewById(R.id.lin_nan);
        lin_nv = (LinearLayout) contentView.findViewById(R.id.lin_nv);
        // Each option tap only changes the stored code and the highlight; nothing is reported
        // until confirm.
        lin_nan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData("0");
            }
        });

        lin_nv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData("1");
            }
        });

        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no dismiss here, so the popup stays on screen after the callback.
                if (getSexClick()!=null){
                    getSexClick().sure(sex);
                }
            }
        });
    }

    /**
     * Null or empty clears both highlights, "0" highlights lin_nan, and any other non-empty value,
     * such as "2", highlights lin_nv. The option views must be bound first, so call this only
     * after onViewCreated.
     */
    public void setData(String sex){
        this.sex=sex;
        if (TextUtils.isEmpty(sex)){
            lin_nan.setBackgroundResource(R.drawable.shape_f0f0f0_r20);
            lin_nv.setBackgroundResource(R.drawable.shape_f0f0f0_r20);
        }else if ("0".equals(this.sex)){
            lin_nan.setBackgroundResource(R.drawable.shape_f0f0f0_005acc_r20);
            lin_nv.setBackgroundResource(R.drawable.shape_f0f0f0_r20);
        }else {
            lin_nan.setBackgroundResource(R.drawable.shape_f0f0f0_r20);
            lin_nv.setBackgroundResource(R.drawable.shape_f0f0f0_005acc_r20);
        }
    }


    /**
     * Receives the stored code, which is "", "0", "1" or whatever was last passed to setData.
     */
    public interface SexClick{
        void sure(String sex);
    }

    public SexClick sexClick;

    public SexClick getSexClick() {
        return sexClick;
    }

    public void setSexClick(SexClick sexClick) {
        this.sexClick = sexClick;
    }
}
