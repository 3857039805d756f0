// Stand-in for Volley's StringRequest under its shortened name; l() gives the POST form parameters.
package com.a.a.a;

import com.a.a.t;
import com.a.a.u;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public class o extends StringRequest {

    public o(int method, String url, u<String> listener, t errorListener) {
        super(method, url, listener, errorListener);
    }

    protected Map<String, String> l() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return l();
    }
}
