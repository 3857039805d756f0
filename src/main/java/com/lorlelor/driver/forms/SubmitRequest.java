package com.lorlelor.driver.forms;

import com.a.a.a.o;
import com.a.a.t;
import com.a.a.u;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the whole payload as a single form parameter named "json".
 */
class SubmitRequest extends o {

    final TemporaryBookingFragment driverFragment;
    final String jsonPayload;

    SubmitRequest(TemporaryBookingFragment tFrag , int method, String url, u<String> rListener, t rErrorListener, String jsonPayload) {
        super(method, url, rListener, rErrorListener);
        this.driverFragment = tFrag;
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
