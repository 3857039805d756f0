/*
 * Login screen that reads an email and password, posts them to the login endpoint and acts on the
 * reply. Clicking the button runs LoginSubmitListener, which validates the input, copies it into
 * the email and password fields and calls sendLogin with buildLoginData. Volley then calls
 * LoginResponseListener, which hands the body to handleLoginResponse and clears the loading
 * indicator, or LoginErrorListener on failure. A usable reply is copied into AppConstants and
 * SharedPreferences, then routes either to SMS verification or to ActivityMain.
 */
package com.lorlelor.driver.forms;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.lorlelor.driver.ActivityMain;
import com.lorlelor.driver.ActivitySplash;
import com.lorlelor.driver.ApiEndpoints;
import com.lorlelor.driver.Other.AppConstants;
import com.lorlelor.driver.Other.AppUtils;
import com.lorlelor.driver.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginFragment extends android.support.v4.app.Fragment {

    EditText emailField, passwordField;
    Button loginButton;
    TextView forgetPwdView;

    /**
     * Set at the start of onCreateView, before any listener is attached, because the listeners
     * read it for toasts and error handling.
     */
    Context context;
    /**
     * LoginSubmitListener fills these just before buildLoginData reads them.
     */
    String email = "", password = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_login, container, false);
        context = getActivity();

        emailField = (EditText) view.findViewById(R.id.etEmail);
        passwordField = (EditText) view.findViewById(R.id.etPassword);
        loginButton = (Button) view.findViewById(R.id.btnLogin);
        forgetPwdView = (TextView) view.findViewById(R.id.tvForgetPWD);


        loginButton.setOnClickListener(new LoginSubmitListener(this));
        forgetPwdView.setOnClickListener(new ForgotPasswordClickListener(this));

        return view;
    }

    /**
     * Each entry joins a field name and its value with the same marker, and AppUtils.toJsonObject
     * turns the list into the payload string.
     */
    public String buildLoginData() {
        ArrayList<String> params = new ArrayList<>();
        params.add("email ☢" + email);
        params.add("password ☢" + password);

        return AppUtils.toJsonObject(params);
    }

    public void sendLogin(String endPoint, String jsonPayload) {

        // LoginResponseListener clears this indicator once the reply has been handled.
        AppUtils.setLoading(true, "Authenticating...");

        Response.Listener<String> rListener = new LoginResponseListener(this);
        Response.ErrorListener rErrorListener = new LoginErrorListener(this);

        LoginRequest request = new LoginRequest(this, Request.Method.POST, ApiEndpoints.baseUrl + endPoint, rListener, rErrorListener, jsonPayload);

        // Add the request to the RequestQueue.
        AppUtils.addToRequestQueue(context, request);
    }

    public void handleLoginResponse(String response) {

        JSONArray tJsonArray = null;

        try {
            JSONObject tJsonObject = new JSONObject(response);
            // optJSONArray returns null when "json" is absent. The loop's length() call then
            // throws, the first catch logs it, and tJsonArray stays null.
            tJsonArray = tJsonObject.optJSONArray("json");

            // Every element overwrites the same AppConstants fields, so if the array holds two
            // users, the second user's values win.
            for (int i = 0; i < tJsonArray.length(); i++) {
                JSONObject jsonObject = tJsonArray.getJSONObject(i);

                // Missing keys fall back to 0 or an empty string.
                AppConstants.userId = jsonObject.optInt("id", 0);
                AppConstants.userName = jsonObject.optString("name", "");
                AppConstants.userNumber = jsonObject.optString("phone", "");
                AppConstants.mobileVerified = jsonObject.optString("mob_verified", "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // A null or empty array counts as failure, and the raw response text is shown as a
            // toast.
            if (tJsonArray != null && tJsonArray.length() > 0) {

                SharedPreferences pref = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();

                editor.putInt("UserID", AppConstants.userId);
                editor.putString("UserName", AppConstants.userName);
                editor.putString("UserNumber", AppConstants.userNumber);
                editor.putString("MobVerified", AppConstants.mobileVerified);
                editor.apply();

                // An absent mob_verified value leaves an empty string, which also takes the
                // verification route. The phone number is passed as the only argument.
                if (!AppConstants.mobileVerified.equals("Yes")) {
                    ActivitySplash.showFragment(AppConstants.smsVerifyFragmentTag, new String[]{AppConstants.userNumber});
                } else {
                    // A verified user whose id defaulted to 0 stays on this screen with no
                    // message.
                    if (AppConstants.userId > 0) {
                        Intent intent = new Intent(getActivity(), ActivityMain.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        // Closes the activity hosting this fragment once ActivityMain has been
                        // started.
                        getActivity().finish();
                    }
                }

            } else {
                AppUtils.showToast(context, response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
