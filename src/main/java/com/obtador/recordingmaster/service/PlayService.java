package com.obtador.recordingmaster.service;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleService;
import androidx.paging.LoadState;
import androidx.paging.LoadStates;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.rxjava2.PagingRx;
import androidx.recyclerview.widget.RecyclerView;

import cn.rennolor.scyh_account.ScyhAccountLib;
import cn.rennolor.scyh_account.onClick.OnMultiClickListener;

import com.obtador.floatwindow.FloatWindow;
import com.obtador.floatwindow.IFloatWindow;
import com.obtador.recordingmaster.MyApplication;
import com.obtador.recordingmaster.R;
import com.obtador.recordingmaster.adapter.FloatRecordAdapter;
import com.obtador.recordingmaster.beans.EventBusBean;
import com.obtador.recordingmaster.config.EventType;
import com.obtador.recordingmaster.db.RecordDatabase;
import com.obtador.recordingmaster.db.entity.RecordEntity;
import com.obtador.recordingmaster.util.SpUtil;
import com.obtador.recordingmaster.view.RecordCountDownView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * Floating playback list service. Tapping a record runs a countdown, then plays that record on a
 * loop. It extends LifecycleService so paging data can be bound to getLifecycle().
 */
public class PlayService extends LifecycleService {
    private static final String TAG = "PlayService";
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MediaPlayer mPlayer;
    private Group group;
    private FloatRecordAdapter floatRecordAdapter;
    private View rootView;
    private SpUtil floatPrefs;
    private ImageView icon;
    private String path;
    private boolean isLoaded = false;
    private int position;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // LifecycleService needs super.onBind to dispatch its lifecycle event. Binding itself is
        // not offered.
        super.onBind(intent);
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        floatRecordAdapter = new FloatRecordAdapter();
        rootView = LayoutInflater.from(this).inflate(R.layout.float_play, null);
        group = rootView.findViewById(R.id.group);
        RecyclerView list = rootView.findViewById(R.id.list);
        list.setAdapter(floatRecordAdapter);
        RecordCountDownView countDownView = rootView.findViewById(R.id.count_down_view);
        countDownView.setCountDown(5);
        countDownView.addOnCountDownListener(new RecordCountDownView.OnCountDownListener() {
            @Override
            public void onCountDownEnd() {
                // Shown again because it was hidden when the countdown started.
                PlayService.this.group.setVisibility(View.VISIBLE);
                // reset() returns a reused player to the idle state, where setDataSource is
                // accepted again.
                if (mPlayer != null) {
                    mPlayer.reset();
                } else {
                    mPlayer = new MediaPlayer();
                }
                try {
                    mPlayer.setDataSource(path);
                    mPlayer.prepare();
                    mPlayer.setLooping(true);
                    mPlayer.start();
                    icon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_pause));
                    EventBus.getDefault().post(new EventBusBean(EventType.MUSIC_PAUSE_RESUME, true));
                } catch (IOException e) {
                    Log.e(TAG, "onPlay: ", e);
                    // Nothing plays, so no row is highlighted.
                    position = -1;
                }
                floatRecordAdapter.setPlayPosition(position);
            }

            @Override
            public void onCountDownCancel() {
                PlayService.this.group.setVisibility(View.VISIBLE);
            }
        });
        floatRecordAdapter.setOnItemClick((icon, path, isCurrent, position) -> {
            // Taps are ignored while counting down, so the pending path and position cannot change
            // mid-count.
            if (countDownView.isCountDowning()) {
                return;
            }
            // Whatever is playing is paused first. Tapping a different item then falls through and
            // plays it after the countdown.
            if (mPlayer != null && mPlayer.isPlaying()) {
                mPlayer.pause();
                icon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_start));
                // Tapping the item that is playing only pauses it
                if (isCurrent) {
                    return;
                }
            }
            // Stored in fields because onCountDownEnd reads icon, path and position from here, not
            // from the lambda parameters.
            this.icon = icon;
            this.path = path;
            this.position = position;
            countDownView.start();
            group.setVisibility(View.GONE);
        });
        getData(rootView.findViewById(R.id.no_data));
        View close = rootView.findViewById(R.id.close);
        close.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // cleanUp runs only when a window was found and hidden.
                IFloatWindow floatWindow = FloatWindow.get();
                if (floatWindow != null) {
                    floatWindow.hide();
                    cleanUp();
                }
            }
        });
        floatPrefs = new SpUtil(getApplicationContext(), "float");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command shows the window and reloads the list.
        MyApplication.getInstance().createFloat(rootView);
        floatRecordAdapter.refresh();
        return super.onStartCommand(intent, flags, startId);
    }

    private void getData(View noDataView) {
        Flowable<PagingData<RecordEntity>> flowable =
                PagingRx.getFlowable(new Pager<>(
                        new PagingConfig(20),
                        () -> {
                            // The account id is read each time the pager builds a new source, so a
                            // refresh picks up a login change. An empty or null id falls back to a
                            // fixed parent id.
                            String loginAccountId = ScyhAccountLib.getInstance().getLoginAccountId();
                            return RecordDatabase.getInstance(PlayService.this)
                                    .recordDao()
                                    .getDataByParentId(TextUtils.isEmpty(loginAccountId) ? "游客" : loginAccountId);
                        }));
        compositeDisposable.add(flowable
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recordPagingData -> {
                            Log.e(TAG, "getData: " + recordPagingData);
                            // Collection is tied to this service's lifecycle and stops when it is
                            // destroyed.
                            floatRecordAdapter.submitData(getLifecycle(), recordPagingData);
                        },
                        throwable -> {
                            Log.e(TAG, "getData: ", throwable);
                        }));
        floatRecordAdapter.addLoadStateListener(combinedLoadStates -> {
            // isLoaded is set on Loading so the empty view changes only after a refresh really
            // finishes, not on a NotLoading state reported before any load.
            LoadStates loadStates = combinedLoadStates.getSource();
            if (loadStates.getRefresh() instanceof LoadState.Loading) {
                isLoaded = true;
            } else if (loadStates.getRefresh() instanceof LoadState.NotLoading) {
                if (isLoaded) {
                    isLoaded = false;
                    noDataView.setVisibility(floatRecordAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                }
            }
            // The listener is a Kotlin function returning Unit, so Java returns null.
            return null;
        });

    }

    private void cleanUp() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
            // -1 clears the highlighted row. This runs only when a player existed.
            floatRecordAdapter.setPlayPosition(-1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes the subscriptions but leaves the container usable.
        compositeDisposable.clear();
        cleanUp();
    }
}
