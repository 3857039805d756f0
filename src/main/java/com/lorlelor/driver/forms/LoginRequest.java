package com.lorlelor.driver.forms;

import com.a.a.a.o;
import com.a.a.t;
import com.a.a.u;

import java.util.HashMap;
import java.util.Map;

/**
 * Same body layout as SubmitRequest: a single "json" parameter carrying the payload.
 */
class LoginRequest extends o {

    final LoginFragment loginFragment;
    final String jsonPayload;

    LoginRequest(LoginFragment lFrag, int method, String url, u<String> rListener, t rErrorListener, String jsonPayload) {
        super(method, url, rListener, rErrorListener);
        this.loginFragment = lFrag;
        this.jsonPayload = jsonPayload;
    }

    @Override
    protected Map<String, String> l() {

        // A new map on every call, holding only the "json" entry.
        Map<String, String> params = new HashMap<>();

        params.put("json", jsonPayload);

        return params;
    }
}
