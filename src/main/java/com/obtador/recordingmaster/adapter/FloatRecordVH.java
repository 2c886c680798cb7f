/*
 * Binds one recording row: it shows the file name taken after the last '/' of the path, the time,
 * and a play icon whose click reports the path, a playing flag and the position to the adapter's
 * callback. The icon's tag holds a Boolean that bind sets to false whenever it resets the icon to
 * the start image.
 */
package com.obtador.recordingmaster.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.rennolor.scyh_account.onClick.OnMultiClickListener;

import com.obtador.recordingmaster.R;
import com.obtador.recordingmaster.db.entity.RecordEntity;

public class FloatRecordVH extends RecyclerView.ViewHolder {
    public FloatRecordVH(@NonNull View itemView) {
        super(itemView);
    }


    public void bind(RecordEntity item, FloatRecordAdapter.OnItemClick onItemClick, int playPosition, int position) {
        // A null item, such as a placeholder, leaves the row's views as they were.
        if (item != null) {
            TextView path = itemView.findViewById(R.id.path);
            // For "/a/b/rec.m4a" this shows "rec.m4a"; a path without '/' gives lastIndexOf -1, so
            // the whole path is shown.
            path.setText(item.getPath_().substring(item.getPath_().lastIndexOf("/") + 1));
            TextView time = itemView.findViewById(R.id.time);
            time.setText(item.getTime_());
            ImageView icon = itemView.findViewById(R.id.icon);
            // 初始化播放状态
            boolean isPlaying = false;
            // With -1 every row's icon is reset to the start image, yet the flag passed to the
            // click callback is true.
            if (playPosition == -1) {
                isPlaying = true;
                icon.setTag(false);
                icon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_start));
            } else if (playPosition == position) {
                isPlaying = true;
            }
            if (!isPlaying) {
                icon.setTag(false);
                icon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_start));
            }
            if (icon.getTag() == null)
                icon.setTag(false);
            // Copied into an effectively final local so the listener can capture the value current
            // at bind time.
            boolean finalIsPlaying = isPlaying;
            icon.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // A null callback makes the click do nothing.
                    if (onItemClick != null)
                        onItemClick.onPlay(icon, item.getPath_(), finalIsPlaying, position);
                }
            });

        }
    }


}
