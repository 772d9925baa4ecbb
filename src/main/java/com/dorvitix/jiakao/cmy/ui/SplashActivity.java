/*
 * Shows the splash layout, has the controller run the splash, then closes this screen and posts a
 * completion event once the controller calls back.
 */
package com.dorvitix.jiakao.cmy.ui;

import android.os.Bundle;

import com.dorvitix.jiakao.cmy.R;
import com.dorvitix.jiakao.cmy.base.BaseActivity;

import app.common.util.event.EventHub;
import common.lib.base.util.callback.Callback;

public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cmy_splash);

        // The callback's result is ignored, so any result ends the splash.
        getController().showSplash(this, new Callback<Object>() {
            @Override
            public void onResult(Object obj) {
                finishWithEvent();
            }
        });

    }

    public final void finishWithEvent() {
        // Finishing comes before posting, so listeners get the done event after this activity has
        // started closing.
        finish();
        EventHub.post("TAG_SPLASH_EVENT", "TAG_SPLASH_DONE");
    }
}
