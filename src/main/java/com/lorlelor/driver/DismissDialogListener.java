/*
 * Closes the dialog whose button was pressed; used as the Cancel button of the rating dialog.
 */
package com.lorlelor.driver;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final ActivityMain main;

    DismissDialogListener(ActivityMain mainActivity) {
        main = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
