/*
 * Records microphone audio while drawing its waveform live on a surface view, and saves each
 * finished recording as a database row. Creating the view asks for the record-audio permission
 * and, once it is granted, builds an AudioRecord and the data directory; the record button asks
 * again and builds the AudioRecord if it is still missing. startAudio passes the AudioRecord,
 * buffer size, surface, a timestamped name and the directory to a new WaveCanvas, whose message
 * callback triggers the database insert. The end button and onDestroyView both stop the canvas,
 * after which onDestroyView releases the AudioRecord and cancels pending inserts.
 */
package com.obtador.recordingmaster.activity.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.PixelFormat;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.obtador.recordingmaster.R;
import com.obtador.recordingmaster.databinding.FragmentHomeBinding;
import com.obtador.recordingmaster.db.RecordDatabase;
import com.obtador.recordingmaster.db.entity.RecordEntity;
import com.obtador.recordingmaster.edit.utils.U;
import com.obtador.wavelibrary.draw.WaveCanvas;
import com.obtador.wavelibrary.view.WaveSurfaceView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zlw.main.recorderlib.utils.FileUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class HomeFragment extends Fragment {

    private static final String TAG = "HomeFragment";

    private AudioRecord audioRecord;//声明 AudioRecord 对象
    private final static int AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;
    /**
     * Sample rate in Hz, used both for the buffer-size query and for the AudioRecord itself.
     */
    private static final int FREQUENCY = 16000;
    private static final int CHANNEL_CONFIGURATION = AudioFormat.CHANNEL_IN_MONO;//单通道
    private static final int AUDIOENCODING = AudioFormat.ENCODING_PCM_16BIT;//音频格式
    /**
     * Buffer size in bytes, set in createAudioRecord together with audioRecord and passed on to
     * WaveCanvas, so startAudio must run only after createAudioRecord has.
     */
    private int recBufSize;
    private WaveSurfaceView waveSfv;
    /**
     * A new one is made for each recording in startAudio, and stopAudio sets this back to null, so
     * null means no recording is running.
     */
    private WaveCanvas waveCanvas;

    private FragmentHomeBinding binding;


    /**
     * Holds the pending database inserts so onDestroyView can cancel them, keeping their toast
     * callbacks from running after the view is gone.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView: ");
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        ImageView recoding = binding.recoding;
        waveSfv = binding.wavesfv;
        waveSfv.setLine_off(80);
        // Placing the surface above the window and giving it a translucent pixel format lets the
        // layout behind the waveform show through its transparent pixels.
        waveSfv.setZOrderOnTop(true);
        waveSfv.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        ImageView end = binding.end;

        //recoding
        recoding.setOnClickListener(v -> XXPermissions.with(this).permission(Manifest.permission.RECORD_AUDIO).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // Recording starts only if every requested permission was granted, not on
                        // a partial grant.
                        if (allGranted) {
                            if (audioRecord == null) {
                                // granted later, in the settings page: initAudio made no AudioRecord
                                createAudioRecord();
                            }
                            startAudio();
                            // The record button is disabled and the end button shown, so no second
                            // start can be issued while a WaveCanvas is running.
                            recoding.setEnabled(false);
                            recoding.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_recoder_disable, null));
                            end.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        // Once the user has chosen not to be asked again the system dialog no
                        // longer appears, so the app's permission settings page is opened instead.
                        if (doNotAskAgain) {
                            XXPermissions.startPermissionActivity(requireActivity(), permissions);
                        } else {
                            Toast.makeText(requireContext(), R.string.Permission_denied, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
        );
        //end
        end.setOnClickListener(v -> {


            // The buttons are restored after stopping, which undoes what the record handler set.
            stopAudio();


            recoding.setEnabled(true);
            recoding.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_recoder, null));
            end.setVisibility(View.GONE);

        });

        // Permission is requested as soon as the view is created; on a grant the AudioRecord exists
        // before the first tap on record, else the record button makes it once granted.
        initAudio();
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    void startAudio() {
        // baseLine is the vertical centre of the surface; for example, a 400-pixel-high surface
        // gives 200.
        waveCanvas = new WaveCanvas();
        waveCanvas.baseLine = waveSfv.getHeight() / 2;//实时显示中间位置基线
        @SuppressLint("SimpleDateFormat") String date = FileUtils.getNowString(new SimpleDateFormat( "yyyyMMdd_HH_mm_ss", Locale.SIMPLIFIED_CHINESE));//获取当前时间
        // The name is "record_" followed by the date and time in yyyyMMdd_HH_mm_ss form, taken
        // when recording starts.
        String format = String.format(Locale.getDefault(), "record_%s", date);
        waveCanvas.Start(audioRecord, recBufSize, waveSfv, format, U.getDATA_DIRECTORY(requireContext()), msg -> {
            // arg1 == 1: recording file is ready, store it in the database
            if (msg.arg1 == 1) {
                // msg.obj is cast to String and stored in a RecordEntity with 0 as its second
                // argument. The insert runs on the io scheduler and the toast on the main thread,
                // and a failure is only logged.
                compositeDisposable.add(RecordDatabase.getInstance(getContext()).recordDao().insert(new RecordEntity((String) msg.obj, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> Toast.makeText(requireContext(), R.string.Recording_saved, Toast.LENGTH_SHORT).show(), throwable -> Log.e(TAG, "startAudio: ", throwable)));
            }
            // Every message is reported as handled, whatever its arg1.
            return true;
        });

    }


    /**
     * 初始化声音
     */
    private void initAudio() {

        // Runs once each time the view is created. On a grant it only builds the AudioRecord and
        // the directory; recording itself waits for the record button.
        XXPermissions.with(this).permission(Manifest.permission.RECORD_AUDIO).request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                createAudioRecord();
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                if (doNotAskAgain) {
                    XXPermissions.startPermissionActivity(requireActivity(), permissions);
                } else {
                    // This is a plain denial, so recording stays disabled until this view is made
                    // again and the permission is asked once more.
                    binding.recoding.setEnabled(false);
                    binding.recoding.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_recoder_disable, null));
                    Toast.makeText(requireContext(), R.string.Permission_denied, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void createAudioRecord() {
        // The buffer size is the platform minimum for 16000 Hz mono input, and it is queried first
        // because the AudioRecord constructor below needs it.
        recBufSize = AudioRecord.getMinBufferSize(FREQUENCY, CHANNEL_CONFIGURATION, AUDIOENCODING);
        // 实例化AudioRecord
        audioRecord = new AudioRecord(AUDIO_SOURCE, FREQUENCY, CHANNEL_CONFIGURATION, AudioFormat.ENCODING_DEFAULT, recBufSize);
        // The data directory is created here so that it exists before startAudio hands it to
        // WaveCanvas.
        U.createDirectory(requireContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The canvas is stopped first so recording ends before the AudioRecord it was given is
        // released; release frees the recorder, and the null lets the next view's initAudio build
        // a fresh one.
        stopAudio();
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        // clear cancels pending inserts but leaves the container usable, since this same field
        // serves any later view this fragment creates.
        this.compositeDisposable.clear();
        binding = null;
        Log.e(TAG, "onDestroyView: ");
    }


    private void stopAudio() {
        // The null check and reset make a second call, or a call with no recording running, do
        // nothing.
        if (waveCanvas != null) {
            waveCanvas.Stop();
            waveCanvas = null;
        }
    }


}
