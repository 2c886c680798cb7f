/*
 * A text view that stays hidden until start is called. It then shows a number that counts down
 * once a second on the view's own message queue, and hides itself again at the end. Reaching zero
 * notifies every listener that the count ended, while a tap during the count stops it and notifies
 * them of a cancel instead. setCountDown sets the starting number for the next start, which is
 * three unless changed.
 */
package com.obtador.recordingmaster.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts down the seconds before a recording plays, showing the seconds left; a tap cancels.
 */
public class RecordCountDownView extends AppCompatTextView {
    private final List<OnCountDownListener> listeners = new ArrayList<>();
    private int countDown = 3;
    private int left;
    private boolean countDowning = false;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With countDown at 3, the view shows 3, then 2, then 1. The third tick reaches 0, so
            // the end fires three seconds after start.
            left--;
            if (left > 0) {
                setText(String.valueOf(left));
                postDelayed(this, 1000);
            } else {
                // The count is stopped before listeners are notified, so a listener that calls
                // start again begins a fresh count.
                stop();
                for (OnCountDownListener listener : listeners) {
                    listener.onCountDownEnd();
                }
            }
        }
    };

    public RecordCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
        setOnClickListener(v -> {
            if (countDowning) {
                stop();
                for (OnCountDownListener listener : listeners) {
                    listener.onCountDownCancel();
                }
            }
        });
    }

    public void setCountDown(int seconds) {
        countDown = seconds;
    }

    public void addOnCountDownListener(OnCountDownListener listener) {
        listeners.add(listener);
    }

    public boolean isCountDowning() {
        return countDowning;
    }

    public void start() {
        countDowning = true;
        left = countDown;
        setText(String.valueOf(left));
        setVisibility(View.VISIBLE);
        postDelayed(tick, 1000);
    }

    private void stop() {
        countDowning = false;
        removeCallbacks(tick);
        setVisibility(View.GONE);
    }

    public interface OnCountDownListener {
        void onCountDownEnd();

        void onCountDownCancel();
    }
}
