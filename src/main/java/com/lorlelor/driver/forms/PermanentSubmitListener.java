/*
 * Click handler for the form's submit button; each click runs the fragment's whole check-and-send
 * path in submit.
 */
package com.lorlelor.driver.forms;

import android.view.View;

class PermanentSubmitListener implements View.OnClickListener {
    final PermanentDriverFragment fragment;
    PermanentSubmitListener(PermanentDriverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submit();
    }
}
