package org.fmod;

import android.content.Context;

/**
 * Stand-in for the FMOD audio engine's Java entry (native engine, not rebuilt): nothing to set up.
 */
public class FMOD {
    public static void init(Context context) {
    }

    public static void close() {
    }
}
