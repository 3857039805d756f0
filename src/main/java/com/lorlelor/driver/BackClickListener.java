/*
 * Sends header back button taps through ActivitySplash.onBackPressed, so the same back rules
 * apply.
 */
package com.lorlelor.driver;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final ActivitySplash splash;

    BackClickListener(ActivitySplash splashActivity) {
        splash = splashActivity;
    }

    @Override
    public void onClick(View v) {
        splash.onBackPressed();
    }
}
