package com.lorlelor.driver.forms;

import com.a.a.a.o;
import com.a.a.t;
import com.a.a.u;

import java.util.HashMap;
import java.util.Map;

class PermanentRequest extends o {
    final PermanentDriverFragment fragment;
    final String jsonBody;

    PermanentRequest(PermanentDriverFragment fragment, int method, String url, u responseListener,
                           t errorListener, String jsonBody) {
        super(method, url, responseListener, errorListener);
        this.fragment = fragment;
        this.jsonBody = jsonBody;
    }


    @Override
    protected Map<String, String> l() {
        Map<String, String> params = new HashMap<>();
        params.put("json", jsonBody);
        return params;
    }
}
