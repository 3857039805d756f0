package com.lorlelor.driver.forms;

import com.a.a.u;
import com.lorlelor.driver.Other.AppUtils;

/**
 * Handles the login reply, then clears the loading state that sendLogin turned on.
 */
class LoginResponseListener implements u<String> {

    final LoginFragment loginFragment;

    LoginResponseListener(LoginFragment lFrag) {
        this.loginFragment = lFrag;
    }

    @Override
    public void a(String response) {
        loginFragment.handleLoginResponse(response);
        AppUtils.setLoading(false, null);
    }
}
