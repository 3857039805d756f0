// Stand-in for the support library's DialogFragment under a shortened name; hands on to android.app.DialogFragment.
package android.support.v4.b;

import android.app.DialogFragment;

public class s extends DialogFragment {

    public void b(boolean cancelable) {
        setCancelable(cancelable);
    }

    /** Shows the dialog through the given manager. */
    public void a(ae manager, String tag) {
        show(manager.manager, tag);
    }
}
