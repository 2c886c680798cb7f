package com.obtador.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * The app's one floating window: a view in an overlay window (TYPE_APPLICATION_OVERLAY).
 */
public class FloatWindow implements IFloatWindow {
    private static FloatWindow window;
    private final WindowManager windowManager;
    private final View view;

    private FloatWindow(Context context, View view) {
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.view = view;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        windowManager.addView(view, params);
    }

    /**
     * Adds view to a new floating window, which get() then gives.
     */
    public static void create(Context context, View view) {
        window = new FloatWindow(context, view);
    }

    /**
     * The floating window, or null when there is none.
     */
    public static IFloatWindow get() {
        return window;
    }

    /**
     * Removes the floating window.
     */
    public static void destroy() {
        if (window != null) {
            window.windowManager.removeView(window.view);
            window = null;
        }
    }

    @Override
    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        view.setVisibility(View.GONE);
    }
}
