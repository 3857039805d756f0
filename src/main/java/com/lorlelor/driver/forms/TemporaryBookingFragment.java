/*
 * Temporary-driver booking form that collects contact, address, car and trip details, checks them,
 * and posts them to the insTempDriverScript endpoint. onCreateView binds the views and wires the
 * listeners. The date and time fields open picker dialogs, the static setPickUpDate and
 * setPickUpTime store chosen values, and the radio buttons toggle the out-of-city block. Submit
 * runs validateAndSubmit, which copies the fields into static strings and either stops at the
 * first invalid one with a toast or builds the payload and sends it. SubmitResponseListener then
 * calls handleSubmitResponse, which returns to the home fragment on success.
 */
package com.lorlelor.driver.forms;

import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.android.volley.Request;
import com.android.volley.Response;
import com.lorlelor.driver.ActivityMain;
import com.lorlelor.driver.ApiEndpoints;
import com.lorlelor.driver.Other.AppConstants;
import com.lorlelor.driver.Other.AppUtils;
import com.lorlelor.driver.R;

import java.util.ArrayList;

public class TemporaryBookingFragment extends android.support.v4.app.Fragment {

    //widgets
    static EditText nameField, plotNoField, streetNoField, landmarkField, areaField, cityField, pinCodeField,
            numberField, altNumberField, emailField, carNameField, carNumberField, fromCityField, toCityField,
            pickUpDateField, pickUpTimeField, messageField;
    /**
     * Unlike the static EditTexts above, these are instance fields; the checked listeners reach
     * outCityLayout through their fragment reference.
     */
    RadioButton manualRadio, automaticRadio, inCityRadio, outCityRadio;
    LinearLayout outCityLayout;
    Button submitButton;

