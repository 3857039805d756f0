// Stand-in for the design library's NavigationView.OnNavigationItemSelectedListener under its shortened name.
package android.support.design.widget;

import android.view.MenuItem;

public interface ax {
    boolean a(MenuItem item);
}
