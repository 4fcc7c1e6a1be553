/*
 * Shows a paged gift list that can be filtered by game name, fetched by POST. onCreateView keeps
 * one inflated view across calls, binds it, sets the title, sets up the container and adapter,
 * then asks for page 1 with no filter. The search button stores the typed text in searchName, and
 * refresh and load-more read it again, so paging keeps the same filter. First-page answers go to
 * handler, which replaces the rows. Load-more answers go to mhandler, which appends them to the
 * shared list.
 */
package com.velteto.app.fragment.gift;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.adapter.ListGiftAdapter;
import com.velteto.app.base.BaseFragment;
import com.velteto.bean.GiftInfo;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftFragment extends BaseFragment {

    @BindView(R.id.tou1)
    ImageView tou1;
    @BindView(R.id.sreach)
    ImageView sreach;
    @BindView(R.id.game_name)
    EditText gameName;
    @BindView(R.id.giftList)
    ListView giftList;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    private View inflate;
    private ListGiftAdapter listGiftAdapter;
    List<GiftInfo> list = new ArrayList<>();
    /**
     * Page number sent as "p"; initdata sets it to 1 and each load-more raises it by one.
     */
    private int limit = 1;
    /**
     * An empty string means no filter; it is set only by the search button.
     */
    private String searchName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused whenever the fragment's view is created again.
        if (inflate == null) {
            inflate = inflater.inflate(R.layout.fragment_gift, null);
        }
        // A reused view may still be attached to its old parent, and adding it again would throw,
        // so it is detached first.
        ViewGroup parent = (ViewGroup) inflate.getParent();
        if (parent != null) {
            parent.removeView(inflate);
        }
        ButterKnife.bind(this, inflate);
        Utils.initActionBarPosition(getActivity(), tou1);
        title.setText("游戏礼包");
        initview();
        // null sends the request without a game_name field.
        initdata(null);
        return inflate;
    }

    /**
     * Both branches send the same "p" and "version"; a non-null name only adds "game_name".
     */
    private void initdata(String name) {
        limit = 1;
        HashMap<String, String> map = new HashMap<>();
        if (name != null) {
            map.put("game_name", name);
            map.put("version", "1");
            map.put("p", limit+"");
            HttpCom.POST(handler, "https://app.example/app.php/Gift/gift_lists_num", map, false);
        } else {
            map.put("p", limit+"");
            map.put("version", "1");
            HttpCom.POST(handler, "https://app.example/app.php/Gift/gift_lists_num", map, false);
        }

    }

    private void initview() {
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(new JianTing());
        springview.setHeader(new DefaultHeader(getActivity()));
        springview.setFooter(new DefaultFooter(getActivity()));
        listGiftAdapter = new ListGiftAdapter(getActivity());
        giftList.setAdapter(listGiftAdapter);
    }

    @OnClick(R.id.sreach)
    public void onClick() {
        searchName = gameName.getText().toString();
        // An empty box clears the filter, so the next refresh and load-more also go unfiltered.
        if (searchName.equals("")) {
            initdata(null);
        } else {
            initdata(searchName);
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<GiftInfo> giftInfos = HttpUtils.DNSFragmentGiftList(msg.obj.toString());
                    if (giftInfos != null) {
                        // Clearing first makes a new search or refresh replace the rows rather
                        // than add to them.
                        list.clear();
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        list.addAll(giftInfos);
                        // The adapter gets the shared list itself, and mhandler later appends to
                        // that same list.
                        listGiftAdapter.setList(list);
                    } else {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("未搜索到数据");
                    }
                    break;
                case 2:
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };

    class JianTing implements SpringView.OnFreshListener {

        @Override
        public void onRefresh() {
            // The filter is read from searchName, not from the text box, so text typed without
            // pressing search is not sent.
            if (searchName != null && !searchName.equals("")) {
                initdata(searchName);
            } else {
                initdata(null);
            }
        }

        @Override
        public void onLoadmore() {
            // The counter goes up before the request; after the first page the first load-more
            // sends p=2 with the current filter.
            limit++;
            HashMap<String, String> map = new HashMap<>();
            map.put("p", limit + "");
            map.put("version", "1");
            if (searchName != null && !searchName.equals("")) {
                map.put("game_name", searchName);
            }
            HttpCom.POST(mhandler, "https://app.example/app.php/Gift/gift_lists_num", map, false);
        }
    }

    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<GiftInfo> giftInfos = HttpUtils.DNSFragmentGiftList(msg.obj.toString());
                    if (giftInfos != null) {
                        // Appends to the list the adapter already holds, then passes it again so
                        // the new rows are shown.
                        list.addAll(giftInfos);
                        listGiftAdapter.setList(list);
                    } else {
                        // A null page is read as the end of the list: a toast is shown and the
                        // current rows stay.
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
                case 2:
                    // A failed load-more hides the whole list and shows the error panel, and limit
                    // keeps its raised value.
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };
}
