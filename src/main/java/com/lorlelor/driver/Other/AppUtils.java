/*
 * Static helpers shared by the screens and listeners: loader and toast display, keyboard hiding, a
 * lookup in string arrays, building JSON text from marked entries, reading the web service's
 * replies as booleans, and a single Volley request queue. Network failures from Volley go through
 * handleVolleyError. It hides the loader and then either opens one NoInternetDialog, guarded by
 * dialogShowing, or toasts the error. DateSetListener and TimeSetListener read the picker
 * requester fields to decide where a picked value goes.
 */
package com.lorlelor.driver.Other;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lorlelor.driver.ActivityMain;
import com.lorlelor.driver.ActivitySplash;
import com.lorlelor.driver.dialogs.NoInternetDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class AppUtils {

    /**
     * True while a NoInternetDialog is up; NoInternetDialog.onDismiss and RetryClickListener set
     * it back to false.
     */
    public static Boolean dialogShowing = false;

    // Which form asked for the date picker and for the time picker
    public static String datePickerRequester = "";
    public static String timePickerRequester = "";

    static RequestQueue requestQueue;

    // The loader of the screen in front
    public static void setLoading(Boolean isShow, String label) {
        // Only the home tag selects ActivityMain; every other tag, the empty one included, goes to
        // ActivitySplash.
        if (AppConstants.currentFragmentTag.equals(AppConstants.homeFragmentTag)) {
            ActivityMain.showLoader(isShow, label);
        } else {
            ActivitySplash.showLoader(isShow, label);
        }
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void hideKeyboard(View view) {
        if (null != view) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Gives the index of the first equal entry, or -1 when there is none; SplashFragment looks for
     * "HideLogin" with it.
     */
    public static int indexOf(String value, String[] values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    // Each entry is "key \u2622value"; gives a JSON object of the trimmed keys to their values
    public static String toJsonObject(List<String> entries) {
        JSONObject object = new JSONObject();
        try {
            for (String entry : entries) {
                int marker = entry.indexOf('\u2622');
                // The key is trimmed and the value kept as is: for "city " + marker + "Pune" the
                // entry becomes "city": "Pune".
                object.put(entry.substring(0, marker).trim(), entry.substring(marker + 1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    // The web service answers "true" or a whole number above 0 on success, else an error text
    public static boolean toBoolean(String reply) {
        if (null == reply) {
            return false;
        }
        // Trimmed so " true" counts. "42" gives true, "0" or "-3" give false, and text such as
        // "Unknown user" fails parsing and gives false.
        String value = reply.trim();
        if (value.equals("true")) {
            return true;
        }
        try {
            return Long.parseLong(value) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void addToRequestQueue(Context context, StringRequest request) {
        if (null == requestQueue) {
            // Created on first use from the application context, so the static queue does not hold
            // an activity.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        requestQueue.add(request);
    }

    public static void handleVolleyError(Context context, FragmentManager fragmentManager, VolleyError error) {
        setLoading(false, null);
        if (error instanceof NoConnectionError || error instanceof TimeoutError) {
            showNetworkError(context, fragmentManager);
        } else {
            showToast(context, error.toString());
        }
    }

    public static void showNetworkError(Context context, FragmentManager fragmentManager) {
        if (!dialogShowing) {
            dialogShowing = true;
            NoInternetDialog dialog = new NoInternetDialog();
            dialog.setCancelable(false);
            dialog.show(fragmentManager, "DialogNoInternet");
        }
    }
}
