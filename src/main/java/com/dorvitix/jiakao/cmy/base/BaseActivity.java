/*
 * Gives each screen its own BaseController, created with the screen and reached through the field
 * or getController().
 */
package com.dorvitix.jiakao.cmy.base;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
    public final BaseController controller = new BaseController();

    public BaseController getController() {
        return controller;
    }
}
