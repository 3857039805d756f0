/*
 * Volley string request that posts the permanent-driver payload as a form field. Volley calls
 * getParams when it builds the POST body, and it returns a new map holding the whole JSON text
 * under the single key json.
 */
package com.lorlelor.driver.forms;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class PermanentRequest extends StringRequest {
    final PermanentDriverFragment fragment;
    final String jsonBody;

    PermanentRequest(PermanentDriverFragment fragment, int method, String url, Response.Listener<String> responseListener,
                           Response.ErrorListener errorListener, String jsonBody) {
        super(method, url, responseListener, errorListener);
        this.fragment = fragment;
        this.jsonBody = jsonBody;
    }


    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("json", jsonBody);
        return params;
    }
}
