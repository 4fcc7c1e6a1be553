/*
 * Builds dialogs, adapters and picture screens directly on a plain FragmentActivity created before
 * each test, after a fresh server and store. Rows come from calling getView on each adapter, and
 * text reads a TextView in a returned row. The update dialog and PicFragment depend on network
 * work, so those checks wait for an install intent or a loaded drawable.
 */
package com.velteto.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.TestSupport;
import com.velteto.app.activity.PictureActivity;
import com.velteto.app.adapter.ClassificationAdapter;
import com.velteto.app.adapter.GameHotAdapter;
import com.velteto.app.adapter.MyGridAdapter;
import com.velteto.app.db.RealmHelper;
import com.velteto.app.fragment.PicFragment;
import com.velteto.app.view.SignDialog;
import com.velteto.app.view.VersionDialog;
import com.velteto.bean.AppInfo;
import com.velteto.bean.GameFenleiBean;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xutils.x;

/** The sign-in and update dialogs, the shared list adapters and the picture screens. */
@RunWith(RobolectricTestRunner.class)
public class SharedViewsTest {

    private FragmentActivity activity;

    @Before
    public void setUp() {
        TestSupport.freshServerAndStore();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void signDialogShowsSevenDaysWithRisingPointsAndTheSignedOnesInGold() {
        // The asserts show seven day cells, points rising by 5 a day (day 3 → 15, day 7 → 35), and
        // day 3 in juhuang while day 4 is zi_hui.
        SignDialog dialog = new SignDialog(activity, R.style.MillionDialogStyle, 5, 5, 3);
        dialog.show();
        GridView grid = (GridView) dialog.findViewById(R.id.gridview);
        ListAdapter adapter = grid.getAdapter();
        assertEquals(7, adapter.getCount());
        View day3 = adapter.getView(2, null, grid);
        View day7 = adapter.getView(6, null, grid);
        assertEquals("第3天", text(day3, R.id.tiam));
        assertEquals("积分15", text(day3, R.id.jifen));
        assertEquals("积分35", text(day7, R.id.jifen));
        int gold = activity.getResources().getColor(R.color.juhuang);
        int grey = activity.getResources().getColor(R.color.zi_hui);
        assertEquals(gold, ((TextView) day3.findViewById(R.id.jifen)).getCurrentTextColor());
        assertEquals(grey, ((TextView) adapter.getView(3, null, grid).findViewById(R.id.jifen)).getCurrentTextColor());
        dialog.findViewById(R.id.queren).performClick();
        // The confirm button dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void updateDialogDownloadsTheApkNamedInAboutUsAndInstallsIt() {
        Steps.storeAboutUs();
        VersionDialog dialog = new VersionDialog(activity, R.style.loading_dialog);
        dialog.show();
        dialog.findViewById(R.id.ok).performClick();
        // The ok button downloads the apk the stored about-us names, then starts an install intent
        // on the application, which is why the application shadow is polled.
        TestSupport.waitFor(() -> shadowOf(x.app()).peekNextStartedActivity() != null);
        Intent install = shadowOf(x.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file for getApkFile("3") must be non-empty.
        assertTrue(Utils.getApkFile("3").length() > 0);
    }

    @Test
    public void sharedAdaptersFillTheirRows() {
        GameFenleiBean type = new GameFenleiBean();
        type.name = "角色扮演";
        type.num = 3;
        ClassificationAdapter types = new ClassificationAdapter(activity);
        types.setList(Collections.singletonList(type));
        View row = types.getView(0, null, new LinearLayout(activity));
        assertEquals("角色扮演", text(row, R.id.name));
        // The count line is built from num: 3 becomes 共3款.
        assertEquals("共3款", text(row, R.id.num));

        AppInfo passed = game(1, "星辰传说(安卓版)", "角色扮演");
        AppInfo other = game(2, "糖果消消乐", "休闲益智");
        // A newer record for id 2 is saved in Realm, but row 1 still shows the name in the passed
        // list.
        RealmHelper.updateModelsSync(game(2, "糖果消消乐（新版）", "休闲益智"));
        GameHotAdapter hot = new GameHotAdapter(activity);
        hot.setList(Arrays.asList(passed, other));
        // The hot row drops the (安卓版) suffix from the name.
        assertEquals("星辰传说", text(hot.getView(0, null, null), R.id.hot_game_name));
        assertEquals("角色扮演", text(hot.getView(0, null, null), R.id.game_type_name));
        assertEquals("糖果消消乐", text(hot.getView(1, null, null), R.id.hot_game_name));

        MyGridAdapter grid = new MyGridAdapter(activity);
        assertEquals(9, grid.getCount());
        GridView parent = new GridView(activity);
        View cell = grid.getView(8, null, parent);
        assertEquals("联系客服", text(cell, R.id.textView1));
        // Passing the cell back as convertView gives the same text, so a recycled cell is bound
        // again.
        assertEquals("联系客服", text(grid.getView(8, cell, parent), R.id.textView1));
    }

    private static AppInfo game(int id, String name, String type) {
        // Builds an unmanaged AppInfo through the Realm accessors, setting only id, name and type.
        AppInfo game = new AppInfo();
        game.realmSet$id(id);
        game.realmSet$name(name);
        game.realmSet$type(type);
        return game;
    }

    @Test
    public void picturesOpenDirectlyAndATapClosesTheFullPicture() {
        Intent intent = new Intent(activity, PictureActivity.class).putExtra("url", "http://app.example/img/shot1a.png");
        PictureActivity picture = Robolectric.buildActivity(PictureActivity.class, intent).setup().get();
        picture.findViewById(R.id.vp_item).performClick();
        // A tap on the full picture finishes the activity.
        assertTrue(picture.isFinishing());

        PicFragment fragment = new PicFragment();
        TestSupport.host(fragment);
        ImageView pic = (ImageView) fragment.getView().findViewById(R.id.vp_item);
        // The fragment's image loads asynchronously, so the test waits for a drawable with a
        // positive width.
        TestSupport.waitFor(() -> pic.getDrawable() != null && pic.getDrawable().getIntrinsicWidth() > 0);
    }
}
