/*
 * Click handler for the SMS verification screen's cancel button: it ignores the clicked view and
 * asks the splash activity to show the splash fragment with no data.
 */
package com.lorlelor.driver.forms;

import android.view.View;

import com.lorlelor.driver.ActivitySplash;
import com.lorlelor.driver.Other.AppConstants;

class CancelClickListener implements View.OnClickListener {
    final SmsVerifyFragment fragment;
    CancelClickListener(SmsVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivitySplash.showFragment(AppConstants.splashFragmentTag, null);
    }
}
