// Stand-in for the support library's FragmentActivity under its shortened name; hands on to android.app.Activity.
package android.support.v4.b;

import android.app.Activity;

public class x extends Activity {

    /** The fragment manager. */
    public ae f() {
        return new ae(getFragmentManager());
    }
}
