/*
 * Logs the string form of any object, null included, at debug level under one tag.
 */
package com.obtador.recordingmaster.log;

import android.util.Log;

public class MyLog {
    private static final String TAG = "MyLog";

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
