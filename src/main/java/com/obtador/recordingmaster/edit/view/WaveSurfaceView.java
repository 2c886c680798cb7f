/*
 * A plain SurfaceView with the two-argument constructor needed to inflate it from XML.
 */
package com.obtador.recordingmaster.edit.view;

import android.content.Context;
import android.util.AttributeSet;

public class WaveSurfaceView extends android.view.SurfaceView {
    public WaveSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
