/*
 * First fragment of ActivitySplash: it inflates frag_splash and wires the Login and Register
 * buttons to listeners that switch ActivitySplash to those forms. It hides both buttons when its
 * arguments ask for it.
 */
package com.lorlelor.driver.forms;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lorlelor.driver.Other.AppUtils;
import com.lorlelor.driver.R;

/**
 * The first screen: Login and Register, hidden while the startup task runs ("HideLogin").
 */
public class SplashFragment extends Fragment {

    Button loginButton, registerButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_splash, container, false);

        loginButton = (Button) view.findViewById(R.id.btnLogin);
        registerButton = (Button) view.findViewById(R.id.btnRegister);

        loginButton.setOnClickListener(new LoginClickListener(this));
        registerButton.setOnClickListener(new RegisterClickListener(this));

        // getArguments() is used directly, so the fragment needs an arguments Bundle; only the
        // "Parameter" array inside may be absent.
        String[] args = getArguments().getStringArray("Parameter");
        // "HideLogin" at any position in the array hides both buttons.
        if (null != args && AppUtils.indexOf("HideLogin", args) > -1) {
            loginButton.setVisibility(View.GONE);
            registerButton.setVisibility(View.GONE);
        }

        return view;
    }
}
