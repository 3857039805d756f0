/*
 * Click handler for the send-code button: it requires a ten-character phone number, then hides the
 * keyboard and asks the fragment to post a one-entry payload to the send-OTP script.
 */
package com.lorlelor.driver.forms;

import android.view.View;

import com.lorlelor.driver.ApiEndpoints;
import com.lorlelor.driver.Other.AppUtils;

import java.util.ArrayList;

class SendCodeClickListener implements View.OnClickListener {
    final SmsVerifyFragment fragment;
    SendCodeClickListener(SmsVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Stored on the fragment before any check, so SmsCodeResponseListener and
        // VerifyCodeClickListener later use whatever was typed at the last click.
        fragment.phone = fragment.phoneEdit.getText().toString();
        if (fragment.phone.isEmpty()) {
            AppUtils.showToast(fragment.context, "Enter Phone Number");
        } else if (fragment.phone.length() != 10) {
            AppUtils.showToast(fragment.context, "Enter Valid Phone Number");
        } else {
            fragment.hideKeyboard();

            ArrayList<String> dataList = new ArrayList<>();
            dataList.add("phone \u2622" + fragment.phone);
            String payload = AppUtils.toJsonObject(dataList);
            fragment.requestCode(ApiEndpoints.sendOtpScript, payload);
        }
    }
}
