/*
 * Success callback for the login request; it passes the body to LoginFragment.handleLoginResponse
 * and then hides the loading indicator.
 */
package com.lorlelor.driver.forms;

import com.android.volley.Response;
import com.lorlelor.driver.Other.AppUtils;

class LoginResponseListener implements Response.Listener<String> {

    final LoginFragment loginFragment;

    LoginResponseListener(LoginFragment lFrag) {
        this.loginFragment = lFrag;
    }

    @Override
    public void onResponse(String response) {
        loginFragment.handleLoginResponse(response);
        // This runs after handling, which catches its own exceptions, so the indicator is always
        // cleared once a reply arrives.
        AppUtils.setLoading(false, null);
    }
}
