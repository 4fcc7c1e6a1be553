/*
 * Shows a full-screen pager of images whose URLs come from the launching intent's string list
 * extra "jietu", with a row of dot indicators under it. onCreate sets the layout and status bar,
 * then initViews leads to initView, which binds the views, and initViewPagerNum reads the list,
 * builds one dot per image, then attaches the adapter and page listener. The list topTus is read
 * by the dot builder, the adapter and the listener, so it must be loaded before the adapter is
 * set. Tapping any page closes the activity.
 */
package com.velteto.app.activity.four;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velteto.app.R;
import com.mc.developmentkit.utils.MCUtils;

import java.util.List;

import org.xutils.x;

public class ScreenshotsActivity extends Activity {
    private ViewPager viewPager;
    private LinearLayout home_circle;
    private MyAdapter adapter;
    private List<String> topTus;
    /**
     * Index of the dot currently enabled; starts at 0 to match the first dot that initData leaves
     * enabled.
     */
    private int mPreviousPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app);

        // translucent status bar is available from API 19 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_STATUS);
        }

        initViews();
    }

    public void initViews() {
        initView();
    }

    /**
     * Adds one ImageView dot per image to home_circle; only the first dot keeps default params and
     * stays enabled, marking page 0 as current, and every later dot gets a 15px left gap and
     * starts disabled.
     */
    private void initData() {

        for (int i = 0; i < topTus.size(); i++) {
            ImageView imageView = new ImageView(x.app());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                params.leftMargin = 15;
                imageView.setLayoutParams(params);
                imageView.setEnabled(false);
            }
            imageView.setBackgroundResource(R.drawable.indicater);
            home_circle.addView(imageView);
        }
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        home_circle = (LinearLayout) findViewById(R.id.home_circle);
        initViewPagerNum();
    }
    private void initViewPagerNum() {
        // Must run before initData and the adapter, since both call topTus.size().
        topTus=getIntent().getStringArrayListExtra("jietu");
        initData();
        adapter = new MyAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(onPageChangeListener);
    }

    class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return topTus.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view ==object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Page position indexes straight into the URL list, so page count and image order
            // follow the intent extra.
            MCUtils.fillImage(imageView,topTus.get(position));
            container.addView(imageView);
            return imageView;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same ImageView that instantiateItem added and returned as the key.
            container.removeView((View) object);
        }
    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
        @Override
        public void onPageSelected(int position) {
            // getCount equals the list size, so position is always below it and the modulo leaves
            // it unchanged, e.g. size 4, position 2 gives dot 2.
            int pos = position % topTus.size();
            home_circle.getChildAt(pos).setEnabled(true);
            // The newly selected dot is enabled first, then the previous one disabled, so exactly
            // one dot stays enabled after each page change.
            home_circle.getChildAt(mPreviousPos).setEnabled(false);
            mPreviousPos = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
