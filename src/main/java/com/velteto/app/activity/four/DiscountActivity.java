/*
 * Sets up the discount-zone screen: initView inflates the discount layout, binds its views,
 * positions the header image and shows a titled back bar. It only prepares the layout; the list,
 * search box and error views are bound but get no data or listeners here.
 */
package com.velteto.app.activity.four;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.adapter.ZheKouListAdapter;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.bean.AppInfo;
import com.mc.developmentkit.views.SpringView;

import java.util.ArrayList;

public class DiscountActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sreach)
    ImageView sreach;
    @BindView(R.id.game_name)
    EditText gameName;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    private ZheKouListAdapter zheKouListAdapter;
    private String s;

    /**
     * Page counter starting at 1; nothing in this class changes it.
     */
    private int limit = 1;
    ArrayList<AppInfo> gameInfos = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_discount);
        // ButterKnife.bind needs the content view set first so the annotated ids can be found.
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);

        title.setText("折扣专区");
        back.setVisibility(View.VISIBLE);
    }

}
