/*
 * Decides where startup leads once StartupLoadTask has found a network, using the user fields it
 * loaded into AppConstants.
 */
package com.lorlelor.driver;

import android.content.Intent;

import com.lorlelor.driver.Other.AppConstants;

class StartupNavigator implements Runnable {

    final StartupLoadTask task;

    StartupNavigator(StartupLoadTask loadTask) {
        task = loadTask;
    }

    // Verified users go to the main screen, unverified ones to SMS verification
    @Override
    public void run() {
        try {
            // Example: userId 12 with MobVerified Yes opens ActivityMain. userId 12 with any other
            // value shows SMS verification with the stored number. userId 0 shows the splash
            // fragment.
            if (AppConstants.userId > 0 && AppConstants.mobileVerified.equals("Yes")) {
                Intent intent = new Intent(ActivitySplash.appContext, ActivityMain.class);
                // NEW_TASK is required because the application context, not an activity, starts
                // the activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivitySplash.appContext.startActivity(intent);
                // Finishing splash keeps back on the main screen from returning here.
                ActivitySplash.activity.finish();
            } else if (AppConstants.userId > 0 && !AppConstants.mobileVerified.equals("Yes")) {
                String[] args = new String[]{AppConstants.userNumber};
                ActivitySplash.showFragment(AppConstants.smsVerifyFragmentTag, args);
            } else {
                ActivitySplash.showFragment(AppConstants.splashFragmentTag, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
