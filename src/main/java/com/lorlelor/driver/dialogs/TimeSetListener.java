/*
 * Formats a picked time and passes it to TemporaryBookingFragment only when
 * AppUtils.timePickerRequester names the temporary pick-up time; other requesters are ignored.
 */
package com.lorlelor.driver.dialogs;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.lorlelor.driver.Other.AppUtils;
import com.lorlelor.driver.forms.TemporaryBookingFragment;

import java.util.Locale;

// Hands the picked time to the form that asked for it
class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    final TimePickerFragment pickerFragment;

    TimeSetListener(TimePickerFragment fragment) {
        pickerFragment = fragment;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        if (AppUtils.timePickerRequester.equals("FragTemporaryPickUpTime")) {
            // Zero-padded 24-hour text: 9 and 5 give "09:05".
            TemporaryBookingFragment.setPickUpTime(String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
        }
    }
}
