/*
 * Date picker dialog that opens on the date already in the form field and reports the pick through
 * DateSetListener. The field holds dates as dd-MM-yyyy, and valueFormat gives the yyyy-MM-dd form
 * that DateSetListener hands on alongside it.
 */
package com.lorlelor.driver.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DatePickerFragment extends DialogFragment {

    static final SimpleDateFormat shownFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    static final SimpleDateFormat valueFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    String seedDate = "";

    // The date shown in the field, which the picker starts from; today when empty
    public void setShownDate(String shownDate) {
        seedDate = shownDate;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        try {
            // For "15-01-2027" the picker opens on 2027, month 0, day 15; an empty or unparseable
            // seed throws ParseException and leaves today.
            calendar.setTime(shownFormat.parse(seedDate));
        } catch (ParseException e) {
            // today
        }
        return new DatePickerDialog(getActivity(), new DateSetListener(this), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
