package cn.rennolor.module_ad.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the ad module's list row (ad SDK, not rebuilt): shows no ad.
 */
public class AdViewHolder extends RecyclerView.ViewHolder {
    public AdViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(Activity activity, Object ad) {
    }
}
