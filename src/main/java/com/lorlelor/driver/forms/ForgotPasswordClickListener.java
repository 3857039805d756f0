/*
 * Click listener that LoginFragment attaches to its forgot-password text view, keeping a reference
 * to that fragment.
 */
package com.lorlelor.driver.forms;

import android.view.View;

class ForgotPasswordClickListener implements View.OnClickListener{

    final LoginFragment loginFragment;

    ForgotPasswordClickListener(LoginFragment lFrag) {
        this.loginFragment = lFrag;
    }

    @Override
    public void onClick(View v) {
    }
}
