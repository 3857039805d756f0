/*
 * Click handler for SplashFragment's register button: it asks ActivitySplash to show the fragment
 * tagged registerFragmentTag, passing null as the second argument.
 */
package com.lorlelor.driver.forms;

import android.view.View;

import com.lorlelor.driver.ActivitySplash;
import com.lorlelor.driver.Other.AppConstants;

class RegisterClickListener implements View.OnClickListener {

    final SplashFragment splashFragment;

    RegisterClickListener(SplashFragment sFrag) {
        this.splashFragment = sFrag;
    }

    @Override
    public void onClick(View v) {
        ActivitySplash.showFragment(AppConstants.registerFragmentTag, null);
    }
}
