/*
 * Click handler for the verify button: it reads the code into the fragment and requires exactly
 * six characters. It then hides the keyboard and sends the stored user id, the phone from the last
 * send-code click and the code to the verify-number script.
 */
package com.lorlelor.driver.forms;

import android.view.View;

import com.lorlelor.driver.ApiEndpoints;
import com.lorlelor.driver.Other.AppConstants;
import com.lorlelor.driver.Other.AppUtils;

import java.util.ArrayList;

class VerifyCodeClickListener implements View.OnClickListener {
    final SmsVerifyFragment fragment;
    VerifyCodeClickListener(SmsVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.code = fragment.codeEdit.getText().toString();
        if (fragment.code.isEmpty()) {
            AppUtils.showToast(fragment.context, "Enter Verification Code");
        } else if (fragment.code.length() != 6) {
            AppUtils.showToast(fragment.context, "Enter 6 digits Valid Code");
        } else {
            fragment.hideKeyboard();

            ArrayList<String> dataList = new ArrayList<>();
            // The id comes from AppConstants, which RegisterFragment fills after a successful
            // registration.
            dataList.add("id \u2622" + AppConstants.userId);
            // This is the number recorded at the last send-code click, not whatever is in the
            // phone field now.
            dataList.add("phone \u2622" + fragment.phone);
            dataList.add("code \u2622" + fragment.code);
            String payload = AppUtils.toJsonObject(dataList);
            fragment.verifyCode(ApiEndpoints.verifyNumberScript, payload);
        }
    }
}
