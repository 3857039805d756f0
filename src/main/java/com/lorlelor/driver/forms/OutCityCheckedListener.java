/*
 * Shows the out-of-city fields while the out-city radio button is checked and hides them when it
 * is unchecked.
 */
package com.lorlelor.driver.forms;

import android.view.View;
import android.widget.CompoundButton;

class OutCityCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final TemporaryBookingFragment driverFragment;

    OutCityCheckedListener(TemporaryBookingFragment tFrag) {
        this.driverFragment = tFrag;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
        // This mirrors InCityCheckedListener; both write the same layout, which bindViews starts
        // as gone.
        if(state) {
            driverFragment.outCityLayout.setVisibility(View.VISIBLE);
        } else{
            driverFragment.outCityLayout.setVisibility(View.GONE);
        }
    }
}
