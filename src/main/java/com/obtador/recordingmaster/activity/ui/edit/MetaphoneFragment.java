/*
 * Shows the signed-in user's recordings as a paged list with ad rows, and plays one recording at a
 * time through a single shared MediaPlayer while a visualizer view draws its output. It also
 * routes each row's edit, voice-change, share and delete buttons. onViewCreated wires the adapter,
 * starts the database paging stream and the ad request, and asks for the record-audio permission;
 * granting it adds the visualizer renderers. The RecorderItemHelp singleton tracks which row is
 * playing: onPlay updates it, and the row holders read it whenever the list is redrawn. Pausing
 * the fragment releases the player and clears that state, and destroying the view drops the
 * binding, the subscriptions and the ads.
 */
package com.obtador.recordingmaster.activity.ui.edit;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.paging.LoadState;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.rxjava2.PagingRx;
import androidx.recyclerview.widget.RecyclerView;

import cn.rennolor.scyh_account.ScyhAccountLib;

import com.obtador.audiowaveshow.renderer.BarGraphRenderer;
import com.obtador.audiowaveshow.renderer.CircleBarRenderer;
import com.obtador.audiowaveshow.renderer.CircleRenderer;
import com.obtador.audiowaveshow.widget.VisualizerView;
import com.obtador.recordingmaster.R;
import com.obtador.recordingmaster.activity.SoundFmodActivity;
import com.obtador.recordingmaster.databinding.FragmentMetaphoneBinding;
import com.obtador.recordingmaster.db.RecordDatabase;
import com.obtador.recordingmaster.db.entity.RecordEntity;
import com.obtador.recordingmaster.edit.AudioEditActivity;
import com.obtador.recordingmaster.util.DensityUtil;
import com.obtador.recordingmaster.util.ShareUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.ifmvo.togetherad.core.helper.AdHelperNativeExpress2;
import com.ifmvo.togetherad.core.listener.NativeExpress2Listener;
import com.ifmvo.togetherad.csj.provider.CsjProvider;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class MetaphoneFragment extends Fragment {

    private static final String TAG = "MetaphoneFragment";
    /**
     * Extra key under which a record's path goes to the edit and voice-change screens; the same
     * path is also set as the intent's data URI.
     */
    private static final String PATH_URI = "PATH_URI";
    private FragmentMetaphoneBinding binding;
    private VisualizerView mVisualizerView;
    private RecordAdapter recordAdapter;
    /**
     * Holds the paging and delete subscriptions. onDestroyView clears it, which disposes them but
     * keeps the container usable if the view is created again.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set when a refresh starts loading, so that the empty-view check runs once, on the NotLoading
     * state that ends that refresh.
     */
    private boolean isLoaded = false;
    private AdHelperNativeExpress2 adHelperNativeExpress2;
    /**
     * One player shared by every row. It is created on the first play and set back to null by
     * cleanUp, so onPlay must handle both the null and the live case.
     */
    private MediaPlayer mPlayer;

    public MetaphoneFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMetaphoneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before getData and requestAd below, since both hand their results
        // to it.
        recordAdapter = new RecordAdapter();
        recordAdapter.setOnItemClick(new RecordAdapter.OnItemClick() {
            @Override
            public void onCut(RecordEntity data) {
                // 编辑
                startActivity(new Intent(requireContext(), AudioEditActivity.class)
                        .putExtra(PATH_URI, data.getPath_())
                        .setData(Uri.parse(data.getPath_()))
                );
            }

            @Override
            public void onChangeVoice(RecordEntity data) {
                startActivity(new Intent(requireContext(), SoundFmodActivity.class)
                        .putExtra(PATH_URI, data.getPath_())
                        .setData(Uri.parse(data.getPath_()))
                );
            }

            @Override
            public void onDelete(RecordEntity data) {
                try {
                    String path = data.getPath_();
                    boolean isDelete = false;
                    // A path naming a raw resource has no file on disk, so only the database row
                    // is removed.
                    if (path.contains("R.raw.")) {
                        // The delete runs on an io thread; success needs no action here and a
                        // failure is only logged.
                        compositeDisposable.add(RecordDatabase.getInstance(requireContext()).recordDao()
                                .deleteOne(data)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> {

                                }, e -> Log.e(TAG, "onDelete: ", e)));
                    } else {
                        File file = new File(path);
                        // The database row is removed only after the file itself was deleted; if
                        // the file is already gone or delete() returns false, the row is kept.
                        if (file.exists()) {
                            isDelete = file.delete();
                            if (isDelete) {
                                compositeDisposable.add(RecordDatabase.getInstance(requireContext()).recordDao()
                                        .deleteOne(data)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(() -> {

                                        }, e -> Log.e(TAG, "onDelete: ", e)));
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "onDelete: ", e);
                }
            }

            @Override
            public void onShare(RecordEntity data) {
                ShareUtil.shareFile(requireContext(), data.getPath_(), "audio/*");
            }

            @Override
            public void onPlay(RecordEntity data, int position) {
                final RecorderItemHelp instance = RecorderItemHelp.getInstance();
                // The tapped row is stored first so isSameItem can compare it with the row played
                // before. Example: a first tap on row 3 meets lastPosition -1, so a player is
                // prepared and started and lastPosition becomes 3. A second tap on row 3 matches
                // and pauses, and a later tap on row 7 loads row 7 instead.
                instance.setNewPosition(position);
                // 判断当前点击Item是否是上一次的播放Item
                if (instance.isSameItem()) {
                    // 如果是,继续更具当前播放状态,进行对应的播放,或者暂停
                    if (instance.isPlay()) {
                        // 当前正在播放
                        if (mPlayer != null) {
                            mPlayer.pause();
                            instance.setPlay(false);
                        }
                    } else {
                        if (mPlayer != null) {
                            mPlayer.start();
                            instance.setPlay(true);
                        }
                    }
                } else {
                    // 不是,则播放点击的Item下标
                    if (mPlayer != null) {
                        // reset() returns the player to the idle state, the only state in which
                        // setDataSource may be called again for another file.
                        mPlayer.reset();
                        try {
                            mPlayer.setDataSource(data.getPath_());
                            mPlayer.prepare();
                            // With looping on, the clip repeats without completing, so the row
                            // stays in the playing state until it is tapped again or the fragment
                            // pauses.
                            mPlayer.setLooping(true);
                            mVisualizerView.link(mPlayer);
                        } catch (IOException e) {
                            Log.e(TAG, "onPlay: ", e);
                            // The file can't be played, so nothing starts and no row stays marked
                            // as playing.
                            instance.reset();
                            recordAdapter.notifyDataSetChanged();
                            return;
                        }
                    } else {
                        // Runs on the first play since the fragment started or since cleanUp
                        // released the player.
                        mPlayer = new MediaPlayer();
                        try {
                            mPlayer.setDataSource(data.getPath_());
                            mPlayer.prepare();
                            mPlayer.setLooping(true);
                            mVisualizerView.link(mPlayer);
                        } catch (IOException e) {
                            Log.e(TAG, "onPlay: ", e);
                            // The file can't be played, so nothing starts and no row stays marked
                            // as playing.
                            instance.reset();
                            recordAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    // Reached only when the new file prepared, because both failure paths above
                    // return before this point.
                    mPlayer.start();
                    instance.setPlay(true);
                }
                // 更新列表
                instance.setLastPosition(position);
                // lastPosition is updated in every branch. The full redraw lets each row compare
                // itself with newPosition and switch its play or pause icon.
                recordAdapter.notifyDataSetChanged();
            }
        });
        final XLinearLayoutManager layoutManager = new XLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        binding.list.setLayoutManager(layoutManager);
        binding.list.setAdapter(recordAdapter);
        mVisualizerView = binding.visualizerView;
        // Pull-to-refresh asks the adapter to reload; the load-state listener in getData stops the
        // spinner once that reload settles.
        binding.srl.setOnRefreshListener(() -> recordAdapter.refresh());

        getData();
        requestAd();
        // The visualizer renderers are added only when every requested permission is granted. A
        // permanent denial goes to startPermissionActivity, and any other denial only shows a
        // toast.
        XXPermissions.with(this)
                .permission(Permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            init();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            XXPermissions.startPermissionActivity(requireActivity(), permissions);
                        } else {
                            Toast.makeText(requireContext(), R.string.Permission_denied, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 请求广告
     */
    private void requestAd() {
        // Nothing is requested when the account library reports that ads are off, so adObjects
        // stays null and the adapter shows record rows only.
        if (!ScyhAccountLib.getInstance().isShowAd()) {
            return;
        }
        // 获取每个广告的宽度
        CsjProvider.NativeExpress.INSTANCE.setExpressViewAcceptedSize(
                DensityUtil.getScreenWidthDp(requireContext()) - 32
                , 0f);
        // Each ad is sized to the screen width in dp minus 32, with height 0. The helper is built
        // on the first call and reused on later ones.
        if (adHelperNativeExpress2 == null) {
            adHelperNativeExpress2 = new AdHelperNativeExpress2(requireActivity(), "ad_native_express2_simple", 3);
        }
        adHelperNativeExpress2.getExpress2List(new NativeExpress2Listener() {
            @Override
            public void onAdLoaded(String s, List<?> list) {
                try {
                    // requireActivity() throws once the fragment is detached, so a late ad result
                    // is caught and logged instead of crashing.
                    recordAdapter.setAdObjects(list, requireActivity());
                } catch (Exception e) {
                    Log.e(TAG, "onAdLoaded: ", e);
                }
            }

            @Override
            public void onAdFailed(String s, String s1) {

            }

            @Override
            public void onAdFailedAll(String s) {
                Log.e(TAG, "onAdFailedAll: " + s);
            }

            @Override
            public void onAdStartRequest(String s) {

            }
        });
    }

    /**
     * Called only from the permission grant callback; it adds the five renderers to the single
     * visualizer view in a fixed order.
     */
    private void init() {
        addBarGraphRenderers();
        addCircleBarRenderer();
        addCircleRenderer();
    }

    private void addCircleBarRenderer() {
        Paint paint = new Paint();
        paint.setStrokeWidth(8f);
        paint.setAntiAlias(true);
        // LIGHTEN keeps the brighter colour channel wherever this paint overlaps what is already
        // drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
        paint.setColor(Color.argb(255, 222, 92, 143));

        CircleBarRenderer circleBarRenderer = new CircleBarRenderer(paint, 32, true);
        mVisualizerView.addRenderer(circleBarRenderer);
    }

    private void addCircleRenderer() {
        Paint paint = new Paint();
        paint.setStrokeWidth(3f);
        paint.setAntiAlias(true);
        paint.setColor(Color.argb(255, 222, 92, 143));

        CircleRenderer circleRenderer = new CircleRenderer(paint, true);
        mVisualizerView.addRenderer(circleRenderer);
    }

    private void addBarGraphRenderers() {
        Paint paint = new Paint();
        paint.setStrokeWidth(50f);
        paint.setAntiAlias(true);
        paint.setColor(Color.argb(200, 56, 138, 252));
        BarGraphRenderer barGraphRendererBottom = new BarGraphRenderer(16, paint, false);
        mVisualizerView.addRenderer(barGraphRendererBottom);

        Paint paint2 = new Paint();
        paint2.setStrokeWidth(12f);
        paint2.setAntiAlias(true);
        paint2.setColor(Color.argb(200, 181, 111, 233));
        BarGraphRenderer barGraphRendererTop = new BarGraphRenderer(4, paint2, true);
        mVisualizerView.addRenderer(barGraphRendererTop);
    }

    private void getData() {
        View noData = binding.noData;
        // The factory runs again on every invalidation of the paging source, so each reload reads
        // the current login id. An empty id falls back to a fixed visitor label, which lists guest
        // recordings. Pages hold 20 records.
        Flowable<PagingData<RecordEntity>> flowable = PagingRx.getFlowable(new Pager<>(
                new PagingConfig(20),
                () -> {
                    String loginAccountId = ScyhAccountLib.getInstance().getLoginAccountId();
                    if (TextUtils.isEmpty(loginAccountId)) {
                        loginAccountId = "游客";
                    }
                    return RecordDatabase.getInstance(requireContext()).recordDao().getDataByParentId(loginAccountId);
                }
        ));
        // submitData is called on the main thread, which the last observeOn ensures. It is tied to
        // the fragment's lifecycle rather than the view's.
        compositeDisposable.add(
                flowable
                        .observeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(recordEntity -> {
                            recordAdapter.submitData(getLifecycle(), recordEntity);
                        }, e -> Log.e(TAG, "getData: ", e))
        );

        // Example: a refresh reports Loading, which sets the flag, then NotLoading, which clears
        // the flag, shows the empty view if the count is 0 and stops the spinner. An Error state
        // only stops the spinner. The count includes ad rows, but ad rows appear only when at
        // least one record exists.
        recordAdapter.addLoadStateListener(loadStates -> {
            LoadState refresh = loadStates.getSource().getRefresh();
            if (refresh instanceof LoadState.Loading) {
                isLoaded = true;
            } else if (refresh instanceof LoadState.NotLoading && isLoaded) {
                isLoaded = false;
                // 查看是否是无数据界面
                noData.setVisibility(recordAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                binding.srl.setRefreshing(false);
            } else {
                binding.srl.setRefreshing(false);
            }
            // This Java lambda must return a value for the Kotlin listener type, and null is
            // accepted in place of Unit.
            return null;
        });
    }



    /**
     * Releases the visualizer before the player it is linked to. The player is nulled so the next
     * tap creates a new one, and the play state is reset so that tap is not taken as a resume.
     */
    private void cleanUp() {
        if (mPlayer != null) {
            mVisualizerView.release();
            mPlayer.release();
            mPlayer = null;
            RecorderItemHelp.getInstance().reset();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the fragment pauses, and nothing in onResume restarts it.
        cleanUp();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Clearing the subscriptions here stops paging and delete callbacks from running after the
        // view and its binding are gone.
        compositeDisposable.clear();
        if (adHelperNativeExpress2 != null) {
            adHelperNativeExpress2.destroyAllExpress2Ad();
        }
    }
}
