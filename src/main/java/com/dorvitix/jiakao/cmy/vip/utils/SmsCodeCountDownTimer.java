/*
 * Runs a 90-second countdown for an SMS code with one tick per second. The countdown starts as
 * soon as the object is built. Each remaining-millisecond value and the final completion go to an
 * optional callback. The object registers itself on the given lifecycle, so that destroy cancels
 * the timer on ON_DESTROY. Callers can pause the timer, or reset and start it again with restart.
 */
package com.dorvitix.jiakao.cmy.vip.utils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import c.b.a.c.q;
import core.lib.app.base.callback.ValueCallback;
import core.lib.app.base.util.timer.CountDownListener;
import core.lib.app.base.util.timer.PausableCountDownTimer;

public class SmsCodeCountDownTimer implements LifecycleObserver {
    public final PausableCountDownTimer countDownTimer;
    public final FragmentActivity activity;
    public Lifecycle lifecycle;
    public int totalMillis;
    /**
     * Set on every tick, so it holds the last reported remaining time.
     */
    public long remainingMillis;
    public boolean running = true;

    public SmsCodeCountDownTimer(FragmentActivity activity, Lifecycle lifecycle,  final ValueCallback<Long> callback) {
        this.lifecycle = lifecycle;
        this.activity = activity;
        totalMillis = 90000;
        // 90000 ms at a 1000 ms interval gives one tick per second for 90 seconds.
        countDownTimer = new PausableCountDownTimer(totalMillis, 1000L);
        countDownTimer.setListener(new CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                // The callback may be null; ticks then only update remainingMillis.
                if (callback != null) {
                    callback.onValue(millisUntilFinished);
                }
            }

            @Override
            public void onCancel() {
                q.i("计时已取消");
            }

            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
        countDownTimer.start();
        lifecycle.addObserver(this);
    }

    public void pause() {
        countDownTimer.pause();
    }

    public void restart() {
        countDownTimer.reset();
        countDownTimer.start();
    }

    /**
     * Called automatically through the observer registered in the constructor.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        countDownTimer.cancel();
    }
}
