/*
 * Volley success callback for the send-code request. When AppUtils.toBoolean accepts the reply, it
 * shows the number with a +91 prefix, swaps the phone layout for the code layout and prompts for
 * the code; otherwise it shows the raw reply as a toast.
 */
package com.lorlelor.driver.forms;

import android.view.View;

import com.android.volley.Response;
import com.lorlelor.driver.Other.AppUtils;

class SmsCodeResponseListener implements Response.Listener<String> {
    final SmsVerifyFragment fragment;
    SmsCodeResponseListener(SmsVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        handleCodeResponse(response);
    }

    public void handleCodeResponse(String response) {
        try {
            boolean result = AppUtils.toBoolean(response);
            if (result) {
                SmsVerifyFragment.phoneDisplay.setText("+91 " + fragment.phone);
                fragment.smsLayout.setVisibility(View.GONE);
                fragment.codeLayout.setVisibility(View.VISIBLE);
                AppUtils.showToast(fragment.context, "Enter the code sent to your phone");
            } else {
                AppUtils.showToast(fragment.context, response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed after the try block so the loading indicator clears even when handling the reply
        // throws.
        AppUtils.setLoading(false, null);
    }
}
