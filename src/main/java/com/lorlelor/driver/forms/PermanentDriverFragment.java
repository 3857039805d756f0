/*
 * Collects a permanent-driver request form, checks it field by field and posts it to the server.
 * onCreateView inflates the layout, stores the activity as a static context, binds the widgets and
 * attaches a PermanentSubmitListener whose clicks call submit. submit copies trimmed text and
 * radio choices into static strings, stops at the first invalid field with a toast, and otherwise
 * builds a payload and sends it as a Volley POST. The reply comes back through
 * PermanentResponseListener to handleSubmitResponse, which on success returns the main activity to
 * the home fragment; failures go to PermanentErrorListener.
 */
package com.lorlelor.driver.forms;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.android.volley.Request;
import com.lorlelor.driver.ActivityMain;
import com.lorlelor.driver.ApiEndpoints;
import com.lorlelor.driver.Other.AppConstants;
import com.lorlelor.driver.Other.AppUtils;
import com.lorlelor.driver.R;

import java.util.ArrayList;

public class PermanentDriverFragment extends Fragment {

    /**
     * Static, so PermanentErrorListener can read it through the class; each onCreateView
     * overwrites it with the current activity.
     */
    static Context appContext;
    /**
     * Static widget references shared by every instance; each bindViews call rebinds them, so they
     * point at the most recently inflated layout.
     */
    static EditText nameEdit, plotNoEdit, streetNoEdit, landmarkEdit, areaEdit;
    static EditText cityEdit, pinCodeEdit, mobileEdit, altMobileEdit, emailEdit;
    static EditText carNameEdit, carNumberEdit, messageEdit;
    /**
     * Instance fields, unlike the text fields above; bindViews must run before submit reads them
     * or submit throws on null.
     */
    RadioButton manualRadio, automaticRadio, workHours10Radio, workHours12Radio;
    RadioButton residentRadio, businessRadio, corporateRadio;
    Button submitButton;

