/*
 * Volley string request that carries the login payload as a single form field named json.
 */
package com.lorlelor.driver.forms;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class LoginRequest extends StringRequest {

    final LoginFragment loginFragment;
    final String jsonPayload;

    LoginRequest(LoginFragment lFrag, int method, String url, Response.Listener<String> rListener, Response.ErrorListener rErrorListener, String jsonPayload) {
        super(method, url, rListener, rErrorListener);
        this.loginFragment = lFrag;
        this.jsonPayload = jsonPayload;
    }

    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();

        params.put("json", jsonPayload);

        return params;
    }
}
