/*
 * Registration screen that gathers name, phone, email and password and posts them to the server.
 * onCreateView inflates the layout, binds widgets and wires the register button to a
 * RegisterSubmitListener. captureInputs copies the field text into static strings, which
 * buildPayload and handleRegisterResponse later read. sendRequest queues a Volley POST whose reply
 * reaches handleRegisterResponse through RegisterResponseListener. A reply with a positive user id
 * stores the id, name and phone in AppConstants and in the MyPrefs preferences, then the splash
 * activity opens the SMS verification fragment with the phone number.
 */
package com.lorlelor.driver.forms;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.android.volley.Request;
import com.lorlelor.driver.ActivitySplash;
import com.lorlelor.driver.ApiEndpoints;
import com.lorlelor.driver.Other.AppConstants;
import com.lorlelor.driver.Other.AppUtils;
import com.lorlelor.driver.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RegisterFragment extends Fragment {

    /**
     * Set in onCreateView; RegisterErrorListener reads it for error handling.
     */
    Context context;
    EditText nameEdit, numberEdit, emailEdit, passwordEdit, confirmPasswordEdit;
    Button registerButton;
    /**
     * Static, so every instance shares it and each bindViews call replaces it with the newest
     * layout's checkbox.
     */
    static CheckBox termsCheckBox;

    /**
     * Static snapshot filled by captureInputs; unlike the permanent form, these values are not
     * trimmed.
     */
    static String name = "";
    static String phone = "";
    static String email = "";
    static String password = "";
    static String confirmPassword = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_register, container,
                false);
        context = getActivity();
        bindViews(view);
        bindClickListeners();
        return view;
    }

    protected void bindClickListeners() {
        registerButton.setOnClickListener(new RegisterSubmitListener(this));
    }

    protected void bindViews(View view) {
        nameEdit = (EditText) view.findViewById(R.id.etName);
        numberEdit = (EditText) view.findViewById(R.id.etNumber);
        emailEdit = (EditText) view.findViewById(R.id.etEmail);
        passwordEdit = (EditText) view.findViewById(R.id.etPassword);
        confirmPasswordEdit = (EditText) view.findViewById(R.id.etConfirmPassword);
        registerButton = (Button) view.findViewById(R.id.btnRegister);
        termsCheckBox = (CheckBox) view.findViewById(R.id.cbTerms);
    }

    public void sendRequest(String endScript, String jsonBody) {
        // The loading indicator stays until RegisterResponseListener clears it after handling the
        // reply.
        AppUtils.setLoading(true, "Registering...");
        String url = ApiEndpoints.baseUrl + endScript;
        RegisterRequest request = new RegisterRequest(this, Request.Method.POST, url,
                new RegisterResponseListener(this), new RegisterErrorListener(this),
                jsonBody);
        AppUtils.addToRequestQueue(context, request);
    }

    /**
     * Must run before buildPayload, which reads these statics, and before the reply arrives,
     * because name and phone are saved from them on success.
     */
    public void captureInputs() {
        name = nameEdit.getText().toString();
        phone = numberEdit.getText().toString();
        email = emailEdit.getText().toString();
        password = passwordEdit.getText().toString();
        confirmPassword = confirmPasswordEdit.getText().toString();
    }

    public void handleRegisterResponse(String response) {
        try {
            // Stays 0 when the reply fails to parse, the json array is missing or empty, or no
            // entry has an id, and 0 routes to the error toast.
            Integer userId = 0;
            try {
                JSONObject rootObject = new JSONObject(response);
                JSONArray jsonArray = rootObject.optJSONArray("json");
                // A missing json array makes length() throw, which the inner catch absorbs. With
                // several entries the last one's id wins: for {"json":[{"id":5},{"id":42}]} userId
                // ends as 42.
                for (int x = 0; x < jsonArray.length(); x++) {
                    JSONObject childObject = jsonArray.getJSONObject(x);
                    userId = childObject.optInt("id", 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (userId > 0) {
                AppConstants.userId = userId;
                AppConstants.userName = name;
                AppConstants.userNumber = phone;

                // Stored in MyPrefs so the values outlive the process; apply writes in the
                // background and does not report failure.
                SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("UserID", AppConstants.userId);
                editor.putString("UserName", AppConstants.userName);
                editor.putString("UserNumber", AppConstants.userNumber);
                editor.apply();
                // The phone is the only element; SmsVerifyFragment prefills its phone field from
                // element 0 of the Parameter string array in its arguments.
                String[] data = new String[]{phone};
                ActivitySplash.showFragment(AppConstants.smsVerifyFragmentTag, data);
            } else {
                // On failure the raw reply text is shown, whatever it contains.
                AppUtils.showToast(context, response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String buildPayload() {
        ArrayList<String> dataList = new ArrayList<>();
        // Each entry is the field name and value split by the U+2622 sign, in the order
        // AppUtils.toJsonObject receives them.
        dataList.add("name \u2622" + name);
        dataList.add("phone \u2622" + phone);
        dataList.add("email \u2622" + email);
        dataList.add("password \u2622" + password);
        return AppUtils.toJsonObject(dataList);
    }
}
