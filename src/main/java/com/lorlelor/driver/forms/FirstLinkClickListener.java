/*
 * Click listener holding a HomeFragment; each click asks ActivityMain to show the fragment stored
 * under AppConstants.temporaryFragmentTag.
 */
package com.lorlelor.driver.forms;

import android.view.View;

import com.lorlelor.driver.ActivityMain;
import com.lorlelor.driver.Other.AppConstants;

class FirstLinkClickListener implements View.OnClickListener {

    final HomeFragment homeFragment;

    FirstLinkClickListener(HomeFragment hFrag) {
        this.homeFragment = hFrag;
    }

    @Override
    public void onClick(View v) {
        // No start arguments are passed, so the second parameter is null.
        ActivityMain.showFragment(AppConstants.temporaryFragmentTag, null);
    }
}
