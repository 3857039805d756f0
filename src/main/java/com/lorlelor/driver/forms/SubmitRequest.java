/*
 * Volley string request for the booking form that sends its payload as one form field named json.
 */
package com.lorlelor.driver.forms;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SubmitRequest extends StringRequest {

    final TemporaryBookingFragment driverFragment;
    final String jsonPayload;

    SubmitRequest(TemporaryBookingFragment tFrag , int method, String url, Response.Listener<String> rListener, Response.ErrorListener rErrorListener, String jsonPayload) {
        super(method, url, rListener, rErrorListener);
        this.driverFragment = tFrag;
        this.jsonPayload = jsonPayload;
    }

    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();

        params.put("json", jsonPayload);

        return params;
    }
}
