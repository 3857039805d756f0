package com.lorlelor.driver.forms;

import com.a.a.t;
import com.a.a.z;
import com.lorlelor.driver.Other.AppUtils;

class SmsErrorListener implements t {
    final SmsVerifyFragment fragment;
    SmsErrorListener(SmsVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(z error) {
        AppUtils.handleVolleyError(fragment.context,
                fragment.l(), error);
    }
}
