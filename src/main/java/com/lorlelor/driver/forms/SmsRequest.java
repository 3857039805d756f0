package com.lorlelor.driver.forms;

import com.a.a.a.o;
import com.a.a.t;
import com.a.a.u;

import java.util.HashMap;
import java.util.Map;

class SmsRequest extends o {
    final SmsVerifyFragment fragment;
    final String jsonBody;

    SmsRequest(SmsVerifyFragment fragment, int method, String url, u responseListener,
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
