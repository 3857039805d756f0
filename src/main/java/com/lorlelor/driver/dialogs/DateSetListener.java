/*
 * Turns a picked date into its shown and its sent form and passes both to
 * TemporaryBookingFragment. This happens only when AppUtils.datePickerRequester names the
 * temporary pick-up date; any other requester is ignored.
 */
package com.lorlelor.driver.dialogs;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.lorlelor.driver.Other.AppUtils;
import com.lorlelor.driver.forms.TemporaryBookingFragment;

import java.util.Calendar;

// Hands the picked date to the form that asked for it
class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final DatePickerFragment pickerFragment;

    DateSetListener(DatePickerFragment fragment) {
        pickerFragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Month is zero-based, as DatePicker and Calendar both use it: 2027, 0, 15 gives
        // "15-01-2027" and "2027-01-15".
        calendar.set(year, month, dayOfMonth);
        if (AppUtils.datePickerRequester.equals("FragTemporaryPickUpDate")) {
            TemporaryBookingFragment.setPickUpDate(DatePickerFragment.shownFormat.format(calendar.getTime()),
                    DatePickerFragment.valueFormat.format(calendar.getTime()));
        }
    }
}
