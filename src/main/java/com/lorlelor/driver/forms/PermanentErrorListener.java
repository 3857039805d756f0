/*
 * Volley error callback for the permanent-driver request; it hands the error, the fragment's
 * static context and its fragment manager to AppUtils.handleVolleyError for handling.
 */
package com.lorlelor.driver.forms;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorlelor.driver.Other.AppUtils;

class PermanentErrorListener implements Response.ErrorListener {
    final PermanentDriverFragment fragment;
    PermanentErrorListener(PermanentDriverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppUtils.handleVolleyError(PermanentDriverFragment.appContext,
                fragment.getFragmentManager(), error);
    }
}
