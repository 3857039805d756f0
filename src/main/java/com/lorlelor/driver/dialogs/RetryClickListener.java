/*
 * Button handler of NoInternetDialog; it holds the dialog but acts only through static state.
 */
package com.lorlelor.driver.dialogs;

import android.content.DialogInterface;

import com.lorlelor.driver.ActivitySplash;
import com.lorlelor.driver.Other.AppUtils;

// Runs again what ActivitySplash.pendingActivity names
class RetryClickListener implements DialogInterface.OnClickListener {

    final NoInternetDialog noInternetDialog;

    RetryClickListener(NoInternetDialog dialog) {
        noInternetDialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cleared first, so that if the retried task fails again, showNetworkError can open a new
        // dialog.
        AppUtils.dialogShowing = false;
        // Any other pendingActivity value only clears the flag.
        if (ActivitySplash.pendingActivity.equals("ActivitySplash")) {
            ActivitySplash.startStartupTask();
        }
    }
}
