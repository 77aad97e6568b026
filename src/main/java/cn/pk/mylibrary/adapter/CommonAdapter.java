package cn.pk.mylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One-layout RecyclerView adapter over the list datas (kept by reference, so the caller's list and
 * the adapter stay one). Rows bind through convert(holder, item), or, for adapters made with the
 * (list, listener, context, layoutId) form, through convertView(itemView, item, position, position),
 * with listener set as every row's click listener.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private List<T> datas;
    protected Context mContext;
    protected int mLayoutId;
    private View.OnClickListener itemClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.datas = datas != null ? datas : new ArrayList<>();
    }

    public CommonAdapter(List<T> datas, View.OnClickListener listener, Context context, int layoutId) {
        this(context, layoutId, datas);
        this.itemClickListener = listener;
    }

    public void convert(ViewHolder holder, T t) {
    }

    public void convertView(View itemView, T bean, int position, int realPosition) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = datas.get(position);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(itemClickListener);
        }
        convert(holder, item);
        convertView(holder.itemView, item, position, position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public List<T> getDatas() {
        return datas;
    }

    /** Replaces the rows with list's. */
    public void setDatas(List<T> list) {
        if (list != datas) {
            datas.clear();
            if (list != null) {
                datas.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    public void addDatas(List<T> list) {
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(T item) {
        datas.add(item);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        datas.remove(position);
        notifyDataSetChanged();
    }

    public void clearDatas() {
        datas.clear();
        notifyDataSetChanged();
    }
}
