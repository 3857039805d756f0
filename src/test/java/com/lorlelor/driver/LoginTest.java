/*
 * Drives the login form on the splash screen against the local API server. The @Before step opens
 * the form and checks its header. login then fills both fields and presses the same button that
 * opened the form. Users come from addUser as verified or not. The server's login reply then
 * decides between the main screen and SMS verification, and the tests check the toast, screen tag
 * or saved preferences that follow.
 */
package com.lorlelor.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.lorlelor.driver.Other.AppConstants;

import driverapi.DriverApiServer;

import org.junit.Before;
import org.junit.Test;

public class LoginTest extends AppTestCase {

    ActivitySplash splash;

    @Before
    public void openLogin() throws Exception {
        splash = startSplash();
        click(splash, R.id.btnLogin);
        // The header check proves the first click changed the form, because the same button id
        // sends the request afterwards.
        assertEquals("Login", ((TextView) splash.findViewById(R.id.tvHeader)).getText().toString());
    }

    void login(String email, String password) {
        type(splash, R.id.etEmail, email);
        type(splash, R.id.etPassword, password);
        click(splash, R.id.btnLogin);
    }

    @Test
    public void headerBackReturnsToSplash() {
        click(splash, R.id.ibBack);
        assertEquals(AppConstants.splashFragmentTag, AppConstants.currentFragmentTag);
        assertTrue(shown(splash, R.id.btnRegister));
    }

    @Test
    public void eachFieldCheckStopsTheSend() throws Exception {
        // Each row holds email, password and expected toast, with one bad field per row. The rows
        // follow the order of the checks: empty email, email format, empty password, then length.
        // "abc" has 3 characters, below the minimum of 4.
        String[][] cases = {
                {"", "secret", "Enter Email"},
                {"user@mail", "secret", "Enter valid Email"},
                {"user@mail.com", "", "Enter Password"},
                {"user@mail.com", "abc", "Password must be minimum 4 characters"}};
        for (String[] c : cases) {
            login(c[0], c[1]);
            assertEquals(c[2], toast());
            // The loader stays hidden because a failed check stops before any request.
            assertFalse(shown(splash, R.id.rlLoader));
        }
    }

    @Test
    public void verifiedUserOpensMainScreenAndIsSaved() throws Exception {
        DriverApiServer.User user = addUser(true);
        login(user.email, user.password);
        // The splash finishing marks the end of the reply handling; the started activity is
        // checked after that.
        waitFor(splash::isFinishing);

        assertEquals(ActivityMain.class.getName(), startedActivity().getComponent().getClassName());
        // The server's login reply carries id, name, phone and mob_verified. These are expected in
        // MyPrefs under UserID, UserName, UserNumber and MobVerified.
        SharedPreferences prefs = app().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        assertEquals(user.id, prefs.getInt("UserID", 0));
        assertEquals(user.name, prefs.getString("UserName", ""));
        assertEquals(user.phone, prefs.getString("UserNumber", ""));
        assertEquals("Yes", prefs.getString("MobVerified", ""));
        assertFalse(shown(splash, R.id.rlLoader));
    }

    @Test
    public void unverifiedUserGetsSmsScreenWithPhone() throws Exception {
        DriverApiServer.User user = addUser(false);
        login(user.email, user.password);
        // The fragment tag changes before its views are laid out, so both conditions are awaited.
        waitFor(() -> AppConstants.smsVerifyFragmentTag.equals(AppConstants.currentFragmentTag));
        waitFor(() -> shown(splash, R.id.btnSend));

        assertEquals(user.phone, ((TextView) splash.findViewById(R.id.etNumber)).getText().toString());
        assertEquals("No", app().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("MobVerified", ""));
    }

    @Test
    public void wrongPasswordShowsRefusal() throws Exception {
        DriverApiServer.User user = addUser(true);
        int shown = toasts();
        login(user.email, "wrong-password");

        // The server's refusal text is expected word for word as the toast, and the form stays on
        // login.
        assertEquals("Invalid email or password", toastAfter(shown));
        assertFalse(shown(splash, R.id.rlLoader));
        assertEquals(AppConstants.loginFragmentTag, AppConstants.currentFragmentTag);
    }
}
