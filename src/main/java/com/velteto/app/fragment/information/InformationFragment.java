/*
 * Shows a three-tab information screen: three radio buttons above a ViewPager, with the `xian`
 * image sliding under the buttons as a one-third-width indicator. onCreateView first binds and
 * sizes views through initUI, then posts setUI so the adapter and listeners are attached on a
 * later turn of the main message loop. The buttons and the pager keep each other in step: checking
 * a button moves the pager and recolors the three labels, and a page selection checks the matching
 * button. The `lan` and `hei` colors are loaded once and shared by both paths.
 */
package com.velteto.app.fragment.information;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.adapter.InformationAdapter;
import com.velteto.app.base.BaseFragment;

import org.xutils.x;

public class InformationFragment extends BaseFragment {
    private ImageView tou;//头部图片
    private RadioGroup group;//可左右滑动的栏目
    private RadioButton zixun;//资讯
    private RadioButton gonggao;//公告
    private RadioButton huodong;//活动
    private ViewPager vp;
    private TextView title;//标题
    /**
     * Status bar height in pixels, used as the height of `tou` so the content starts below the
     * translucent status bar.
     */
    private int statusHeight;
    private ImageView xian;
    /**
     * Display width in pixels; both the indicator width and its left offset are a third of this
     * value.
     */
    private int screenWidth;
    /**
     * Color for the selected tab label; `hei` below is the color for the two unselected ones.
     */
    private int lan;
    private int hei;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载视图
        View layoutView=inflater.inflate(R.layout.fragment_information,null);
        //将fragment的状态栏和activity的状态栏结合
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // initUI must run before setUI, because setUI uses vp, group, the buttons and the colors
        // that initUI assigns.
        initUI(layoutView);
        // 子页和主界面共用 Activity 的 FragmentManager：等主界面这一轮事务执行完再装，免得递归执行事务
        layoutView.post(new Runnable() {
            @Override
            public void run() {
                setUI();
            }
        });
        return layoutView;
    }
    private void initUI(View view){
        //初始化控件
        tou= (ImageView) view.findViewById(R.id.tou1);
        title= (TextView) view.findViewById(R.id.title);
        title.setText("资讯");
        statusHeight= Utils.getStatusHeight(getActivity()); //获取状态栏高度
        Log.e("标题栏高度",""+statusHeight);
        ViewGroup.LayoutParams params= tou.getLayoutParams();
        params.height=statusHeight;
        tou.setLayoutParams(params);//利用头部空间代替状态栏

        vp= (ViewPager) view.findViewById(R.id.vp);
        group= (RadioGroup) view.findViewById(R.id.group);
        zixun= (RadioButton) view.findViewById(R.id.zixun);
        gonggao= (RadioButton) view.findViewById(R.id.gonggao);
        huodong= (RadioButton) view.findViewById(R.id.huodong);

        xian= (ImageView) view.findViewById(R.id.xian);

        lan= x.app().getResources().getColor(R.color.green_light);//获取选中颜色
        hei= x.app().getResources().getColor(R.color.zi_hei);//获取黑色

        zixun.setTextColor(lan);//初始化颜色
        gonggao.setTextColor(hei);
        huodong.setTextColor(hei);


        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        screenWidth = dm.widthPixels;// 获取分辨率宽度
        LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) xian.getLayoutParams();
        // With a 1080 px wide display the indicator is 360 px, one third of the row for the three
        // tabs.
        lp.width=screenWidth/3;
        xian.setLayoutParams(lp);


    }
    private void setUI(){
        // support-v4 r7 的 Fragment 没有 getChildFragmentManager，三页放在 Activity 的 FragmentManager 里
        vp.setAdapter(new InformationAdapter(getFragmentManager()));//设置适配器
        // A limit of 2 keeps up to two pages on each side of the current one, so all three pages
        // stay created while the user switches tabs.
        vp.setOffscreenPageLimit(2);//设置预加载

        vp.setOnPageChangeListener(new huadong());//设置ViewPager的滑动监听

        // setCurrentItem here fires onPageSelected, which calls setChecked on the button that is
        // already checked. That changes nothing, so the two listeners stop there and do not loop.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case  R.id.zixun:
                        vp.setCurrentItem(0);//设置当前界面
                        zixun.setTextColor(lan);
                        gonggao.setTextColor(hei);
                        huodong.setTextColor(hei);
                        break;
                    case R.id.gonggao:
                        vp.setCurrentItem(1);//设置当前界面
                        zixun.setTextColor(hei);
                        gonggao.setTextColor(lan);
                        huodong.setTextColor(hei);
                        break;
                    case R.id.huodong:
                        vp.setCurrentItem(2);//设置当前界面
                        zixun.setTextColor(hei);
                        gonggao.setTextColor(hei);
                        huodong.setTextColor(lan);
                        break;
                }

            }
        });
    }

    // ViewPager的滑动监听
    class huadong implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) xian.getLayoutParams(); //取得布局对象
            // The offset follows the finger during a swipe. For example, position 1 with
            // positionOffset 0.5 on a 1080 px screen gives (1.5 × 1080) / 3 = 540 px, halfway
            // between the second and third tabs.
            linearParams.leftMargin = (int) ((position + positionOffset) * screenWidth / 3);
            xian.setLayoutParams(linearParams);

        }

        @Override
        public void onPageSelected(int position) {
            // Checking a button here runs the RadioGroup listener, and that listener is where the
            // label colors are updated.
            switch (position) {
                case 0:
                    zixun.setChecked(true);
                    break;
                case 1:
                    gonggao.setChecked(true);
                    break;
                case 2:
                    huodong.setChecked(true);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
