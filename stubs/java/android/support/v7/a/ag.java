// Stand-in for the support library's AppCompatActivity under its shortened name; the toolbar becomes the framework action bar.
package android.support.v7.a;

import android.support.v4.b.x;
import android.support.v7.widget.Toolbar;

public class ag extends x {

    /** Makes the toolbar the action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar. */
    public a g() {
        return new a(getActionBar());
    }
}
