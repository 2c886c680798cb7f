/*
 * Draws one radial bar per sampled spectrum band around a circle in the view's centre, and can
 * step the paint's hue once per frame.
 */
package com.obtador.audiowaveshow.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws the spectrum as bars standing out around a circle in the middle of the view.
 */
public class CircleBarRenderer extends Renderer {
    private final Paint paint;
    private final int divisions;
    private final boolean cycleColor;

    public CircleBarRenderer(Paint paint, int divisions, boolean cycleColor) {
        this.paint = paint;
        this.divisions = divisions;
        this.cycleColor = cycleColor;
    }

    @Override
    public void render(Canvas canvas, byte[] waveform, byte[] fft, Rect rect) {
        // The hue is changed on the passed paint itself, so anything else drawing with that paint
        // changes colour too.
        if (cycleColor) {
            cycleColor(paint);
        }
        float cx = rect.width() / 2f;
        float cy = rect.height() / 2f;
        // This is half the smaller half-side: a 400 by 300 view gives cx 200, cy 150 and a radius
        // of 75.
        float radius = Math.min(cx, cy) / 2;
        int bands = fft.length / 2;
        // Band 0 is skipped, and every divisions-th band gets a bar; with a 512-byte capture there
        // are 256 bands.
        for (int i = 1; i < bands; i += divisions) {
            double angle = 2 * Math.PI * i / bands;
            // Each bar starts on the circle and reaches out twice the band's dB magnitude, which
            // is 0 when both parts of the pair are 0.
            float length = radius + magnitude(fft, i) * 2;
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            canvas.drawLine(cx + radius * cos, cy + radius * sin, cx + length * cos, cy + length * sin, paint);
        }
    }
}
