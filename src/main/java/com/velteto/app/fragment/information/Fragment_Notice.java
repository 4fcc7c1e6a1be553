/*
 * Shows a pull-to-refresh, paged list of articles requested with category "2", and opens a detail
 * screen when a row is tapped. onCreateView binds the views, wires the list and SpringView, then
 * asks for the first page. Refreshes go through initAndReflsh to handler, which swaps in new rows
 * or shows the error layout. Load-mores go through onLoadMord to mHandler, which appends rows or
 * shows a toast. Both paths share limit and informationList, and the adapter is given the same
 * list after each change.
 */
package com.velteto.app.fragment.information;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velteto.app.R;
import com.velteto.app.activity.four.InformationActivityDet;
import com.velteto.app.adapter.InformationListAdapter;
import com.velteto.bean.InformationBean;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公告
 */
public class Fragment_Notice extends Fragment{
    /**
     * Set by ButterKnife in onCreateView through Fragment_Notice_ViewBinding; null before that.
     */
    @BindView(R.id.information_listview)
    ListView informationListview;
    @BindView(R.id.information_springview)
    SpringView informationSpringview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;


    /**
     * Made in initSpringViewStyle; both handlers call setList on it, so it must exist before the
     * first response.
     */
    private InformationListAdapter informationListAdapter;
    /**
     * Page number sent as "p". It starts at 1, goes back to 1 on every refresh and goes up by one
     * on each load-more, and back down when that load-more fails.
     */
    private int limit = 1;
    /**
     * Rows on screen, in server order. A refresh clears and refills it, a load-more appends, and
     * row clicks index into it; the adapter always receives this instance.
     */
    private List<InformationBean> informationList = new ArrayList<InformationBean>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        View messageLayout = inflater.inflate(R.layout.information_notice, container, false);
        // Binding first, because the following lines dereference the bound views.
        ButterKnife.bind(this,messageLayout);
        informationListview.setOnItemClickListener(onItemClickListener);
        // Adapter and listener are ready before the first request's answer can arrive.
        initSpringViewStyle();
        // Loads page 1 right away; the result arrives in handler.
        initAndReflsh();
        return messageLayout;
    }


    /**
     * Launches InformationActivityDet with the tapped article stored as the Serializable extra
     * "info".
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            Intent intent = new Intent();
            intent.setClass(getActivity(), InformationActivityDet.class);
            Bundle bundle = new Bundle();
            // The position is used as an index into informationList.
            bundle.putSerializable("info", informationList.get(position));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };



    /**
     * Attaches a new adapter and sets the SpringView to FOLLOW type with this fragment's refresh
     * listener and simple header and footer views.
     */
    private void initSpringViewStyle() {
        informationListAdapter = new InformationListAdapter(getActivity());
        informationListview.setAdapter(informationListAdapter);
        informationSpringview.setType(SpringView.Type.FOLLOW);
        informationSpringview.setListener(onFreshListener);
        informationSpringview.setHeader(new SimpleHeader(getActivity()));// 设置头部
        informationSpringview.setFooter(new SimpleFooter(getActivity()));
    }

    /**
     * Pull-down reloads from page 1, and pull-up fetches the next page.
     */
    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            initAndReflsh();
        }

        @Override
        public void onLoadmore() {
            onLoadMord();
        }
    };

    /**
     * Requests page 1 of category "2" and routes the answer to handler. Whatever limit had
     * reached, for example 3, it is reset to 1 before the request is built.
     */
    private void initAndReflsh() {
        limit = 1;
        Map<String, String> map = new HashMap<String, String>();
        map.put("p", limit + "");
        map.put("category", "2");
        HttpCom.POST(handler, "https://app.gamesite.example/app.php/Article/get_article_lists", map, false);
    }


    /**
     * Incrementing first means the new page number is sent: from 1 the first pull-up sends p=2.
     * The answer goes to mHandler, which appends it.
     */
    private void onLoadMord() {
        limit++;
        Map<String, String> map = new HashMap<String, String>();
        map.put("p", limit + "");
        map.put("category", "2");
        HttpCom.POST(mHandler, "https://app.gamesite.example/app.php/Article/get_article_lists", map, false);
    }



    /**
     * Handles load-more answers: what 1 carries the body in obj for HttpUtils.DNSInformation, and
     * what 2 signals failure. Any other value only stops the animation.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Runs for every message, so the footer stops loading on any outcome.
            informationSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<InformationBean> informationBeen = HttpUtils.DNSInformation(msg.obj.toString());
                    // A null parse result is read as no more pages: nothing is appended, a toast
                    // is shown, and limit keeps its raised value.
                    if (informationBeen!=null){
                        informationList.addAll(informationBeen);
                        informationListAdapter.setList(informationList);
                    }else {
                        ToastUtil.showToast("已加载全部资讯");
                    }


                    break;
                case 2:
                    // Reverses onLoadMord's increment so the same page is asked for again: a
                    // failed p=2 returns limit to 1, and the next pull-up sends 2.
                    limit--;
                    ToastUtil.showToast("网络异常");
                    break;
            }
        };
    };

    /**
     * Handles the first load and refreshes, showing either the list or errorLayout in place of
     * toasts.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            informationSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<InformationBean> informationBeen = HttpUtils.DNSInformation(msg.obj.toString());
                    if (informationBeen!=null){
                        errorLayout.setVisibility(View.GONE);
                        informationSpringview.setVisibility(View.VISIBLE);
                        // Clearing before addAll makes a refresh replace the rows instead of
                        // adding to them.
                        informationList.clear();
                        informationList.addAll(informationBeen);
                        informationListAdapter.setList(informationList);
                    }else {
                        // With a null parse result, the empty-state message covers the screen and
                        // the old rows stay in informationList.
                        errorLayout.setVisibility(View.VISIBLE);
                        informationSpringview.setVisibility(View.GONE);
                        errorText.setText("暂无公告");
                    }
                    break;


                case 2:
                    // On failure the error layout replaces the list; limit was already reset to 1
                    // by the refresh.
                    errorLayout.setVisibility(View.VISIBLE);
                    informationSpringview.setVisibility(View.GONE);
                    errorText.setText("网络异常");
                    break;


            }
        };
    };

}
