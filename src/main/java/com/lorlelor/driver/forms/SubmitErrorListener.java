/*
 * Error callback for the booking request that passes the Volley error to
 * AppUtils.handleVolleyError.
 */
package com.lorlelor.driver.forms;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorlelor.driver.Other.AppUtils;

class SubmitErrorListener implements Response.ErrorListener {

    final TemporaryBookingFragment driverFragment;

    SubmitErrorListener(TemporaryBookingFragment tFrag) {
        this.driverFragment = tFrag;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Uses the static appContext set in onCreateView rather than a field of the fragment it
        // holds.
        AppUtils.handleVolleyError(TemporaryBookingFragment.appContext, driverFragment.getFragmentManager(), volleyError);
    }
}
