/*
 * Opens the WAV whose path arrives as the intent's data and decodes its samples into memory. The
 * user can then mark a range, preview it, delete it and save the result. The samples array is the
 * shared state: delete replaces it with a shorter copy, and show redraws both waves from it, which
 * also clears the mark through the range listener. play and save both write the array back out as
 * WAV. A play from the start or of a range uses a new MediaPlayer on a cache file, and stop
 * releases it and resets the buttons and the clock. save runs the file write and the database
 * insert off the main thread and closes the screen on success.
 */
package com.obtador.recordingmaster.edit;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.rennolor.scyh_account.onClick.OnMultiClickListener;

import com.obtador.recordingmaster.R;
import com.obtador.recordingmaster.databinding.ActivityAudioEditBinding;
import com.obtador.recordingmaster.databinding.EditAlertLayoutBinding;
import com.obtador.recordingmaster.db.RecordDatabase;
import com.obtador.recordingmaster.db.entity.RecordEntity;
import com.obtador.recordingmaster.edit.utils.U;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Locale;

/**
 * Cuts a recording (a 16 kHz mono 16-bit WAV with a 44-byte header): a drag on the wave marks a
 * range, delete takes it out, and save writes what is left as a new recording.
 */
public class AudioEditActivity extends AppCompatActivity {
    private static final String TAG = "AudioEditActivity";
    /**
     * Size of the header that is skipped when reading and written in front of the data when
     * saving.
     */
    private static final int HEADER = 44;
    private static final int SAMPLE_RATE = 16000;
    /**
     * Bound to the main looper, so tick always updates the clock on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ActivityAudioEditBinding binding;
    private MediaPlayer player;
    private Disposable disposable;
    /**
     * The audio as edited so far.
     */
    short[] samples;
    /**
     * The marked range [start, end) in samples; start == end when nothing is marked.
     */
    private int start;
    private int end;

    /**
     * Refreshes the elapsed time five times a second while playing. playing adds and removes it,
     * and stop removes it in the same main-thread turn that clears player.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            binding.tvCurrentTime.setText(format(player.getCurrentPosition()));
            handler.postDelayed(this, 200);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAudioEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The intent's data is treated as a plain file path, not opened as a content URI.
        File file = new File(getIntent().getData().toString());
        try {
            byte[] wav = Files.readAllBytes(file.toPath());
            if (wav.length < HEADER) {
                throw new IOException("No WAV header: " + file);
            }
            // Two bytes per sample, and an odd trailing byte is dropped by the division. For
            // example, 32045 bytes give (32045 - 44) / 2 = 16000 samples, one second of audio.
            samples = new short[(wav.length - HEADER) / 2];
            // WAV samples are little-endian, so the order is set before viewing the bytes as
            // shorts. The wrap starts after the header and covers exactly samples.length * 2
            // bytes.
            ByteBuffer.wrap(wav, HEADER, samples.length * 2).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
        } catch (IOException e) {
            Log.e(TAG, "onCreate: ", e);
            Toast.makeText(this, R.string.file_unreadable, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        binding.tvRecordTitle.setText(file.getName());
        binding.tvCurrentTime.setText(format(0));
        // This is set before show is called because setSamples reports the cleared range to this
        // listener. start and end therefore follow what waveview draws.
        binding.waveview.setOnRangeListener((s, e) -> {
            start = s;
            end = e;
        });
        // The upper wave takes drags for marking, so it scrolls along with the lower one.
        binding.hlvScroll1.setScrollListener(x -> binding.hlvScroll.scrollTo(x, 0));
        show();

        binding.ivBack.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
        binding.ibWavDel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Nothing happens without a mark. The copy keeps [0, start) and [end, length). For
                // example, with 48000 samples and a mark of 16000..32000, left has 32000 samples,
                // and the second copy places samples from 32000 onward at index 16000.
                if (start < end) {
                    stop();
                    short[] left = new short[samples.length - (end - start)];
                    System.arraycopy(samples, 0, left, 0, start);
                    System.arraycopy(samples, end, left, start, samples.length - end);
                    samples = left;
                    // Redrawing clears the mark, which resets start and end to 0 through the
                    // listener, so pressing delete again does nothing.
                    show();
                }
            }
        });
        binding.ivPlay.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A paused player resumes where it stopped. With no player, the whole audio is
                // written out and played from the start.
                if (player != null) {
                    player.start();
                    playing(true);
                } else {
                    play(0, samples.length);
                }
            }
        });
        binding.ivPause.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                player.pause();
                playing(false);
            }
        });
        binding.audioPlay.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (start < end) {
                    // Plays only the marked range, written out as its own small WAV.
                    play(start, end);
                }
            }
        });
        binding.save.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                confirm();
            }
        });
    }

    /**
     * Shows the audio as it is now; the waves clear the mark.
     */
    private void show() {
        // Converts samples to milliseconds at 16 samples per ms. For example, 48000 samples give
        // 3000 ms, shown as 00:03.
        binding.tvTotalTime.setText(format(samples.length / (SAMPLE_RATE / 1000)));
        binding.waveview.setSamples(samples);
        binding.waveview1.setSamples(samples);
    }

