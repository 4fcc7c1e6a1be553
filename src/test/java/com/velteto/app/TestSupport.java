package com.velteto.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.function.BooleanSupplier;

import io.realm.Realm;
import stubserver.StubServer;

/** Shared by the tests: the backend stand-in, an empty store, and waiting on the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the backend stand-in with fresh data and empties the local store. */
    public static void freshServerAndStore() {
        StubServer.start();
        StubServer.reset();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
        enableButterKnifeClicks();
        useThisTestsApplication();
        forgetDownloadObservers();
    }

    /** A phone starts each run with a new process: drop the screens earlier tests left registered. */
    static void forgetDownloadObservers() {
        try {
            for (String name : new String[]{"mObservers", "mnumObservers", "mDownloadInfos"}) {
                java.lang.reflect.Field field = com.velteto.app.manager.DownloadManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(null);
                if (value instanceof java.util.Collection) {
                    ((java.util.Collection<?>) value).clear();
                } else {
                    ((java.util.Map<?, ?>) value).clear();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** xUtils keeps the first Application it is given; Robolectric makes a new one for each test. */
    static void useThisTestsApplication() {
        try {
            java.lang.reflect.Field app = org.xutils.x.Ext.class.getDeclaredField("app");
            app.setAccessible(true);
            app.set(null, org.robolectric.RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ButterKnife ignores clicks until a runnable posted to the clicked view has run; a view clicked
     * while detached never runs it, which would swallow every later click in this test JVM.
     */
    public static void enableButterKnifeClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (the app's replies arrive there). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs the stand-in's demo user in as the login screen does: its parser stores the user. */
    public static void signInDemo() {
        java.util.Map<String, String> map = new java.util.HashMap<>();
        map.put("account", "demo01");
        map.put("password", "123456");
        Reply reply = new Reply();
        http.HttpCom.POST(reply, http.HttpCom.UserLoginURL, map, false);
        org.junit.Assert.assertEquals(1, http.HttpUtils.DNSLogin(reply.await()));
    }

    /** Lets the app's AsyncTasks finish, and what they post to the main looper run. */
    public static void waitForBackgroundWork() {
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        waitFor(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
    }

    /** A Handler that keeps the last reply, as the screens' handlers receive it. */
    public static final class Reply extends Handler {
        public Message message;

        public Reply() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            message = Message.obtain(msg);
        }

        public String await() {
            waitFor(() -> message != null);
            return String.valueOf(message.obj);
        }
    }
}
