package com.obtador.audiowaveshow.renderer;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Draws a Visualizer capture on a VisualizerView's canvas.
 */
public abstract class Renderer {
    /**
     * @param waveform the wave captured, unsigned 8-bit samples
     * @param fft      the spectrum captured: real and imaginary parts, pair by pair
     */
    public abstract void render(Canvas canvas, byte[] waveform, byte[] fft, Rect rect);

    /**
     * The magnitude of the spectrum's i-th band, in dB.
     */
    protected static float magnitude(byte[] fft, int i) {
        float re = fft[2 * i];
        float im = fft[2 * i + 1];
        return (float) (10 * Math.log10(re * re + im * im + 1));
    }
}