    /**
     * Plays samples [from, to) from a WAV in the cache folder.
     */
    private void play(int from, int to) {
        // Any earlier player is released first, so only one plays and the cache file can be
        // rewritten.
        stop();
        try {
            // Every play overwrites this same cache file.
            File file = new File(getCacheDir(), "edit_play.wav");
            writeWav(file, samples, from, to);
            player = new MediaPlayer();
            // The player is released when playback ends, so the next press on play starts again
            // from the beginning.
            player.setOnCompletionListener(mp -> stop());
            player.setDataSource(file.getPath());
            player.prepare();
            player.start();
            playing(true);
        } catch (IOException e) {
            Log.e(TAG, "play: ", e);
            // Returns to the stopped state, releasing the player if it was created before writing
            // or preparing failed.
            stop();
        }
    }

    private void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        playing(false);
        binding.tvCurrentTime.setText(format(0));
    }

    /**
     * Puts iv_pause in iv_play's place while playing, and back.
     */
    private void playing(boolean on) {
        binding.ivPlay.setVisibility(on ? View.GONE : View.VISIBLE);
        binding.ivPause.setVisibility(on ? View.VISIBLE : View.GONE);
        // Removing the callback first keeps a single tick chain even if playing(true) is called
        // twice in a row.
        handler.removeCallbacks(tick);
        if (on) {
            handler.post(tick);
        }
    }

    private void confirm() {
        EditAlertLayoutBinding alert = EditAlertLayoutBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(alert.getRoot()).show();
        alert.tvYes.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dialog.dismiss();
                save();
            }
        });
        alert.tvNo.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Writes the edited audio as a new WAV, adds its row (type 2, cut) and closes the screen.
     */
    private void save() {
        stop();
        // The millisecond timestamp in the name makes each save a new file.
        File file = new File(U.getDATA_DIRECTORY(this), "cut_" + System.currentTimeMillis() + ".wav");
        // Holding the reference means the background write uses the array as it was at save time,
        // even if delete later replaces samples.
        short[] audio = samples;
        // The insert is chained after the write, so a row is added only once the file is written.
        // Both steps run on the io scheduler, and finish runs on the main thread after both
        // complete. On any error the screen stays open and the error is only logged.
        disposable = Completable.fromAction(() -> writeWav(file, audio, 0, audio.length))
                .andThen(RecordDatabase.getInstance(this).recordDao().insert(new RecordEntity(file.getPath(), 2)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::finish, e -> Log.e(TAG, "save: ", e));
    }

    /**
     * Writes s[from, to) as a WAV with the 44-byte header the Home tab writes.
     */
    private static void writeWav(File file, short[] s, int from, int to) throws IOException {
        // Two bytes per sample. For example, a range of 16000 samples gives 32000 data bytes and a
        // 32044-byte file.
        int size = (to - from) * 2;
        ByteBuffer wav = ByteBuffer.allocate(HEADER + size).order(ByteOrder.LITTLE_ENDIAN);
        // The header fields in order: the RIFF size (data plus 36), a 16-byte format chunk, PCM
        // format 1, one channel, the sample rate, the byte rate (rate times 2), block align 2, 16
        // bits per sample, and then the data size.
        wav.put("RIFF".getBytes()).putInt(36 + size).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(size);
        // asShortBuffer starts at the buffer's current position, just after the header, and keeps
        // its little-endian order.
        wav.asShortBuffer().put(s, from, to - from);
        Files.write(file.toPath(), wav.array());
    }

    private static String format(int ms) {
        // Shows minutes and the seconds within the minute, with minutes not capped. For example,
        // 3725000 ms shows as 62:05.
        return String.format(Locale.getDefault(), "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and stops the tick. Disposing keeps a save that is still running
        // from calling finish on a destroyed screen.
        stop();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
