/*
 * Centred popup with a top title, a message and two buttons whose labels can be set; it scales in
 * and out from the centre, and outside touches do not close it. The left button always dismisses
 * it, and the right one only calls the Sel callback when one is set.
 */
package cn.pk.mylibrary.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import cn.pk.mylibrary.R;
import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * Two-button question: the left button closes it, the right one calls Sel (the caller closes).
 */
public class TipsPkPopup extends BasePopupWindow {

    private TextView tvTopTitle;
    private TextView tvTitle;
    private TextView tvLeft;
    private TextView tvRight;
    private Sel sel;

    public TipsPkPopup(Context context) {
        super(context);
        setOutSideDismiss(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.mylib_popup_tips_pk);
    }

    @Override
    public void onViewCreated(View contentView) {
        tvTopTitle = contentView.findViewById(R.id.tv_top_title);
        tvTitle = contentView.findViewById(R.id.tv_title);
        // The left and right labels map to the layout's cancel and confirm views.
        tvLeft = contentView.findViewById(R.id.tv_cancel);
        tvRight = contentView.findViewById(R.id.tv_sure);
        tvLeft.setOnClickListener(v -> dismiss());
        tvRight.setOnClickListener(v -> {
            if (sel != null) {
                // Nothing dismisses here, so the popup stays open until the callback or the caller
                // closes it.
                sel.sure();
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss();
    }

    /**
     * These setters need onViewCreated to have run, because the text views are null before it.
     */
    public void setTopTitle(String title) {
        tvTopTitle.setText(title);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setleftTitle(String title) {
        tvLeft.setText(title);
    }

    public void setRightTitle(String title) {
        tvRight.setText(title);
    }

    public interface Sel {
        void sure();
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }
}
