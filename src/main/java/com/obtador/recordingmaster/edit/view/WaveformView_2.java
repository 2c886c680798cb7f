package com.obtador.recordingmaster.edit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Draws a recording's wave, 100 px a second (16 kHz), or wider when its parent makes it so.
 */
public class WaveformView_2 extends android.view.View {
    private static final int SAMPLES_PER_PX = 160;
    private final Paint wavePaint = new Paint();
    protected short[] samples = new short[0];

    public WaveformView_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(0xFF388AFC);
    }

    public void setSamples(short[] samples) {
        this.samples = samples;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(samples.length / SAMPLES_PER_PX, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
    }

    /**
     * One vertical line a pixel, as high as the loudest sample under that pixel.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        float mid = getHeight() / 2f;
        for (int x = 0; x < w; x++) {
            int peak = 0;
            for (long i = (long) x * samples.length / w; i < (long) (x + 1) * samples.length / w; i++) {
                peak = Math.max(peak, Math.abs(samples[(int) i]));
            }
            float y = peak * mid / 32768;
            canvas.drawLine(x, mid - y, x, mid + y, wavePaint);
        }
    }
}
