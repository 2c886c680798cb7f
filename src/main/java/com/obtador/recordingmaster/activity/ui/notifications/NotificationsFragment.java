/*
 * Shows a paged, pull-to-refresh list of live channels fetched from RadioApi ten at a time, and
 * starts playback of a tapped channel. onCreateView builds the view binding and an adapter with a
 * loading footer, wires refresh and load-more to getLiveList, then requests the first page and the
 * place list. currentPage and isLoading are shared by refresh, load-more and the response
 * callbacks. Refresh resets the page to 1, a non-empty response advances it, and isLoading blocks
 * a second request until the first succeeds or fails. A tap copies the channel's details and the
 * loaded list into the PlayBean singleton before launching PlayActivity.
 */
package com.obtador.recordingmaster.activity.ui.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obtador.recordingmaster.MyApplication;
import com.obtador.recordingmaster.R;
import com.obtador.recordingmaster.activity.PlayActivity;
import com.obtador.recordingmaster.adapter.RadioAdapter;
import com.obtador.recordingmaster.adapter.WapHeaderAndFooterAdapter;
import com.obtador.recordingmaster.beans.LiveChannelBean;
import com.obtador.recordingmaster.beans.PlaceBean;
import com.obtador.recordingmaster.beans.PlayBean;
import com.obtador.recordingmaster.databinding.FragmentNotificationsBinding;
import com.obtador.recordingmaster.http.serviceapi.RadioApi;
import com.obtador.recordingmaster.http.subscribers.HttpSubscriber;
import com.obtador.recordingmaster.http.subscribers.SubscriberOnListener;
import com.obtador.recordingmaster.log.MyLog;

import java.util.ArrayList;
import java.util.List;

public class NotificationsFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; the view fields below are copied from it
     * and are not cleared with it.
     */
    private FragmentNotificationsBinding binding;
    private LinearLayout lyDataLoad;
    private WapHeaderAndFooterAdapter headerAndFooterAdapter;
    private RecyclerView recyclerView;
    private List<LiveChannelBean> datas;
    private TextView tvLoadMsg;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Next page to request: starts at 1, is set back to 1 by refresh, and is incremented only when
     * a response returns at least one channel.
     */
    private int currentPage = 1;
    /**
     * Set true before each getLiveList call and cleared in both the success and error callbacks,
     * so at most one list request is in flight.
     */
    private boolean isLoading = false;
    /**
     * Static, so the first stream URL of the channel last tapped stays readable after this
     * fragment instance is gone.
     */
    public static String liveUrl = "";
    private List<PlaceBean> placeBeans;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNotificationsBinding.inflate(inflater, container, false);
        swipeRefreshLayout = binding.swipRefresh;
        recyclerView = binding.recyclerview;
        lyDataLoad = binding.lyDataLoad;

        // The loading layout stays visible until the first successful list response hides it.
        showDataLoad();
        // Must run before getLiveList, which writes to tvLoadMsg, and tvLoadMsg is only assigned
        // here when the footer is inflated.
        initAdapter();
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_ec4c48));
        // Ignored while a request is in flight; otherwise page 1 is requested, and the success
        // callback clears the old rows only once new data arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (!isLoading) {
                isLoading = true;
                currentPage = 1;
                getLiveList();
            }
        });

//        初始化数据
        isLoading = true;
        // isLoading was set just above so a pull or load-more during this first fetch cannot start
        // a second request.
        getLiveList();
        // Runs independently of the list request; its result is only stored in placeBeans.
        getLocalData();

        return binding.getRoot();
    }

    private void getLocalData() {
        // On success placeBeans is replaced by a fresh copy of the returned list; on error the
        // message is only logged and placeBeans keeps its old value, null if never loaded.
        RadioApi.getInstance().getLivePlace(MyApplication.getInstance().getToken(), new HttpSubscriber<>(new SubscriberOnListener<List<PlaceBean>>() {
            @Override
            public void onSucceed(List<PlaceBean> placeBeans1) {
                placeBeans = new ArrayList<>();
                placeBeans.addAll(placeBeans1);
                MyLog.d(placeBeans1);
            }

            @Override
            public void onError(int code, String message) {
                MyLog.d(message);
            }
        }, requireContext()));
    }

    private void showDataLoad() {
        // The null check lets this run even if the binding had no such layout.
        if (lyDataLoad != null)
            lyDataLoad.setVisibility(View.VISIBLE);
    }

    private void hideDataLoad() {
        if (lyDataLoad != null)
            lyDataLoad.setVisibility(View.GONE);
    }

    private void initAdapter() {
        // The same list object is handed to RadioAdapter, so adding to or clearing datas and then
        // notifying the wrapper updates the rows.
        datas = new ArrayList<>();
        RadioAdapter adapter = new RadioAdapter(requireContext(), datas);
        adapter.setOnItemClickListener((itemData, position) -> {

        });
        // The wrapper adds the footer around RadioAdapter's rows; notifications go to the wrapper
        // because it is the adapter set on the RecyclerView.
        headerAndFooterAdapter = new WapHeaderAndFooterAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
//        添加脚布局
        View footerView = LayoutInflater.from(requireContext()).inflate(R.layout.footer_layout, recyclerView, false);
        // Footer text that getLiveList switches between the loading, load-more and no-more
        // messages.
        tvLoadMsg = footerView.findViewById(R.id.tv_loadmsg);
        headerAndFooterAdapter.addFooter(footerView);
        recyclerView.setAdapter(headerAndFooterAdapter);
        headerAndFooterAdapter.notifyDataSetChanged();

//        加载更多
        headerAndFooterAdapter.setOnloadMoreListener(recyclerView, new WapHeaderAndFooterAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Does not reset currentPage, so it requests the page after the last non-empty
                // response.
                if (!isLoading) {
                    isLoading = true;
                    getLiveList();
                }
            }

            @Override
            public void onItemClick(View v, int position) {

            }

            @Override
            public void onClickLoadMore() {

            }
        });
