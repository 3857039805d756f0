package com.lorlelor.driver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlelor.driver.Other.AppConstants;

import org.junit.Test;

/**
 * The app's start here (see README): ActivitySplash under Robolectric, against the web-service
 * stand-in; prints the screen that shows once the startup task is done.
 */
public class AppStart extends AppTestCase {

    @Test
    public void launch() throws Exception {
        ActivitySplash splash = startSplash();
        System.out.println("Web service (stand-in): " + ApiEndpoints.baseUrl);
        System.out.println("Screen: " + AppConstants.currentFragmentTag);
        print(splash.getWindow().getDecorView());
    }

    static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
