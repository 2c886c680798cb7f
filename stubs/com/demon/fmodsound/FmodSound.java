/*
 * playSound waits on the instance monitor until its player is cleared by stopPlay, a later
 * playSound, completion or an error; saveSoundAsync copies on the calling thread, then derives
 * milliseconds from the byte rate at header offset 28, so 32000 data bytes at 16000 bytes/s give
 * 2000.
 */
package com.demon.fmodsound;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the FMOD voice-effects engine (native engine, not rebuilt): plays the file as it
 * is, and saves it unchanged to the path asked for, whatever the effect type.
 */
public class FmodSound {
    public static final FmodSound INSTANCE = new FmodSound();
    private static final String TAG = "FmodSound";
    private MediaPlayer player;

    public synchronized boolean isPlaying() {
        return player != null;
    }

    public synchronized void stopPlay() {
        if (player != null) {
            player.release();
            player = null;
            notifyAll();
        }
    }

    /**
     * Plays the file and returns when it ends or stopPlay is called; callers run it on a thread of
     * their own.
     */
    public void playSound(String path, int type) {
        MediaPlayer mp = new MediaPlayer();
        synchronized (this) {
            stopPlay();
            player = mp;
        }
        try {
            mp.setDataSource(path);
            mp.prepare();
            mp.setOnCompletionListener(done -> {
                synchronized (FmodSound.this) {
                    if (player == done) {
                        stopPlay();
                    }
                }
            });
            mp.start();
            synchronized (this) {
                while (player == mp) {
                    wait();
                }
            }
        } catch (IOException | InterruptedException | IllegalStateException e) {
            Log.e(TAG, "playSound: ", e);
            synchronized (this) {
                if (player == mp) {
                    stopPlay();
                }
            }
        }
    }

    public void saveSoundAsync(String path, int type, String savePath, ISaveSoundListener listener) {
        try {
            File out = new File(savePath);
            Files.copy(new File(path).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            int duration;
            try (RandomAccessFile wav = new RandomAccessFile(out, "r")) {
                wav.seek(28);
                int byteRate = Integer.reverseBytes(wav.readInt());
                duration = (int) ((out.length() - 44) * 1000 / byteRate);
            }
            listener.onFinish(out.getName(), savePath, duration);
        } catch (IOException | ArithmeticException e) {
            Log.e(TAG, "saveSoundAsync: ", e);
            listener.onError(e.getMessage());
        }
    }

    public interface ISaveSoundListener {
        void onError(String errorMsg);

        void onFinish(String name, String path, int duration);
    }
}
