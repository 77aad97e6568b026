/*
 * Slides up a list of choices from the bottom, and each row has a title, an image loaded through
 * GlideUtils and its own confirm button. onViewCreated binds the list and the title view.
 * setAdapter then builds the adapter over the caller's list and attaches it, so it must come after
 * the views exist. Pressing a row's button marks that entry as the only selected one, passes the
 * whole list to OnSelectClick.sure and closes the popup. The MultiSelect flag is stored and
 * returned, but the row handler does not read it.
 */
package com.zalvalio.hydraulicpressure.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pk.mylibrary.adapter.CommonAdapter;
import cn.pk.mylibrary.adapter.ViewHolder;
import cn.pk.mylibrary.util.GlideUtils;

import com.zalvalio.hydraulicpressure.R;
import com.zalvalio.hydraulicpressure.entity.SelectEntity;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class SelectPopup extends BasePopupWindow {
    private Context context;
    private RecyclerView recyclerview;
    private CommonAdapter<SelectEntity> adapter;
    private boolean MultiSelect=true;
    private TextView tv_title;

    public SelectPopup(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_select);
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
        // These are looked up through the popup rather than contentView. setAdapter and setTitle
        // use these fields, which are null until this runs.
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);

        tv_title=(TextView)findViewById(R.id.tv_title);

    }

    public void setAdapter(ArrayList<SelectEntity> datas ){
        adapter = new CommonAdapter<SelectEntity>(context,R.layout.item_select, datas) {
            @Override
            public void convert(ViewHolder holder, SelectEntity selectEntity) {
                holder.setText(R.id.tv_title,selectEntity.getTitle());
                GlideUtils.load(SelectPopup.this.context,selectEntity.getImgUrl(), (ImageView) holder.getView(R.id.image));

                holder.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every entry is cleared first, so exactly one ends up selected. With
                        // three entries and the second one's button pressed, the list handed on
                        // reads false, true, false.
                        for (SelectEntity entity:adapter.getDatas()){
                            entity.setSelect(false);
                        }
                      selectEntity.setSelect(true);
                        // The listener is called here without a check, so it has to be registered
                        // through setOnSelectClick before a row can be pressed. The caller finds
                        // the choice by its flag in the full list.
                        getOnSelectClick().sure((ArrayList<SelectEntity>) adapter.getDatas());
                        dismiss();
                    }
                });
            }
        };

        // The vertical LinearLayoutManager stacks the rows. Calling setAdapter again builds a new
        // adapter and replaces both the adapter and the list.
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(adapter);
    }

    /**
     * Needs onViewCreated to have bound tv_title first.
     */
    public void setTitle(String title){
        tv_title.setText(title);
    }


    public boolean isMultiSelect() {
        return MultiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        MultiSelect = multiSelect;
    }

    public interface OnSelectClick{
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
