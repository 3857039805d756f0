// Stand-in for Volley's Response.ErrorListener under its shortened name; Volley calls onErrorResponse, which hands on to a.
package com.a.a;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface t extends Response.ErrorListener {

    void a(z error);

    @Override
    default void onErrorResponse(VolleyError error) {
        a(new z(error));
    }
}
