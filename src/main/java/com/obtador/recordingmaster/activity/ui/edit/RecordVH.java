/*
 * Binds one record row: the file name, the time text, and a play or pause icon chosen from the
 * shared play state. Each button tap is forwarded to the adapter's callback with this row's
 * record. Listeners are set again on every bind, so a recycled holder always reports the record
 * and position it was last bound to.
 */
package com.obtador.recordingmaster.activity.ui.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.rennolor.scyh_account.onClick.OnMultiClickListener;

import com.obtador.recordingmaster.R;
import com.obtador.recordingmaster.db.entity.RecordEntity;

import org.jetbrains.annotations.NotNull;

public class RecordVH extends RecyclerView.ViewHolder {
    public RecordVH(@NonNull @NotNull View itemView) {
        super(itemView);
    }

    public void bind(RecordEntity data, RecordAdapter.OnItemClick onItemClick, int position) {
        // getItem() returns null for a placeholder or an unmapped position, and then the row is left
        // untouched.
        if (data == null) {
            return;
        }
        TextView path = itemView.findViewById(R.id.path);
        String filePath = data.getPath_();
        // Shows only the part after the last '/'. A path with no '/' gives index -1, so the whole
        // path is shown.
        path.setText(filePath.substring(filePath.lastIndexOf("/")+1));
        TextView time = itemView.findViewById(R.id.time);
        time.setText(data.getTime_());
        final ImageView icon = itemView.findViewById(R.id.icon);
        final RecorderItemHelp instance = RecorderItemHelp.getInstance();
        // Only the row last tapped can show the pause icon, and only while playing; every other
        // row shows the start icon. This is why onPlay redraws the whole list after each tap.
        if (instance.getNewPosition() == position) {
            if (instance.isPlay()) {
                icon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_pause));
            } else {
                icon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_start));
            }
        } else {
            icon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_start));
        }
        // The captured position counts ad rows, matching what onPlay stores as the tapped row.
        icon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Each tap checks for a callback, so taps on a row bound before setOnItemClick ran
                // do nothing.
                if (onItemClick != null) {
                    onItemClick.onPlay(data, position);
                }
            }
        });
        itemView.findViewById(R.id.cut).setOnClickListener(new OnMultiClickListener() {
            // 编辑
            @Override
            public void onMultiClick(View view) {
                if (onItemClick != null) {
                    onItemClick.onCut(data);
                }
            }
        });
        itemView.findViewById(R.id.share).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (onItemClick != null) {
                    onItemClick.onShare(data);
                }
            }
        });
        itemView.findViewById(R.id.delete).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (onItemClick != null) {
                    onItemClick.onDelete(data);
                }
            }
        });
        itemView.findViewById(R.id.change_voice).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // 更改语音
                if (onItemClick!=null) {
                    onItemClick.onChangeVoice(data);
                }
            }
        });
    }
}
