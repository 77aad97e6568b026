/*
 * Builds the face panel in code as a seven-column grid. Each face from FaceManager.getEmojiList
 * becomes a centred TextView showing FaceManager.getGlyph of its token, and one more cell at the
 * end is the delete key. Taps go to the listener given through setListener and are ignored while
 * none is set; ChatFragment sets it before adding the panel.
 */
package com.pk.im.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pk.im.component.face.FaceManager;
import com.pk.im.entity.Emoji;

import java.util.List;

/** The face panel: a grid of the faces, then a delete key; taps go to the listener. */
public class FaceFragment extends Fragment {

    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);

        /**
         * No cell in this grid calls this method.
         */
        void onCustomFaceClick(int groupIndex, Emoji emoji);
    }

    /**
     * May be null. It is read at tap time, so a listener set after the view is built still
     * applies.
     */
    private OnEmojiClickListener listener;

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<Emoji> faces = FaceManager.getEmojiList();
        RecyclerView grid = new RecyclerView(inflater.getContext());
        grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), 7));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView cell = new TextView(parent.getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(24);
                cell.setPadding(0, 16, 0, 16);
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                TextView cell = (TextView) holder.itemView;
                // With N faces, positions 0 to N-1 are faces and position N is the delete key,
                // which is why getItemCount returns N+1.
                boolean delete = position == faces.size();
                cell.setText(delete ? "删除" : FaceManager.getGlyph(faces.get(position).getFilter()));
                cell.setTextSize(delete ? 14 : 24);
                cell.setOnClickListener(v -> {
                    if (listener == null) return;
                    if (delete) listener.onEmojiDelete();
                    else listener.onEmojiClick(faces.get(holder.getAdapterPosition()));
                });
            }

            @Override
            public int getItemCount() {
                return faces.size() + 1;
            }
        });
        return grid;
    }
}
