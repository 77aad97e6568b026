// Stand-in for BasePopup 2.x (razerdp.basepopup; only 3.x is served, which dropped onCreateContentView):
// a popup whose content view the subclass builds, shown in a full-screen Dialog over the context's
// activity with a dimmed mask, gravity, outside-touch dismissal and the show/dismiss animations.
package razerdp.basepopup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public abstract class BasePopupWindow {

    private static final int MASK_COLOR = 0x99000000;

    private final Context context;
    private View contentView;
    private Dialog dialog;
    private int popupGravity = Gravity.CENTER;
    private boolean outSideDismiss = true;
    private int backgroundRes = -1;
    private boolean dismissing;

    public BasePopupWindow(Context context) {
        this.context = context;
    }

    /** Builds the popup's view, normally with createPopupById. Called once, on first use. */
    public abstract View onCreateContentView();

    /** Called once right after onCreateContentView, with its view. */
    public void onViewCreated(View contentView) {
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Inflates layoutId, keeping its root layout_width/height for the popup. */
    protected View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    public View getContentView() {
        if (contentView == null) {
            contentView = onCreateContentView();
            onViewCreated(contentView);
        }
        return contentView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) getContentView().findViewById(id);
    }

    public Context getContext() {
        return context;
    }

    /** The mask behind the popup: a drawable or colour resource, 0 for none (default: dim). */
    public void setBackground(int drawableRes) {
        backgroundRes = drawableRes;
    }

    /** Whether a tap on the mask outside the content closes the popup (default true). */
    public void setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
    }

    public void setPopupGravity(int gravity) {
        popupGravity = gravity;
    }

    public int getPopupGravity() {
        return popupGravity;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing() && !dismissing;
    }

    public void showPopupWindow() {
        if (isShowing()) {
            return;
        }
        View content = getContentView();
        FrameLayout root = new FrameLayout(context);
        if (backgroundRes == -1) {
            root.setBackgroundColor(MASK_COLOR);
        } else if (backgroundRes != 0) {
            root.setBackgroundResource(backgroundRes);
        }
        root.setOnClickListener(v -> {
            if (outSideDismiss) {
                dismiss();
            }
        });
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        FrameLayout.LayoutParams flp = lp == null
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new FrameLayout.LayoutParams(lp);
        flp.gravity = popupGravity;
        content.setClickable(true); // taps on the content don't reach the mask
        root.addView(content, flp);

        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                BasePopupWindow.this.dismiss();
            }
        };
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dismissing = false;
        dialog.show();
        Animation show = onCreateShowAnimation();
        if (show != null) {
            content.startAnimation(show);
        }
    }

    public void dismiss() {
        dismiss(true);
    }

    /** Closes the popup, after the dismiss animation when animate is true and one is given. */
    public void dismiss(boolean animate) {
        if (dialog == null || !dialog.isShowing() || dismissing) {
            return;
        }
        final Dialog d = dialog;
        Animation anim = animate ? onCreateDismissAnimation() : null;
        if (anim == null) {
            d.dismiss();
            return;
        }
        dismissing = true;
        contentView.startAnimation(anim);
        contentView.postDelayed(() -> {
            dismissing = false;
            d.dismiss();
        }, anim.getDuration());
    }
}
