/*
 * Robolectric tests of SmsCodeCountDownTimer, bound to a real FragmentActivity and its lifecycle,
 * which step the main looper through a 90 s countdown. They check one tick per second with the
 * time left, pausing that keeps remainingMillis, restarting from the full 90 s, a single
 * completion, cancelling with a log when the screen is destroyed, and counting down with a null
 * callback.
 */
package com.dorvitix.jiakao.cmy.vip.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import core.lib.app.base.callback.ValueCallback;

@RunWith(RobolectricTestRunner.class)
public class SmsCodeCountDownTimerTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh screen that is already
     * set up.
     */
    private final ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
    private final List<Long> ticks = new ArrayList<>();
    private int completions;

    /**
     * Records every tick value in order and counts completions, so the tests can compare exact
     * sequences.
     */
    private final ValueCallback<Long> callback = new ValueCallback<Long>() {
        @Override
        public void onValue(Long value) {
            ticks.add(value);
        }

        @Override
        public void onComplete() {
            completions++;
        }
    };

    private SmsCodeCountDownTimer startTimer(ValueCallback<Long> callback) {
        FragmentActivity activity = screen.get();
        return new SmsCodeCountDownTimer(activity, activity.getLifecycle(), callback);
    }

    private static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void ticksEverySecondPausesAndRestartsFromFullTime() {
        SmsCodeCountDownTimer timer = startTimer(callback);
        runFor(2000);
        // A tick comes at once on start, then one per second: 0, 1000 and 2000 ms give 90000,
        // 89000 and 88000.
        assertEquals(List.of(90000L, 89000L, 88000L), ticks);
        assertEquals(88000L, timer.remainingMillis);

        timer.pause();
        // While paused, five seconds pass with no ticks and no change to remainingMillis.
        runFor(5000);
        assertEquals(3, ticks.size());
        assertEquals(88000L, timer.remainingMillis);

        timer.restart();
        // restart ticks at once with the full 90000, without waiting for the looper.
        assertEquals(90000L, (long) ticks.get(3));
        assertEquals(90000L, timer.remainingMillis);
    }

    @Test
    public void completesOnceAfterNinetySeconds() {
        startTimer(callback);
        runFor(89999);
        assertEquals(0, completions);
        // Completion falls exactly at 90000 ms, not one millisecond earlier.
        runFor(1);
        assertEquals(1, completions);
        runFor(10000);
        assertEquals(1, completions);
        // There are 90 ticks, from 90000 down to 1000; when the time reaches 0, onComplete comes
        // instead of a tick.
        assertEquals(90, ticks.size());
        assertEquals(1000L, (long) ticks.get(89));
    }

    @Test
    public void destroyingTheScreenCancelsAndLogs() {
        startTimer(callback);
        runFor(1000);
        // The screen is driven through its lifecycle to destroyed, so the timer's lifecycle
        // binding takes effect.
        screen.pause().stop().destroy();
        runFor(100000);
        assertEquals(List.of(90000L, 89000L), ticks);
        assertEquals(0, completions);
        // The test matches the exact text of the log message written on cancel.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> "计时已取消".equals(log.msg)));
    }

    @Test
    public void nullCallbackCountsDownWithoutReporting() {
        SmsCodeCountDownTimer timer = startTimer(null);
        runFor(3000);
        // With no callback, the countdown still advances: three seconds take 90000 down to 87000.
        assertEquals(87000L, timer.remainingMillis);
        runFor(100000);
        // Even well past the end, remainingMillis stays at 1000, the last tick's value, not 0.
        assertEquals(1000L, timer.remainingMillis);
    }
}
