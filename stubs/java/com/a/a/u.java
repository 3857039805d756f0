// Stand-in for Volley's Response.Listener under its shortened name; Volley calls onResponse, which hands on to a.
package com.a.a;

import com.android.volley.Response;

public interface u<T> extends Response.Listener<T> {

    void a(T response);

    @Override
    default void onResponse(T response) {
        a(response);
    }
}
