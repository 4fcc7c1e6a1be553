/*
 * A single ViewPager page that inflates an image item and loads a fixed remote picture into it
 * through Utils.Fill each time its view is created.
 */
package com.velteto.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velteto.Tools.Utils;
import com.velteto.app.R;

/**
 * ViewPage的图片Fragment
 */

public class PicFragment extends Fragment {

    private ImageView vp_item;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pic_list_item, null);
        vp_item = (ImageView) view.findViewById(R.id.vp_item);
        // Every page loads the same picture, since no argument or position is read.
        Utils.Fill(vp_item,"http://pic250.quanjing.com/imageclk007/ic01704768.jpg");
        return view;

    }

}
