/*
 * Centre-scaling complaint popup that pairs a single-choice list of reasons with a free-text
 * field. setAdapter binds SelectEntity rows, and tapping a row records that entry's code in
 * complianCause. Sure then passes the typed text and that code to Sel. Cancel dismisses, while
 * sure leaves the popup open for the listener to close. setAdapter uses the RecyclerView found in
 * onViewCreated, so the content view must exist first.
 */
package com.zalvalio.hydraulicpressure.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pk.mylibrary.adapter.CommonAdapter;
import cn.pk.mylibrary.adapter.ViewHolder;

import com.zalvalio.hydraulicpressure.R;
import com.zalvalio.hydraulicpressure.entity.SelectEntity;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class ReportPopup extends BasePopupWindow {
    private TextView tv_cancel;
    private TextView tv_sure;
    private TextView tv_des;
    private RecyclerView recyclerview;
    private EditText ed_content;

    private CommonAdapter<SelectEntity> adapter;
    /**
     * Code of the last tapped reason; it stays null until a row is tapped and is not cleared by a
     * later setAdapter call.
     */
    private String complianCause;
    private Context context;

    public ReportPopup(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public View onCreateContentView() {

        View mPopupView = createPopupById(R.layout.popup_report);

        return mPopupView;
    }

    @Override
    public void onViewCreated(View contentView) {
        tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_sure = contentView.findViewById(R.id.tv_sure);
        ed_content = contentView.findViewById(R.id.ed_content);
        recyclerview = findViewById(R.id.recyclerview);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = ed_content.getText().toString();
                if (getSel() != null) {
                    // Turns a null or empty cause into "", so the listener never receives null for
                    // it, even when no reason was picked.
                    if (TextUtils.isEmpty(complianCause)) {
                        complianCause = "";
                    }
                    // The popup stays open after this; dismissing is up to the listener.
                    getSel().sure(s, complianCause);
                }
            }
        });
    }

    public void setAdapter(ArrayList<SelectEntity> list) {
        // Replaces any earlier adapter. Row clicks below change the isSelect flags on the entities
        // being shown.
        adapter = new CommonAdapter<SelectEntity>(context,R.layout.item_select,list) {
            @Override
            public void convert(ViewHolder holder, SelectEntity selectEntity) {
                holder.setText(R.id.tv_title,selectEntity.getTitle());
                // The icon follows each entity's flag, so a preselected entity shows as chosen,
                // although complianCause stays unset until a tap.
                if (selectEntity.isSelect()) {
                    holder.setImageResource(R.id.image, R.drawable.ic_wc1);
                } else {
                    holder.setImageResource(R.id.image, R.drawable.ic_nor);
                }
                holder.itemView.setOnClickListener(v->{
                    // Clears every flag before setting the tapped one, so at most one row is
                    // selected. Tapping the second of three rows leaves only it flagged and stores
                    // its code.
                    for (SelectEntity entity : adapter.getDatas()) {
                        entity.setSelect(false);
                    }
                    complianCause = selectEntity.getCode();
                    selectEntity.setSelect(true);
                    // Full rebind, so every row redraws its icon from the updated flags.
                    notifyDataSetChanged();
                });
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(adapter);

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

    public interface Sel {
        void sure(String s, String complianCause);
    }

    public Sel sel;

    public Sel getSel() {
        return sel;
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }

}
