/*
 * Robolectric tests for the launcher splash that step the main looper's fake clock. They check
 * that the screen finishes exactly 2000 ms after it is created and that "TAG_SPLASH_DONE" reaches
 * "TAG_SPLASH_EVENT" listeners on EventHub exactly once. The second test checks the same single
 * post when the screen is recreated while the splash is showing.
 */
package com.dorvitix.jiakao.cmy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.common.util.event.EventHub;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherShowsSplashThenFinishesAndPostsDoneOnce() {
        // The launch intent comes from the package manager, so the assertion below shows that
        // SplashActivity is the app's launcher entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dorvitix.jiakao.cmy");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        // The time is read before setup, so the waits below are measured from the moment the
        // screen is created.
        long created = SystemClock.uptimeMillis();
        final SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        final List<Object> events = new ArrayList<>();
        // The listener is registered after setup but before the delay ends, so it still receives
        // the single post.
        EventHub.register("TAG_SPLASH_EVENT", event -> {
            // finish() comes first, so a subscriber sees the splash already finishing.
            assertTrue(activity.isFinishing());
            events.add(event);
        });

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The layout's root view is the first child of the content view, and it must fill it in
        // both directions.
        FrameLayout root = (FrameLayout) content.getChildAt(0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, root.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, root.getLayoutParams().height);

        // Setting the screen up moves the clock a little: count the 2000 ms from its creation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 1999 - SystemClock.uptimeMillis()));
        assertFalse(activity.isFinishing());
        assertTrue(events.isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // Finishing happens on the exact 2000th millisecond, not later.
        assertTrue(activity.isFinishing());
        // Idling a further 10 s shows that nothing else is posted, so the list holds exactly one
        // event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(List.of("TAG_SPLASH_DONE"), events);
    }

    @Test
    public void splashRecreatedMidwayPostsDoneOnce() {
        final List<Object> events = new ArrayList<>();
        // Every post is recorded here, so a second entry would mean the first screen reported as
        // well.
        EventHub.register("TAG_SPLASH_EVENT", events::add);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();

        // Turning the device destroys the first screen; only the one that replaces it reports.
        splash.recreate();
        // The 10 s covers the new screen's full delay, counted from when it was recreated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(splash.get().isFinishing());
        assertEquals(List.of("TAG_SPLASH_DONE"), events);
    }
}
