/*
 * Runs a countdown on the main looper. start fixes an end time, then posts tick; tick reports the
 * time left and reposts itself until the end is reached. cancel stops further ticks without
 * calling onFinish.
 */
package com.belvavik.gs.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts down on the main thread: onTick at start and every interval, onFinish when the time is up.
 */
public abstract class MyCountDownTimer {
    private final long millisInFuture;
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = this::tick;
    /**
     * The end time is on elapsedRealtime, so time in deep sleep counts and wall-clock changes do
     * not.
     */
    private long stopAt;

    public MyCountDownTimer(long millisInFuture, long interval) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public void start() {
        // Dropping any pending tick lets start restart a running countdown instead of running two
        // at once.
        cancel();
        stopAt = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(ticker);
    }

    public void cancel() {
        handler.removeCallbacks(ticker);
    }

    private void tick() {
        long left = stopAt - SystemClock.elapsedRealtime();
        if (left <= 0) {
            onFinish();
        } else {
            onTick(left);
            // The delay is cut to the time left. With a 1000 ms interval and 300 ms left, the next
            // tick lands at the end and calls onFinish.
            handler.postDelayed(ticker, Math.min(interval, left));
        }
    }
}
