/*
 * Startup screen that hosts the splash, login, register and SMS verification fragments in one
 * frame. Above the frame is a header whose text and visibility follow the shown fragment. onCreate
 * fills the static views, context and fragment manager, shows the splash fragment and starts
 * StartupLoadTask, which also fills packageManager and the preference fields here.
 * StartupNavigator later uses these statics to open ActivityMain or to switch fragments. Static
 * fields and methods let other classes drive this screen without a reference, and they hold the
 * views of the last created instance.
 */
package com.lorlelor.driver;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlelor.driver.Other.AppConstants;
import com.lorlelor.driver.Other.AppUtils;
import com.lorlelor.driver.Other.CrashHandler;
import com.lorlelor.driver.forms.LoginFragment;
import com.lorlelor.driver.forms.SplashFragment;
import com.lorlelor.driver.forms.RegisterFragment;
import com.lorlelor.driver.forms.SmsVerifyFragment;

public class ActivitySplash extends FragmentActivity {

    /**
     * Cleared by StartupLoadTask while loading, and set to ActivitySplash when no network is
     * found.
     */
    public static String pendingActivity = "";

    static TextView loaderText;
    static RelativeLayout loaderLayout;
    static SharedPreferences prefs;
    static SharedPreferences.Editor prefsEditor;
    static Context appContext;
    static PackageManager packageManager;

    static RelativeLayout headerLayout;
    static ImageButton backButton;
    static TextView headerText;

    static ViewGroup rootView;
    static Activity activity;
    static FragmentManager fragmentManager;

    /**
     * Needs onCreate to have run, since headerLayout is assigned there.
     */
    public static void setHeaderVisible(Boolean isShow) {
        if (isShow)
            headerLayout.setVisibility(View.VISIBLE);
        else
            headerLayout.setVisibility(View.GONE);

    }

    public static void showLoader(Boolean isShow, String label) {
        loaderText.setText(label);
        if (isShow)
            loaderLayout.setVisibility(View.VISIBLE);
        else
            loaderLayout.setVisibility(View.GONE);
    }

    /**
     * Unlike ActivityMain, the tag is recorded only when a fragment was created, so an unknown tag
     * changes nothing at all.
     */
    public static void showFragment(String fragmentTag, String[] args) {
        try {
            Fragment frag = null;

            if (fragmentTag.equals(AppConstants.splashFragmentTag)) {
                frag = new SplashFragment();
            } else if (fragmentTag.equals(AppConstants.loginFragmentTag)) {
                frag = new LoginFragment();
            } else if (fragmentTag.equals(AppConstants.registerFragmentTag)) {
                frag = new RegisterFragment();
            } else if (fragmentTag.equals(AppConstants.smsVerifyFragmentTag)) {
                frag = new SmsVerifyFragment();
            }

            if (null != frag) {
                Bundle bundle = new Bundle();
                bundle.putStringArray("Parameter", args);
                frag.setArguments(bundle);
                fragmentManager.beginTransaction().replace(R.id.frameLayout, frag, fragmentTag).commit();
                AppConstants.currentFragmentTag = fragmentTag;

                // Login, register and SMS verification get a titled header; splash clears the text
                // and hides the header.
                if (fragmentTag.equals(AppConstants.loginFragmentTag)) {
                    headerText.setText("Login");
                    setHeaderVisible(true);
                } else if (fragmentTag.equals(AppConstants.registerFragmentTag)) {
                    headerText.setText("Register");
                    setHeaderVisible(true);
                } else if (fragmentTag.equals(AppConstants.smsVerifyFragmentTag)) {
                    headerText.setText("SMS Verification");
                    setHeaderVisible(true);
                } else {
                    headerText.setText("");
                    setHeaderVisible(false);
                }

                // Runs after every successful switch, with the layout root found in onCreate.
                AppUtils.hideKeyboard(rootView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new task on each call, because an AsyncTask instance can execute only once.
     */
    public static void startStartupTask() {
        StartupLoadTask task = new StartupLoadTask();
        task.execute();
    }

    @Override
    public void onBackPressed() {
        // Example: on login with userId 0, back returns to the splash fragment. On splash, or once
        // a user is stored, the activity handles back normally. The header back button also comes
        // here.
        if (!AppConstants.currentFragmentTag.equals(AppConstants.splashFragmentTag) && 0 == AppConstants.userId) {
            showFragment(AppConstants.splashFragmentTag, null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, ActivitySplash.class));

        fragmentManager = getSupportFragmentManager();
        appContext = getApplicationContext();
        activity = this;
        // First child of the content frame, which is the root view of the inflated layout.
        rootView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

        headerLayout = (RelativeLayout) findViewById(R.id.rlHeader);
        backButton = (ImageButton) findViewById(R.id.ibBack);
        headerText = (TextView) findViewById(R.id.tvHeader);

        loaderLayout = (RelativeLayout) findViewById(R.id.rlLoader);
        loaderText = (TextView) findViewById(R.id.tvLoader);
        loaderLayout.setVisibility(View.GONE);
        // Both overlays start hidden; showFragment below decides whether the header appears.
        headerLayout.setVisibility(View.GONE);

        backButton.setOnClickListener(new BackClickListener(this));

        String[] args = new String[]{"HideLogin"};
        // The splash fragment receives this array under the key Parameter.
        showFragment(AppConstants.splashFragmentTag, args);

        // Started only after all the statics above are set, since the task reads appContext and
        // its result uses fragmentManager.
        new StartupLoadTask().execute();
    }
}
