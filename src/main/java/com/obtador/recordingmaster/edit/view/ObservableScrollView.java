package com.obtador.recordingmaster.edit.view;

import android.content.Context;
import android.util.AttributeSet;

public class ObservableScrollView extends android.widget.HorizontalScrollView {
    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
