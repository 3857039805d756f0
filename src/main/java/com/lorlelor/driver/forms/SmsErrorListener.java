/*
 * Volley error callback shared by the send-code and verify requests; it passes the error, the
 * fragment's context and fragment manager to AppUtils.handleVolleyError.
 */
package com.lorlelor.driver.forms;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorlelor.driver.Other.AppUtils;

class SmsErrorListener implements Response.ErrorListener {
    final SmsVerifyFragment fragment;
    SmsErrorListener(SmsVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppUtils.handleVolleyError(fragment.context,
                fragment.getFragmentManager(), error);
    }
}
