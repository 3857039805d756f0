/*
 * Home fragment of ActivityMain: it inflates frag_home and gives each of its two link views a
 * click listener that holds this fragment.
 */
package com.lorlelor.driver.forms;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlelor.driver.R;

/**
 * The main screen's home: links to the temporary and the permanent driver forms.
 */
public class HomeFragment extends Fragment {

    TextView firstLinkView, secondLinkView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_home, container, false);

        firstLinkView = (TextView) view.findViewById(R.id.tvFirstLink);
        secondLinkView = (TextView) view.findViewById(R.id.tvSecondLink);

        // The first link leads to the temporary booking form and the second to the permanent one,
        // as BookingTest shows through the fields each opens.
        firstLinkView.setOnClickListener(new FirstLinkClickListener(this));
        secondLinkView.setOnClickListener(new SecondLinkClickListener(this));

        return view;
    }
}
