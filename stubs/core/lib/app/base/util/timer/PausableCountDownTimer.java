// Stand-in for the maker's library class of this name, which no registry serves.
package core.lib.app.base.util.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** A countdown on the main looper that can be paused and resumed. */
public class PausableCountDownTimer {
    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CountDownListener listener;
    private long millisLeft;
    private long stopTimeInFuture;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            millisLeft = timeLeft();
            if (millisLeft == 0) {
                running = false;
                listener.onFinish();
                return;
            }
            listener.onTick(millisLeft);
            // The next tick falls on the next whole interval of the time left.
            long next = (millisLeft - 1) / countDownInterval * countDownInterval;
            handler.postDelayed(this, millisLeft - next);
        }
    };

    public PausableCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.millisLeft = millisInFuture;
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    /** Ticks at once with the time left, then every interval until none is left. */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisLeft;
        tick.run();
    }

    /** Stops the ticks and keeps the time left for the next start(). */
    public void pause() {
        if (running) {
            millisLeft = timeLeft();
        }
        stop();
    }

    /** Stops and puts back the full time. */
    public void reset() {
        stop();
        millisLeft = millisInFuture;
    }

    public void cancel() {
        stop();
        listener.onCancel();
    }

    private long timeLeft() {
        return Math.max(0, stopTimeInFuture - SystemClock.elapsedRealtime());
    }

    private void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
