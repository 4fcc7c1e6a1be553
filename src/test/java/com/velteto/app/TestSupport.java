package com.velteto.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.velteto.app.manager.DownloadManager;

import butterknife.internal.DebouncingOnClickListener;
import http.HttpCom;
import http.HttpUtils;
import io.realm.Realm;
import stubserver.StubServer;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

/** Shared by the tests: the backend stand-in, an empty store, and waiting on the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the backend stand-in with fresh data, empties the local store and starts the app on it, as for a new user. */
    public static void freshServerAndStore() {
        // start before reset: the server may still run from an earlier test, and reset gives fresh
        // data either way.
        StubServer.start();
        StubServer.reset();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
        // onCreate runs again after the store is emptied, so the app starts on empty data.
        RuntimeEnvironment.getApplication().onCreate();
        enableButterKnifeClicks();
        useThisTestsApplication();
        forgetDownloadObservers();
    }

    /** A phone starts each run with a new process: drop the screens earlier tests left registered. */
    static void forgetDownloadObservers() {
        // Each field must be a Collection or a Map; any other type fails the Map cast.
        for (String name : new String[]{"mObservers", "mnumObservers", "mDownloadInfos"}) {
            Object value = staticField(DownloadManager.class, name);
            if (value instanceof Collection) {
                ((Collection<?>) value).clear();
            } else {
                ((Map<?, ?>) value).clear();
            }
        }
    }

    /** xUtils keeps the first Application it is given; Robolectric makes a new one for each test. */
    static void useThisTestsApplication() {
        setStaticField(x.Ext.class, "app", RuntimeEnvironment.getApplication());
    }

    /**
     * ButterKnife ignores clicks until a runnable posted to the clicked view has run; a view clicked
     * while detached never runs it, which would swallow every later click in this test JVM.
     */
    public static void enableButterKnifeClicks() {
        setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    private static Object staticField(Class<?> owner, String name) {
        try {
            // getDeclaredField sees only fields declared on owner itself, not inherited ones.
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStaticField(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (the app's replies arrive there). */
    public static void waitFor(BooleanSupplier condition) {
        // A 15 s wall-clock limit; the condition is checked before each idle.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Real sleep lets network threads post their replies to the looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One last idle runs whatever the satisfying message posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a SpringView by dy pixels and lets go: down pulls to refresh, up loads more. */
    public static void pull(View spring, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = spring.getWidth() / 2f;
        float y = spring.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Down at the centre, then two moves and up at y+dy, 50 ms apart; dy 300 ends 300 px
            // lower.
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], x, i == 0 ? y : y + dy, 0);
            spring.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Signs the stand-in's demo user in as the login screen does: its parser stores the user. */
    public static void signInDemo() {
        // DNSLogin returns 1 when the login succeeds.
        Assert.assertEquals(1, HttpUtils.DNSLogin(post(HttpCom.UserLoginURL, "account", "demo01", "password", "123456")));
    }

    /** Posts a form through the app's HttpCom, as the screens do, and returns the reply body. */
    public static String post(String url, String... keyValues) {
        Map<String, String> map = new HashMap<>();
        // keyValues alternate key and value; an odd count throws on the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        Reply reply = new Reply();
        HttpCom.POST(reply, url, map, false);
        return reply.await();
    }

    /** Hosts a fragment in a plain support-v4 FragmentActivity, as a tab would. */
    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // Runs the add now, so the fragment's view exists when this returns.
        host.getSupportFragmentManager().executePendingTransactions();
        return host;
    }

    /** A Handler that keeps the last reply, as the screens' handlers receive it. */
    public static final class Reply extends Handler {
        public Message message;

        public Reply() {
            // Bound to the main looper, so replies arrive only while waitFor idles it.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            // Copied because the looper recycles the original Message once handleMessage returns.
            message = Message.obtain(msg);
        }

        public String await() {
            waitFor(() -> message != null);
            // valueOf turns a null obj into the text "null", never null.
            return String.valueOf(message.obj);
        }
    }
}
