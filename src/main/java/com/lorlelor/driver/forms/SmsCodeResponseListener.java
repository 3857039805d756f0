package com.lorlelor.driver.forms;

import android.view.View;

import com.a.a.u;
import com.lorlelor.driver.Other.AppUtils;

class SmsCodeResponseListener implements u {
    final SmsVerifyFragment fragment;
    SmsCodeResponseListener(SmsVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object response) {
        handleCodeResponse((String) response);
    }

    public void handleCodeResponse(String response) {
        try {
            boolean result = (AppUtils.toBoolean(response));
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
        AppUtils.setLoading(false, null);
    }
}
