/*
 * A horizontal scroll view that reports its new left scroll offset to a single listener on each
 * scroll change. The edit screen uses it to keep a second scroll view in step.
 */
package com.obtador.recordingmaster.edit.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A HorizontalScrollView that tells its listener where it has scrolled to.
 */
public class ObservableScrollView extends android.widget.HorizontalScrollView {
    public interface ScrollListener {
        void onScroll(int x);
    }

    private ScrollListener listener;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(ScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a listener, scrolling goes on with no report.
        if (listener != null) {
            listener.onScroll(l);
        }
    }
}
