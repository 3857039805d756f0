/*
 * Click listener holding a HomeFragment; each click asks ActivityMain to show the fragment stored
 * under AppConstants.permanentFragmentTag, with no arguments.
 */
package com.lorlelor.driver.forms;

import android.view.View;

import com.lorlelor.driver.ActivityMain;
import com.lorlelor.driver.Other.AppConstants;

class SecondLinkClickListener implements View.OnClickListener {

    final HomeFragment homeFragment;

    SecondLinkClickListener(HomeFragment hFrag) {
        this.homeFragment = hFrag;
    }

    @Override
    public void onClick(View v) {
        ActivityMain.showFragment(AppConstants.permanentFragmentTag, null);
    }
}
