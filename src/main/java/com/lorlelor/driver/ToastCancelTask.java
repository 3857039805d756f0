/*
 * Runs after the one-second wait in ActivityMain.onBackPressed and clears the first-press flag, so
 * a later press starts the exit cycle over.
 */
package com.lorlelor.driver;

import android.widget.Toast;

class ToastCancelTask implements Runnable {

    final ActivityMain main;
    final Toast toast;

    ToastCancelTask(ActivityMain activityMain, Toast msg) {
        main = activityMain;
        toast = msg;
    }

    @Override
    public void run() {
        main.backPressedOnce = false;
        // Hides the exit prompt at the moment a press would no longer count as the second one.
        toast.cancel();
    }
}
