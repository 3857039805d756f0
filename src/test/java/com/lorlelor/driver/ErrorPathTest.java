/*
 * Tests the app's failure paths: a service that refuses connections, a reply with an HTTP error
 * status, and the crash handler, plus the plain parsing rules in AppUtils. The network tests first
 * call openLogin, which leaves a login form that passes every field check. They then point the
 * static ApiEndpoints.baseUrl elsewhere, so the next login click meets the chosen failure.
 */
package com.lorlelor.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Process;

import com.lorlelor.driver.Other.AppUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.net.ServerSocket;
import java.util.Arrays;

public class ErrorPathTest extends AppTestCase {

    /**
     * The first click swaps the splash to the login form. The same button id then sends the
     * request, so callers click it again after changing baseUrl.
     */
    ActivitySplash openLogin() throws Exception {
        ActivitySplash splash = startSplash();
        click(splash, R.id.btnLogin);
        type(splash, R.id.etEmail, "user@mail.com");
        type(splash, R.id.etPassword, "secret");
        return splash;
    }

    @Test
    public void serviceDownHidesLoaderAndShowsNoInternetDialog() throws Exception {
        ActivitySplash splash = openLogin();
        // Port 0 binds a free port. The socket is closed before the click, so nothing listens
        // there and the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            ApiEndpoints.baseUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
        click(splash, R.id.btnLogin);
        waitFor(() -> null != ShadowAlertDialog.getLatestAlertDialog());

        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(AppUtils.dialogShowing);
        assertFalse(shown(splash, R.id.rlLoader));
    }

    @Test
    public void otherRequestErrorIsShownAsToast() throws Exception {
        ActivitySplash splash = openLogin();
        // The server's handler takes "missing/login.php" as the script name. answer has no case
        // for it, so the reply is a 404, which Volley reports as a ServerError.
        ApiEndpoints.baseUrl = server.baseUrl() + "missing/";
        // The toast count is read before the click and handed to toastAfter.
        int shown = toasts();
        click(splash, R.id.btnLogin);

        assertEquals("com.android.volley.ServerError", toastAfter(shown));
        assertFalse(shown(splash, R.id.rlLoader));
        assertFalse(AppUtils.dialogShowing);
    }

    @Test
    public void crashHandlerStartsItsActivityAgain() throws Exception {
        // The handler called below is the default set while the splash started. Restoring the
        // saved one in finally keeps it out of later tests.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        startSplash();
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }

        Intent intent = startedActivity();
        assertEquals(ActivitySplash.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // ShadowProcess records the kill rather than ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void replyAndPayloadRules() throws Exception {
        assertTrue(AppUtils.toBoolean("true"));
        // A digit reply counts as true even with spaces and a newline around it. "0", plain text
        // and a JSON reply count as false.
        assertTrue(AppUtils.toBoolean(" 482915\n"));
        assertFalse(AppUtils.toBoolean("0"));
        assertFalse(AppUtils.toBoolean("Unknown user"));
        assertFalse(AppUtils.toBoolean("{\"json\":[]}"));

        // Each entry splits at its first ☢ sign, and the key loses its trailing space. "message ☢
        // two☢parts" gives key "message" and value " two☢parts", keeping the leading space and the
        // later sign. A bare trailing sign gives "".
        JSONObject payload = new JSONObject(AppUtils.toJsonObject(Arrays.asList("email \u2622a@b.com", "message \u2622 two\u2622parts", "destination_to \u2622")));
        assertEquals("a@b.com", payload.getString("email"));
        assertEquals(" two\u2622parts", payload.getString("message"));
        assertEquals("", payload.getString("destination_to"));

        assertEquals(-1, AppUtils.indexOf("FragLogin", new String[]{"FragHome"}));
    }
}
