/*
 * Turns a list of live channels into rows showing each channel's name and live section name, and
 * passes row taps to an optional listener with the tapped channel and its current position. The
 * list is held by reference, so a caller that changes it must notify the adapter.
 */
package com.obtador.recordingmaster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.recordingmaster.beans.LiveChannelBean;
import com.obtador.recordingmaster.databinding.ItemLiveChannelLayoutBinding;

import java.util.List;

/**
 * Live channel rows: the channel's name and its live section's name.
 */
public class RadioAdapter extends RecyclerView.Adapter<RadioAdapter.ViewHolder> {
    private final Context context;
    /**
     * This is the caller's own list, not a copy; getItemCount and binding read it live.
     */
    private final List<LiveChannelBean> datas;
    /**
     * This may be null, and then taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public RadioAdapter(Context context, List<LiveChannelBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to the list itself.
        return new ViewHolder(ItemLiveChannelLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LiveChannelBean itemData = datas.get(position);
        holder.binding.tvName.setText(itemData.getName());
        holder.binding.tvLiveName.setText(itemData.getLiveSectionName());
        // Each bind replaces the click listener of a recycled holder. The channel is the one bound
        // here, while getAdapterPosition is read at tap time and is -1 if the row has since left
        // the adapter.
        holder.binding.rlRoot.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(itemData, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(LiveChannelBean itemData, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemLiveChannelLayoutBinding binding;

        ViewHolder(ItemLiveChannelLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
