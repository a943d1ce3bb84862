/*
 * Counts down on the main looper by reposting one Runnable that reads the time left from an
 * elapsed-realtime deadline, not from counted ticks. start() and resume() both go through run(),
 * which sets the deadline and posts the tick at once. pause() keeps the time left, and cancel()
 * clears it, so a resume() after cancel() does nothing.
 */
package today.khmerpress.letquiz.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main thread that can be paused and resumed. start() always runs the full
 * time again; cancel() stops it for good until the next start().
 */
public abstract class CustomCountDownTimer {

    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTimeInFuture;
    private long millisLeftWhenPaused;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                running = false;
                onFinish();
            } else {
                onTick(millisLeft);
                // The delay is capped at the time left. With a 1000 ms interval and 300 ms left,
                // the last post lands on the deadline, so onFinish() is not late.
                handler.postDelayed(this, Math.min(countDownInterval, millisLeft));
            }
        }
    };

    public CustomCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public CustomCountDownTimer start() {
        // Dropping any pending tick first keeps a restart from running two tick chains.
        handler.removeCallbacks(tick);
        millisLeftWhenPaused = 0;
        run(millisInFuture);
        return this;
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        running = false;
        millisLeftWhenPaused = 0;
    }

    public void pause() {
        if (running) {
            handler.removeCallbacks(tick);
            running = false;
            // At least 1 ms is kept, because resume() needs a positive value. A pause exactly at
            // the deadline can then still resume and reach onFinish().
            millisLeftWhenPaused = Math.max(1, stopTimeInFuture - SystemClock.elapsedRealtime());
        }
    }

    public void resume() {
        if (!running && millisLeftWhenPaused > 0) {
            run(millisLeftWhenPaused);
            millisLeftWhenPaused = 0;
        }
    }

    private void run(long millis) {
        running = true;
        stopTimeInFuture = SystemClock.elapsedRealtime() + millis;
        handler.post(tick);
    }
}
