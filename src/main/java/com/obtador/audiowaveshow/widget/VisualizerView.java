/*
 * Ties an Android Visualizer to a player's audio session and redraws whenever a wave or spectrum
 * capture arrives. link() replaces any earlier visualizer, the capture listener keeps only the
 * newest arrays, and onDraw hands both arrays and the view's bounds to every added renderer in the
 * order they were added, so later renderers draw on top.
 */
package com.obtador.audiowaveshow.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

import com.obtador.audiowaveshow.renderer.Renderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows what a MediaPlayer plays: a Visualizer on its audio session captures the wave and the
 * spectrum, and each renderer draws them.
 */
public class VisualizerView extends View {
    /**
     * Each capture is 512 bytes: 512 wave samples, and a spectrum that the renderers read as 256
     * bands.
     */
    private static final int CAPTURE_SIZE = 512;
    private final List<Renderer> renderers = new ArrayList<>();
    private final Rect rect = new Rect();
    private Visualizer visualizer;
    private byte[] waveform;
    private byte[] fft;

    public VisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void link(MediaPlayer player) {
        // The previous visualizer is freed first, so calling link again never leaves two of them
        // capturing.
        release();
        visualizer = new Visualizer(player.getAudioSessionId());
        // every device takes a power of two from 128 to 1024
        visualizer.setCaptureSize(CAPTURE_SIZE);
        // The size and listener are set while the new visualizer is still disabled, because
        // Visualizer accepts a capture size change only in that state.
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
                // Only the latest array is kept, and invalidate() asks for a redraw with it.
                waveform = bytes;
                invalidate();
            }

            @Override
            public void onFftDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
                fft = bytes;
                invalidate();
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, true);
        visualizer.setEnabled(true);
    }

    public void addRenderer(Renderer renderer) {
        renderers.add(renderer);
    }

    /**
     * Calling this again does nothing, because the field is cleared after the first release.
     */
    public void release() {
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until both a wave capture and a spectrum capture have arrived.
        if (waveform == null || fft == null) {
            return;
        }
        // The one Rect is reset on every draw to the view's current size, so a resize takes effect
        // on the next frame.
        rect.set(0, 0, getWidth(), getHeight());
        for (Renderer renderer : renderers) {
            renderer.render(canvas, waveform, fft, rect);
        }
    }
}
