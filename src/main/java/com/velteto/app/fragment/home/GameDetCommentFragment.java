/*
 * Shows one game's comments as a paged list with pull-to-refresh and load-more, and offers buttons
 * to post a comment, share the game and toggle whether it is collected. Each action posts a form
 * through HttpCom and names its own Handler. That Handler reads message what 1 as success, with
 * the response body in obj, and what 2 as failure, then updates the views. Refresh and load-more
 * share pinglunList and the page counter limit. Refresh clears the list and restarts at page 1,
 * while load-more moves to the next page. onResume loads the game details into appInfo, whose
 * Collection value of 1 or 2 drives the collect icon and the toggle request.
 */
package com.velteto.app.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.activity.four.GameDetActivity;
import com.velteto.app.activity.four.LoginActivity;
import com.velteto.app.activity.four.ShareActivity;
import com.velteto.app.adapter.GameDetListPinglunAdapter;
import com.velteto.app.view.PingLunDialog;
import com.velteto.bean.AppInfo;
import com.velteto.bean.PinglunBean;
import com.velteto.bean.ShareInfo;
import com.velteto.bean.UserInfo;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GameDetCommentFragment extends Fragment {
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;


    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.shoucang)
    ImageView shoucang;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.pinglun)
    TextView pinglun;
    private GameDetListPinglunAdapter gameDetListPinglunAdapter;
    /**
     * Page number last requested, sent as "p" and starting from 1; for example, a refresh followed
     * by two load-mores leaves it at 3.
     */
    private int limit = 1;
    private String id;
    /**
     * Stays null until the detail request made in onResume parses successfully; while it is null,
     * tapping collect sends no request.
     */
    private AppInfo appInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout_* attributes on the root element of the
        // layout are not applied.
        View view = inflater.inflate(R.layout.fragment_gamedet_comm, null);
        ButterKnife.bind(this, view);
        // getArguments() must be non-null or this line throws; a missing "key" leaves id null, and
        // null is then sent as game_id.
        id = getArguments().getString("key");
        // initview must run first, because initAndReflsh notifies the adapter that initview
        // creates.
        initview();
        initAndReflsh();
        return view;
    }

    private void initview() {
        gameDetListPinglunAdapter = new GameDetListPinglunAdapter(getActivity());
        listview.setAdapter(gameDetListPinglunAdapter);
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(onFreshListener);
        springview.setHeader(new SimpleHeader(getActivity()));
        springview.setFooter(new SimpleFooter(getActivity()));
    }

    /**
     * Pulling down reloads from page 1; pulling up requests the page after limit.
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
     * Holds every page loaded so far, in load order, and is passed to the adapter after each
     * append.
     */
    ArrayList<PinglunBean> pinglunList = new ArrayList<>();

    private void initAndReflsh() {
        // The list is cleared and the adapter notified before the request, so old rows vanish at
        // once instead of being merged with the new first page.
        pinglunList.clear();
        gameDetListPinglunAdapter.notifyDataSetChanged();
        // Resetting to 1 makes the next load-more ask for page 2.
        limit = 1;
        Map<String, String> map = new HashMap<String, String>();
        map.put("p", "" + limit);
        map.put("game_id", id);
        HttpCom.POST(handler, "https://app.gamecenter.example/app.php/comment/get_comment", map, false);
    }

    private void onLoadMord() {
        // Incremented before the request so the next page is the one sent; mhandler takes it back
        // on failure.
        limit += 1;
        Map<String, String> map = new HashMap<String, String>();
        map.put("p", "" + limit);
        map.put("game_id", id);
        // Replies go to mhandler rather than handler, so an empty or unparsable page ends paging
        // with a toast instead of replacing the list with the empty-state view.
        HttpCom.POST(mhandler, "https://app.gamecenter.example/app.php/comment/get_comment", map, false);
    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stops the header and footer animations for every reply, including failures.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    // A null result on the first page means the game has no comments, so the
                    // empty-state message is shown.
                    ArrayList<PinglunBean> pinglunBeen = HttpUtils.DNSPinglun(msg.obj.toString());
                    if (pinglunBeen != null) {
                        errorLayout.setVisibility(View.GONE);
                        springview.setVisibility(View.VISIBLE);
                        pinglunList.addAll(pinglunBeen);
                        gameDetListPinglunAdapter.setList(pinglunList);
                        // Only a GameDetActivity host receives the count, which is the number of
                        // rows loaded so far and not a server total.
                        if (getActivity() instanceof GameDetActivity) {
                            ((GameDetActivity) getActivity()).setCommentCount(pinglunList.size());
                        }
                    } else {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("该游戏暂无评论");
                    }
                    break;
                // On failure the list is hidden behind a network error message.
                case 2:
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };

    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<PinglunBean> pinglunBeen = HttpUtils.DNSPinglun(msg.obj.toString());
                    if (pinglunBeen != null) {
                        // New rows follow the existing ones; for example, the rows of page 2 go
                        // after those of page 1.
                        pinglunList.addAll(pinglunBeen);
                        gameDetListPinglunAdapter.setList(pinglunList);
                    } else {
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
                case 2:
                    // Undoes the increment so the next attempt asks for the same page; for
                    // example, if page 3 fails, limit goes back to 2 and the next load-more
                    // requests 3 again.
                    limit -= 1;
                    break;
            }
        }
    };

    @OnClick({R.id.pinglun, R.id.share, R.id.shoucang})
    public void onClick(View view) {
        // All three buttons need a logged-in user; without one, only a toast is shown and nothing
        // else runs.
        UserInfo loginUser = Utils.getLoginUser();
        if (loginUser == null) {
            ToastUtil.showToast("请先登录");
        } else {
            switch (view.getId()) {
                case R.id.pinglun:
                    Pinglun();
                    break;
                case R.id.share:
                    Share();
                    break;
                case R.id.shoucang:
                    Collection();
                    break;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the game details and the collect icon are fetched again each
        // time the fragment returns to the foreground.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("game_id", id);
        UserInfo loginUser = Utils.getLoginUser();
        if (loginUser != null) {
            // The token is added only when a user is logged in; otherwise the request carries just
            // game_id.
            map.put("token", loginUser.realmGet$token());
        }
        HttpCom.POST(qhandler, "https://app.gamecenter.example/app.php/Game/get_game_detail", map, false);
    }

    Handler qhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    appInfo = HttpUtils.DNSGameDel(msg.obj.toString());
                    if (appInfo != null) {
                        // A value of 1 shows the pressed collect icon and 2 the normal one; any
                        // other value leaves the icon as it is.
                        switch (appInfo.realmGet$Collection()) {
                            case 1:
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_pre);
                                break;
                            case 2:
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_nor);
                                break;
                        }
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    Handler vhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // After a successful post the whole list is reloaded from page 1 rather than
                    // the new comment being inserted locally; a failed post gives no feedback.
                    if (HttpUtils.DNSPiNGLUN(msg.obj.toString())) {
                        initAndReflsh();
                    }
                    break;
            }
        }
    };

    private void Pinglun() {
        final PingLunDialog pingLunDialog = new PingLunDialog(getActivity(), R.style.MillionDialogStyle);
        pingLunDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = pingLunDialog.edtCon.getText().toString();
                // Only an exactly empty string is rejected, and the dialog then stays open; text
                // made only of spaces is still sent.
                if (comment.equals("")) {
                    ToastUtil.showToast("请输入评论内容");
                } else {
                    pingLunDialog.dismiss();
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("comment", comment);
                    map.put("game_id", id);
                    // The login state is read again at submit time, because the dialog can stay
                    // open for a while after onClick checked it.
                    map.put("token", Utils.getLoginUser().realmGet$token());
                    HttpCom.POST(vhandler, "https://app.gamecenter.example/app.php/comment/add_comment", map, false);
                }
            }
        });
        pingLunDialog.show();
    }

    /**
     * On a parsed share reply, it opens ShareActivity with the ShareInfo as a Serializable extra
     * and "name" set to 2; a null parse shows a failure toast, and network failure is ignored.
     */
    Handler khandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ShareInfo shareInfo = HttpUtils.DNSShare(msg.obj.toString());
                    if (shareInfo != null) {
                        Intent intent = new Intent(getActivity(), ShareActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("shareInfo", shareInfo);
                        intent.putExtras(bundle);
                        intent.putExtra("name", 2);
                        getActivity().startActivity(intent);
                    } else {
                        ToastUtil.showToast("分享失败");
                    }
                    break;
            }
        }
    };

    private void Share() {
        UserInfo userInfo = Utils.getLoginUser();
        if (userInfo != null) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("game_id", "" + id);
            HttpCom.POST(khandler, "https://app.gamecenter.example/app.php/Game/get_share_info", map, false);
        } else {
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * After a successful toggle, the local flag and icon are flipped without fetching the details
     * again, so 1 becomes 2 (removed) and 2 becomes 1 (collected).
     */
    Handler xhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (HttpUtils.DNSShou(msg.obj.toString())) {
                        switch (appInfo.realmGet$Collection()) {
                            case 1:
                                appInfo.realmSet$Collection(2);
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_nor);
                                ToastUtil.showToast("取消了收藏");
                                break;
                            case 2:
                                appInfo.realmSet$Collection(1);
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_pre);
                                ToastUtil.showToast("已成功收藏");
                                break;
                        }
                    }
                    break;
            }
        }
    };

    private void Collection() {
        UserInfo userInfo = Utils.getLoginUser();
        if (userInfo != null) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("token", userInfo.realmGet$token());
            map.put("game_id", "" + id);
            // Nothing is sent until the detail request has filled appInfo, because the status to
            // request depends on its current value.
            if (appInfo != null) {
                // request the opposite of the current collection state
                switch (appInfo.realmGet$Collection()) {
                    case 1:
                        map.put("status", "2");
                        break;
                    case 2:
                        map.put("status", "1");
                        break;
                }
                // If Collection is neither 1 nor 2, the request still goes out, but with no status
                // field.
                HttpCom.POST(xhandler, "https://app.gamecenter.example/app.php/Game/collect_game", map, false);
            }
        } else {
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }
}
