/*
 * Tests the SMS verification screen that the splash opens for a stored user who is not yet
 * verified. The @Before step adds that user to the server and writes its id, phone and "No" into
 * MyPrefs, then starts the splash. sendCode presses send and reads back the code the server
 * recorded for the phone. The other tests check the phone and code rules, a successful
 * verification, and cancel.
 */
package com.lorlelor.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.lorlelor.driver.Other.AppConstants;

import driverapi.DriverApiServer;

import org.junit.Before;
import org.junit.Test;

public class SmsVerifyTest extends AppTestCase {

    ActivitySplash splash;
    DriverApiServer.User user;

    @Before
    public void openSmsScreenOfStoredUser() throws Exception {
        user = addUser(false);
        // commit writes synchronously, so the splash reads these values when it starts.
        app().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putInt("UserID", user.id).putString("UserNumber", user.phone).putString("MobVerified", "No").commit();
        splash = startSplash();
        assertEquals(AppConstants.smsVerifyFragmentTag, AppConstants.currentFragmentTag);
    }

    /** Sends the stored phone and gives the code that the stand-in sent to it, which the app never shows. */
    String sendCode() throws Exception {
        int shown = toasts();
        click(splash, R.id.btnSend);
        assertEquals("Enter the code sent to your phone", toastAfter(shown));
        return server.sentCodes.get(user.phone);
    }

    @Test
    public void badPhoneGivesToast() throws Exception {
        type(splash, R.id.etNumber, "");
        click(splash, R.id.btnSend);
        assertEquals("Enter Phone Number", toast());
        // "98765" has only 5 digits, so the code block stays hidden.
        type(splash, R.id.etNumber, "98765");
        click(splash, R.id.btnSend);
        assertEquals("Enter Valid Phone Number", toast());
        assertFalse(shown(splash, R.id.llCode));
    }

    @Test
    public void goodPhoneShowsCodeBlock() throws Exception {
        // The server draws 100000 + nextInt(900000), which lies in 100000 to 999999, so every code
        // has 6 digits.
        assertEquals(6, sendCode().length());

        assertTrue(shown(splash, R.id.llCode));
        assertFalse(shown(splash, R.id.llSMS));
        // The number is shown with the "+91 " prefix in front of the stored phone.
        assertEquals("+91 " + user.phone, ((TextView) splash.findViewById(R.id.tvNumber)).getText().toString());
        assertFalse(shown(splash, R.id.rlLoader));
    }

    @Test
    public void codeChecksStopTheVerification() throws Exception {
        String code = sendCode();
        // The third row uses 6 digits that surely differ from the sent code, so only the code
        // match fails.
        String[][] cases = {{"", "Enter Verification Code"}, {"123", "Enter 6 digits Valid Code"},
                {code.equals("111111") ? "222222" : "111111", "Invalid Code"}};
        for (String[] c : cases) {
            type(splash, R.id.etCode, c[0]);
            int shown = toasts();
            click(splash, R.id.btnVerify);
            assertEquals(c[1], toastAfter(shown));
        }
        // A wrong code must leave the server's verified flag unset.
        assertFalse(user.verified);
    }

    @Test
    public void rightCodeVerifiesAndOpensMainScreen() throws Exception {
        // On a match the server removes the code and marks the user verified.
        type(splash, R.id.etCode, sendCode());
        click(splash, R.id.btnVerify);
        waitFor(splash::isFinishing);

        assertTrue(user.verified);
        assertEquals("Yes", app().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("MobVerified", ""));
        assertEquals(ActivityMain.class.getName(), startedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelGoesBackToSplash() throws Exception {
        // Cancel returns to the splash buttons and hides the header.
        click(splash, R.id.btnCancel);

        assertEquals(AppConstants.splashFragmentTag, AppConstants.currentFragmentTag);
        assertTrue(shown(splash, R.id.btnLogin));
        assertFalse(shown(splash, R.id.rlHeader));
    }
}
