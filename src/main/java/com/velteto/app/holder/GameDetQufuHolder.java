/*
 * Renders one server-opening entry for a game: the server name, an opened or upcoming status, and
 * a formatted time. Utils.getFu decides from the entry's time which status text and color to use.
 * MCUtils.getDataMDHM formats that same time for display. getDataHM is a static helper that
 * formats a seconds timestamp as hour and minute.
 */
package com.velteto.app.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.base.BaseHolder;
import com.velteto.bean.StartFuBean;
import com.mc.developmentkit.utils.MCUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.xutils.x;

public class GameDetQufuHolder extends BaseHolder<StartFuBean> {
    @BindView(R.id.time_shi)
    TextView timeShi;
    @BindView(R.id.qufu)
    TextView qufu;
    @BindView(R.id.zhuangtai)
    TextView zhuangtai;

    @Override
    protected void refreshView(StartFuBean startFuBean, int position, Activity activity) {
        qufu.setText(startFuBean.qu);
        boolean fu = Utils.getFu(startFuBean.time);
        // true gives "已开服" in the dialog_title color, and false gives "即将开服" in green_light. Both
        // branches set the color, so no color from a previous bind is left behind.
        if (fu) {
            zhuangtai.setText("已开服");
            zhuangtai.setTextColor(x.app().getResources().getColor(R.color.dialog_title));
        } else {
            zhuangtai.setText("即将开服");
            zhuangtai.setTextColor(x.app().getResources().getColor(R.color.green_light));
        }
        //格式化时间
        String dataHM = MCUtils.getDataMDHM(startFuBean.time);
        timeShi.setText(dataHM);
    }


    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_gamedet_qufu, null);
        ButterKnife.bind(GameDetQufuHolder.this, view);
        view.setTag(GameDetQufuHolder.this);
        return view;
    }

    /**
     * An empty string returns "" without parsing. Any other input must be a decimal count of
     * seconds, or Long.parseLong throws NumberFormatException. Seconds are multiplied by 1000 for
     * Date, so "3600" is one hour after the epoch and prints as 01:00 when the default time zone
     * is UTC.
     */
    public static String getDataHM(String time) {
        String string = "";
        if (!time.equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");// 格式化对象
            string = sdf.format(new Date((Long.parseLong(time) * 1000L)));// 格式化日期
        }
        return string;
    }
}
