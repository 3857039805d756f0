/*
 * An uncaught-exception handler that relaunches activityClass through the held activity and then
 * ends the process. The flags open the relaunch in a fresh task with the old task's activities
 * cleared. killProcess runs only after startActivity has handed the intent to the system.
 */
package com.lorlelor.driver.Other;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;

// Starts the given activity again in a new task, then ends the crashed process
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    final Activity activity;
    final Class<?> activityClass;

    public CrashHandler(Activity activity, Class<?> activityClass) {
        this.activity = activity;
        this.activityClass = activityClass;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        throwable.printStackTrace();
        Intent intent = new Intent(activity, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        Process.killProcess(Process.myPid());
    }
}
