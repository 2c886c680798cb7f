package com.obtador.wavelibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * The surface that a live wave is drawn on.
 */
public class WaveSurfaceView extends SurfaceView {
    private int line_off;

    public WaveSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * How far from the top and bottom edges the wave's lines are drawn, in px.
     */
    public int getLine_off() {
        return line_off;
    }

    public void setLine_off(int line_off) {
        this.line_off = line_off;
    }
}
