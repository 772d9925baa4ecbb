/*
 * Times the splash screen with a one-shot delay on the main looper. showSplash waits SPLASH_MILLIS
 * and then calls the callback once, on the main thread, with null.
 */
package com.dorvitix.jiakao.cmy.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import common.lib.base.util.callback.Callback;

public class BaseController {
    /**
     * SplashActivityTest expects the splash to end exactly this many milliseconds after the screen
     * is created.
     */
    public static final long SPLASH_MILLIS = 2000;

    public void showSplash(final Activity activity, final Callback<Object> callback) {
        // The splash stays on screen for a fixed time, then reports once, unless its screen is gone.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!activity.isDestroyed()) {
                    // Null is the only value passed, so a callback should treat this call as a
                    // signal and not read the value.
                    callback.onResult(null);
                }
            }
        }, SPLASH_MILLIS);
    }
}
