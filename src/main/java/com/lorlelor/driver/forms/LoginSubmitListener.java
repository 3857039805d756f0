/*
 * Validates the login form when the button is clicked and starts the request only when every check
 * passes.
 */
package com.lorlelor.driver.forms;

import android.util.Patterns;
import android.view.View;

import com.lorlelor.driver.ApiEndpoints;
import com.lorlelor.driver.Other.AppUtils;

class LoginSubmitListener implements View.OnClickListener {

    final LoginFragment loginFragment;

    LoginSubmitListener(LoginFragment lFrag) {
        this.loginFragment = lFrag;
    }

    @Override
    public void onClick(View v) {

        // The values are stored on the fragment before checking because buildLoginData reads them
        // from there. They are not trimmed, so an email with a trailing space fails the pattern
        // check.
        loginFragment.email = loginFragment.emailField.getText().toString();
        loginFragment.password = loginFragment.passwordField.getText().toString();

        // Checks run in order and only the first failure is shown. For example, a 3-character
        // password gets the minimum-length toast, while a 4-character one passes.
        if (loginFragment.email.isEmpty()) {
            AppUtils.showToast(loginFragment.context, "Enter Email");
        } else if (!Patterns.EMAIL_ADDRESS.matcher(loginFragment.email).matches()) {
            AppUtils.showToast(loginFragment.context, "Enter valid Email");
        } else if (loginFragment.password.isEmpty()) {
            AppUtils.showToast(loginFragment.context, "Enter Password");
        } else if (loginFragment.password.length() < 4) {
            AppUtils.showToast(loginFragment.context, "Password must be minimum 4 characters");
        } else {
            AppUtils.hideKeyboard(loginFragment.getView());
            loginFragment.sendLogin(ApiEndpoints.loginScript, loginFragment.buildLoginData());
        }
    }
}
