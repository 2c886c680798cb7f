/*
 * A LinearLayoutManager that passes orientation and reverse layout straight to its parent and adds
 * no behaviour of its own.
 */
package com.obtador.recordingmaster.activity.ui.edit;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The recordings list's layout manager.
 */
public class XLinearLayoutManager extends LinearLayoutManager {
    public XLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
