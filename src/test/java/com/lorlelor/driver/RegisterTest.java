/*
 * Drives the registration form on the splash screen against the local API server. The @Before step
 * opens the form and checks its header. register fills every field, sets the terms box and presses
 * the register button. The tests cover each field check, a successful sign-up that leads to SMS
 * verification, and the server's refusal of an email that is already taken.
 */
package com.lorlelor.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorlelor.driver.Other.AppConstants;

import driverapi.DriverApiServer;

import org.junit.Before;
import org.junit.Test;

public class RegisterTest extends AppTestCase {

    ActivitySplash splash;

    @Before
    public void openRegister() throws Exception {
        splash = startSplash();
        click(splash, R.id.btnRegister);
        assertEquals("Register", ((TextView) splash.findViewById(R.id.tvHeader)).getText().toString());
    }

    /**
     * The terms box is set with setChecked rather than clicked, so its state is known whatever it
     * was before.
     */
    void register(String name, String phone, String email, String password, String confirm, boolean terms) {
        type(splash, R.id.etName, name);
        type(splash, R.id.etNumber, phone);
        type(splash, R.id.etEmail, email);
        type(splash, R.id.etPassword, password);
        type(splash, R.id.etConfirmPassword, confirm);
        ((CheckBox) splash.findViewById(R.id.cbTerms)).setChecked(terms);
        click(splash, R.id.btnRegister);
    }

    @Test
    public void eachFieldCheckStopsTheSend() throws Exception {
        // Each row holds name, phone, email, password, confirmation and expected toast, with one
        // bad field per row in check order. "900000001" has 9 digits where 10 pass. "new@" fails
        // the email format. "abc" is under 4 characters. "secrets" differs from "secret".
        String[][] cases = {
                {"", "9000000001", "new@mail.com", "secret", "secret", "Enter Name"},
                {"Ravi", "", "new@mail.com", "secret", "secret", "Enter Phone Number"},
                {"Ravi", "900000001", "new@mail.com", "secret", "secret", "Enter Valid Phone Number"},
                {"Ravi", "9000000001", "", "secret", "secret", "Enter Email"},
                {"Ravi", "9000000001", "new@", "secret", "secret", "Enter valid Email"},
                {"Ravi", "9000000001", "new@mail.com", "", "secret", "Enter Password"},
                {"Ravi", "9000000001", "new@mail.com", "abc", "abc", "Password must be minimum 4 characters"},
                {"Ravi", "9000000001", "new@mail.com", "secret", "", "Enter Confirm Password"},
                {"Ravi", "9000000001", "new@mail.com", "secret", "secrets", "Password not matching"}};
        for (String[] c : cases) {
            register(c[0], c[1], c[2], c[3], c[4], true);
            assertEquals(c[5], toast());
        }
        // Every field is valid here, so only the unchecked terms box stops the send.
        register("Ravi", "9000000001", "new@mail.com", "secret", "secret", false);
        assertEquals("Accept Terms & Conditions", toast());
        assertFalse(shown(splash, R.id.rlLoader));
    }

    @Test
    public void goodFormRegistersAndOpensSmsScreen() throws Exception {
        register("Asha", "8000000001", "asha@mail.com", "secret", "secret", true);
        waitFor(() -> AppConstants.smsVerifyFragmentTag.equals(AppConstants.currentFragmentTag));
        waitFor(() -> shown(splash, R.id.btnSend));

        // The server gives each new user the id users.size() + 1 and appends it, so the last entry
        // is the one just registered.
        DriverApiServer.User user = server.users.get(server.users.size() - 1);
        assertEquals("asha@mail.com", user.email);
        // The id from the server's reply is expected both in MyPrefs and in AppConstants.userId.
        assertEquals(user.id, app().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("UserID", 0));
        assertEquals(user.id, AppConstants.userId);
        assertEquals("8000000001", ((TextView) splash.findViewById(R.id.etNumber)).getText().toString());
        assertFalse(shown(splash, R.id.rlLoader));
    }

    @Test
    public void repeatedEmailShowsRefusal() throws Exception {
        // The server refuses when either the email or the phone matches an existing user; here the
        // email matches.
        DriverApiServer.User user = addUser(false);
        int shown = toasts();
        register("Other", "8000000002", user.email, "secret", "secret", true);

        assertEquals("Email or phone number already registered", toastAfter(shown));
        // After the refusal the screen stays on the register form.
        assertEquals(AppConstants.registerFragmentTag, AppConstants.currentFragmentTag);
    }
}
