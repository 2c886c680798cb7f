package com.obtador.recordingmaster.edit.utils;

import android.content.Context;

import java.io.File;

/**
 * Where the recordings live: the app's own "record" folder, shared through the FileProvider.
 */
public class U {
    public static String getDATA_DIRECTORY(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/record/";
    }

    public static void createDirectory(Context context) {
        new File(getDATA_DIRECTORY(context)).mkdirs();
    }
}
