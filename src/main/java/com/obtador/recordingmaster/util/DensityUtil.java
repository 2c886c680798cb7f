/*
 * Converts the screen width in pixels to dp by dividing by the display density and truncating. For
 * example, 1080 px at density 2.75 gives 392 dp.
 */
package com.obtador.recordingmaster.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtil {
    /**
     * The screen's width in dp.
     */
    public static int getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.widthPixels / metrics.density);
    }
}
