/*
 * Main screen after startup: a navigation drawer beside a frame whose content is swapped between
 * the home, temporary booking and permanent driver fragments. showFragment replaces the frame
 * content and records a tag in AppConstants.currentFragmentTag. NavItemSelector reads that tag a
 * moment later to check the matching drawer item. The static fragment manager, navigation view and
 * loader views are filled in onCreate, so the static methods work only once an instance has been
 * created. Back presses close the drawer or return to home, and two presses on home within a
 * second leave the activity.
 */
package com.lorlelor.driver;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlelor.driver.Other.AppConstants;
import com.lorlelor.driver.Other.AppUtils;
import com.lorlelor.driver.Other.CrashHandler;
import com.lorlelor.driver.forms.HomeFragment;
import com.lorlelor.driver.forms.PermanentDriverFragment;
import com.lorlelor.driver.forms.TemporaryBookingFragment;

public class ActivityMain extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Static so other classes can toggle the loader without a reference to the activity; they
     * point at the views of the last created instance.
     */
    static TextView loaderText;
    static RelativeLayout loaderLayout;

    static FragmentManager fragmentManager;
    static NavigationView navigationView;
    DrawerLayout drawerLayout;
    Toolbar toolbar;

    Boolean backPressedOnce = false;
    Boolean exitConfirmed = false;

    /**
     * The label is written in both cases, so hiding the loader also replaces its text.
     */
    public static void showLoader(Boolean isShow, String label) {
        loaderText.setText(label);
        if (isShow)
            loaderLayout.setVisibility(View.VISIBLE);
        else
            loaderLayout.setVisibility(View.GONE);
    }

    /**
     * An unknown tag creates no fragment and leaves both the frame and currentFragmentTag as they
     * were. A null tag throws inside the try and is only printed. args may be null and reaches the
     * fragment under the key Parameter.
     */
    public static void showFragment(String fragmentTag, String[] args) {
        try {
            Fragment frag = null;

            if (fragmentTag.equals(AppConstants.homeFragmentTag)) {
                frag = new HomeFragment();
                AppConstants.currentFragmentTag = fragmentTag;
            } else if (fragmentTag.equals(AppConstants.temporaryFragmentTag)) {
                frag = new TemporaryBookingFragment();
                // The booking screens record the home tag, so NavItemSelector keeps the same
                // drawer item checked as for home while they are shown.
                AppConstants.currentFragmentTag = AppConstants.homeFragmentTag;
            } else if (fragmentTag.equals(AppConstants.permanentFragmentTag)) {
                frag = new PermanentDriverFragment();
                AppConstants.currentFragmentTag = AppConstants.homeFragmentTag;
            }

            if (null != frag) {
                Bundle bundle = new Bundle();
                bundle.putStringArray("Parameter", args);
                frag.setArguments(bundle);
                // Passing the tag lets later lookups by tag, as in onNavigationItemSelected and
                // onBackPressed, find the fragment now shown.
                fragmentManager.beginTransaction().replace(R.id.frameLayout, frag, fragmentTag).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void syncNavSelection() {
        // The no-argument Handler uses the looper of the calling thread, so this must be called
        // from a thread that has one, such as the UI thread. The 100 ms delay runs the check only
        // after the current event has returned.
        Handler handler = new Handler();
        handler.postDelayed(new NavItemSelector(), 100);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Every branch leaves this as the app name, so each selection resets the title.
        String pageTitle = getResources().getString(R.string.app_name);

        switch (id) {
            case R.id.nav_home:
                // Home is recreated only when no fragment with its tag exists, so picking home
                // while home is shown keeps the current instance.
                if (null == fragmentManager.findFragmentByTag(AppConstants.homeFragmentTag)) {
                    showFragment(AppConstants.homeFragmentTag, null);
                }
                break;
            case R.id.nav_share:
                shareApp();
                break;
            case R.id.nav_rate_us:
                showRateDialog();
                break;
            default:
                pageTitle = getResources().getString(R.string.app_name);
                break;
        }

        // Runs for every item, including share and rate which show no fragment, so the check mark
        // goes back to the item of the current tag.
        syncNavSelection();

        try {
            // getSupportActionBar can return null; catching here still lets the drawer close
            // below.
            getSupportActionBar().setTitle(pageTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        drawerLayout.closeDrawer(Gravity.START);
        // Returning true tells the navigation view to show the item as selected.
        return true;
    }

    public void shareApp() {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareMessage);
            intent.setType("text/plain");
            // If no app accepts the send intent, the exception is caught and printed, and nothing
            // opens.
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showRateDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            // Not cancelable, so neither back nor a touch outside closes it; only a button press
            // can.
            builder.setTitle("Rate this app")
                    .setMessage("If you enjoy this app, please take a moment to rate this app.It won't take more than a minute. Thank you for your support!")
                    .setCancelable(false)
                    .setPositiveButton("Rate", new RateClickListener(this))
                    .setNegativeButton("Cancel", new DismissDialogListener(this));

            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // While AppUtils.dialogShowing is true, every back press is ignored.
        if (!AppUtils.dialogShowing) {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            } else {
                Fragment frag = fragmentManager.findFragmentByTag(AppConstants.homeFragmentTag);
                // On the home screen a second back press within a second exits
                if (null != frag && frag.isVisible()) {
                    // Worked case: the first press on home sets backPressedOnce and shows the
                    // toast, and ToastCancelTask clears the flag after 1000 ms. A second press at
                    // 600 ms exits through super.onBackPressed, while one at 1200 ms starts the
                    // cycle over.
                    if (backPressedOnce) {
                        exitConfirmed = true;
                        backPressedOnce = false;
                        super.onBackPressed();
                    } else {
                        backPressedOnce = true;
                        Toast toast = Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT);
                        toast.show();
                        Handler handler = new Handler();
                        handler.postDelayed(new ToastCancelTask(this, toast), 1000);
                    }
                } else {
                    // Any other screen, including the booking forms, returns to home instead of
                    // leaving the activity.
                    showFragment(AppConstants.homeFragmentTag, null);
                    try {
                        getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Installed before the rest of setup, so uncaught exceptions from what follows reach
        // CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, ActivityMain.class));

        // Must be set before showFragment runs below, since that static method reads this field.
        fragmentManager = getSupportFragmentManager();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        loaderLayout = (RelativeLayout) findViewById(R.id.rlLoader);
        loaderText = (TextView) findViewById(R.id.tvLoader);

        // Assigning the loader views makes showLoader usable from other classes; the loader starts
        // hidden.
        loaderLayout.setVisibility(View.GONE);

        try {
            setSupportActionBar(toolbar);

            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            assert drawerLayout != null;
            drawerLayout.setDrawerListener(toggle);
            toggle.syncState();

            navigationView = (NavigationView) findViewById(R.id.nav_view);
            assert navigationView != null;
            navigationView.setNavigationItemSelectedListener(this);
            // Checks the first menu item before any fragment has been shown.
            navigationView.getMenu().getItem(0).setChecked(true);

            DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) navigationView.getLayoutParams();
            // LayoutParams width is in pixels, so this drawer width does not scale with screen
            // density.
            params.width = 130;
            navigationView.setLayoutParams(params);

            // This call sits inside the try, so a failure in the drawer setup above leaves the
            // frame empty.
            showFragment(AppConstants.homeFragmentTag, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
