/*
 * Fills one H5 game list row from an AppInfo: icon, shortened name, player count, rebate label,
 * description and type. initView inflates the row layout, binds the annotated fields and tags the
 * view with this holder. refreshView must come after initView, because the fields stay null until
 * they are bound. It remembers the activity and the item's id and then hands the item to setdata.
 */
package com.velteto.app.holder;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.base.BaseHolder;
import com.velteto.bean.AppInfo;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.views.FilletImageView;

import java.util.HashMap;

import org.xutils.DbManager;
import org.xutils.x;

public class H5GameHolder extends BaseHolder<AppInfo> {


    @BindView(R.id.h5_game_icon)
    FilletImageView h5GameIcon;
    @BindView(R.id.h5_game_name)
    TextView h5GameName;
    @BindView(R.id.h5_game_type)
    TextView h5GameType;
    @BindView(R.id.h5_down_num)
    TextView h5DownNum;
    @BindView(R.id.jianjie)
    TextView jianjie;
    @BindView(R.id.h5_game_fanli)
    TextView h5GameFanli;
    @BindView(R.id.h5_game_start)
    TextView h5GameStart;
    private int id;
    private DbManager db;
    private Activity activity;

    @Override
    protected void refreshView(final AppInfo down, int position, final Activity activity) {
        String name = activity.getClass().toString();
        this.activity = activity;
        if (name.equals("class com.app780g.guild.activity.four.DownloadActivity")) {
            HashMap<String, String> map = new HashMap<>();
            map.put("game_id", "" + down.realmGet$id());
        }
        // The row's text and image are filled first, and only then is the item's id recorded.
        setdata(down);
        id=down.realmGet$id();
    }
    /**
     * Any exception thrown while filling the row, including from a missing value, is caught and
     * logged. A bad item therefore leaves the row partly filled instead of crashing the list.
     */
    public void setdata(AppInfo down){
        try {
            MCUtils.fillImage(h5GameIcon,down.realmGet$iconurl());// 游戏图标
            String str = Utils.getJieQuH5(down.realmGet$name());
            h5GameName.setText(str);//h5游戏名字
            // The raw count is followed by a fixed suffix, so a DownNum of 25 shows as "25人在玩".
            h5DownNum.setText(down.realmGet$DownNum()+"人在玩");//h5下载人数

            // Only null or the exact string "0.00" hides the label. For example, "5.00" shows
            // "返利5.00%", while "0" is still shown. INVISIBLE keeps the label's space so the row
            // layout does not shift.
            if (down.realmGet$fanli() == null|| down.realmGet$fanli().equals("0.00")) {// 是否有返利数据
                h5GameFanli.setVisibility(View.INVISIBLE);
            } else {
                h5GameFanli.setVisibility(View.VISIBLE);
                h5GameFanli.setText("返利" + down.realmGet$fanli() + "%");
            }
            jianjie.setText(down.realmGet$features());//h5游戏简介
            h5GameType.setText(down.realmGet$type());
        }catch (Exception e){
            Log.e("H5GameHolder异常",e.toString());
        }

    }

    @Override
    protected View initView() {
        // Inflates with the application context and no parent, so the row's root layout params are
        // not taken from a parent.
        View view = LinearLayout.inflate(x.app(), R.layout.h5_game_item, null);
        ButterKnife.bind(this, view);
        // Stores the holder on the row view so that code holding only the view can get the holder
        // back.
        view.setTag(this);
        return view;
    }

}
