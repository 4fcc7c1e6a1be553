package com.velteto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.velteto.app.activity.MainActivity;
import com.velteto.app.activity.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a phone would: the backend stand-in, the splash screen, then the main screen;
 * writes a screenshot of each of the four tabs to target/screens/. Run with
 * {@code mvn -B test -Dtest=AppStart} (the name keeps it out of the plain test run).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * TABS and NAMES are parallel: step i clicks TABS[i], expects pager page i and writes
     * NAMES[i].
     */
    private static final int[] TABS = {R.id.rb_home, R.id.rb_gifts, R.id.rb_information, R.id.rb_mcenter};
    private static final String[] NAMES = {"1-home", "2-server", "3-information", "4-my"};

    @Test
    public void start() throws Exception {
        TestSupport.freshServerAndStore();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shot(welcome.getWindow().getDecorView(), "0-splash");
        // 闪屏的计时器在三秒后打开主界面
        TestSupport.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        // get, unlike peek, takes the intent off the queue so it can start MainActivity.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_content);
        View decor = main.getWindow().getDecorView();
        for (int i = 0; i < TABS.length; i++) {
            main.findViewById(TABS[i]).performClick();
            settle(decor);
            // Holds only while the tab order matches the pager's page order.
            assertEquals(i, pager.getCurrentItem());
            shot(decor, NAMES[i]);
        }
    }

    /** Lets the stand-in's replies and the images they name arrive, laying the screen out between. */
    private static void settle(View decor) throws InterruptedException {
        // 15 rounds of 100 ms looper time plus real sleep, since replies and images arrive from
        // other threads.
        for (int i = 0; i < 15; i++) {
            layout(decor);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        layout(decor);
    }

    private static void layout(View decor) {
        // A fixed 480x800 so every view gets bounds; shot draws into a bitmap of the same size.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    private static void shot(View decor, String name) throws Exception {
        layout(decor);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs returns false when the folder already exists, hence the isDirectory check first.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
