/*
 * Shows one shop item with its name, image and price, using views found with findViewById in
 * initView instead of ButterKnife. getUser() separately loads a detached copy of a stored UserInfo
 * from Realm.
 */
package com.velteto.app.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.base.BaseHolder;
import com.velteto.bean.ShopBean;
import com.velteto.bean.UserInfo;

import io.realm.Realm;

import org.xutils.x;

public class ShopHolder extends BaseHolder<ShopBean> {


    private Activity act;
    private ImageView tu;
    private TextView name;
    private TextView jifen;
    private TextView duihuan;
    protected Object user;

    /**
     * Each bind sets the name, the image through Utils.Fill, and the price text in jifen.
     */
    @Override
    protected void refreshView(ShopBean shopBean, int position, Activity activity) {
        name.setText(data.name);
        Utils.Fill(tu, data.icon);
        jifen.setText(data.price);
    }

    @Override
    protected View initView() {
        // This row view gets no tag, unlike the ButterKnife holders in this package.
        View v = LinearLayout.inflate(x.app(), R.layout.holder_shop, null);

        tu = (ImageView) v.findViewById(R.id.tu);
        name = (TextView) v.findViewById(R.id.name);
        jifen = (TextView) v.findViewById(R.id.jifen);
        duihuan = (TextView) v.findViewById(R.id.duihuan);

        return v;
    }

    public UserInfo getUser() {
        Realm mRealm = Realm.getDefaultInstance();
        try {
            // Takes the first UserInfo whose deng equals 2; returns null when none matches,
            // otherwise a detached copy that stays usable after the Realm is closed in finally.
            UserInfo data = mRealm.where(UserInfo.class).equalTo("deng", 2).findFirst();
            if (data == null) {
                return null;
            }
            return mRealm.copyFromRealm(data);
        } finally {
            mRealm.close();
        }
    }


}