// 播放
        adapter.setOnItemClickListener((itemData, position) -> {
            // Only channels with at least one stream play, and the first stream's URL is the one
            // used.
            if (itemData.getStreams() != null && itemData.getStreams().size() > 0) {
                PlayBean.getInstance().setName(itemData.getName());
                PlayBean.getInstance().setSubname(itemData.getLiveSectionName());
                PlayBean.getInstance().setChannelId(itemData.getId());
                PlayBean.getInstance().setImg(itemData.getImg());
                PlayBean.getInstance().setUrl(itemData.getStreams().get(0).getUrl());
                PlayBean.getInstance().setTiming(1);
                PlayBean.getInstance().setChannels(datas);
                // Keeps the same URL in the static field as well as in PlayBean.
                liveUrl = itemData.getStreams().get(0).getUrl();
                startActivity();
            }else
                showToast(getString(R.string.Data_error));
        });
    }

    private void showToast(String msg) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
    }

    private void startActivity() {
        // This no-argument overload wraps the Fragment's startActivity(Intent) to open
        // PlayActivity.
        Intent intent = new Intent(requireContext(), PlayActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the binding does not hold the view hierarchy after the view is destroyed.
        binding = null;
    }

    //    加载数据
    private void getLiveList() {
        // Requests page currentPage with a page size of 10 and the app token; results are appended
        // to datas, or replace it when the page is 1.
        tvLoadMsg.setText(R.string.Loading);
        RadioApi.getInstance().getLiveByParam(MyApplication.getInstance().getToken(),
                "3225",
                10,
                currentPage,
                new HttpSubscriber<>(new SubscriberOnListener<List<LiveChannelBean>>() {


                    @Override
                    public void onSucceed(List<LiveChannelBean> liveChannelBeans) {
                        if (liveChannelBeans != null) {
                            MyLog.d("get data...");
                            // Clearing inside the callback keeps the old rows on screen until the
                            // refreshed first page arrives.
                            if (currentPage == 1) {
                                datas.clear();
                            }
                            // An empty page shows the no-more text and does not advance
                            // currentPage, so a later load-more asks for the same page again.
                            if (liveChannelBeans.size() == 0) {
                                tvLoadMsg.setText(R.string.No_more);
                            } else {
                                tvLoadMsg.setText(R.string.Load_more);
                                currentPage++;
                            }
                            if (liveChannelBeans.size() > 0)
                                datas.addAll(liveChannelBeans);

                            // Based on the total loaded, not the page size: a first page of 7
                            // hides the footer text, while 10 or more shows it.
                            if (datas.size() < 10)
                                tvLoadMsg.setVisibility(View.GONE);
                            else
                                tvLoadMsg.setVisibility(View.VISIBLE);

                            headerAndFooterAdapter.notifyDataSetChanged();
                        }
                        // Runs even when the list is null, so a null response still ends the
                        // loading state and the refresh spinner.
                        hideDataLoad();
                        isLoading = false;
                        swipeRefreshLayout.setRefreshing(false);

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // currentPage is unchanged here, so the next refresh or load-more retries
                        // the same page; the error text is shown as a toast.
                        isLoading = false;
                        swipeRefreshLayout.setRefreshing(false);
                        MyLog.d(msg);
                        showToast(msg);
                    }
                }, requireContext()));
    }

}
