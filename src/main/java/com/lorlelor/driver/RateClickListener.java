/*
 * Dialog button handler for ActivityMain that opens a market: URI built from the running package
 * name. When no app handles that URI, the ActivityNotFoundException is printed and the click does
 * nothing else.
 */
package com.lorlelor.driver;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

// Opens the app's store page
class RateClickListener implements DialogInterface.OnClickListener {

    final ActivityMain main;

    RateClickListener(ActivityMain mainActivity) {
        main = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            main.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + main.getPackageName())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
