/*
 * Captures microphone audio and draws it live. Start stores the recorder, file name and folder,
 * begins recording and spawns a worker thread. The worker reads buffers, appends them as
 * little-endian bytes to a .pcm file and draws each buffer on the surface. Stop clears the
 * volatile flag, waits for the worker to leave its loop and stops the recorder. It then writes a
 * WAV header and the PCM into a .wav of the same name, deletes the .pcm and posts the WAV path to
 * the callback on the main thread. Stop must follow Start, because it joins the thread that Start
 * created.
 */
package com.obtador.wavelibrary.draw;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.obtador.wavelibrary.view.WaveSurfaceView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records 16 kHz mono 16-bit PCM from an AudioRecord on a worker thread while drawing the wave on
 * a WaveSurfaceView, and turns the PCM into a WAV file when stopped.
 */
public class WaveCanvas {
    private static final String TAG = "WaveCanvas";
    private static final int SAMPLE_RATE = 16000;
    /**
     * The y of the wave's middle line on the surface.
     */
    public int baseLine = 0;
    /**
     * volatile so the worker thread sees Stop's write and leaves its loop.
     */
    private volatile boolean isRecording = false;
    private Thread thread;
    private AudioRecord audioRecord;
    private String fileName;
    private String dir;
    private Handler handler;
    private final Paint wavePaint = new Paint();
    private final Paint linePaint = new Paint();

    public void Start(AudioRecord audioRecord, int bufferSize, WaveSurfaceView sfv, String fileName,
                      String dir, Handler.Callback callback) {
        this.audioRecord = audioRecord;
        this.fileName = fileName;
        this.dir = dir;
        // Messages go to the main looper, so the callback runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper(), callback);
        wavePaint.setColor(Color.rgb(56, 138, 252));
        wavePaint.setStrokeWidth(2);
        linePaint.setColor(Color.GRAY);
        isRecording = true;
        // Recording starts before the worker does, so the worker's first reads do not hit a
        // stopped recorder.
        audioRecord.startRecording();
        thread = new Thread(() -> record(bufferSize, sfv), TAG);
        thread.start();
    }

    public void Stop() {
        isRecording = false;
        try {
            // Waiting for the worker ensures the .pcm stream is closed and complete before it is
            // converted.
            thread.join();
        } catch (InterruptedException e) {
            Log.e(TAG, "Stop: ", e);
        }
        audioRecord.stop();
        File pcm = new File(dir, fileName + ".pcm");
        File wav = new File(dir, fileName + ".wav");
        try {
            pcmToWav(pcm, wav);
            // The .pcm is deleted only after a successful conversion; if conversion throws, the
            // .pcm stays and no message is sent.
            pcm.delete();
            Message msg = handler.obtainMessage();
            // arg1 is set to 1, and obj carries the WAV's absolute path.
            msg.arg1 = 1;
            msg.obj = wav.getAbsolutePath();
            handler.sendMessage(msg);
        } catch (IOException e) {
            Log.e(TAG, "Stop: ", e);
        }
    }

    private void record(int bufferSize, WaveSurfaceView sfv) {
        // bufferSize is in bytes, so the array holds half as many shorts.
        short[] buffer = new short[bufferSize / 2];
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName + ".pcm"))) {
            byte[] bytes = new byte[buffer.length * 2];
            while (isRecording) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                // A result of zero or a negative error code skips this buffer and reads again
                // while the flag is still set.
                if (read <= 0) {
                    continue;
                }
                for (int i = 0; i < read; i++) {
                    // Writes the low byte first, the little-endian order WAV expects. For example,
                    // 0x1234 becomes the bytes 0x34 then 0x12.
                    bytes[2 * i] = (byte) buffer[i];
                    bytes[2 * i + 1] = (byte) (buffer[i] >> 8);
                }
                out.write(bytes, 0, read * 2);
                // The surface is drawn on the worker thread, which SurfaceView allows through
                // lockCanvas.
                draw(sfv, buffer, read);
            }
        } catch (IOException e) {
            Log.e(TAG, "record: ", e);
        }
    }

    /**
     * Draws the samples just read about baseLine, scaled so that full scale reaches line_off from
     * the edge.
     */
    private void draw(WaveSurfaceView sfv, short[] buffer, int read) {
        Canvas canvas = sfv.getHolder().lockCanvas();
        // lockCanvas returns null when the surface is not ready, and that buffer is then simply
        // not drawn.
        if (canvas == null) {
            return;
        }
        // Clearing to transparent erases the last frame, so only the newest buffer shows.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        int width = canvas.getWidth();
        // Two gray guide lines, each line_off/2 in from the top and the bottom.
        int top = sfv.getLine_off() / 2;
        canvas.drawLine(0, top, width, top, linePaint);
        canvas.drawLine(0, canvas.getHeight() - top, width, canvas.getHeight() - top, linePaint);
        // Full scale maps to the distance from baseLine up to the upper guide line, and the max
        // keeps that at least 1 px. For example, baseLine 200 and line_off 40 give 180 px over
        // 32767, so a sample of 32767 reaches y 20.
        float scale = (float) Math.max(baseLine - sfv.getLine_off() / 2, 1) / Short.MAX_VALUE;
        // Samples per pixel. With 800 samples read across 400 px, each column takes every second
        // sample; with fewer samples than pixels, one sample spans several columns.
        float step = (float) read / Math.max(width, 1);
        for (int x = 0; x < width && x * step < read; x++) {
            // Each column draws one line mirrored about baseLine, so a negative sample draws the
            // same line as its positive value.
            float y = buffer[(int) (x * step)] * scale;
            canvas.drawLine(x, baseLine - y, x, baseLine + y, wavePaint);
        }
        sfv.getHolder().unlockCanvasAndPost(canvas);
    }

    /**
     * Writes the 44-byte WAV header for 16 kHz mono 16-bit PCM, then the PCM.
     */
    private static void pcmToWav(File pcm, File wav) throws IOException {
        // The length is read before copying, and every header size is derived from it, cast to
        // int.
        long dataSize = pcm.length();
        try (RandomAccessFile out = new RandomAccessFile(wav, "rw");
             FileInputStream in = new FileInputStream(pcm)) {
            // Truncates any existing WAV, so a shorter recording leaves no old bytes at the end.
            out.setLength(0);
            out.writeBytes("RIFF");
            // RandomAccessFile writes big-endian, so each number is byte-reversed into WAV's
            // little-endian order. The RIFF size is the data length plus the 36 header bytes that
            // follow this field.
            out.writeInt(Integer.reverseBytes((int) (dataSize + 36)));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            // The sample rate, then the byte rate of 16000 × 2 bytes for one 16-bit channel, then
            // block align 2 and 16 bits per sample.
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes((int) dataSize));
            byte[] buf = new byte[8192];
            int n;
            // Copies the PCM unchanged after the 44 header bytes.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }
}