    //variables
    static String fullName = "", plotNo = "", streetNo = "", landmark = "", area = "", city = "", pinCode = "",
            mobileNumber = "", altMobileNumber = "", email = "", carName = "", carNumber = "", fromCity = "",
            toCity = "", pickUpDate = "", pickUpTime = "",
            carType = "", destination = "", message = "";
    /**
     * This field is static, like the widgets and values above, so static methods and classes such
     * as SubmitErrorListener can reach it without an instance. Each onCreateView overwrites it
     * with the newest activity, just as bindViews does with the views.
     */
    static Context appContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_temporary, container, false);
        // Set before bindViews and the listeners so that toasts and requests have a context.
        appContext = getActivity();

        bindViews(view);

        submitButton.setOnClickListener(new SubmitClickListener(this));

        return view;
    }

    /**
     * The shown text and the submitted value are stored separately, so what the field displays and
     * what gets sent can differ.
     */
    public static void setPickUpDate(String displayDate, String pickUpDate) {
        pickUpDateField.setText(displayDate);
        TemporaryBookingFragment.pickUpDate = pickUpDate;
    }

    /**
     * Unlike the date, the time is re-read from the field on submit, so the field text is what
     * gets sent.
     */
    public static void setPickUpTime(String pickUpTime) {
        pickUpTimeField.setText(pickUpTime);
        TemporaryBookingFragment.pickUpTime = pickUpTime;
    }

    public void validateAndSubmit() {

        // Every field is trimmed, so input made only of spaces counts as empty.
        fullName = nameField.getText().toString().trim();
        plotNo = plotNoField.getText().toString().trim();
        streetNo = streetNoField.getText().toString().trim();
        landmark = landmarkField.getText().toString().trim();
        area = areaField.getText().toString().trim();
        city = cityField.getText().toString().trim();
        pinCode = pinCodeField.getText().toString().trim();
        mobileNumber = numberField.getText().toString().trim();
        altMobileNumber = altNumberField.getText().toString().trim();
        email = emailField.getText().toString().trim();
        carName = carNameField.getText().toString().trim();
        carNumber = carNumberField.getText().toString().trim();
        // pickUpDate keeps the value that setPickUpDate stored; an empty field means none was picked
        if (pickUpDateField.getText().toString().trim().isEmpty()) pickUpDate = "";
        pickUpTime = pickUpTimeField.getText().toString().trim();
        message = messageField.getText().toString().trim();

        // These are reset on each attempt so that cities or choices from an earlier attempt cannot
        // carry over after the radio buttons change.
        fromCity = "";
        toCity = "";

        carType = "";
        destination = "";

        if (manualRadio.isChecked()) carType = "Manual";
        else if (automaticRadio.isChecked()) carType = "Automatic";

        // In-city trips send "0" for both cities. If neither destination radio is checked,
        // destination stays empty and the Select Destination toast is shown.
        if (inCityRadio.isChecked()) {
            destination = "InCity";
            fromCity = "0";
            toCity = "0";

        }

        else if (outCityRadio.isChecked()) {
            destination = "OutCity";

            fromCity = fromCityField.getText().toString().trim();
            toCity = toCityField.getText().toString().trim();
        }

        // Checks run top to bottom and only the first failure is shown. For example, a pin code of
        // "12345" has length 5, so the Enter Valid PinCode toast appears and nothing later is
        // checked. Only the length of the pin and mobile numbers is checked.
        if (fullName.isEmpty()) {
            AppUtils.showToast(appContext, "Enter Name");
        } else if (plotNo.isEmpty()) {
            AppUtils.showToast(appContext, "Enter Plot no");
        } else if (streetNo.isEmpty()) {
            AppUtils.showToast(appContext, "Enter Street No");
        } else if (landmark.isEmpty()) {
            AppUtils.showToast(appContext, "Enter Landmark");
        } else if (area.isEmpty()) {
            AppUtils.showToast(appContext, "Enter Area");
        } else if (city.isEmpty()) {
            AppUtils.showToast(appContext, "Enter City");
        } else if (pinCode.isEmpty()) {
            AppUtils.showToast(appContext, "Enter PinCode");
        } else if(pinCode.length() != 6) {
            AppUtils.showToast(appContext, "Enter Valid PinCode");
        } else if (mobileNumber.isEmpty()) {
            AppUtils.showToast(appContext, "Enter Mobile Number");
        } else if(mobileNumber.length() != 10) {
            AppUtils.showToast(appContext, "Enter Valid Mobile Number");
        } else if (altMobileNumber.isEmpty()) {
            // The alternative number is required and must also be exactly 10 characters.
            AppUtils.showToast(appContext, "Enter Alternative Mobile Number");
        } else if(altMobileNumber.length() != 10) {
            AppUtils.showToast(appContext, "Enter Valid Alternative Mobile Number");
        } else if (email.isEmpty()) {
            AppUtils.showToast(appContext, "Enter Email");
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            AppUtils.showToast(appContext, "Enter valid Email");
        } else if (carName.isEmpty()) {
            AppUtils.showToast(appContext, "Enter Car name with model number");
        } else if (carNumber.isEmpty()) {
            AppUtils.showToast(appContext, "Enter Car Number");
        } else if (carType.isEmpty()) {
            AppUtils.showToast(appContext, "Select Car Type");
        } else if (destination.isEmpty()) {
            AppUtils.showToast(appContext, "Select Destination");
        } else if (destination.equals("OutCity") && fromCity.isEmpty()) {
            // The from and to checks apply only to out-of-city trips, because in-city trips
            // already hold "0".
            AppUtils.showToast(appContext, "Enter From City");
        } else if (destination.equals("OutCity") && toCity.isEmpty()) {
            AppUtils.showToast(appContext, "Enter To City");
        } else if (pickUpDate.isEmpty()) {
            AppUtils.showToast(appContext, "Select Pick Up Date");
        } else if (pickUpTime.isEmpty()) {
            AppUtils.showToast(appContext, "Select Pick Up Time");
        } else {
            // Reached only when every check passes; the message field is optional and is never
            // checked.
            sendRequest(ApiEndpoints.insTempDriverScript, buildRequestData());
        }
    }

    /**
     * This must run before any listener fires, because the static fields it sets are what
     * validateAndSubmit and the static setters use.
     */
    public void bindViews(View view) {

        nameField = (EditText) view.findViewById(R.id.etName);
        plotNoField = (EditText) view.findViewById(R.id.etPlotNo);
        streetNoField = (EditText) view.findViewById(R.id.etStreetNo);
        landmarkField = (EditText) view.findViewById(R.id.etLandmark);
        areaField = (EditText) view.findViewById(R.id.etArea);
        cityField = (EditText) view.findViewById(R.id.etCity);
        pinCodeField = (EditText) view.findViewById(R.id.etPinCode);
        numberField = (EditText) view.findViewById(R.id.etNumber);
        altNumberField = (EditText) view.findViewById(R.id.etAltNumber);
        emailField = (EditText) view.findViewById(R.id.etEmail);
        carNameField = (EditText) view.findViewById(R.id.etCarName);
        carNumberField = (EditText) view.findViewById(R.id.etCarNumber);
        fromCityField = (EditText) view.findViewById(R.id.etFromCity);
        toCityField = (EditText) view.findViewById(R.id.etToCity);
        pickUpDateField = (EditText) view.findViewById(R.id.etPickUpDate);
        pickUpTimeField = (EditText) view.findViewById(R.id.etPickUpTime);
        messageField = (EditText) view.findViewById(R.id.etMessage);

        manualRadio = (RadioButton) view.findViewById(R.id.rbManual);
        automaticRadio = (RadioButton) view.findViewById(R.id.rbAutomatic);
        inCityRadio = (RadioButton) view.findViewById(R.id.rbInCity);
        outCityRadio = (RadioButton) view.findViewById(R.id.rbOutCity);

        outCityLayout = (LinearLayout) view.findViewById(R.id.llOutCity);
        submitButton = (Button) view.findViewById(R.id.btnSubmit);

        // The out-of-city block starts hidden and is shown only while the out-city radio button is
        // checked.
        outCityLayout.setVisibility(View.GONE);

        // Prefilled from the values that handleLoginResponse stored in AppConstants.
        nameField.setText(AppConstants.userName);
        numberField.setText(AppConstants.userNumber);

        inCityRadio.setOnCheckedChangeListener(new InCityCheckedListener(this));
        outCityRadio.setOnCheckedChangeListener(new OutCityCheckedListener(this));
        pickUpDateField.setOnClickListener(new PickUpDateClickListener(this));
        pickUpTimeField.setOnClickListener(new PickUpTimeClickListener(this));

    }

    /**
     * Entries are added in this order. carType is sent under both car_type and automatic, the
     * reporting date and time are sent empty, working_hours and driver_purpose are sent as 0, and
     * whichType marks the booking as Temporary.
     */
    public String buildRequestData() {
        ArrayList<String> params = new ArrayList<>();

        // The user id comes from AppConstants as set at login, not from the form.
        params.add("user_id ☢" + AppConstants.userId);
        params.add("fullname ☢" + fullName);
        params.add("plat_no ☢" + plotNo);
        params.add("street_no ☢" + streetNo);
        params.add("area_no ☢" + area);
        params.add("land_mark ☢" + landmark);
        params.add("city_name ☢" + city);
        params.add("pin_code ☢" + pinCode);
        params.add("mobile_no ☢" + mobileNumber);
        params.add("atr_no ☢" + altMobileNumber);
        params.add("email_id ☢" + email);
        params.add("car_type ☢" + carType);
        params.add("car_name ☢" + carName);
        params.add("automatic ☢" + carType);
        params.add("driver_reporting_date ☢");
        params.add("driver_reporting_time ☢");
        params.add("working_hours ☢0");
        params.add("driver_purpose ☢0");
        params.add("car_no ☢" + carNumber);
        params.add("pick_up_date ☢" + pickUpDate);
        params.add("pick_up_time ☢" + pickUpTime);
        params.add("destination ☢" + destination);
        params.add("destination_from ☢" + fromCity);
        params.add("destination_to ☢" + toCity);
        params.add("message ☢" + message);
        params.add("whichType ☢Temporary");

        return AppUtils.toJsonObject(params);
    }

    public void sendRequest(String endPoint, String jsonPayload) {

        // SubmitResponseListener clears this indicator after handleSubmitResponse returns.
        AppUtils.setLoading(true, "Wait...");

        Response.Listener<String> rListener = new SubmitResponseListener(this);
        Response.ErrorListener rErrorListener = new SubmitErrorListener(this);

        // POSTs to baseUrl plus the endpoint, with SubmitRequest carrying the payload as its json
        // form field.
        SubmitRequest request = new SubmitRequest(this, Request.Method.POST, ApiEndpoints.baseUrl + endPoint, rListener, rErrorListener, jsonPayload);

        // Add the request to the RequestQueue.
        AppUtils.addToRequestQueue(appContext, request);
    }

    public void handleSubmitResponse(String response) {
        try {

            // Any reply that AppUtils.toBoolean does not accept is shown verbatim as a toast, and
            // the form stays open for another try.
            if (AppUtils.toBoolean(response)) {
                AppUtils.showToast(appContext, "Submitted successfully.");
                // On success, the form is replaced by the home fragment.
                ActivityMain.showFragment(AppConstants.homeFragmentTag, null);
            }else {
                AppUtils.showToast(appContext, response);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
