/*
 * Opens a time picker for the booking form's pick-up time after hiding the keyboard, with the
 * dialog not dismissible by back or outside touches.
 */
package com.lorlelor.driver.forms;

import android.view.View;

import com.lorlelor.driver.Other.AppUtils;
import com.lorlelor.driver.dialogs.TimePickerFragment;

class PickUpTimeClickListener implements View.OnClickListener {

    final TemporaryBookingFragment driverFragment;

    PickUpTimeClickListener(TemporaryBookingFragment tFrag) {
        this.driverFragment = tFrag;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(driverFragment.getView());
        TimePickerFragment timePicker = new TimePickerFragment();
        timePicker.setCancelable(false);
        timePicker.show(driverFragment.getFragmentManager(), "DialogSelectTime");
        // This shared static marker names this form as the requester. Unlike the date listener, no
        // current value is passed to the dialog.
        AppUtils.timePickerRequester = "FragTemporaryPickUpTime";
    }
}
