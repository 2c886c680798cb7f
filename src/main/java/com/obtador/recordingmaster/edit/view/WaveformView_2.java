package com.obtador.recordingmaster.edit.view;

import android.content.Context;
import android.util.AttributeSet;

public class WaveformView_2 extends android.view.View {
    public WaveformView_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
