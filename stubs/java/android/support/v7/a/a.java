// Stand-in for the support library's ActionBar under a shortened name; hands on to android.app.ActionBar.
package android.support.v7.a;

import android.app.ActionBar;

public class a {

    final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Sets the title. */
    public void a(CharSequence title) {
        actionBar.setTitle(title);
    }
}
