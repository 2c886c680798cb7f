/*
 * Paging adapter for recording entries that also tracks which row is marked as playing. Each row
 * is bound by FloatRecordVH, which receives the item, the click callback, playPosition and the row
 * index. setPlayPosition rebinds every row so the icons follow the new value, and MyComparator
 * lets DiffUtil match entries by id and see changes in their time.
 */
package com.obtador.recordingmaster.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.obtador.recordingmaster.R;
import com.obtador.recordingmaster.db.entity.RecordEntity;

public class FloatRecordAdapter extends PagingDataAdapter<RecordEntity, FloatRecordVH> {
    private OnItemClick onItemClick;
    /**
     * -1 means no row is selected; FloatRecordVH then resets every icon to the start image.
     */
    private int playPosition = -1;

    public FloatRecordAdapter() {
        super(new MyComparator());
    }

    @NonNull
    @Override
    public FloatRecordVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_float_record, parent, false);
        return new FloatRecordVH(view);
    }


    @Override
    public void onBindViewHolder(FloatRecordVH holder, int position) {
        // getItem tells Paging the row was reached, so the next page loads, and may return null
        // for a placeholder. bind skips null items.
        holder.bind(getItem(position), onItemClick, playPosition, position);
    }

    private static class MyComparator extends DiffUtil.ItemCallback<RecordEntity> {
        @Override
        public boolean areItemsTheSame(@NonNull RecordEntity item, @NonNull RecordEntity newItem) {
            // Identity is the id alone, so an entry keeps its row across page updates.
            return item.getId_().equals(newItem.getId_());
        }

        @Override
        public boolean areContentsTheSame(@NonNull RecordEntity oldItem, @NonNull RecordEntity newItem) {
            // Only id and time are compared, so a change in the path alone does not rebind the
            // row.
            return oldItem.getId_().equals(newItem.getId_()) && oldItem.getTime_().equals(newItem.getTime_());
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
        // A full refresh is used because the value changes the binding of every visible row, not
        // only the selected one.
        notifyDataSetChanged();
    }

    public interface OnItemClick {
        void onPlay(ImageView icon, String path, boolean play, int position);
    }
}
