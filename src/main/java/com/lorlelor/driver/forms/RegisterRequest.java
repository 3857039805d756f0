/*
 * Volley string request for registration: getParams, which Volley calls when building the POST
 * body, returns a new map with the whole JSON payload under the single key json.
 */
package com.lorlelor.driver.forms;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class RegisterRequest extends StringRequest {
    final RegisterFragment fragment;
    final String jsonBody;

    RegisterRequest(RegisterFragment fragment, int method, String url, Response.Listener<String> responseListener,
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
