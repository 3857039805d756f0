// Stand-in for the support library's FragmentManager under its shortened name; hands on to android.app.FragmentManager.
package android.support.v4.b;

import android.app.FragmentManager;
import android.app.FragmentTransaction;

public class ae {

    final FragmentManager manager;

    public ae(FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public Transaction a() {
        return new Transaction(manager.beginTransaction());
    }

    /** Finds a fragment by its tag. */
    public u a(String tag) {
        return (u) manager.findFragmentByTag(tag);
    }

    public static class Transaction {

        final FragmentTransaction transaction;

        Transaction(FragmentTransaction transaction) {
            this.transaction = transaction;
        }

        /** Replaces the container's fragment. */
        public Transaction a(int containerId, u fragment, String tag) {
            transaction.replace(containerId, fragment, tag);
            return this;
        }

        /** Commits. */
        public int a() {
            return transaction.commit();
        }
    }
}
