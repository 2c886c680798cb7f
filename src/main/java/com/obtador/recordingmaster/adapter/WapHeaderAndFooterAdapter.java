/*
 * Lays out the wrapped adapter's rows first and the footer views after them, in the order they
 * were added. Positions below the inner count go to the inner adapter; each footer gets its own
 * view type, TYPE_FOOTER plus its index, and a holder around the footer view itself. A scroll
 * listener on the RecyclerView calls onLoadMore when the last position shows during a downward
 * scroll.
 */
package com.obtador.recordingmaster.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter and shows footer views after its rows; tells a listener when the last footer
 * scrolls into view.
 */
public class WapHeaderAndFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Footer view types are this plus the footer's index, above any type the inner adapter uses.
     */
    private static final int TYPE_FOOTER = 100000;
    private final RecyclerView.Adapter adapter;
    /**
     * Each footer view is put straight into a holder, so the order here is the order on screen.
     */
    private final List<View> footers = new ArrayList<>();

    public WapHeaderAndFooterAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void addFooter(View footer) {
        footers.add(footer);
    }

    /**
     * This needs a LinearLayoutManager because of the cast. It can fire on several scroll steps in
     * a row while the last item stays visible: with 10 rows and one footer, any downward step that
     * shows position 10 calls it.
     */
    public void setOnloadMoreListener(RecyclerView recyclerView, OnLoadMoreListener listener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
                if (dy > 0 && manager.findLastVisibleItemPosition() == getItemCount() - 1) {
                    listener.onLoadMore();
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        int count = adapter.getItemCount();
        // With 10 inner rows, position 11 gets type 100001, which maps to footers.get(1).
        return position < count ? adapter.getItemViewType(position) : TYPE_FOOTER + position - count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inner view types must stay below TYPE_FOOTER, or they would be read as footers here.
        if (viewType >= TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(footers.get(viewType - TYPE_FOOTER)) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer holders wrap finished views, so there is nothing to bind for them.
        if (position < adapter.getItemCount()) {
            adapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount() + footers.size();
    }

    /**
     * This class calls only onLoadMore; the other two methods are left for whoever uses the
     * listener.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();

        void onItemClick(View v, int position);

        void onClickLoadMore();
    }
}
