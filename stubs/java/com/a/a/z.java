// Stand-in for Volley's VolleyError under its shortened name: wraps the error that Volley reports, as its cause.
package com.a.a;

import com.android.volley.VolleyError;

public class z extends VolleyError {

    public z(VolleyError error) {
        super(error);
    }
}
