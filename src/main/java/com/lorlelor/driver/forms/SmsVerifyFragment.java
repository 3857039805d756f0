/*
 * Two-step phone verification screen: one layout takes the phone number and requests a code, the
 * other takes the code and submits it. onCreateView binds widgets and click listeners, then
 * prefills the phone from the first element of the Parameter string array in the arguments.
 * requestCode and verifyCode each show a loading indicator and queue a SmsRequest POST; they
 * differ only in message, script and success listener. The click and response listeners read and
 * write this fragment's package-private fields directly.
 */
package com.lorlelor.driver.forms;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.lorlelor.driver.ApiEndpoints;
import com.lorlelor.driver.Other.AppUtils;
import com.lorlelor.driver.R;

public class SmsVerifyFragment extends Fragment {

    /**
     * Public and static, so SmsCodeResponseListener sets it through the class; each bindViews call
     * replaces it with the newest layout's widget.
     */
    public static TextView phoneDisplay;
    Context context;
    LinearLayout smsLayout, codeLayout;
    EditText phoneEdit, codeEdit;
    Button sendButton, cancelButton, verifyButton;
    /**
     * phone is set on every send click and later reused in the verify payload; code is set on
     * every verify click.
     */
    String phone = "", code = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_sms_verify, container,
                false);
        context = getActivity();
        // Views and listeners are bound before the arguments are read, so a null getArguments()
        // throws only after wiring is done; the catch then leaves the phone field empty.
        try {
            bindViews(view);
            bindClickListeners();
            String[] dataContainer = getArguments().getStringArray("Parameter");
            // A Parameter array that is present but empty makes element 0 throw, which the same
            // catch absorbs.
            if (dataContainer != null) {
                phoneEdit.setText(dataContainer[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    protected void bindClickListeners() {
        sendButton.setOnClickListener(new SendCodeClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
        verifyButton.setOnClickListener(new VerifyCodeClickListener(this));
    }

    protected void bindViews(View view) {
        smsLayout = (LinearLayout) view.findViewById(R.id.llSMS);
        codeLayout = (LinearLayout) view.findViewById(R.id.llCode);
        phoneEdit = (EditText) view.findViewById(R.id.etNumber);
        codeEdit = (EditText) view.findViewById(R.id.etCode);
        phoneDisplay = (TextView) view.findViewById(R.id.tvNumber);
        sendButton = (Button) view.findViewById(R.id.btnSend);
        cancelButton = (Button) view.findViewById(R.id.btnCancel);
        verifyButton = (Button) view.findViewById(R.id.btnVerify);
    }

    public void requestCode(String endScript, String jsonBody) {
        AppUtils.setLoading(true, "Wait...");
        String url = ApiEndpoints.baseUrl + endScript;
        SmsRequest request =
                new SmsRequest(this, Request.Method.POST, url, new SmsCodeResponseListener(this),
                        new SmsErrorListener(this), jsonBody);
        AppUtils.addToRequestQueue(context, request);
    }

    /**
     * Does nothing before the view exists or after it is destroyed, since getView returns null
     * then.
     */
    public void hideKeyboard() {
        View view = getView();
        if (view != null) {
            InputMethodManager imm =
                    (InputMethodManager) view.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Flag 0 asks for the keyboard to be hidden with no special conditions.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Mirrors requestCode, but success goes to SmsVerifyListener instead of
     * SmsCodeResponseListener; errors share SmsErrorListener.
     */
    public void verifyCode(String endScript, String jsonObject) {
        AppUtils.setLoading(true, "Verifying...");
        String url = ApiEndpoints.baseUrl + endScript;
        SmsRequest request = new SmsRequest(this, Request.Method.POST, url,
                new SmsVerifyListener(this), new SmsErrorListener(this), jsonObject);
        AppUtils.addToRequestQueue(context, request);
    }
}
