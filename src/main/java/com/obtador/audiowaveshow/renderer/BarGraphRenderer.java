package com.obtador.audiowaveshow.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws the spectrum as bars standing on the bottom edge, or hanging from the top one.
 */
public class BarGraphRenderer extends Renderer {
    private final int divisions;
    private final Paint paint;
    private final boolean top;

    /**
     * @param divisions one bar for every this many spectrum bands
     */
    public BarGraphRenderer(int divisions, Paint paint, boolean top) {
        this.divisions = divisions;
        this.paint = paint;
        this.top = top;
    }

    @Override
    public void render(Canvas canvas, byte[] waveform, byte[] fft, Rect rect) {
        int bands = fft.length / 2;
        for (int i = 1; i < bands; i += divisions) {
            float x = rect.width() * i / (float) bands;
            float height = magnitude(fft, i) * 2;
            if (top) {
                canvas.drawLine(x, 0, x, height, paint);
            } else {
                canvas.drawLine(x, rect.height(), x, rect.height() - height, paint);
            }
        }
    }
}
