/*
 * Volley success callback for the permanent-driver request: it passes the reply to the fragment's
 * handleSubmitResponse, then clears the loading indicator that sendRequest showed.
 */
package com.lorlelor.driver.forms;

import com.android.volley.Response;
import com.lorlelor.driver.Other.AppUtils;

class PermanentResponseListener implements Response.Listener<String> {
    final PermanentDriverFragment fragment;
    PermanentResponseListener(PermanentDriverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
        fragment.handleSubmitResponse(response);
        AppUtils.setLoading(false, null);
    }

}
