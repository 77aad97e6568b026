/*
 * Slides up from the bottom a list of payment options, where each row shows a title, a checked or
 * unchecked mark and a payment icon picked by the entry's code. The caller supplies the entries
 * through setAdapter after the views are bound and registers OnSelectClick to receive the result.
 * Tapping a row updates the selection flags in place and redraws the list; if a listener is set,
 * it then passes the whole list on and closes. The confirm button does the same hand-off without
 * changing any flags. Single choice is the default, and setMultiSelect(true) makes taps toggle
 * entries instead.
 */
package com.zalvalio.hydraulicpressure.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pk.mylibrary.adapter.CommonAdapter;
import cn.pk.mylibrary.adapter.ViewHolder;

import com.zalvalio.hydraulicpressure.R;
import com.zalvalio.hydraulicpressure.entity.SelectEntity;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 选择支付方式：微信或支付宝
 */
public class SelectPopup1 extends BasePopupWindow {
    private Context context;
    private RecyclerView recyclerview;
    private CommonAdapter<SelectEntity> adapter;
    private boolean MultiSelect = false;

    public SelectPopup1(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_select1);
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
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);


        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before setAdapter runs there is nothing to return, so confirm does nothing.
                if (adapter == null) return;
                // With no listener the popup stays open, because dismiss sits inside this check.
                if (getOnSelectClick() != null) {
                    getOnSelectClick().sure((ArrayList<SelectEntity>) adapter.getDatas());
                    dismiss();
                }
            }
        });

        findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing by the image reports nothing to the listener.
                dismiss();
            }
        });
    }

    public void setAdapter(ArrayList<SelectEntity> datas) {
        adapter = new CommonAdapter<SelectEntity>(context, R.layout.item_select1, datas) {
            @Override
            public void convert(ViewHolder holder, SelectEntity selectEntity) {
                holder.setText(R.id.tv_title, selectEntity.getTitle());
                // The mark reflects the flag at bind time; notifyDataSetChanged below rebinds the
                // rows so the marks follow a tap.
                if (selectEntity.isSelect()) {
                    holder.setImageResource(R.id.image, R.drawable.ic_wc1);
                } else {
                    holder.setImageResource(R.id.image, R.drawable.ic_wgx_y);
                }

                //1：微信，其他：支付宝
                if ("1".equals(selectEntity.getCode())) {
                    holder.setImageResource(R.id.image_pay, R.drawable.ic_pay_wx);
                } else {
                    holder.setImageResource(R.id.image_pay, R.drawable.ic_pay_zfk);
                }
                holder.itemView.setOnClickListener(view -> {
                    // In multi-select mode a tap flips just this entry. Otherwise all entries are
                    // cleared and this one is set: with A selected and B not, tapping B leaves A
                    // false and B true.
                    if (isMultiSelect()) {
                        selectEntity.setSelect(!selectEntity.isSelect());
                    } else {
                        for (SelectEntity entity : adapter.getDatas()) {
                            entity.setSelect(false);
                        }
                        selectEntity.setSelect(true);
                    }
                    // Rebinds every row so the marks match the new flags before the popup animates
                    // away.
                    notifyDataSetChanged();

                    // With a listener set, one tap selects, returns the list and closes the popup.
                    if (getOnSelectClick() != null) {
                        getOnSelectClick().sure((ArrayList<SelectEntity>) adapter.getDatas());
                        dismiss();
                    }
                });
            }
        };

        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(adapter);
    }

    public boolean isMultiSelect() {
        return MultiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        MultiSelect = multiSelect;
    }

    public interface OnSelectClick {
        void sure(ArrayList<SelectEntity> list);
    }

    public OnSelectClick onSelectClick;

    public OnSelectClick getOnSelectClick() {
        return onSelectClick;
    }

    public void setOnSelectClick(OnSelectClick onSelectClick) {
        this.onSelectClick = onSelectClick;
    }
}
