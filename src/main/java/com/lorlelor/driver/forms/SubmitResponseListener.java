package com.lorlelor.driver.forms;

import com.a.a.u;
import com.lorlelor.driver.Other.AppUtils;

/**
 * Handles the reply first and clears the loading state afterwards. handleSubmitResponse catches
 * its own exceptions.
 */
class SubmitResponseListener implements u<String> {

    final TemporaryBookingFragment driverFragment;

    SubmitResponseListener(TemporaryBookingFragment tFrag) {
        this.driverFragment = tFrag;
    }

    @Override
    public void a(String response) {
        driverFragment.handleSubmitResponse(response);
        AppUtils.setLoading(false, null);
    }
}
