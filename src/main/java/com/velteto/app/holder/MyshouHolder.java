/*
 * Shows one collected game in the collection list and lets the user remove it. refreshView stores
 * the AppInfo and the hosting MyCollectionActivity in fields, then fills the icon, name, rating,
 * size, type and features. Tapping the cancel view posts a collect_game request with status "2"
 * for that game. The reply arrives in the handler, which asks the activity to reload on success or
 * shows a toast otherwise. onClick therefore relies on refreshView having run first.
 */
package com.velteto.app.holder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.activity.four.MyCollectionActivity;
import com.velteto.app.base.BaseHolder;
import com.velteto.bean.AppInfo;
import com.velteto.bean.UserInfo;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.FilletImageView;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.x;

public class MyshouHolder extends BaseHolder<AppInfo> {


    @BindView(R.id.home_game_icon)
    FilletImageView homeGameIcon;
    @BindView(R.id.home_game_name)
    TextView homeGameName;
    @BindView(R.id.home_game_ratingBar)
    RatingBar homeGameRatingBar;
    @BindView(R.id.game_size)
    TextView gameSize;
    @BindView(R.id.down_num)
    TextView downNum;
    @BindView(R.id.home_game_size)
    TextView homeGameSize;
    @BindView(R.id.jianjie)
    TextView jianjie;
    @BindView(R.id.quxiao)
    TextView quxiao;
    /**
     * Set by refreshView and read by onClick. Stays null until the first refresh.
     */
    private AppInfo app;
    /**
     * Set by refreshView and used by the handler to reload the list after a successful removal.
     */
    private MyCollectionActivity act;

    @Override
    protected void refreshView(AppInfo data, int position, Activity act) {
        app = data;
        // This cast throws ClassCastException if the holder is refreshed under any other activity.
        this.act = (MyCollectionActivity) act;
        MCUtils.fillImage(homeGameIcon, data.realmGet$iconurl());
        String jieQu = Utils.getJieQu(data.realmGet$name());
        homeGameName.setText(jieQu);
        homeGameRatingBar.setRating(data.realmGet$rating());
        // A missing size or a size of "0" is shown as the H5 label instead of a file size.
        if (data.realmGet$size() == null || data.realmGet$size().equals("0")) {
            gameSize.setText("H5游戏");
        } else {
            gameSize.setText(data.realmGet$size());
        }
        downNum.setText(data.realmGet$type());
        jianjie.setText(data.realmGet$features());

    }

    @Override
    protected View initView() {
        View inflate = LinearLayout.inflate(x.app(), R.layout.holder_mycollect, null);
        ButterKnife.bind(this, inflate);
        inflate.setTag(this);
        return inflate;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the holder, so
     * replies are handled on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // For message 1, msg.obj is turned into a string and HttpUtils.DNSShou decides
                    // success. On success, the activity reloads with argument 1.
                    boolean shoucang = HttpUtils.DNSShou(msg.obj.toString());
                    if (shoucang) {
                        act.initdata(1);
                    } else {
                        ToastUtil.showToast("操作失败");
                    }

                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    @OnClick(R.id.quxiao)
    public void onClick() {
        UserInfo loginUser = Utils.getLoginUser();
        // Before any refresh there is no game id to send, so the tap does nothing.
        if (app != null) {
            Map<String, String> map = new HashMap<>();
            map.put("token", loginUser.realmGet$token());
            map.put("game_id", app.realmGet$id() + "");
            map.put("status", "2");
            HttpCom.POST(handler, "https://app.example/app.php/Game/collect_game", map, false);
        }
    }

}
