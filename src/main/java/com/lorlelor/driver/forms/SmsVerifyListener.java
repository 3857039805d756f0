/*
 * Volley response handler for the SMS verification request. AppUtils.toBoolean decides success, so
 * "true" or a positive number counts, and any other reply is toasted as it stands.
 */
package com.lorlelor.driver.forms;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.lorlelor.driver.ActivityMain;
import com.lorlelor.driver.Other.AppConstants;
import com.lorlelor.driver.Other.AppUtils;

/**
 * A true reply marks the number verified and opens ActivityMain; any other reply is shown.
 */
class SmsVerifyListener implements Response.Listener<String> {

    final SmsVerifyFragment fragment;

    SmsVerifyListener(SmsVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            if (AppUtils.toBoolean(response)) {
                AppConstants.mobileVerified = "Yes";

                // Saved under "MobVerified" in "MyPrefs" so the verified state outlives the
                // process; apply writes in the background.
                SharedPreferences.Editor editor = fragment.context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                editor.putString("MobVerified", AppConstants.mobileVerified);
                editor.apply();

                Intent intent = new Intent(fragment.context, ActivityMain.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(intent);
                // Finishing the hosting activity leaves ActivityMain in front.
                fragment.getActivity().finish();
            } else {
                AppUtils.showToast(fragment.context, response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try in every path above, including a caught exception, so the loader is
        // hidden either way.
        AppUtils.setLoading(false, null);
    }
}
