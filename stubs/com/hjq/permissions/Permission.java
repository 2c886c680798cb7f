package com.hjq.permissions;

import android.Manifest;

/**
 * Stand-in for XXPermissions' permission names (not served).
 */
public final class Permission {
    public static final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;
}
