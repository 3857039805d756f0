/*
 * Success callback for the booking request; it runs handleSubmitResponse and then clears the
 * loading indicator that sendRequest turned on.
 */
package com.lorlelor.driver.forms;

import com.android.volley.Response;
import com.lorlelor.driver.Other.AppUtils;

class SubmitResponseListener implements Response.Listener<String> {

    final TemporaryBookingFragment driverFragment;

    SubmitResponseListener(TemporaryBookingFragment tFrag) {
        this.driverFragment = tFrag;
    }

    @Override
    public void onResponse(String response) {
        driverFragment.handleSubmitResponse(response);
        AppUtils.setLoading(false, null);
    }
}
