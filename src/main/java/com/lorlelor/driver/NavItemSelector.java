/*
 * Checks the drawer item whose position matches the index of the current fragment tag in
 * AppConstants.drawerFragmentTags.
 */
package com.lorlelor.driver;

import com.lorlelor.driver.Other.AppConstants;
import com.lorlelor.driver.Other.AppUtils;

// Checks the drawer item that belongs to the current fragment
final class NavItemSelector implements Runnable {
    @Override
    public void run() {
        try {
            Integer index = AppUtils.indexOf(AppConstants.currentFragmentTag, AppConstants.drawerFragmentTags);
            // Only a non-negative index checks an item, so a tag missing from the list leaves the
            // drawer unchanged.
            if(index > -1) {
                ActivityMain.navigationView.getMenu().getItem(index).setChecked(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
