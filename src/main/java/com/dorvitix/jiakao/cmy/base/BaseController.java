package com.dorvitix.jiakao.cmy.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import common.lib.base.util.callback.Callback;

public class BaseController {
    public static final long SPLASH_MILLIS = 2000;

    public void showSplash(Activity activity, final Callback<Object> callback) {
        // The splash stays on screen for a fixed time, then reports once.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onResult(null);
            }
        }, SPLASH_MILLIS);
    }
}