    /**
     * Static snapshot of the last submit attempt; buildPayload reads these, so submit must fill
     * them before building the payload.
     */
    static String fullName = "", plotNo = "", streetNo = "", landmark = "";
    static String area = "", city = "", pinCode = "", mobile = "", altMobile = "";
    static String email = "", carName = "", carNumber = "", carType = "", workingHours = "";
    static String driverPurpose = "", message = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_permanent, container,
                false);
        // Set before any click can reach submit, because the validation toasts and the request
        // queue both use this context.
        appContext = getActivity();
        bindViews(view);

        submitButton.setOnClickListener(new PermanentSubmitListener(this));
        return view;
    }

    public void submit() {
        // Trimming makes whitespace-only input count as empty, and the length checks below count
        // characters after trimming.
        fullName = nameEdit.getText().toString().trim();
        plotNo = plotNoEdit.getText().toString().trim();
        streetNo = streetNoEdit.getText().toString().trim();
        landmark = landmarkEdit.getText().toString().trim();
        area = areaEdit.getText().toString().trim();
        city = cityEdit.getText().toString().trim();
        pinCode = pinCodeEdit.getText().toString().trim();
        mobile = mobileEdit.getText().toString().trim();
        altMobile = altMobileEdit.getText().toString().trim();
        email = emailEdit.getText().toString().trim();
        carName = carNameEdit.getText().toString().trim();
        carNumber = carNumberEdit.getText().toString().trim();
        message = messageEdit.getText().toString().trim();
        // Reset on every attempt because the fields are static; without this a choice from an
        // earlier attempt would survive when no radio is now checked.
        carType = "";
        workingHours = "";
        driverPurpose = "";

        // If neither button is checked carType stays empty, and validation later shows Select Car
        // Type.
        if (manualRadio.isChecked()) {
            carType = "Manual";
        } else if (automaticRadio.isChecked()) {
            carType = "Automatic";
        }

        if (workHours10Radio.isChecked()) {
            workingHours = "10";
        } else if (workHours12Radio.isChecked()) {
            workingHours = "12";
        }

        if (residentRadio.isChecked()) {
            driverPurpose = "Resident";
        } else if (businessRadio.isChecked()) {
            driverPurpose = "Business";
        } else if (corporateRadio.isChecked()) {
            driverPurpose = "Corporate";
        }

        // Checks run in form order and the chain stops at the first failure, so one click shows at
        // most one toast. Only lengths are checked for the numbers: a pin of 56001 has length 5
        // and shows Enter Valid PinCode, while any six characters pass.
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
        } else if (pinCode.length() != 6) {
            AppUtils.showToast(appContext, "Enter Valid PinCode");
        } else if (mobile.isEmpty()) {
            AppUtils.showToast(appContext, "Enter Mobile Number");
        } else if (mobile.length() != 10) {
            AppUtils.showToast(appContext, "Enter Valid Mobile Number");
        } else if (altMobile.isEmpty()) {
            AppUtils.showToast(appContext, "Enter Alternative Mobile Number");
        } else if (altMobile.length() != 10) {
            AppUtils.showToast(appContext,
                    "Enter Valid Alternative Mobile Number");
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
        } else if (workingHours.isEmpty()) {
            AppUtils.showToast(appContext, "Select Working Hours");
        } else if (driverPurpose.isEmpty()) {
            AppUtils.showToast(appContext, "Select Driver Purpose");
        } else {
            // Reached only when every required field passed; message is never checked, so it may
            // be empty.
            String payload = buildPayload();
            sendRequest(ApiEndpoints.insPermanentDriverScript, payload);
        }
    }

    /**
     * Must run after inflation and before submit; it also prefills name and mobile from
     * AppConstants, which RegisterFragment sets after a successful registration, and the user can
     * still edit both.
     */
    public void bindViews(View view) {
        nameEdit = (EditText) view.findViewById(R.id.etName);
        plotNoEdit = (EditText) view.findViewById(R.id.etPlotNo);
        streetNoEdit = (EditText) view.findViewById(R.id.etStreetNo);
        landmarkEdit = (EditText) view.findViewById(R.id.etLandmark);
        areaEdit = (EditText) view.findViewById(R.id.etArea);
        cityEdit = (EditText) view.findViewById(R.id.etCity);
        pinCodeEdit = (EditText) view.findViewById(R.id.etPinCode);
        mobileEdit = (EditText) view.findViewById(R.id.etNumber);
        altMobileEdit = (EditText) view.findViewById(R.id.etAltNumber);
        emailEdit = (EditText) view.findViewById(R.id.etEmail);
        carNameEdit = (EditText) view.findViewById(R.id.etCarName);
        carNumberEdit = (EditText) view.findViewById(R.id.etCarNumber);
        messageEdit = (EditText) view.findViewById(R.id.etMessage);
        manualRadio = (RadioButton) view.findViewById(R.id.rbManual);
        automaticRadio = (RadioButton) view.findViewById(R.id.rbAutomatic);
        workHours10Radio = (RadioButton) view.findViewById(R.id.rbWorkHours10);
        workHours12Radio = (RadioButton) view.findViewById(R.id.rbWorkHours12);
        residentRadio = (RadioButton) view.findViewById(R.id.rbResident);
        businessRadio = (RadioButton) view.findViewById(R.id.rbBusiness);
        corporateRadio = (RadioButton) view.findViewById(R.id.rbCorporate);
        submitButton = (Button) view.findViewById(R.id.btnSubmit);

        nameEdit.setText(AppConstants.userName);
        mobileEdit.setText(AppConstants.userNumber);
    }

    /**
     * Shows the loading indicator before queueing; PermanentResponseListener clears it after
     * handleSubmitResponse returns.
     */
    public void sendRequest(String endScript, String jsonBody) {
        AppUtils.setLoading(true, "Wait...");
        // The full URL is the base URL with the script path appended directly, so endScript
        // carries no separator of its own.
        String url = ApiEndpoints.baseUrl + endScript;
        PermanentRequest request = new PermanentRequest(this, Request.Method.POST, url,
                new PermanentResponseListener(this), new PermanentErrorListener(this),
                jsonBody);
        AppUtils.addToRequestQueue(appContext, request);
    }

    public String buildPayload() {
        // each entry is the field name and its value, split by the U+2622 sign
        ArrayList<String> dataList = new ArrayList<>();
        // Entries go to AppUtils.toJsonObject in this order; carType is sent twice, under car_type
        // and automatic, the date and time keys get empty values and the three destination keys
        // get 0.
        dataList.add("user_id \u2622" + AppConstants.userId);
        dataList.add("fullname \u2622" + fullName);
        dataList.add("plat_no \u2622" + plotNo);
        dataList.add("street_no \u2622" + streetNo);
        dataList.add("area_no \u2622" + area);
        dataList.add("land_mark \u2622" + landmark);
        dataList.add("city_name \u2622" + city);
        dataList.add("pin_code \u2622" + pinCode);
        dataList.add("mobile_no \u2622" + mobile);
        dataList.add("atr_no \u2622" + altMobile);
        dataList.add("email_id \u2622" + email);
        dataList.add("car_type \u2622" + carType);
        dataList.add("car_name \u2622" + carName);
        dataList.add("automatic \u2622" + carType);
        dataList.add("driver_reporting_date \u2622");
        dataList.add("driver_reporting_time \u2622");
        dataList.add("working_hours \u2622" + workingHours);
        dataList.add("driver_purpose \u2622" + driverPurpose);
        dataList.add("car_no \u2622" + carNumber);
        dataList.add("pick_up_date \u2622");
        dataList.add("pick_up_time \u2622");
        dataList.add("destination \u26220");
        dataList.add("destination_from \u26220");
        dataList.add("destination_to \u26220");
        dataList.add("message \u2622" + message);
        // whichType is fixed to Permanent for this form.
        dataList.add("whichType \u2622Permanent");

        return AppUtils.toJsonObject(dataList);
    }

    /**
     * AppUtils.toBoolean decides success; a false reply is shown as a raw toast, and any exception
     * is printed and swallowed so the caller can still clear the loading indicator.
     */
    public void handleSubmitResponse(String response) {
        try {
            boolean result = AppUtils.toBoolean(response);
            if (result) {
                AppUtils.showToast(appContext, "Submitted successfully.");
                ActivityMain.showFragment(AppConstants.homeFragmentTag, null);
            } else {
                AppUtils.showToast(appContext, response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
