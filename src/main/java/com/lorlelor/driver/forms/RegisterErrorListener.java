/*
 * Volley error callback for the registration request; it passes the error with the fragment's
 * context and fragment manager to AppUtils.handleVolleyError.
 */
package com.lorlelor.driver.forms;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorlelor.driver.Other.AppUtils;

class RegisterErrorListener implements Response.ErrorListener {
    final RegisterFragment fragment;
    RegisterErrorListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppUtils.handleVolleyError(fragment.context,
                fragment.getFragmentManager(), error);
    }
}
