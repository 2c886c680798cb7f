package com.obtador.recordingmaster;

import android.app.Application;
import android.view.View;

import com.obtador.floatwindow.FloatWindow;

/**
 * The app: one instance, reachable from services and fragments; owns the floating window.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Shows view in the floating window: added the first time, shown again later.
     */
    public void createFloat(View view) {
        if (FloatWindow.get() == null) {
            FloatWindow.create(this, view);
        }
        FloatWindow.get().show();
    }

    /**
     * The radio server's token, from the settings.
     */
    public String getToken() {
        return getString(R.string.radio_token);
    }
}
