/*
 * Traces the captured wave as a closed ring around the view's centre, pushing each sample's point
 * in or out from a base radius of a third of the smaller half-side.
 */
package com.obtador.audiowaveshow.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws the wave bent into a circle in the middle of the view.
 */
public class CircleRenderer extends Renderer {
    private final Paint paint;
    private final boolean cycleColor;

    public CircleRenderer(Paint paint, boolean cycleColor) {
        this.paint = paint;
        this.cycleColor = cycleColor;
    }

    @Override
    public void render(Canvas canvas, byte[] waveform, byte[] fft, Rect rect) {
        if (cycleColor) {
            cycleColor(paint);
        }
        float cx = rect.width() / 2f;
        float cy = rect.height() / 2f;
        float radius = Math.min(cx, cy) / 3;
        float lastX = 0;
        float lastY = 0;
        // The loop runs one step past the last sample, which wraps to sample 0 at angle 2π and
        // closes the ring.
        for (int i = 0; i <= waveform.length; i++) {
            double angle = 2 * Math.PI * i / waveform.length;
            // The unsigned sample minus 128 sets the offset: 128 sits on the base radius, 0 pulls
            // in by half of it and 255 pushes out by 127/256 of it.
            float r = radius + ((waveform[i % waveform.length] & 0xff) - 128) * radius / 256;
            float x = cx + r * (float) Math.cos(angle);
            float y = cy + r * (float) Math.sin(angle);
            // The first point has no predecessor, so it only seeds lastX and lastY.
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, paint);
            }
            lastX = x;
            lastY = y;
        }
    }
}
