/*
 * Shows or hides the out-of-city fields when the in-city radio button changes: checked hides them,
 * unchecked shows them.
 */
package com.lorlelor.driver.forms;

import android.view.View;
import android.widget.CompoundButton;

class InCityCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final TemporaryBookingFragment driverFragment;

    InCityCheckedListener(TemporaryBookingFragment tFrag) {
        this.driverFragment = tFrag;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
        // This is the inverse of OutCityCheckedListener, so both listeners agree on the state of
        // the shared layout.
        if (state) {
            driverFragment.outCityLayout.setVisibility(View.GONE);
        } else {
            driverFragment.outCityLayout.setVisibility(View.VISIBLE);
        }
    }
}
