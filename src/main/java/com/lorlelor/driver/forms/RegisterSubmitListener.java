/*
 * Register button handler that checks the form's fields one at a time and sends the registration
 * only when every check passes. The first failing check shows its own toast and stops, so the user
 * sees one message per tap.
 */
package com.lorlelor.driver.forms;

import android.util.Patterns;
import android.view.View;

import com.lorlelor.driver.ApiEndpoints;
import com.lorlelor.driver.Other.AppUtils;

class RegisterSubmitListener implements View.OnClickListener {
    final RegisterFragment fragment;
    RegisterSubmitListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Copies the fields into RegisterFragment's static values, which every check below reads;
        // without it the checks would see the text from the previous tap.
        fragment.captureInputs();
        if (RegisterFragment.name.isEmpty()) {
            AppUtils.showToast(fragment.context, "Enter Name");
        } else if (RegisterFragment.phone.isEmpty()) {
            AppUtils.showToast(fragment.context, "Enter Phone Number");
        } else if (RegisterFragment.phone.length() != 10) {
            AppUtils.showToast(fragment.context, "Enter Valid Phone Number");
        } else if (RegisterFragment.email.isEmpty()) {
            AppUtils.showToast(fragment.context, "Enter Email");
        } else if (!Patterns.EMAIL_ADDRESS.matcher(RegisterFragment.email).matches()) {
            AppUtils.showToast(fragment.context, "Enter valid Email");
        } else if (RegisterFragment.password.isEmpty()) {
            AppUtils.showToast(fragment.context, "Enter Password");
        } else if (RegisterFragment.password.length() < 4) {
            AppUtils.showToast(fragment.context, "Password must be minimum 4 characters");
        } else if (RegisterFragment.confirmPassword.isEmpty()) {
            AppUtils.showToast(fragment.context, "Enter Confirm Password");
        } else if (!RegisterFragment.password.equals(RegisterFragment.confirmPassword)) {
            AppUtils.showToast(fragment.context, "Password not matching");
        } else if (!RegisterFragment.termsCheckBox.isChecked()) {
            AppUtils.showToast(fragment.context, "Accept Terms & Conditions");
        } else {
            String payload = fragment.buildPayload();
            fragment.sendRequest(ApiEndpoints.registerScript, payload);
        }
    }
}
