package com.lorlelor.driver.forms;

import com.a.a.u;
import com.lorlelor.driver.Other.AppUtils;

class PermanentResponseListener implements u {
    final PermanentDriverFragment fragment;
    PermanentResponseListener(PermanentDriverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        fragment.handleSubmitResponse(response);
        AppUtils.setLoading(false, null);
    }

}
