/*
 * Shows one full-screen image loaded from the "url" extra via Utils.Fill; tapping the image closes
 * the screen.
 */
package com.velteto.app.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.base.BaseActivity;

public class PictureActivity extends BaseActivity {
    private ImageView vp_item;
    private ViewPager vp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_list_item);
        String url = getIntent().getStringExtra("url");
        vp_item = (ImageView) findViewById(R.id.vp_item);
        Utils.Fill(vp_item, url);
        vp_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image fills the screen, so tapping anywhere on it dismisses the viewer.
                finish();
            }
        });

    }
}
