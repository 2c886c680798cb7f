package com.obtador.floatwindow;

/**
 * A floating window over other apps.
 */
public interface IFloatWindow {
    void show();

    void hide();
}
