// Stand-in for the support library's ActionBarDrawerToggle under its shortened name: the toolbar's
// navigation button opens the drawer, and its description says what a tap does.
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

public class e implements DrawerLayout.DrawerListener, View.OnClickListener {

    final DrawerLayout drawerLayout;
    final Toolbar toolbar;
    final int openDescription, closeDescription;

    public e(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescription, int closeDescription) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
    }

    /** Syncs the navigation button with the drawer's state. */
    public void a() {
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationOnClickListener(this);
        onDrawerChanged(drawerLayout.g(Gravity.START));
    }

    @Override
    public void onClick(View v) {
        if (drawerLayout.g(Gravity.START)) {
            drawerLayout.f(Gravity.START);
        } else {
            drawerLayout.e(Gravity.START);
        }
    }

    @Override
    public void onDrawerChanged(boolean open) {
        toolbar.setNavigationContentDescription(open ? closeDescription : openDescription);
    }
}
