/*
 * Robolectric tests of the temporary and permanent booking forms reached from ActivityMain's home
 * screen. Each test starts with a verified user added at DriverApiServer and copied into
 * AppConstants. It walks the form's checks in order by submitting and filling one field per step.
 * It then submits once with an unknown user id and once with the real one, and reads the stored
 * booking JSON back from server.bookings.
 */
package com.lorlelor.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Looper;
import android.widget.TextView;

import com.lorlelor.driver.Other.AppConstants;

import driverapi.DriverApiServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BookingTest extends AppTestCase {

    ActivityMain main;
    DriverApiServer.User user;

    @Before
    public void openMain() {
        // The forms prefill name and number from these AppConstants fields, so they must be set
        // before ActivityMain is built.
        user = addUser(true);
        AppConstants.userId = user.id;
        AppConstants.userName = user.name;
        AppConstants.userNumber = user.phone;
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Each step: submit, see the toast of the first missing field, then fill it (a radio button is clicked). */
    List<Object[]> steps(Object[]... last) {
        List<Object[]> steps = new ArrayList<>(Arrays.asList(new Object[][]{
                {R.id.etName, "Ravi Kumar", "Enter Name"}, {R.id.etPlotNo, "12", "Enter Plot no"},
                {R.id.etStreetNo, "4", "Enter Street No"}, {R.id.etLandmark, "Temple", "Enter Landmark"},
                {R.id.etArea, "Indiranagar", "Enter Area"}, {R.id.etCity, "Bengaluru", "Enter City"},
                {R.id.etPinCode, "5600", "Enter PinCode"}, {R.id.etPinCode, "560038", "Enter Valid PinCode"},
                {R.id.etNumber, "98450", "Enter Mobile Number"}, {R.id.etNumber, "9845012345", "Enter Valid Mobile Number"},
                {R.id.etAltNumber, "98450", "Enter Alternative Mobile Number"},
                {R.id.etAltNumber, "9845054321", "Enter Valid Alternative Mobile Number"},
                {R.id.etEmail, "ravi@mail", "Enter Email"}, {R.id.etEmail, "ravi@mail.com", "Enter valid Email"},
                {R.id.etCarName, "Swift 2019", "Enter Car name with model number"},
                {R.id.etCarNumber, "KA01AB1234", "Enter Car Number"}, {R.id.rbAutomatic, null, "Select Car Type"}}));
        // Form-specific steps go after the shared ones because each form checks the shared fields
        // first.
        steps.addAll(Arrays.asList(last));
        return steps;
    }

    /** Picks year, month (from 0) and day with the form's date picker. */
    void pickDate(int[] date) {
        // Clicking the field opens the date picker, which ShadowDialog then returns as the latest
        // dialog.
        click(main, R.id.etPickUpDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date[0], date[1], date[2]);
        press(picker, Dialog.BUTTON_POSITIVE);
    }

    /** Goes through the checks in order, then submits for an unknown user and for the real one. */
    JSONObject submit(List<Object[]> steps) throws Exception {
        // Name and number come prefilled from the user, so they are cleared to make "Enter Name"
        // the first toast.
        type(main, R.id.etName, "");
        type(main, R.id.etNumber, "");
        for (Object[] step : steps) {
            click(main, R.id.btnSubmit);
            assertEquals(step[2], toast());
            if (null == step[1]) {
                // A null value marks a radio button, which is clicked instead of typed into.
                click(main, (int) step[0]);
            } else if (step[1] instanceof int[]) {
                // An int[] value is a date chosen through the picker; a string is typed, as with
                // the pick-up time.
                pickDate((int[]) step[1]);
            } else {
                type(main, (int) step[0], (String) step[1]);
            }
        }
        // Every tap so far failed a check, so no request went out and the loader must be hidden.
        assertFalse(shown(main, R.id.rlLoader));
        int bookings = server.bookings.size();

        // An id the server has no user for; the reply arrives asynchronously, so toastAfter waits
        // for a toast past the current count.
        AppConstants.userId = 9999;
        int shown = toasts();
        click(main, R.id.btnSubmit);
        assertEquals("Unknown user", toastAfter(shown));
        assertFalse(shown(main, R.id.rlLoader));

        AppConstants.userId = user.id;
        shown = toasts();
        click(main, R.id.btnSubmit);
        assertEquals("Submitted successfully.", toastAfter(shown));
        // Success leads back to the home screen, seen by its first link showing again.
        waitFor(() -> shown(main, R.id.tvFirstLink));
        assertFalse(shown(main, R.id.rlLoader));
        // Exactly one booking was added, so the unknown-user attempt stored none.
        assertEquals(bookings + 1, server.bookings.size());
        JSONObject booking = server.bookings.get(bookings);
        assertEquals(String.valueOf(user.id), booking.getString("user_id"));
        assertEquals("Ravi Kumar", booking.getString("fullname"));
        assertEquals("Automatic", booking.getString("car_type"));
        return booking;
    }

    @Test
    public void temporaryFormFieldsAndPickers() {
        // The temporary form prefills the user's name and phone from AppConstants.
        click(main, R.id.tvFirstLink);
        assertEquals(user.name, text(R.id.etName));
        assertEquals(user.phone, text(R.id.etNumber));
        // The from-city field is hidden for in-city trips and shows with the out-of-city choice,
        // and the to-city field appears along with it.
        assertFalse(shown(main, R.id.etFromCity));
        click(main, R.id.rbOutCity);
        assertTrue(shown(main, R.id.etToCity));
        click(main, R.id.rbInCity);
        assertFalse(shown(main, R.id.etFromCity));

        // Month 0 is January, so the field shows "15-01-2027" in dd-MM-yyyy.
        pickDate(new int[]{2027, 0, 15});
        assertEquals("15-01-2027", text(R.id.etPickUpDate));
        // Reopening the picker starts from the field's date, not today, so the year stays 2027.
        click(main, R.id.etPickUpDate);
        assertEquals(2027, ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getYear());

        click(main, R.id.etPickUpTime);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 5);
        press(time, Dialog.BUTTON_POSITIVE);
        assertEquals("09:05", text(R.id.etPickUpTime));
    }

    @Test
    public void temporaryOutOfCityIsStored() throws Exception {
        click(main, R.id.tvFirstLink);
        // Here the pick-up time is typed straight into the field rather than chosen with the time
        // picker.
        JSONObject booking = submit(steps(new Object[]{R.id.rbOutCity, null, "Select Destination"},
                new Object[]{R.id.etFromCity, "Bengaluru", "Enter From City"},
                new Object[]{R.id.etToCity, "Mysuru", "Enter To City"},
                new Object[]{R.id.etPickUpDate, new int[]{2027, 0, 15}, "Select Pick Up Date"},
                new Object[]{R.id.etPickUpTime, "09:05", "Select Pick Up Time"}));
        assertEquals("OutCity", booking.getString("destination"));
        assertEquals("Mysuru", booking.getString("destination_to"));
        // The field shows dd-MM-yyyy, but the booking stores yyyy-MM-dd.
        assertEquals("2027-01-15", booking.getString("pick_up_date"));
        assertEquals("Temporary", booking.getString("whichType"));
    }

    @Test
    public void temporaryInCityIsStored() throws Exception {
        click(main, R.id.tvFirstLink);
        // Text left in the from-city field before choosing in-city must not be sent.
        type(main, R.id.etFromCity, "Left over");
        JSONObject booking = submit(steps(new Object[]{R.id.rbInCity, null, "Select Destination"},
                new Object[]{R.id.etPickUpDate, new int[]{2027, 0, 16}, "Select Pick Up Date"},
                new Object[]{R.id.etPickUpTime, "18:30", "Select Pick Up Time"}));
        assertEquals("InCity", booking.getString("destination"));
        // For an in-city trip "0" is stored as the from-city, not the leftover text.
        assertEquals("0", booking.getString("destination_from"));
    }

    @Test
    public void permanentIsStored() throws Exception {
        click(main, R.id.tvSecondLink);
        assertEquals(user.name, text(R.id.etName));
        JSONObject booking = submit(steps(new Object[]{R.id.rbWorkHours12, null, "Select Working Hours"},
                new Object[]{R.id.rbCorporate, null, "Select Driver Purpose"}));
        assertEquals("12", booking.getString("working_hours"));
        assertEquals("Corporate", booking.getString("driver_purpose"));
        assertEquals("Permanent", booking.getString("whichType"));
    }
}
