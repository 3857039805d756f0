package com.lorlelor.driver.forms;

import com.a.a.u;
import com.lorlelor.driver.Other.AppUtils;

class RegisterResponseListener implements u {
    final RegisterFragment fragment;
    RegisterResponseListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        fragment.handleRegisterResponse(response);
        AppUtils.setLoading(false, null);
    }
}
