/*
 * Supplies a fragment whose whole view is the progress bar layout inflated in onCreateView, with
 * nothing else set up on that view.
 */
package it.agm.profor.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import it.agm.profor.R;

import java.util.ArrayList;
import java.util.Calendar;

public class LoaderFragment extends Fragment {

    public static final String ARG_PLANET_NUMBER = "planet_number";
    public int TOTAL_LIST_ITEMS = 0;
    public int NUM_ITEMS_PAGE = 0;
    public ArrayList<String> items;
    public Handler handler;
    ArrayAdapter<String> sd;
    public Calendar month;

    public LoaderFragment() {
        // Empty constructor required for fragment subclasses
    }

    LayoutInflater inflaterFragment;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Passing false for attachToRoot returns the layout with no parent, because the fragment
        // manager adds the returned view to the container itself, and a view that already has a
        // parent cannot be added again.
        View rootView = inflater.inflate(R.layout.action_progressbar,
                container, false);
        return rootView;



    }
}
