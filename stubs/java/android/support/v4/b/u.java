// Stand-in for the support library's Fragment under its shortened name; hands on to android.app.Fragment.
package android.support.v4.b;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class u extends android.app.Fragment {

    /** Makes the fragment's view (onCreateView). */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public void g(Bundle args) {
        setArguments(args);
    }

    public Bundle i() {
        return getArguments();
    }

    public Activity j() {
        return getActivity();
    }

    public ae l() {
        return new ae(getFragmentManager());
    }

    public boolean o() {
        return isVisible();
    }

    public View q() {
        return getView();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }
}
