/*
 * Error callback for the login request that passes the Volley error to AppUtils.handleVolleyError,
 * together with the fragment's context and fragment manager.
 */
package com.lorlelor.driver.forms;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorlelor.driver.Other.AppUtils;

class LoginErrorListener implements Response.ErrorListener {

    final LoginFragment loginFragment;

    LoginErrorListener(LoginFragment lFrag) {
        this.loginFragment = lFrag;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        AppUtils.handleVolleyError(loginFragment.context, loginFragment.getFragmentManager(), volleyError);
    }
}
