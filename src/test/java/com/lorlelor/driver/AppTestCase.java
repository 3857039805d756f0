package com.lorlelor.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorlelor.driver.Other.AppConstants;
import com.lorlelor.driver.Other.AppUtils;

import driverapi.DriverApiServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the web-service stand-in and resets the app's statics before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    static DriverApiServer server;

    @Before
    public void resetApp() throws Exception {
        if (null == server) {
            server = DriverApiServer.start();
        }
        ApiEndpoints.baseUrl = server.baseUrl();
        AppConstants.currentFragmentTag = "";
        AppConstants.userId = 0;
        AppConstants.userName = "";
        AppConstants.userNumber = "";
        AppConstants.mobileVerified = "";
        AppUtils.dialogShowing = false;
        AppUtils.datePickerRequester = "";
        AppUtils.timePickerRequester = "";
        ActivitySplash.pendingActivity = "";
    }

    static int users = 0;

    /** A user at the stand-in with a phone and email of its own. */
    static DriverApiServer.User addUser(boolean verified) {
        users++;
        return server.addUser("Driver " + users, String.format("9%09d", users), "user" + users + "@mail.com", "secret", verified);
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper and its clock until the condition holds, while workers and the stand-in answer. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Starts the app at ActivitySplash and lets the startup task and its one-second step finish. */
    static ActivitySplash startSplash() throws InterruptedException {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        waitFor(() -> ActivitySplash.loaderLayout.getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return splash;
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return null != view && view.isShown();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static int toasts() {
        return ShadowToast.shownToastCount();
    }

    /** Waits for a toast after the given count of them and gives its text. */
    static String toastAfter(int shown) throws InterruptedException {
        waitFor(() -> toasts() > shown);
        return toast();
    }

    static Intent startedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
