package com.velteto.app.information;


import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velteto.app.TestSupport;

import http.HttpCom;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;

/** What the tests of this area do over and over: sign in, ask the stand-in, host a fragment, pull a list. */
final class Steps {

    private Steps() {
    }

    /** Posts a form to the stand-in through the app's HttpCom and returns the reply. */
    static String post(String path, String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        TestSupport.Reply reply = new TestSupport.Reply();
        HttpCom.POST(reply, "http://app.example/app.php/" + path, map, false);
        return reply.await();
    }

    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity;
    }

    /** Drags a SpringView by dy pixels and lets go: down pulls to refresh, up loads more. */
    static void pull(View spring, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = spring.getWidth() / 2f;
        float y = spring.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], x, i == 0 ? y : y + dy, 0);
            spring.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /**
     * Shows the adapter's rows in a list on the screen, as their screen does. Rows must be on
     * screen to be clicked: ButterKnife's click guard re-enables clicks through a post to the view.
     */
    static ListView show(FragmentActivity activity, ListAdapter adapter) {
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        activity.setContentView(list);
        TestSupport.waitFor(() -> list.getChildCount() == adapter.getCount());
        return list;
    }

    static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** The text of a view in row position of the list, as the adapter builds it. */
    static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
