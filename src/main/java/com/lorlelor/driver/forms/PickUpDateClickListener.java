/*
 * Opens the date picker dialog for the booking form's pick-up date and records this form as the
 * one that asked.
 */
package com.lorlelor.driver.forms;

import android.view.View;

import com.lorlelor.driver.Other.AppUtils;
import com.lorlelor.driver.dialogs.DatePickerFragment;

class PickUpDateClickListener implements View.OnClickListener {

    final TemporaryBookingFragment driverFragment;

    PickUpDateClickListener(TemporaryBookingFragment tFrag) {
        this.driverFragment = tFrag;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(driverFragment.getView());
        // The field is static, so this reads the text last set through setPickUpDate, trimmed, and
        // hands it to the dialog as its shown date.
        String shownDate = TemporaryBookingFragment.pickUpDateField.getText().toString().trim();

        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.setShownDate(shownDate);
        // With this set, the back key and outside touches cannot dismiss the dialog.
        newFragment.setCancelable(false);
        newFragment.show(driverFragment.getFragmentManager(), "DialogSelectDate");

        AppUtils.datePickerRequester = "FragTemporaryPickUpDate";
    }
}
