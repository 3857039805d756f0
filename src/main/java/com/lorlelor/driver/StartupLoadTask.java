/*
 * Loads startup state for ActivitySplash off the UI thread, then decides what happens next.
 * onPreExecute shows a loader. doInBackground calls loadStartupData, which reads device features,
 * stored user fields and network state into AppConstants and ActivitySplash statics. onPostExecute
 * calls finishStartup, which hides the loader and either schedules StartupNavigator or reports a
 * network error. ActivitySplash.appContext must be set before execute.
 */
package com.lorlelor.driver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.lorlelor.driver.Other.AppConstants;
import com.lorlelor.driver.Other.AppUtils;
import com.lorlelor.driver.Other.NetworkChecker;

public class StartupLoadTask extends AsyncTask<String, Void, String> {

    /**
     * Stays false when any step before the network check throws, so a loading failure leads to the
     * network error path.
     */
    Boolean networkAvailable = false;

    // Reads device features and the stored user data, then checks the connection
    @SuppressLint("CommitPrefEdits")
    protected String loadStartupData(String... params) {
        try {
            ActivitySplash.packageManager = ActivitySplash.appContext.getPackageManager();

            TelephonyManager manager = (TelephonyManager) ActivitySplash.appContext.getSystemService(Context.TELEPHONY_SERVICE);
            // hasPhoneNumber is only ever set to true here, never cleared, and an empty number
            // still counts.
            String lineNumber = manager.getLine1Number();
            if (null != lineNumber) {
                AppConstants.hasPhoneNumber = true;
            }

            AppConstants.isTablet = ActivitySplash.appContext.getResources().getBoolean(R.bool.isTablet);
            // FEATURE_CAMERA_ANY exists from API 17. Older versions count cameras instead and set
            // hasCamera only when that count is above zero.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                AppConstants.hasCamera = ActivitySplash.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
            } else {
                Integer currentNumOfCameras = Camera.getNumberOfCameras();
                if (currentNumOfCameras > 0) {
                    AppConstants.hasCamera = true;
                }
            }

            AppConstants.hasExternalStorage = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

            ActivitySplash.prefs = ActivitySplash.appContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            ActivitySplash.prefsEditor = ActivitySplash.prefs.edit();
            // Default values: userId 0 means no stored user, and the other fields default to empty
            // strings. StartupNavigator branches on userId and on the MobVerified value.
            AppConstants.userId = ActivitySplash.prefs.getInt("UserID", 0);
            AppConstants.userNumber = ActivitySplash.prefs.getString("UserNumber", "");
            AppConstants.userName = ActivitySplash.prefs.getString("UserName", "");
            AppConstants.mobileVerified = ActivitySplash.prefs.getString("MobVerified", "");

            ActivitySplash.pendingActivity = "";
            NetworkChecker netChecker = new NetworkChecker();
            networkAvailable = netChecker.isNetworkAvailable(ActivitySplash.appContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always returns null; finishStartup does not use the result.
        return null;
    }

    protected void finishStartup(String result) {
        super.onPostExecute(result);
        AppUtils.setLoading(false, null);

        if (networkAvailable) {
            Handler handler = new Handler();
            // onPostExecute runs on the UI thread, so this Handler posts StartupNavigator there
            // after 1000 ms.
            handler.postDelayed(new StartupNavigator(this), 1000);
        } else {
            ActivitySplash.pendingActivity = "ActivitySplash";
            AppUtils.showNetworkError(ActivitySplash.appContext, ActivitySplash.fragmentManager);
        }
    }

    @Override
    @SuppressLint("CommitPrefEdits")
    protected String doInBackground(String... params) {
        return loadStartupData(params);
    }

    @Override
    protected void onPostExecute(String result) {
        finishStartup(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        AppUtils.setLoading(true, "Getting data...");
    }
}
