/*
 * Streams the channel held in the shared PlayBean through a MediaPlayer and keeps the play button,
 * spinner, times and seek bar in step with it. play() resets the screen, releases the old player
 * and prepares a new one asynchronously; its prepared listener starts playback and a once-a-second
 * tick, and its error listener shows the failure tip. The previous and next buttons write a
 * neighbouring channel into PlayBean and call play() again, while an EventBus message can pause
 * playback. onDestroy unregisters from the bus, stops the tick and frees the player.
 */
package com.obtador.recordingmaster.activity;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.obtador.recordingmaster.R;
import com.obtador.recordingmaster.beans.EventBusBean;
import com.obtador.recordingmaster.beans.LiveChannelBean;
import com.obtador.recordingmaster.beans.PlayBean;
import com.obtador.recordingmaster.config.EventType;
import com.obtador.recordingmaster.databinding.ActivityPlayLayoutBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Plays PlayBean's live channel; previous and next move through the list it was picked from.
 */
public class PlayActivity extends AppCompatActivity {
    private static final String TAG = "PlayActivity";
    private ActivityPlayLayoutBinding binding;
    private MediaPlayer mPlayer;
    /**
     * True from the stream's prepare until it fails or another one is played.
     */
    private boolean prepared;
    /**
     * The handler is bound to the main looper, so the tick updates views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The tick reposts itself every 1000 ms until removeCallbacks stops it. The prepared listener
     * starts it, and play() and onDestroy stop it.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showTime();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.ivBack.setOnClickListener(v -> finish());
        binding.ivStatus.setOnClickListener(v -> {
            // Taps are ignored until the stream is prepared, because calling start on a
            // MediaPlayer that is not prepared puts it in its error state.
            if (mPlayer == null || !prepared) {
                return;
            }
            if (mPlayer.isPlaying()) {
                pause();
            } else {
                mPlayer.start();
                binding.ivStatus.setImageResource(R.drawable.ic_pause);
            }
        });
        // A step of -1 moves to the previous channel and 1 moves to the next.
        binding.ivPre.setOnClickListener(v -> playNeighbour(-1));
        binding.ivNext.setOnClickListener(v -> playNeighbour(1));
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // showTime also moves the progress, which fires this listener; the fromUser check
                // keeps those ticks from seeking.
                if (fromUser && mPlayer != null) {
                    mPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Registration comes before the first play() and is undone in onDestroy.
        EventBus.getDefault().register(this);
        play();
    }

    private void play() {
        PlayBean playBean = PlayBean.getInstance();
        binding.title.tvTitle.setText(playBean.getName());
        binding.tvSubtitle.setText(playBean.getSubname());
        binding.tvTip.setVisibility(View.GONE);
        binding.pbLoad.setVisibility(View.VISIBLE);
        binding.ivStatus.setImageResource(R.drawable.ic_start);
        binding.tvNowtime.setText(format(0));
        binding.tvTotaltime.setText(format(0));
        binding.seekBar.setProgress(0);
        // The tick is stopped before the old player is released, because it reads mPlayer's
        // position.
        handler.removeCallbacks(tick);
        if (mPlayer != null) {
            mPlayer.release();
        }
        // This stays false until the new stream's prepared callback runs, so the play button does
        // nothing in the meantime.
        prepared = false;
        mPlayer = new MediaPlayer();
        mPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        // This runs once prepareAsync finishes: it starts playback, shows the pause icon and
        // starts the tick.
        mPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            binding.pbLoad.setVisibility(View.GONE);
            mp.start();
            binding.ivStatus.setImageResource(R.drawable.ic_pause);
            handler.post(tick);
        });
        // Returning true marks the error as handled, so MediaPlayer does not go on to report
        // completion.
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "play: " + what + " " + extra);
            prepared = false;
            binding.pbLoad.setVisibility(View.GONE);
            binding.tvTip.setText(R.string.Play_error);
            binding.tvTip.setVisibility(View.VISIBLE);
            return true;
        });
        // setDataSource can throw IOException; prepareAsync returns at once and reports its result
        // through the listeners above.
        try {
            mPlayer.setDataSource(playBean.getUrl());
            mPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e(TAG, "play: ", e);
            binding.pbLoad.setVisibility(View.GONE);
            binding.tvTip.setText(R.string.Play_error);
            binding.tvTip.setVisibility(View.VISIBLE);
        }
    }

    private void pause() {
        mPlayer.pause();
        binding.ivStatus.setImageResource(R.drawable.ic_start);
    }

    /**
     * Plays the channel step places from the current one in the list, passing over channels
     * without a stream.
     */
    private void playNeighbour(int step) {
        PlayBean playBean = PlayBean.getInstance();
        List<LiveChannelBean> channels = playBean.getChannels();
        if (channels == null || channels.isEmpty()) {
            return;
        }
        // The index stays 0 when the current id is not in the list; if the id appears twice, the
        // last match wins.
        int index = 0;
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getId().equals(playBean.getChannelId())) {
                index = i;
            }
        }
        // At most size-1 other channels are tried and the current one never is; if none has a
        // stream, nothing changes. floorMod keeps backward steps in range: with size 5, index 0
        // and step -1, i=1 gives 4.
        for (int i = 1; i < channels.size(); i++) {
            LiveChannelBean channel = channels.get(Math.floorMod(index + step * i, channels.size()));
            if (channel.getStreams() != null && channel.getStreams().size() > 0) {
                playBean.setName(channel.getName());
                playBean.setSubname(channel.getLiveSectionName());
                playBean.setChannelId(channel.getId());
                playBean.setImg(channel.getImg());
                // Only the channel's first stream is played.
                playBean.setUrl(channel.getStreams().get(0).getUrl());
                play();
                return;
            }
        }
    }

    private void showTime() {
        binding.tvNowtime.setText(format(mPlayer.getCurrentPosition()));
        int duration = mPlayer.getDuration();
        // getDuration gives no positive value when the length is unknown, as for many live
        // streams; then only the elapsed time moves and the seek bar keeps its last max.
        if (duration > 0) {
            binding.tvTotaltime.setText(format(duration));
            binding.seekBar.setMax(duration);
            binding.seekBar.setProgress(mPlayer.getCurrentPosition());
        }
    }

    /**
     * Milliseconds become mm:ss, and minutes do not wrap at 60: 3725000 ms gives 62:05.
     */
    private static String format(int ms) {
        return String.format(Locale.getDefault(), "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    /**
     * A recording started in the floating window pauses the radio, so two sounds don't play at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean event) {
        // Only a TRUE value of this type pauses, and only while playing; other messages are
        // ignored.
        if (event.getType() == EventType.MUSIC_PAUSE_RESUME && Boolean.TRUE.equals(event.getValue())
                && mPlayer != null && mPlayer.isPlaying()) {
            pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The tick is removed before release, so no pending tick touches a released player.
        handler.removeCallbacks(tick);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
