/*
 * Binds a job-order chat message into a card that shows the order number, fault description,
 * creation time and total price, and reports a tap on the card with the order code. It is skipped
 * for any message that is not a JobMessageBean.
 */
package com.pk.im.viewholder;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pk.mylibrary.util.Utils;

import com.pk.im.R;
import com.pk.im.entity.JobMessageBean;
import com.pk.im.entity.TUIMessageBean;

public class JobMessageHolder extends MessageContentHolder {
    private TextView tv_orderno;
    private TextView tv_address;
    private TextView tv_des;
    private TextView tv_time;
    private TextView tv_status;
    private RecyclerView recyclerview_label;
    private TextView tv_orderMoneyShifu;
    private LinearLayout lin_x;
    private ImageView image;
    private LinearLayout lin_bob;
    private ImageView image_phone;
    private String selectedText;


    public JobMessageHolder(View itemView) {
        super(itemView);
        tv_orderno = itemView.findViewById(R.id.tv_orderno);
        tv_des = itemView.findViewById(R.id.tv_des);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_orderMoneyShifu = itemView.findViewById(R.id.tv_orderMoneyShifu);
        lin_bob = itemView.findViewById(R.id.lin_bob);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_item_job;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        // Clears the shared frame's bubble background and padding so the card layout fills it.
        // This happens even when the message type check below fails.
        msgContentFrame.setBackground(null);
        msgContentFrame.setPadding(0, 0, 0, 0);
        if (!(msg instanceof JobMessageBean)) {
            return;
        }

        final JobMessageBean projectMessageBean = (JobMessageBean) msg;

        tv_orderno.setText("工单号：" + projectMessageBean.getOrderno());
        // Turns a null description into "" so the label is not followed by the text "null".
        if (TextUtils.isEmpty(projectMessageBean.getOrderDes()))
            projectMessageBean.setOrderDes("");
        tv_des.setText("故障描述：" + projectMessageBean.getOrderDes());
        Log.i("test22", "time=" + projectMessageBean.getCreateTime());
        // An unparsable or missing time clears the time text.
        try {
            // createTime holds epoch digits as text; for example "1700000000000" parses to a long.
            // A null or non-numeric value throws and lands in the catch.
            long time = Long.parseLong(projectMessageBean.getCreateTime());
            tv_time.setText("时间：" + Utils.getDate1(time));
        } catch (Exception e) {
            tv_time.setText("");
        }

        // Both amounts are turned into strings for Utils.add, and its string result is parsed back
        // to a double before formatting. If that result is not numeric, parseDouble throws here
        // without being caught.
        double a = Double.parseDouble(Utils.add(projectMessageBean.getOrderMoney() + "", projectMessageBean.getOrderMoneyPlus() + "", 2));
        tv_orderMoneyShifu.setText(Utils.Decimal4(Utils.Decimal(a)));

        // A new listener is attached on every bind, replacing the old one. onItemClickListener
        // from the parent must be set, or a click throws.
        lin_bob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onJobInfoClick(projectMessageBean.getOrderCode());
            }
        });

    }
}
