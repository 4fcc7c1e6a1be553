/*
 * Fills a hot-game tile with icon, shortened name and type. Before showing the item, it swaps in
 * the stored Realm copy with the same id when one exists. initView inflates and binds the tile and
 * must run before refreshView.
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

import io.realm.Realm;

import org.xutils.x;

public class HotGameHolder extends BaseHolder<AppInfo> {



    @BindView(R.id.hot_game_icon)
    FilletImageView hotGameIcon;
    @BindView(R.id.hot_game_name)
    TextView hotGameName;
    @BindView(R.id.game_type_name)
    TextView gameTypeName;

    @Override
    protected void refreshView(final AppInfo game, int position, final Activity activity) {
         // The position and activity are not used; only the item is shown.
         setdata(game);
    }
    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.hot_game_item, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }

    /**
     * The stored copy replaces the passed item whenever one exists, so saved values take
     * precedence.
     */
    public void setdata(AppInfo game){
        AppInfo down = down(game);
        // An exception while filling the tile is logged, and the tile is left partly filled.
        try {
            MCUtils.fillImage(hotGameIcon,down.realmGet$iconurl());// 游戏图标
            String str = Utils.getJieQu(down.realmGet$name());
            hotGameName.setText(str);//热门游戏名字
            gameTypeName.setText(down.realmGet$type());
        }catch (Exception e){
            Log.e("HotGameHolder异常",e.toString());
        }
    }

    /**
     * Looks up the stored AppInfo by id and returns an unmanaged copy, which stays readable after
     * close. If there is no match, it returns the argument itself. The finally block closes the
     * Realm instance on both paths.
     */
    public AppInfo down(AppInfo getData){
        Realm mRealm = Realm.getDefaultInstance();
        try {
            AppInfo app = mRealm.where(AppInfo.class).equalTo("id",getData.realmGet$id()).findFirst();
            if (app != null){
                return mRealm.copyFromRealm(app);
            }else {
                return getData;
            }
        } finally {
            mRealm.close();
        }
    }
}
