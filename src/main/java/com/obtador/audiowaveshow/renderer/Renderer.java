package com.obtador.audiowaveshow.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws a Visualizer capture on a VisualizerView's canvas.
 */
public abstract class Renderer {
    private float hue = 0;

    /**
     * @param waveform the wave captured, unsigned 8-bit samples
     * @param fft      the spectrum captured: real and imaginary parts, pair by pair
     */
    public abstract void render(Canvas canvas, byte[] waveform, byte[] fft, Rect rect);

    /**
     * Turns the paint's hue a step further round the colour wheel, keeping its alpha.
     */
    protected void cycleColor(Paint paint) {
        hue = (hue + 2) % 360;
        paint.setColor(Color.HSVToColor(paint.getAlpha(), new float[]{hue, 0.6f, 0.9f}));
    }

    /**
     * The magnitude of the spectrum's i-th band, in dB.
     */
    protected static float magnitude(byte[] fft, int i) {
        float re = fft[2 * i];
        float im = fft[2 * i + 1];
        return (float) (10 * Math.log10(re * re + im * im + 1));
    }
}
