package com.lorlelor.driver.forms;

import com.a.a.t;
import com.a.a.z;
import com.lorlelor.driver.Other.AppUtils;

class PermanentErrorListener implements t {
    final PermanentDriverFragment fragment;
    PermanentErrorListener(PermanentDriverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(z error) {
        AppUtils.handleVolleyError(PermanentDriverFragment.appContext,
                fragment.l(), error);
    }
}
