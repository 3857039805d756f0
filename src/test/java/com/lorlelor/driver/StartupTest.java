/*
 * Tests the choice the splash makes at start-up from what MyPrefs holds and from network state.
 * With nothing stored it shows the login and register buttons. A stored unverified user gets the
 * SMS screen, and a verified one goes straight to ActivityMain. Without a network a dialog
 * appears, and its retry starts the splash flow again once the network is back.
 */
package com.lorlelor.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.lorlelor.driver.Other.AppConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartupTest extends AppTestCase {

    @Test
    public void newUserGetsLoginAndRegister() throws Exception {
        ActivitySplash splash = startSplash();

        assertEquals(AppConstants.splashFragmentTag, AppConstants.currentFragmentTag);
        assertTrue(shown(splash, R.id.btnLogin));
        assertTrue(shown(splash, R.id.btnRegister));
        assertFalse(shown(splash, R.id.rlHeader));
    }

    @Test
    public void storedUnverifiedUserGetsSmsScreenWithPhone() throws Exception {
        // A stored id with "No" sends the user to SMS verification with the saved phone filled in.
        app().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putInt("UserID", 4).putString("UserNumber", "9876543210").putString("MobVerified", "No").commit();

        ActivitySplash splash = startSplash();

        assertEquals(AppConstants.smsVerifyFragmentTag, AppConstants.currentFragmentTag);
        assertEquals("9876543210", ((TextView) splash.findViewById(R.id.etNumber)).getText().toString());
        assertEquals("SMS Verification", ((TextView) splash.findViewById(R.id.tvHeader)).getText().toString());
    }

    @Test
    public void storedVerifiedUserGetsMainScreen() throws Exception {
        // With "Yes", no phone is needed; the splash starts ActivityMain and finishes.
        app().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putInt("UserID", 4).putString("MobVerified", "Yes").commit();

        ActivitySplash splash = startSplash();

        assertEquals(ActivityMain.class.getName(), startedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noNetworkShowsDialogWhoseRetryStartsAgain() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored before the retry.
        android.net.NetworkInfo online = manager.getActiveNetworkInfo();
        // A null active network makes the app treat the device as offline.
        shadowOf(manager).setActiveNetworkInfo(null);

        ActivitySplash splash = startSplash();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // pendingActivity records which screen the retry button restarts.
        assertEquals("ActivitySplash", ActivitySplash.pendingActivity);
        assertFalse(shown(splash, R.id.btnLogin));

        // The network is restored before the retry is pressed, so the restarted check passes and
        // the login button appears.
        shadowOf(manager).setActiveNetworkInfo(online);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> shown(splash, R.id.btnLogin));
        assertFalse(dialog.isShowing());
    }
}
