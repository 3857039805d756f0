/*
 * Volley success callback for registration: it passes the reply to the fragment's
 * handleRegisterResponse, then clears the loading indicator that sendRequest showed.
 */
package com.lorlelor.driver.forms;

import com.android.volley.Response;
import com.lorlelor.driver.Other.AppUtils;

class RegisterResponseListener implements Response.Listener<String> {
    final RegisterFragment fragment;
    RegisterResponseListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
        fragment.handleRegisterResponse(response);
        AppUtils.setLoading(false, null);
    }
}
