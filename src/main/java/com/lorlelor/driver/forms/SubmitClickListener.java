/*
 * Forwards clicks on the booking form's submit button to validateAndSubmit, which checks every
 * field and sends the request only if all pass.
 */
package com.lorlelor.driver.forms;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final TemporaryBookingFragment driverFragment;

    SubmitClickListener(TemporaryBookingFragment tFrag) {
        this.driverFragment = tFrag;
    }

    @Override
    public void onClick(View v) {
        driverFragment.validateAndSubmit();
    }
}
