/*
 * Shows one points-shop item and lets the user pick a quantity and redeem it for points. onCreate
 * sends the item id from the intent to the server, and handler fills the views and stores the
 * parsed item in currentShop. jian and jia then recompute quantity and total cost from it, and
 * duihuan opens an address popup or a dialog depending on the item type. onResume fetches the
 * logged-in user's available points each time the screen shows, and a background Realm read adds
 * the support contact line.
 */
package com.velteto.app.activity.four;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.manager.TitleManger;
import com.velteto.app.view.DuihuanDialog;
import com.velteto.app.view.PopupWindow_address;
import com.velteto.bean.AboutUs;
import com.velteto.bean.ShopDetBean;
import com.velteto.bean.UserInfo;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import io.realm.Realm;

import java.util.HashMap;

public class ShopDetActivity extends FragmentActivity implements View.OnClickListener {

	@BindView(R.id.tou1)
	ImageView tou1;
	@BindView(R.id.back)
	RelativeLayout back;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.icon)
	ImageView icon;
	@BindView(R.id.shopjifen)
	TextView shopjifen;
	@BindView(R.id.shop_det)
	TextView shopDet;
	@BindView(R.id.scrollview)
	ScrollView scrollview;
	@BindView(R.id.duihuan)
	TextView duihuan;
	@BindView(R.id.jian)
	TextView jian;
	@BindView(R.id.shu)
	TextView shu;
	@BindView(R.id.jia)
	TextView jia;
	@BindView(R.id.zhuce)
	TextView zhuce;
	@BindView(R.id.denglu)
	TextView denglu;
	@BindView(R.id.shangcheng)
	TextView shangcheng;
	@BindView(R.id.kefu)
	TextView kefu;
	@BindView(R.id.guize)
	TextView guize;
	@BindView(R.id.keyongjifen)
	TextView keyongjifen;
	@BindView(R.id.shuliang)
	TextView shuliang;
	@BindView(R.id.zi_duihuan)
	TextView ziDuihuan;
	private TitleManger insetance;
	private String shopId;
	private PopupWindow_address popupWindow_address;
	/**
	 * Null until the item response is parsed; the click cases for redeem and quantity buttons
	 * check it before calling those methods.
	 */
	protected ShopDetBean currentShop;

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					// what 1 carries the response body; a null parse leaves every view as it was.
					currentShop = HttpUtils.DNSshopdet(msg.obj.toString());
					if (currentShop != null) {
						Utils.Fill(icon, currentShop.icon);
						shuliang.setText("库存：" + currentShop.shuliang);
						// Starts as the unit price; jian and jia later overwrite it with unit
						// price times quantity, and duihuan sends that text as the total.
						shopjifen.setText(currentShop.jifen);
						insetance.setTitle(currentShop.name);
						shopDet.setText(currentShop.xiangqing);
					}
					break;
				case 2:
					Utils.TS("网络异常");
					break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_det);
		ButterKnife.bind(this);
		Utils.initActionBarPosition(this, tou1);
		shopId = getIntent().getStringExtra("id");
		insetance = TitleManger.getInsetance();
		insetance.setContext(this);
		insetance.setBack();
		HashMap<String, String> map = new HashMap<>();
		map.put("id", shopId);
		HttpCom.POST(handler, "https://app.gamecenter.example/app.php/PointShop/get_data", map, false);
		// Takes whatever rules text HttpCom.guize holds at this moment; it is not refreshed later.
		guize.setText(HttpCom.guize);
		// Reads the AboutUs row with id 2 off the main thread; copyFromRealm detaches it, so it
		// can still be used in onPostExecute after the Realm is closed. No matching row returns
		// null and the contact line stays unchanged.
		Utils.executeAsync(new AsyncTask<Object, Object, AboutUs>() {
			@Override
			protected AboutUs doInBackground(Object... objects) {
				Realm realm = Realm.getDefaultInstance();
				try {
					AboutUs about = realm.where(AboutUs.class).equalTo("id", 2).findFirst();
					if (about == null) {
						return null;
					}
					return realm.copyFromRealm(about);
				} finally {
					realm.close();
				}
			}

			@Override
			protected void onPostExecute(AboutUs aboutUs) {
				super.onPostExecute(aboutUs);
				if (aboutUs != null) {
					kefu.setText("如有疑问请联系在线客服" + aboutUs.realmGet$kefuQQ());
				}
			}
		});
	}

	/**
	 * Lowers the quantity shown in shu by one and shows unit price times the new quantity, e.g.
	 * unit 50 and quantity 3 give quantity 2 and total 100; dropping to 0 is refused with a toast,
	 * so the lowest is 1.
	 */
	public void jian() {
		final String input = shu.getText().toString();
		final Integer zhi = Integer.valueOf(input);
		final Integer ji = Integer.valueOf(currentShop.jifen);
		int i = zhi - 1;
		if (i == 0) {
			Utils.TS("至少兑换一件");
		} else {
			shopjifen.setText("" + ji * i);
			shu.setText("" + i);
		}
	}

	/**
	 * Raises the quantity by one and shows the new total, e.g. unit 50 and quantity 2 give
	 * quantity 3 and total 150. An item with xushi 2 cannot go above 1, and reaching 100 is
	 * refused, so the highest is 99.
	 */
	public void jia() {
		final String input = shu.getText().toString();
		final String jifen = shopjifen.getText().toString();
		final Integer zhi = Integer.valueOf(input);
		final Integer ji = Integer.valueOf(currentShop.jifen);
		int i = zhi + 1;
			if (currentShop != null && currentShop.xushi == 2 && i > 1) {
				ToastUtil.showToast("虚拟物品一次兑换一个");
			} else {
				if (i == 100) {
					Utils.TS("每次最多兑换99件");
				} else {
					shopjifen.setText("" + ji * i);
					shu.setText("" + i);
				}
			}
	}

	/**
	 * Registered through ButterKnife for the listed views; the register and login buttons first
	 * check for a logged-in user.
	 */
	@OnClick({R.id.shangcheng, R.id.zhuce, R.id.denglu, R.id.duihuan, R.id.jian, R.id.jia,
			R.id.zi_duihuan})
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.shangcheng:
				finish();
				break;
			case R.id.zhuce:
				UserInfo loginUser = Utils.getLoginUser();
				if (loginUser != null) {
					ToastUtil.showToast("退出登录后注册");
				} else {
					startActivity(new Intent(this, RegisterActivity.class));
				}
				break;
			case R.id.denglu:
				UserInfo userInfo = Utils.getLoginUser();
				if (userInfo != null) {
					ToastUtil.showToast("您已经登陆过了");
				} else {
					startActivity(new Intent(this, LoginActivity.class));
				}
				break;
			case R.id.duihuan:
				if (currentShop != null) {
					duihuan();
				}
				break;
			case R.id.jian:
				if (currentShop != null) {
					jian();
				}
				break;
			case R.id.jia:
				if (currentShop != null) {
					jia();
				}
				break;
			case R.id.zi_duihuan:
				// Scrolls to the bottom of the page, where the redeem controls are laid out.
				scrollview.fullScroll(ScrollView.FOCUS_DOWN);
				break;
		}
	}

	/**
	 * Requires a logged-in user. Item type xushi 1 opens the address popup anchored at the bottom
	 * of the view sxc, and type 2 opens DuihuanDialog; both receive the item id, the chosen
	 * quantity and the total-points text. A stock of "0" blocks both, and any other type does
	 * nothing.
	 */
	public void duihuan() {
		final UserInfo user = Utils.getLoginUser();
		if (user == null) {
			Utils.TS("请先登录后兑换");
		} else {
			if (currentShop != null) {
				switch (currentShop.xushi) {
					case 1:
						if (currentShop.shuliang.equals("0")) {
							ToastUtil.showToast("库存不足");
						} else {
							final String input = shu.getText().toString();
							final Integer zhi = Integer.valueOf(input);
							final String jf = shopjifen.getText().toString();
							popupWindow_address = new PopupWindow_address(this, shopId, zhi, jf);
							popupWindow_address.showAtLocation((View) findViewById(R.id.sxc), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
									0, 0);
						}
						break;
					case 2:
						if (currentShop.shuliang.equals("0")) {
							ToastUtil.showToast("库存不足");
						} else {
							final String input = shu.getText().toString();
							final Integer zhi = Integer.valueOf(input);
							final String jf = shopjifen.getText().toString();
							DuihuanDialog duihuanDialog = new DuihuanDialog(this, R.style.MillionDialogStyle
									, shopId, zhi, jf);
							duihuanDialog.show();
						}
						break;
				}
			}
		}
	}

	/**
	 * Runs on every return to the screen, so the points label updates after login or a redemption;
	 * an existing address popup is told to fetch its address again.
	 */
	@Override
	public void onResume() {
		super.onResume();
		final UserInfo loginUser = Utils.getLoginUser();
		if (loginUser != null) {
			HashMap<String, String> map = new HashMap<>();
			map.put("token",loginUser.realmGet$token());
			HttpCom.POST(nhandler, "https://app.gamecenter.example/app.php/user/get_user_info", map, false);
		} else {
			keyongjifen.setText("可用积分：----");
		}
		if (popupWindow_address != null) {
			popupWindow_address.getAddress();
		}
	}

	Handler nhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only what 1 is handled, so a failed request leaves the points label as it was.
			switch (msg.what) {
				case 1:
					UserInfo user = HttpUtils.DNSUser(msg.obj.toString());
					if (user != null) {
						keyongjifen.setText("可用积分：" + user.realmGet$jifen());
					} else {
						keyongjifen.setText("可用积分：----");
					}
					break;
			}
		}
	};

	/**
	 * Resolves an HTML image source name to a drawable resource in package "org.xutils" and sizes
	 * it to its intrinsic bounds. A name that is not found yields id 0, for which getDrawable
	 * throws Resources.NotFoundException.
	 */
	private static class ResouroceImageGetter implements Html.ImageGetter {

		private final Context context;

		public ResouroceImageGetter(Context context) {
			this.context = context;
		}

		@Override
		public Drawable getDrawable(String source) {

			final int resId = context.getResources().getIdentifier(source, "drawable", "org.xutils");

			final Drawable drawable = context.getResources().getDrawable(resId);

			drawable.setBounds(0, 0,
					drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());

			return drawable;
		}
	}
}
