package com.lorlelor.driver.forms;

import com.a.a.t;
import com.a.a.z;
import com.lorlelor.driver.Other.AppUtils;

/**
 * Passes login failures to AppUtils.handleVolleyError with the login fragment's context.
 */
class LoginErrorListener implements t {

    final LoginFragment loginFragment;

    LoginErrorListener(LoginFragment lFrag) {
        this.loginFragment = lFrag;
    }

    @Override
    public void a(z volleyError) {
        AppUtils.handleVolleyError(loginFragment.context, loginFragment.l(), volleyError);
    }
}
