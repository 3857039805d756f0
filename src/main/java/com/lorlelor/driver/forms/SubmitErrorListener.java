package com.lorlelor.driver.forms;

import com.a.a.t;
import com.a.a.z;
import com.lorlelor.driver.Other.AppUtils;

/**
 * Hands every request failure to AppUtils.handleVolleyError together with the fragment's context.
 */
class SubmitErrorListener implements t {

    final TemporaryBookingFragment driverFragment;

    SubmitErrorListener(TemporaryBookingFragment tFrag) {
        this.driverFragment = tFrag;
    }

    @Override
    public void a(z volleyError) {
        AppUtils.handleVolleyError(TemporaryBookingFragment.appContext, driverFragment.l(), volleyError);
    }
}
