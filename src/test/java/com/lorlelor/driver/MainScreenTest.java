/*
 * Tests the main activity's navigation drawer, back-press rules and home links under Robolectric.
 * openMain makes a verified server user current before building ActivityMain. Because Robolectric
 * draws no frames, slide advances the main looper clock and calls computeScroll itself. openDrawer
 * taps the toolbar's image buttons and then slides. choose opens the drawer, picks a menu item by
 * position and checks that the drawer closes and the title returns to the app name.
 */
package com.lorlelor.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import com.lorlelor.driver.Other.AppConstants;
import com.lorlelor.driver.Other.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

public class MainScreenTest extends AppTestCase {

    ActivityMain main;
    Toolbar toolbar;

    @Before
    public void openMain() {
        AppConstants.userId = addUser(true).id;
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Runs the tasks that setup posted to the main looper before views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        toolbar = main.findViewById(R.id.toolbar);
    }

    /** Lets the drawer slide: Robolectric draws no frames, so each frame's computeScroll is called here. */
    void slide() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // 50 steps of 20 ms advance one second of clock time, which leaves the drawer animation
        // room to settle.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    void openDrawer() {
        // Every ImageButton child is clicked; the toolbar's navigation button is among them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        slide();
        assertTrue(shown(main, R.id.nav_view));
    }

    void choose(int item) {
        openDrawer();
        // The title is changed first, so the final check shows that choosing an item put the app
        // name back.
        main.getSupportActionBar().setTitle("Other");
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The item is found by its position in the menu and triggered through its id, with no
        // flags.
        nav.getMenu().performIdentifierAction(nav.getMenu().getItem(item).getItemId(), 0);
        slide();
        assertFalse(shown(main, R.id.nav_view));
        assertEquals(main.getString(R.string.app_name), toolbar.getTitle().toString());
    }

    @Test
    public void drawerChoices() {
        // A form is opened first, so choose(0) must bring back the home links.
        click(main, R.id.tvFirstLink);
        choose(0);
        assertTrue(shown(main, R.id.tvFirstLink));

        choose(1);
        // Item 1 starts a plain-text ACTION_SEND carrying AppConstants.shareMessage.
        Intent share = startedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(AppConstants.shareMessage, share.getStringExtra(Intent.EXTRA_TEXT));

        choose(2);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate this app", shadowOf(rate).getTitle().toString());
        // The positive button of the rating dialog opens the store page of this package.
        press(rate, AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.lorlelor.driver", startedActivity().getDataString());

        choose(2);
        rate = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only dismisses the dialog. The null check expects no activity
        // started after the market intent.
        press(rate, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(rate.isShowing());
        assertEquals(null, startedActivity());
    }

    @Test
    public void backPress() {
        // While AppUtils.dialogShowing is true, a back press leaves the open drawer as it is. Once
        // it is false, the next back press closes the drawer.
        AppUtils.dialogShowing = true;
        openDrawer();
        main.onBackPressed();
        slide();
        assertTrue(shown(main, R.id.nav_view));

        AppUtils.dialogShowing = false;
        main.onBackPressed();
        slide();
        assertFalse(shown(main, R.id.nav_view));

        // From a form, back returns to the home links.
        click(main, R.id.tvSecondLink);
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main, R.id.tvFirstLink));

        // On the home screen the first back press only shows a toast. After one second the next
        // press counts as a first press again and does not finish. The press right after it
        // finishes the activity.
        main.onBackPressed();
        assertEquals("Press again to exit", toast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeLinksOpenTheForms() {
        click(main, R.id.tvFirstLink);
        assertTrue(shown(main, R.id.rbOutCity));
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.tvSecondLink);
        assertTrue(shown(main, R.id.rbWorkHours12));
    }
}
