/*
 * Centre-scaling consent popup whose body text carries a tappable privacy-policy link. The host
 * registers OnSure: the cancel button dismisses and then calls edit(), save calls sure() without
 * dismissing, and tapping the link calls fw(). setcount builds and installs the linked text, so it
 * must be called after the views exist. The single-argument constructor also stops outside taps
 * from closing the popup.
 */
package com.zalvalio.hydraulicpressure.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalvalio.hydraulicpressure.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class LeadPopup extends BasePopupWindow {
    TextView tv_count;
    TextView tvTitle;
    TextView tvCancel;
    TextView tvSave;

    private Context context;

    public LeadPopup(Context context, String title) {
        super(context);
        this.context = context;

    }

    public LeadPopup(Context context) {
        super(context);
        this.context = context;
        // With outside dismissal off, this popup closes through the cancel path or a dismiss from
        // the host.
        setOutSideDismiss(false);

    }

    @Override
    public View onCreateContentView() {

        View mPopupView = createPopupById(R.layout.dialog_lead);

        return mPopupView;
    }

    @Override
    public void onViewCreated(View contentView) {
        tvTitle = findViewById(R.id.tv_title);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSave = findViewById(R.id.tv_save);
        tv_count = findViewById(R.id.tv_count);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a cancel tap neither dismisses nor calls back.
                if (getOnSure() != null) {
                    // Dismisses before edit(), so the callback runs with the popup already
                    // closing.
                    dismiss(true);
                    getOnSure().edit();
                }
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save leaves the popup open; the listener decides whether to dismiss it.
                if (getOnSure() != null) {
                    getOnSure().sure();
                }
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

    public void setcount() {
        SpannableString spannablestring = new SpannableString(
                "你可以阅读《用户隐私政策》了解" + context.getResources().getString(R.string.app_name) + "详细信息。如你同意,请点击同意开始接受我们的服务。");
        // Offsets 5 to 13 cover the bracketed title 《用户隐私政策》. Characters 0 to 4 are 你可以阅读, the
        // opening bracket sits at 5 and the closing one at 12, and the end index is exclusive.
        // Editing the opening words shifts these offsets.
        spannablestring.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color._fcca33)), 5,
                13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Uses the same range as the colour span, so the coloured text is exactly the tappable
        // part; updateDrawState removes the default link underline.
        spannablestring.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                if (getOnSure() != null) {
                    getOnSure().fw();
                }

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);

            }

        }, 5, 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // LinkMovementMethod routes touches to the ClickableSpan, and the transparent highlight
        // hides the background flash on tap.
        tv_count.setHighlightColor(Color.TRANSPARENT);
        tv_count.setMovementMethod(LinkMovementMethod.getInstance());
        tv_count.setText(spannablestring);
    }

    public void settitle(String str) {
        tvTitle.setText(str);
    }

    public interface OnSure {
        void sure();

        void edit();

        void ys();

        void fw();
    }

    public OnSure onSure;

    public OnSure getOnSure() {
        return onSure;
    }

    public void setOnSure(OnSure onSure) {
        this.onSure = onSure;
    }

}
