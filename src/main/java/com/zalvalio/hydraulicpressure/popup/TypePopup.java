/*
 * Shows a list of SelectEntity choices that slides in from the top when shown and slides back up
 * when dismissed, over a backdrop taken from the transparent color resource. setAdapter binds the
 * entities to rows in the RecyclerView found in onViewCreated, so it must be called after that
 * callback. A tap changes the entities' select flags in place according to the MultiSelect mode
 * and redraws every row. When an OnSelectClick is set, the tap also passes it the whole list and
 * dismisses the popup.
 */
package com.zalvalio.hydraulicpressure.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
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

public class TypePopup extends BasePopupWindow {
    private CommonAdapter<SelectEntity> adapter;
    private RecyclerView recyclerview;
    /**
     * The default of false gives single choice, where a tap always leaves exactly one entity
     * selected.
     */
    private boolean MultiSelect = false;
    private Context context;

    public TypePopup(Context context) {
        super(context);
        setBackground(R.color.transparent);
        this.context = context;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_type);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toDismiss();
    }

    @Override
    public void onViewCreated(View view) {
        recyclerview = findViewById(R.id.recyclerview);

    }

    /**
     * Each call builds a new adapter and replaces any earlier one on the RecyclerView.
     */
    public void setAdapter(ArrayList<SelectEntity> selectEntities) {
        adapter = new CommonAdapter<SelectEntity>(context, R.layout.item_type, selectEntities) {
            @Override
            public void convert(ViewHolder holder, SelectEntity selectEntity) {

                holder.setText(R.id.tv_title, selectEntity.getTitle());

                // Both branches set the background and the text color because recycled row views
                // keep the styling of the entity they last showed; setting only the selected style
                // would leave stale highlights on rows that are no longer selected.
                if (selectEntity.isSelect()) {
                    LinearLayout lin = holder.getView(R.id.lin);
                    lin.setBackgroundResource(R.drawable.shape_ff8a0d_r5);
                    holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color._ffffff));
                } else {
                    LinearLayout lin = holder.getView(R.id.lin);
                    lin.setBackgroundResource(R.drawable.shape_efefef_r5);
                    holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, cn.pk.mylibrary.R.color._282828));
                }

                // The lambda captures this row's entity, so the flag change applies to the tapped
                // item.
                holder.itemView.setOnClickListener(view -> {
                    // In multi-select mode only the tapped entity flips: with A selected and B
                    // not, tapping A turns A off and leaves B alone. In single-select mode every
                    // flag is cleared and the tapped one is set: with A selected, tapping B leaves
                    // only B selected, and tapping A again keeps A selected.
                    if (isMultiSelect()) {
                        selectEntity.setSelect(!selectEntity.isSelect());
                    } else {
                        for (SelectEntity selectEntity1 : adapter.getDatas()) {
                            selectEntity1.setSelect(false);
                        }
                        selectEntity.setSelect(true);
                    }
                    // A full refresh is needed because single-select can change rows other than
                    // the one that was tapped.
                    adapter.notifyDataSetChanged();

                    // The callback receives every entity, selected or not, and must read the flags
                    // itself. Because dismiss runs here, each tap closes the popup when a listener
                    // is set, even in multi-select mode; without a listener the popup stays open.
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

    /**
     * 多选
     *
     * @param multiSelect
     */
    public void setMultiSelect(boolean multiSelect) {
        // The flag is read at tap time, so a change after setAdapter applies from the next tap
        // onward. Switching from multi to single keeps the existing selections until a tap clears
        // them.
        MultiSelect = multiSelect;
    }

    public interface OnSelectClick {
        void sure(ArrayList<SelectEntity> selectEntities);
    }

    public OnSelectClick onSelectClick;

    public OnSelectClick getOnSelectClick() {
        return onSelectClick;
    }

    public void setOnSelectClick(OnSelectClick onSelectClick) {
        this.onSelectClick = onSelectClick;
    }
}
