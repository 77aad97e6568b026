/*
 * Bottom-sliding confirmation popup for an exchange. Callers fill in a name, an address and a
 * point total through setters, toggle the address and shortage rows, and register an OnSel
 * listener. The address row and the no-address text both route to OnSel.address(), the sure button
 * routes to OnSel.sure(), and cancel just dismisses. Every setter writes to views found in
 * onViewCreated, so the content view must exist before any of them is called, and the constructor
 * forces that.
 */
package com.zalvalio.hydraulicpressure.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvalio.hydraulicpressure.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class ExchangePopup extends BasePopupWindow {
    /**
     * Public listener field named after its own interface type. Each click handler reads it
     * through getOnSel(), so with no listener set, address and sure taps do nothing.
     */
    public OnSel OnSel;
    private TextView tv_name;
    private TextView tv_userIntegral;
    private TextView tv_address;
    private TextView tv_lack;
    private TextView tv_no_address;
    private LinearLayout linAddress;
    private Context context;

    public ExchangePopup(Context context) {
        super(context);
        this.context = context;
        // IntegralShopAct fills the texts in before the first show, so the views must exist now.
        getContentView();

    }

    @Override
    public View onCreateContentView() {

        View mPopupView = createPopupById(R.layout.popup_exchange);

        return mPopupView;
    }

    @Override
    public void onViewCreated(View contentView) {
        // The setters below dereference these fields, so this lookup must run before any of them
        // is called.
        linAddress = contentView.findViewById(R.id.lin_address);
        tv_name = contentView.findViewById(R.id.tv_name);
        tv_no_address = contentView.findViewById(R.id.tv_no_address);
        tv_address = contentView.findViewById(R.id.tv_address);
        tv_userIntegral = contentView.findViewById(R.id.tv_userIntegral);
        tv_lack = contentView.findViewById(R.id.tv_lack);
        linAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getOnSel() != null) {
                    getOnSel().address();
                }
            }
        });
        // Shown instead of linAddress when there is no address; tapping either one leads to the
        // same address callback.
        tv_no_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getOnSel() != null) {
                    getOnSel().address();
                }
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Sure does not dismiss; closing the popup after confirmation is left to the listener.
        contentView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnSel() != null) {
                    getOnSel().sure();
                }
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

    public void setName(String name) {
        tv_name.setText(name);

    }

    public void setAddress(String address) {
        tv_address.setText(address);

    }

    public void setuserIntegral(String userIntegral) {
        // Appends the points suffix, so "120" becomes "120积分"; a null argument yields "null积分".
        tv_userIntegral.setText(userIntegral + "积分");

    }

    //积分是否足够
    public void showLack(boolean b) {
        // Hides the notice only when b is false. Passing true leaves tv_lack's current visibility
        // unchanged, so after one false call it stays hidden.
        if (!b) {
            tv_lack.setVisibility(View.GONE);
        }
    }

    //地址是否被删除
    public void showAddress(boolean b) {
        // Exactly one of the two address views is visible after each call, so the row and the
        // fallback text never show together.
        if (b) {
            linAddress.setVisibility(View.VISIBLE);
            tv_no_address.setVisibility(View.GONE);
        } else {
            linAddress.setVisibility(View.GONE);
            tv_no_address.setVisibility(View.VISIBLE);
        }

    }


    public interface OnSel {
        void address();

        void sure();
    }

    public OnSel getOnSel() {
        return OnSel;
    }

    public void setOnSel(OnSel sel) {
        this.OnSel = sel;
    }

}
