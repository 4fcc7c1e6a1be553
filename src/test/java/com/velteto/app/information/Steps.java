package com.velteto.app.information;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velteto.app.TestSupport;

/** What the tests of this area do over and over: show an adapter, read its rows, remake a fragment's view. */
final class Steps {

    private Steps() {
    }

    /**
     * Shows the adapter's rows in a list on the screen, as their screen does. Rows must be on
     * screen to be clicked: ButterKnife's click guard re-enables clicks through a post to the view.
     */
    static ListView show(FragmentActivity activity, ListAdapter adapter) {
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Only rows that fit on the screen become children, so adapters given here must be short
        // enough to show every row.
        TestSupport.waitFor(() -> list.getChildCount() == adapter.getCount());
        return list;
    }

    /** Makes the view of the fragment TestSupport.host shows again, the fragment kept, as paging back to it does. */
    static void remakeView(FragmentActivity host) {
        FragmentManager fm = host.getSupportFragmentManager();
        // TestSupport.host puts the fragment in android.R.id.content, so it is found there.
        Fragment fragment = fm.findFragmentById(android.R.id.content);
        // Detach then attach drops and rebuilds the view while keeping the fragment. Each commit
        // runs at once, so the attach sees the detach already done.
        fm.beginTransaction().detach(fragment).commit();
        fm.executePendingTransactions();
        fm.beginTransaction().attach(fragment).commit();
        fm.executePendingTransactions();
    }

    static int rows(ListView list) {
        // With no adapter this gives 0, so wait loops can poll lists that are not filled yet.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** The text of a view in row position of the list, as the adapter builds it. */
    static String rowText(ListView list, int position, int id) {
        // The row is built fresh with no view to reuse, so rows off the screen can be read too.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
