/*
 * Non-cancelable alert opened by AppUtils.showNetworkError, whose Retry button is handled by
 * RetryClickListener.
 */
package com.lorlelor.driver.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.lorlelor.driver.Other.AppUtils;

public class NoInternetDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("No Internet Connection")
                .setMessage("Check your internet connection and try again.")
                .setPositiveButton("Retry", new RetryClickListener(this))
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the flag on every dismissal lets the next network failure open a new dialog,
        // since showNetworkError shows nothing while the flag is true.
        AppUtils.dialogShowing = false;
    }
}
