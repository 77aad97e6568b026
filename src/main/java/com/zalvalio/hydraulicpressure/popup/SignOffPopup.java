/*
 * Shows a centered dialog with a phone field, a code field and three buttons, and every result
 * goes to the registered TipsClick. Cancel, confirm and the code button each call back, and
 * confirm and the code button also pass the current field text. None of them dismisses, so the
 * caller closes the popup itself. setData relabels the confirm button with the text given to the
 * constructor, and getTv_yzm exposes the code button so the caller can change it.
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

//输入手机号和验证码的确认弹窗
public class SignOffPopup extends BasePopupWindow {
    private Context context;

    private String title;
    private String des;
    private String sure_title;

    private TextView tv_cancel;
    private TextView tv_sure;
    private TextView tv_yzm;
    private EditText ed_phone;
    private EditText ed_yzm;

    /**
     * The three strings are only stored, and of these only sure_title is read, by setData.
     */
    public SignOffPopup(Context context, String title, String des, String sure_title) {
        super(context);
        this.title = title;
        this.des = des;
        this.sure_title = sure_title;
        this.context = context;
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_signoff);
        return view;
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

    @Override
    public void onViewCreated(View contentView) {
        tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);
        tv_yzm = (TextView) contentView.findViewById(R.id.tv_yzm);
        ed_phone = (EditText) contentView.findViewById(R.id.ed_phone);
        ed_yzm = (EditText) contentView.findViewById(R.id.ed_yzm);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only reports to the listener; the popup stays open until the caller
                // dismisses it.
                if (getTipsClick() != null) {
                    getTipsClick().cancel();
                }
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getTipsClick() != null) {
                    // Both fields are read as raw text at tap time, untrimmed and unchecked, so
                    // empty fields give empty strings.
                    getTipsClick().sure(ed_phone.getText().toString(), ed_yzm.getText().toString());
                }
            }
        });

        tv_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getTipsClick() != null) {
                    // Only the phone text is sent; the code field is left as it is.
                    getTipsClick().yzm(ed_phone.getText().toString());
                }
            }
        });
    }

    /**
     * Uses tv_sure, so it must run after onViewCreated.
     */
    public void setData() {
        tv_sure.setText(sure_title);
    }


    /**
     * Null until onViewCreated has bound it.
     */
    public TextView getTv_yzm() {
        return tv_yzm;
    }

    public interface TipsClick {
        void cancel();

        void sure(String phone, String yzm);

        void yzm(String phone);
    }

    public TipsClick tipsClick;

    public TipsClick getTipsClick() {
        return tipsClick;
    }

    public void setTipsClick(TipsClick tipsClick) {
        this.tipsClick = tipsClick;
    }
}
