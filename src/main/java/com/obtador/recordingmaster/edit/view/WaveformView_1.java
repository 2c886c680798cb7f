package com.obtador.recordingmaster.edit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The wave with a marked range: a drag marks [start, end) in samples and reports it to the
 * listener; new samples clear the mark.
 */
public class WaveformView_1 extends WaveformView_2 {
    public interface OnRangeListener {
        void onRange(int start, int end);
    }

    private final Paint rangePaint = new Paint();
    private OnRangeListener listener;
    private int down;
    private int start;
    private int end;

    public WaveformView_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        rangePaint.setColor(0x40EC4C48);
    }

    /**
     * Must be set before setSamples, which reports the cleared range.
     */
    public void setOnRangeListener(OnRangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSamples(short[] samples) {
        super.setSamples(samples);
        mark(0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int i = toSample(event.getX());
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The drag marks a range, so the scroll view must not take it as a scroll.
            getParent().requestDisallowInterceptTouchEvent(true);
            down = i;
        }
        mark(Math.min(down, i), Math.max(down, i));
        return true;
    }

    /**
     * x in pixels to a sample index, clamped to 0..samples.length.
     */
    private int toSample(float x) {
        return (int) Math.max(0, Math.min(samples.length, (long) x * samples.length / getWidth()));
    }

    private void mark(int start, int end) {
        this.start = start;
        this.end = end;
        listener.onRange(start, end);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float k = (float) getWidth() / Math.max(samples.length, 1);
        canvas.drawRect(start * k, 0, end * k, getHeight(), rangePaint);
    }
}
