/*
 * Feeds paged record rows to the list and, once ads are set, inserts up to three ad rows at
 * positions 5, 10 and 15, or at the end of a short list. getItemCount stores the record count in
 * itemCount and adds the ad rows. getItemViewType reads that stored count to decide which
 * positions are ads, and onBindViewHolder shifts each record position back past the ads before it.
 * Ad rows take ads in turn through a counter that grows with every ad bind.
 */
package com.obtador.recordingmaster.activity.ui.edit;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.rennolor.module_ad.adapter.AdViewHolder;

import com.obtador.recordingmaster.R;
import com.obtador.recordingmaster.db.entity.RecordEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class RecordAdapter extends PagingDataAdapter<RecordEntity, RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    private static final int AD = 0;
    private static final int OTHERS = 1;
    private OnItemClick onItemClick;
    /**
     * Record count cached by getItemCount. getItemViewType reads it, so it holds whatever count
     * RecyclerView last asked for.
     */
    private int itemCount;
    /**
     * Null until setAdObjects runs; while null, the adapter shows records only.
     */
    private List<?> adObjects;
    private Activity activity;
    /**
     * Counts ad binds, and the count modulo the list size picks the ad. With 2 ads, successive
     * binds use ads 0, 1, 0, 1.
     */
    private int adIndex = 0;
    private static final String TAG = "RecordAdapter";

    public RecordAdapter() {
        super(new MyComparator());
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        if (viewType == AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, parent, false);
            return new AdViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false);
            return new RecordVH(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecordVH) {
            RecordEntity data = null;
            try {
                // Maps an adapter position to a record index by subtracting the ad rows before it.
                // Example with 3 ads: position 11 has ads at 5 and 10 before it, so it reads
                // getItem(9).
                if (adObjects == null) {
                    data = getItem(position);
                } else {
                    if (adObjects.size() == 1) {
                        if (position < 5) {
                            data = getItem(position);
                        } else if (position > 5) {
                            data = getItem(position - 1);
                        }
                    }
                    if (adObjects.size() == 2) {
                        if (position < 5) {
                            data = getItem(position);
                        } else if (position > 5 && position < 10) {
                            data = getItem(position - 1);
                        } else if (position > 10) {
                            data = getItem(position - 2);
                        }
                    }
                    if (adObjects.size() == 3) {
                        if (position < 5) {
                            data = getItem(position);
                        } else if (position > 5 && position < 10) {
                            data = getItem(position - 1);
                        } else if (position > 10 && position < 15) {
                            data = getItem(position - 2);
                        } else if (position > 15) {
                            data = getItem(position - 3);
                        }
                    }
                }
                RecordVH recordVH = (RecordVH) holder;
                recordVH.bind(data, onItemClick, position);
            } catch (Exception e) {
                Log.e(TAG, "onBindViewHolder: ", e);
            }
        } else if (holder instanceof AdViewHolder) {
            if (adObjects != null) {
                Log.e(TAG, "onBindViewHolder: " + (adIndex % 3));
                ((AdViewHolder) holder).bind(activity, adObjects.get(adIndex % adObjects.size()));
                adIndex++;
            }
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        itemCount = super.getItemCount();
        // Example with 3 ads: 4 records give 5 rows, 12 give 14 and 20 give 23. An empty list gets
        // no ad rows, so the empty view still sees a count of 0.
        if (adObjects != null && itemCount > 0) {
            switch (adObjects.size()) {
                case 3:
                    if (itemCount <= 9) {
                        return itemCount + 1;
                    } else if (itemCount < 14) {
                        return itemCount + 2;
                    } else {
                        return itemCount + 3;
                    }
                case 2:
                    if (itemCount <= 9) {
                        return itemCount + 1;
                    } else {
                        return itemCount + 2;
                    }
                case 1:
                    return itemCount + 1;
            }
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // 1 5 10 15
        if (adObjects != null && itemCount > 0) {
            // With 5 or fewer records, the one ad goes after the last record; for example, 3
            // records put it at position 3. With more records, ads sit at 5, at 10 once there are
            // more than 9 records, and, with 3 ads, at 15 once there are at least 14.
            switch (adObjects.size()) {
                case 3:
                    if (itemCount <= 5) {
                        if (position == itemCount) {
                            return AD;
                        }
                    } else if (itemCount <= 9) {
                        if (position == 5) {
                            return AD;
                        }
                    } else {
                        if (position == 5) {
                            return AD;
                        }
                        if (position == 10) {
                            return AD;
                        }
                        if (position == 15 && itemCount >= 14) {
                            return AD;
                        }
                    }
                    break;
                case 2:
                    if (itemCount <= 5) {
                        if (position == itemCount) {
                            return AD;
                        }
                    } else if (itemCount <= 9) {
                        if (position == 5) {
                            return AD;
                        }
                    } else {
                        if (position == 5) {
                            return AD;
                        }
                        if (position == 10) {
                            return AD;
                        }
                    }
                    break;
                case 1:
                    if (itemCount <= 5) {
                        if (position == itemCount) {
                            return AD;
                        }
                    } else {
                        if (position == 5) {
                            return AD;
                        }
                    }
            }
        }
        return OTHERS;
    }

    /**
     * Rows are matched by id, and a matched row is redrawn only when its time text changed.
     * getId_() and getTime_() must not return null, since equals is called on them.
     */
    private static class MyComparator extends DiffUtil.ItemCallback<RecordEntity> {

        @Override
        public boolean areItemsTheSame(@NonNull RecordEntity oldItem,
                                       @NonNull RecordEntity newItem) {
            return oldItem.getId_().equals(newItem.getId_());
        }

        @Override
        public boolean areContentsTheSame(@NonNull RecordEntity oldItem,
                                          @NonNull RecordEntity newItem) {
            return oldItem.getId_().equals(newItem.getId_()) && oldItem.getTime_().equals(newItem.getTime_());
        }
    }

    /**
     * A new ad list changes both the row count and the view types, so the whole list is redrawn.
     */
    public void setAdObjects(List<?> adObjects, Activity activity) {
        this.adObjects = adObjects;
        this.activity = activity;
        notifyDataSetChanged();
    }

    /**
     * Row actions forwarded by RecordVH. onPlay receives the adapter position with ad rows
     * counted, which is the value the play state stores.
     */
    public interface OnItemClick {
        void onCut(RecordEntity data);

        void onChangeVoice(RecordEntity data);

        void onDelete(RecordEntity data);

        void onShare(RecordEntity data);

        void onPlay(RecordEntity data, int position);
    }
}
