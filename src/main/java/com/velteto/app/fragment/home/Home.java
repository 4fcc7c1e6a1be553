/*
 * Builds a home screen with a banner carousel, three game lists and a set of shortcut buttons,
 * under a title bar whose background fades in as the scroll view moves. onCreateView reuses one
 * inflated root, wires the views to shared click listeners, then sends four POST requests. Each
 * response comes back to its own Handler, which parses it, hands the data to the matching adapter
 * and resizes that list. The list fields those handlers fill are the same lists the item click
 * listeners index into. Between onResume and onPause the fragment is registered with
 * DownloadManager and keeps a badge with the number of downloads in progress.
 */
package com.velteto.app.fragment.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.activity.MainActivity;
import com.velteto.app.activity.four.ChongActivity;
import com.velteto.app.activity.four.ClassificationActivit;
import com.velteto.app.activity.four.DiscountZoneActivity;
import com.velteto.app.activity.four.DownloadActivity;
import com.velteto.app.activity.four.GameDetActivity;
import com.velteto.app.activity.four.H5GameActivity;
import com.velteto.app.activity.four.LoginActivity;
import com.velteto.app.activity.four.MyShareActivity;
import com.velteto.app.activity.four.RankingActivity;
import com.velteto.app.activity.four.SearchActivity;
import com.velteto.app.activity.four.StartServerActivity;
import com.velteto.app.adapter.HomeGameAdapter;
import com.velteto.app.manager.DownloadManager;
import com.velteto.app.manager.DownloadnumObserver;
import com.velteto.app.view.NotifyingScrollView;
import com.velteto.bean.AppInfo;
import com.velteto.bean.TopTu;
import com.mc.developmentkit.callback.FlashViewListener;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.FlashView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Home extends Fragment implements DownloadnumObserver {
	private ListView listView_Hot;
	private ListView listView_New;
	private ListView listView_Boutique;
	// 大导航
	private RelativeLayout relativeLayout_hot;
	private RelativeLayout relativeLayout_new;
	private RelativeLayout relativeLayout_boutique;
	private HomeGameAdapter homeGameAdapter_hot;
	private HomeGameAdapter homeGameAdapter_jp;
	private HomeGameAdapter homeGameAdapter_new;
	private List<AppInfo> listGameInfos_hot;
	private List<AppInfo> listGameInfos_jp;
	private List<AppInfo> listGameInfos_new;
	private List<TopTu> topTuInfos;
	private FlashView flashView;
	private ImageView imageView_MyInfo;
	// 邀请
	private ImageView yaoqing;
	// 折扣
	private ImageView zhekou;
	// H5
	private ImageView h5game;
	// 标题
	private RelativeLayout top_bar;
	private RelativeLayout title;
	private TextView textView_Seach;
	private ImageView title_download;
	private ImageView tou1;
	private LinearLayout linnearLayout_chongzhi;
	private LinearLayout linnearLayout_fenlei;
	private LinearLayout linnearLayout_ph;
	private LinearLayout linnearLayout_kaifu;

	/**
	 * Static, so each call to initViews overwrites it with the newest view, and other code can
	 * reach the badge through the class without a fragment reference.
	 */
	public static TextView downloading_count;

	// 滑动设置透明
	private Drawable actionBarbackgroundDrawable;
	FlashViewListener flashViewListener = new FlashViewListener() {

		@Override
		public void onClick(int position) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), GameDetActivity.class);
			intent.putExtra("id", String.valueOf(topTuInfos.get(position).gameId));
			startActivity(intent);
		}
	};
	private NotifyingScrollView scrollView;
	private NotifyingScrollView.OnScrollChangedListener onScrollChangedListener = new NotifyingScrollView.OnScrollChangedListener() {
		public void OnScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
			final int headerHeight = top_bar.getHeight();
			// The scroll offset is clamped to the range 0 to the top bar height before dividing.
			// For example, with a 200 px bar, t = 50 gives 0.25 and alpha 63, and any t of 200 or
			// more gives the full 255. A negative overscroll value becomes 0.
			final float ratio = (float) Math.min(Math.max(t, 0), headerHeight) / headerHeight;
			int newAlpha = (int) (ratio * 255);
			actionBarbackgroundDrawable.setAlpha(newAlpha);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 保留单例
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_home, null);
		}
		// The root is inflated only once and reused on later calls, so it must be taken out of the
		// parent it was attached to last time. Otherwise adding it to a new container would throw,
		// because a view can have only one parent.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		tou1 = (ImageView) rootView.findViewById(R.id.tou1);
		Utils.initActionBarPosition(getActivity(), tou1);
		// Each onCreateView call runs initViews again, creating new adapters and reattaching every
		// listener. The banner request and all three list requests are also sent again.
		initViews(rootView);
		initLunBo();
		initList(1);
		initList(2);
		initList(3);
		return rootView;
	}

	private View rootView;

	private void initViews(View v) {

		listView_Hot = (ListView) v.findViewById(R.id.listView_hot);
		listView_New = (ListView) v.findViewById(R.id.listView_New);
		listView_Boutique = (ListView) v.findViewById(R.id.listView_jingpin);
		homeGameAdapter_hot = new HomeGameAdapter(getActivity());
		listView_Hot.setAdapter(homeGameAdapter_hot);
		homeGameAdapter_new = new HomeGameAdapter(getActivity());
		listView_New.setAdapter(homeGameAdapter_new);
		homeGameAdapter_jp = new HomeGameAdapter(getActivity());
		listView_Boutique.setAdapter(homeGameAdapter_jp);
		// These heights are computed when the adapters have just been created and no response has
		// arrived yet. Each list handler recomputes its list's height after it sets data.
		Utils.setListViewHeightBasedOnChildren(listView_Hot);
		Utils.setListViewHeightBasedOnChildren(listView_New);
		Utils.setListViewHeightBasedOnChildren(listView_Boutique);
		// 标题部分和滑动控制
		scrollView = (NotifyingScrollView) v.findViewById(R.id.scrollView_home);
		title = (RelativeLayout) v.findViewById(R.id.title);
		top_bar = (RelativeLayout) v.findViewById(R.id.top_bar);
		// The title starts fully transparent at the top of the page. onScrollChangedListener
		// raises the alpha of this same drawable as the view scrolls.
		actionBarbackgroundDrawable = getResources().getDrawable(R.color.zi_lan);
		actionBarbackgroundDrawable.setAlpha(0);
		title.setBackgroundDrawable(actionBarbackgroundDrawable);
		downloading_count = (TextView) v.findViewById(R.id.downloading_count);

		// 顶部轮图
		flashView = (FlashView) v.findViewById(R.id.flash_view);
		// 个人中心
		imageView_MyInfo = (ImageView) v.findViewById(R.id.my_info);
		// 邀请好友
		yaoqing = (ImageView) v.findViewById(R.id.yaoqing);
		// 打折专区
		zhekou = (ImageView) v.findViewById(R.id.zhekou);
		h5game = (ImageView) v.findViewById(R.id.h5game);
		// 标题上的控件
		// 搜索
		textView_Seach = (TextView) v.findViewById(R.id.search_text);
		// 下载
		title_download = (ImageView) v.findViewById(R.id.title_download);
		// 充值
		linnearLayout_chongzhi = (LinearLayout) v.findViewById(R.id.chongzhi);
		// 分类
		linnearLayout_fenlei = (LinearLayout) v.findViewById(R.id.center_fenlei);
		// 排行
		linnearLayout_ph = (LinearLayout) v.findViewById(R.id.center_pai_hang);
		// 开服表
		linnearLayout_kaifu = (LinearLayout) v.findViewById(R.id.center_kai_fu);
		// 推荐
		relativeLayout_hot = (RelativeLayout) v.findViewById(R.id.relativeLayout_to_hot);
		relativeLayout_new = (RelativeLayout) v.findViewById(R.id.relativeLayout_to_jinpin);
		relativeLayout_boutique = (RelativeLayout) v.findViewById(R.id.relativeLayout_to_yuijian);
		// Each list gets its own item listener, because each listener reads from a different data
		// field.
		listView_Boutique.setOnItemClickListener(onItemClickListener_jp);
		listView_New.setOnItemClickListener(onItemClickListener_new);
		listView_Hot.setOnItemClickListener(onItemClickListener_hot);
		relativeLayout_boutique.setOnClickListener(onClickListener);
		relativeLayout_new.setOnClickListener(onClickListener);
		relativeLayout_hot.setOnClickListener(onClickListener);
		yaoqing.setOnClickListener(onClickListener);
		zhekou.setOnClickListener(onClickListener);

		// 设置为非焦点
		listView_Hot.setFocusable(false);
		listView_Boutique.setFocusable(false);
		listView_New.setFocusable(false);
		flashView.setOnPageClickListener(flashViewListener);
		scrollView.setOnScrollChangedListener(onScrollChangedListener);
		imageView_MyInfo.setOnClickListener(onClickListener);
		title_download.setOnClickListener(onClickListener);
		textView_Seach.setOnClickListener(onClickListener);
		linnearLayout_chongzhi.setOnClickListener(onClickListener);
		linnearLayout_fenlei.setOnClickListener(onClickListener);
		linnearLayout_ph.setOnClickListener(onClickListener);
		linnearLayout_kaifu.setOnClickListener(onClickListener);
		h5game.setOnClickListener(onClickListener);
	}

	// 按钮点击事件
	View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			// The intent is preset to RankingActivity. Only the three recommend-section cases use
			// it, each with a type extra. The other cases build new intents, and center_pai_hang
			// opens RankingActivity with no type extra.
			intent.setClass(getActivity(), RankingActivity.class);
			switch (v.getId()) {
			// 推荐
			case R.id.relativeLayout_to_jinpin:
				// relativeLayout_to_jinpin sends type 1, relativeLayout_to_hot sends type 2, and
				// relativeLayout_to_yuijian sends type 3.
				intent.putExtra("type", 1);
				startActivity(intent);
				break;
			case R.id.relativeLayout_to_hot:
				intent.putExtra("type", 2);
				startActivity(intent);
				break;
			case R.id.relativeLayout_to_yuijian:
				intent.putExtra("type", 3);
				startActivity(intent);
				break;
			// 个人中心
			case R.id.my_info:
				// This cast assumes the host activity is a MainActivity. The click switches to
				// another tab by checking rb_mcenter instead of starting an activity.
				MainActivity activity = (MainActivity) getActivity();
				activity.rb_mcenter.setChecked(true);
				break;
			// 邀请
			case R.id.yaoqing:
				// Invitations require a signed-in user. With no user, the click opens
				// LoginActivity instead, and the recharge button below follows the same rule.
				if (Utils.getLoginUser() == null) {
					startActivity(new Intent(getActivity(), LoginActivity.class));
				} else {
					startActivity(new Intent(getActivity(), MyShareActivity.class));
				}
				break;
			// 折扣
			case R.id.zhekou:
				startActivity(new Intent(getActivity(), DiscountZoneActivity.class));
				break;
			case R.id.h5game:
				startActivity(new Intent(getActivity(), H5GameActivity.class));
				break;
			// 顶部分类
			case R.id.title_download:
				startActivity(new Intent(getActivity(), DownloadActivity.class));
				break;
			case R.id.search_text:
				startActivity(new Intent(getActivity(), SearchActivity.class));
				break;
			case R.id.center_fenlei:
				startActivity(new Intent(getActivity(), ClassificationActivit.class));
				break;
			case R.id.center_pai_hang:
				startActivity(new Intent(getActivity(), RankingActivity.class));
				break;
			case R.id.center_kai_fu:
				startActivity(new Intent(getActivity(), StartServerActivity.class));
				break;
			case R.id.chongzhi:
				if (Utils.getLoginUser() == null) {
					startActivity(new Intent(getActivity(), LoginActivity.class));
				} else {
					startActivity(new Intent(getActivity(), ChongActivity.class));
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 初始化列表（数据请求）
	 * 
	 * @param type
	 *            1(精品游戏)2(最热游戏)3（最新游戏）
	 */
	private void initList(int type) {

		// 调用http
		Map<String, String> map = new HashMap<String, String>();
		// The type travels as a decimal string in "recommend", and "version" is always "1". All
		// three types post to the same endpoint.
		map.put("recommend", type + "");
		map.put("version", "1");
		// 准备好参数
		switch (type) {
		// The type selects which Handler gets the response: 1 goes to jpHandler, 2 to hotHandler
		// and 3 to newHandler. Any other value builds the map but sends nothing.
		case 1:
			// 精品
			HttpCom.POST(jpHandler, "https://app.games.example/app.php/game/get_game_rank_lists", map, false);
			break;
		case 2:
			HttpCom.POST(hotHandler, "https://app.games.example/app.php/game/get_game_rank_lists", map, false);
			// 最热
			break;
		case 3:
			HttpCom.POST(newHandler, "https://app.games.example/app.php/game/get_game_rank_lists", map, false);
			// 最新
			break;

		default:
			break;
		}

	}

	/**
	 * 最热
	 */
	Handler hotHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// Only what == 1 is handled, with the response text in msg.obj. Any other code leaves
			// the list and its adapter as they were.
			case 1:
				List<AppInfo> list = HttpUtils.DNSGameList(msg.obj.toString());
				// A null parse result keeps the previous data. On success, the field and the
				// adapter get the same list, so onItemClickListener_hot positions match the rows
				// on screen.
				if (list != null) {
					listGameInfos_hot = list;
					homeGameAdapter_hot.setData(listGameInfos_hot);
					homeGameAdapter_hot.notifyDataSetChanged();
					// Recomputes the height now that the rows exist, replacing the size set in
					// initViews.
					MCUtils.calculateListViewHeight(listView_Hot);
				}
				break;
			default:
				break;
			}
		}
	};
	/**
	 * 精品
	 */
	Handler jpHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				List<AppInfo> list = HttpUtils.DNSGameList(msg.obj.toString());
				// Same flow as hotHandler, but it fills listGameInfos_jp and the list shown in
				// listView_Boutique.
				if (list != null) {
					listGameInfos_jp = list;
					homeGameAdapter_jp.setData(listGameInfos_jp);
					homeGameAdapter_jp.notifyDataSetChanged();
					MCUtils.calculateListViewHeight(listView_Boutique);
				}
				break;
			default:
				break;
			}
		}
	};
	/**
	 * 最新
	 */
	Handler newHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				// 把数据转为列表
				List<AppInfo> list = HttpUtils.DNSGameList(msg.obj.toString());
				// Same flow as hotHandler, but it fills listGameInfos_new and listView_New.
				if (list != null) {
					listGameInfos_new = list;
					// 有数据的时候
					homeGameAdapter_new.setData(listGameInfos_new);
					homeGameAdapter_new.notifyDataSetChanged();
					MCUtils.calculateListViewHeight(listView_New);
				}

				break;
			default:
				break;
			}
		}
	};

	private void initLunBo() {
		Map<String, String> map = new HashMap<String, String>();
		// The banner request sends an empty parameter map. Its response is handled by handler
		// below.
		HttpCom.POST(handler, "https://app.games.example/app.php/Adv/get_banners", map, false);

	}

	// 获取广告信息

	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// 有数据的时候
				topTuInfos = HttpUtils.DNSTopTu(msg.obj.toString());

				if (topTuInfos != null) {
					ArrayList<String> imageUrls = new ArrayList<String>();
					// One URL per banner, in order. For example, three banners give three URLs, so
					// page 2 maps back to topTuInfos.get(2).gameId in flashViewListener.
					for (int i = 0; i < topTuInfos.size(); i++) {
						imageUrls.add(topTuInfos.get(i).url);
					}
					// An empty banner list leaves the carousel's current images in place, but
					// setEffect still runs whenever the parsed list is non-null.
					if (imageUrls.size() > 0) {
						flashView.setImageUris(imageUrls);
					}
					flashView.setEffect(2);
				} else {

					Log.e("当前没有轮播图广告", "true");
				}

				break;
			// Code 2 shows a network-error toast and leaves the carousel unchanged.
			case 2:
				// 访问不到的时候
				ToastUtil.showToast("网络异常");
				break;
			default:
				break;
			}
		}
	};
	/**
	 * 点击事件 item
	 */
	// 最热
	AdapterView.OnItemClickListener onItemClickListener_hot = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent = new Intent();
			// The position indexes the same list that hotHandler gave the adapter. The id is
			// turned into a string by concatenating it with an empty string before it goes into
			// the extra.
			intent.putExtra("id", "" + listGameInfos_hot.get(position).realmGet$id());
			intent.setClass(getActivity(), GameDetActivity.class);
			startActivity(intent);
		}
	};
	// 最新
	AdapterView.OnItemClickListener onItemClickListener_new = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent = new Intent();
			intent.putExtra("id", "" + listGameInfos_new.get(position).realmGet$id());
			intent.setClass(getActivity(), GameDetActivity.class);
			startActivity(intent);
		}
	};
	// 精品推荐
	AdapterView.OnItemClickListener onItemClickListener_jp = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent = new Intent();
			intent.putExtra("id", "" + listGameInfos_jp.get(position).realmGet$id());
			intent.setClass(getActivity(), GameDetActivity.class);
			startActivity(intent);
		}
	};

	/**
	 * 生命周期
	 */

	@Override
	public void onResume() {
		// The fragment registers first and then reads the current state, so the badge is correct
		// right away instead of waiting for the next count change. For example, two downloading
		// apps give a visible badge showing "2".
		DownloadManager.getInstance().addnumObserver(this);
		List<AppInfo> downloadingAppList = DownloadManager.getDownloadingAppList();

		if (downloadingAppList != null && downloadingAppList.size() != 0) {
			downloading_count.setVisibility(View.VISIBLE);
			downloading_count.setText("" + downloadingAppList.size());
		} else {
			downloading_count.setVisibility(View.GONE);
			downloading_count.setText("");
		}
		// The start() and State() calls on each adapter are matched by delete() in onPause.
		if (homeGameAdapter_hot != null) {
			homeGameAdapter_hot.start();
			homeGameAdapter_hot.State();
		}
		if (homeGameAdapter_new != null) {
			homeGameAdapter_new.start();
			homeGameAdapter_new.State();
		}
		if (homeGameAdapter_jp != null) {
			homeGameAdapter_jp.start();
			homeGameAdapter_jp.State();
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		// Removes the registration made in onResume, so onDownloadnumChanged is only expected
		// while the fragment is resumed.
		DownloadManager.getInstance().deletenumObserver(this);
		if (homeGameAdapter_jp != null) {
			homeGameAdapter_jp.delete();
		}
		if (homeGameAdapter_new != null) {
			homeGameAdapter_new.delete();
		}
		if (homeGameAdapter_hot != null) {
			homeGameAdapter_hot.delete();
		}
		super.onPause();
	}

	@Override
	public void onDownloadnumChanged(int count) {

		// A count of zero hides the badge but leaves its old text in place. onResume, by contrast,
		// also clears the text.
		if (count == 0) {
			downloading_count.setVisibility(View.GONE);
		} else {

			downloading_count.setVisibility(View.VISIBLE);
			downloading_count.setText("" + count);
		}

	}

}
