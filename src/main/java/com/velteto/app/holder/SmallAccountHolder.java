/*
 * Shows one row of a user's account list for a game: position 0 gets the main-account label, later
 * rows a numbered sub-account label, and a play button tries to enter the H5 game with that row's
 * account. The caller must pass the row count through setSize() and the game id through setId().
 * The count hides the divider under the last row, and the id is read when the button is clicked.
 * The click path checks the logged-in user's age_status before it starts any game screen.
 */
package com.velteto.app.holder;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.activity.four.H5GamePlaySmallActivity;
import com.velteto.app.activity.four.RenZhengActivity;
import com.velteto.app.base.BaseHolder;
import com.velteto.bean.UserInfo;
import com.mc.developmentkit.utils.ToastUtil;
import com.weldatra.paysdk.entity.SmallAccountEntity;

import org.xutils.x;

public class SmallAccountHolder extends BaseHolder<SmallAccountEntity> {


    @BindView(R.id.tv_mch_num)
    TextView tvNum;
    @BindView(R.id.tv_mch_text)
    TextView tvText;
    @BindView(R.id.tv_mch_small_account)
    TextView tvAccount;
    @BindView(R.id.img_line)
    ImageView imgLine;
    @BindView(R.id.btn_play)
    LinearLayout btnPlay;

    private SmallAccountEntity data;
    private View view;
    private String id;
    /**
     * Row count of the list; while it is 0, position == size - 1 never holds, so every divider
     * stays visible.
     */
    private int size;
    private Activity activity;

    public void setSize(int size) {
        this.size = size;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    protected void refreshView(final SmallAccountEntity data, int position, Activity activity) {
        this.activity = activity;
        this.data = data;

        // Position 0 hides the number; e.g. position 2 shows the sub-account label with the number
        // 2.
        if (position == 0) {
            tvText.setText("主号");
            tvNum.setVisibility(View.GONE);
        } else {
            tvText.setText("小号");
            tvNum.setText(String.valueOf(position));
            tvNum.setVisibility(View.VISIBLE);
        }
        // The account is shown after an underscore prefix.
        tvAccount.setText("_" + data.getSmallUserAccount());
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // id is read from the field at click time, so a setId call made after binding
                // still applies.
                smallAccountLogin(data.getSmallAccount(), id);
            }
        });

        // Hides the divider on the last row only, e.g. with size 3 on the row at position 2.
        if (position == size - 1) {
            imgLine.setVisibility(View.GONE);
        } else {
            imgLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_small_account, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }

    /**
     * 用小号进入游戏，需已实名且已成年
     *
     * @param small_account 小号账号
     * @param id 游戏id
     */

    private void smallAccountLogin(String small_account, String id) {
        Log.e("smallAccountLogin", small_account);
        UserInfo user = Utils.getLoginUser();
        // age_status 2 finishes the current screen and starts the game screen with the game id and
        // sub-account as extras; 3 only shows a toast; every other value shows a toast and opens
        // RenZhengActivity.
        if (user.realmGet$age_status() == 2) {
            activity.finish();
            Intent intent = new Intent(activity, H5GamePlaySmallActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("small_account", small_account);
            activity.startActivity(intent);
        } else if (user.realmGet$age_status() == 3) {
            ToastUtil.showToast("未成年无法进入游戏");
        } else {
            ToastUtil.showToast("未实名无法进入游戏，请先实名");
            activity.startActivity(new Intent(activity, RenZhengActivity.class));
        }
    }
}
