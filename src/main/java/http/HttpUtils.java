/*
 * Sends requests to the app's server through xUtils and turns the JSON replies into beans, Realm
 * records and toasts. Three request methods post a body, which may be Base64-wrapped, or issue a
 * cached GET. They report back by sending a Message to the caller's Handler: what 1 carries the
 * reply string in obj, and what 2 marks a failure. The caller then passes that string to one of
 * the DNS parsers. Most parsers expect an object with status, msg and data keys, build a result
 * only when status is 1, and otherwise return null, false or 0. Several parsers also write the
 * login user or game details to Realm, clear the stored UserInfo, or show toasts, and DNSTopTu
 * clears and refills the static Toplist.
 */
package http;

import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.db.RealmHelper;
import com.velteto.bean.AboutUs;
import com.velteto.bean.AddressBean;
import com.velteto.bean.AppInfo;
import com.velteto.bean.BangbiBean;
import com.velteto.bean.GameFenleiBean;
import com.velteto.bean.GiftInfo;
import com.velteto.bean.H5Game;
import com.velteto.bean.InformationBean;
import com.velteto.bean.JiFenBean;
import com.velteto.bean.MyYaoqingBean;
import com.velteto.bean.PinglunBean;
import com.velteto.bean.SearchPager;
import com.velteto.bean.ShareInfo;
import com.velteto.bean.ShopBean;
import com.velteto.bean.ShopDetBean;
import com.velteto.bean.StartFuBean;
import com.velteto.bean.TopTu;
import com.velteto.bean.TypeInfo;
import com.velteto.bean.UserInfo;
import com.mc.developmentkit.bean.LinkAgeInfo;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;
import com.weldatra.paysdk.entity.SmallAccountEntity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 类描述：所有json数据的入口
 **/
public class HttpUtils {
	public static String result = null;
	public static ArrayList<SearchPager> SPlist = new ArrayList<SearchPager>();//新闻
	/**
	 * Filled by DNSTopTu and handed back as that method's result, so every caller of DNSTopTu
	 * holds this same list and sees it emptied and refilled by the next successful parse.
	 */
	public static ArrayList<TopTu> Toplist = new ArrayList<TopTu>();//顶部轮播图
	
	/**
	 * Posts requestData to url and reports to handler once the request ends: what 1 with the reply
	 * text in obj on success, what 2 with obj left null on a network error or a reply that cannot
	 * be decoded. The base64 flag applies to both directions: the request body is encoded and the
	 * reply is decoded.
	 */
	public static void POST(final Handler handler,String url, String requestData,final boolean base64){
		RequestParams params = new RequestParams(url);

			if (base64) {
				// Base64.DEFAULT wraps the output with line breaks every 76 characters and ends it
				// with a newline, so the server must accept wrapped Base64. The bytes come from
				// getBytes() with the platform default charset, while the reply below is decoded
				// as UTF-8.
				String str = Base64.encodeToString(requestData.getBytes(), Base64.DEFAULT);
				params.setBodyContent(str);
			} else {
				params.setBodyContent(requestData);
			}
		// A single Message is made per request and filled in by whichever callback runs, so the
		// handler can tell the outcome only from what.
		final Message msg = new Message();
		x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // what is set to 1 before decoding; the catch below overwrites it with 2 when
                // decoding fails, so the handler never receives what 1 without an obj.
                msg.what=1;
				try {
					if (base64) {
						// A reply that is not Base64 is caught below and sent as what 2.
						String str = new String(Base64.decode(result, Base64.DEFAULT), "utf-8");

						msg.obj=str;
						handler.sendMessage(msg);
					} else {
						msg.obj=result;
						handler.sendMessage(msg);
					}
				} catch (Exception e) {
					msg.what=2;
					handler.sendMessage(msg);
				}
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            	// obj is not set on this path, so handlers must check what before reading obj as a
            	// string.
            	msg.what=2;
				handler.sendMessage(msg);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String result) {
                return true;
            }

        });
	}
	/**
	 * Despite its name, this overload issues a GET. It sends game_name and limit as parameters and
	 * returns the raw reply text without Base64 handling.
	 */
	public static void POST(final Handler handler,String url,String pra,String limit){
		RequestParams params = new RequestParams(url);//走下面的get
        params.addBodyParameter("game_name", pra);
        params.addBodyParameter("limit", limit);
        // 1000 * 60 = 60000 ms, so cached replies for the same parameters stay usable for one
        // minute.
        params.setCacheMaxAge(1000 * 60);
        final Message msg = new Message();
        x.http().get(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                msg.what=1;
                msg.obj=result;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                msg.what=2;
				handler.sendMessage(msg);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public boolean onCache(String result) {
            	 // Unlike the POST overloads, a cached reply is delivered to the handler as what 1
            	 // with the cached text in obj.
            	 msg.what=1;
            	 msg.obj=result;
				 handler.sendMessage(msg);
                return true;
            }
        });
	}
	/**
	 * 请求但返回原值
	 * @param handler Handler
	 * @param url 请求地址
	 * @param requestData 请求数据
	 * @param base64 返回值是否需要Base64解码
	 */
	public static void POST1(final Handler handler,String url, String requestData,final boolean base64){
		// Unlike POST, the body goes out exactly as given; the base64 flag only decides whether
		// the reply is Base64-decoded before it is handed to the handler.
		RequestParams params = new RequestParams(url);
		params.setBodyContent(requestData);
		final Message msg = new Message();
		x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                msg.what=1;
				try {
					if (base64) {
						// The decoded bytes are read as UTF-8; a reply that is not valid Base64
						// throws and is reported as what 2 by the catch below.
						String str = new String(Base64.decode(result, Base64.DEFAULT), "utf-8");

						msg.obj=str;
						handler.sendMessage(msg);
					} else {
						msg.obj=result;
						handler.sendMessage(msg);
					}
				} catch (Exception e) {
					msg.what=2;
					handler.sendMessage(msg);
				}
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            	msg.what=2;
				handler.sendMessage(msg);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String result) {
                return true;
            }

        });
	}
	
	

	public static String getJson(){
		return result;
	}
	public static <E> ArrayList<E> DNS(String json){
		return null;
	}
	/**
	 * Parses a search reply into AppInfo items. On a status other than 1 it writes the server's
	 * msg into sResult and returns null. An empty data array still gives an empty list, so callers
	 * can tell "no hits" apart from "request refused".
	 */
	public static ArrayList<AppInfo> DNSSearchResult(String json,TextView sResult){
		ArrayList<AppInfo> gameInfos= new ArrayList<AppInfo>();
         try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			if (status==1) {
				// Each element must carry every key read below; one missing key throws
				// JSONException and the whole result becomes null, not a shorter list.
				JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i=0;i<jsonArray.length();i++) {
                   AppInfo gameInfo =new AppInfo();
                   JSONObject jsonObjecttmp = jsonArray.getJSONObject(i);
                   gameInfo.realmSet$id(jsonObjecttmp.getInt("id"));
                   gameInfo.realmSet$name(jsonObjecttmp.getString("game_name"));
                   // getInt coerces numbers and numeric strings, so a score of 4.5 or "4.5" is
                   // stored as 4.
                   gameInfo.realmSet$rating(jsonObjecttmp.getInt("game_score"));
                   gameInfo.realmSet$size(jsonObjecttmp.getString("game_size"));
                   gameInfo.realmSet$name(jsonObjecttmp.getString("game_name"));
                   gameInfo.realmSet$DownNum(jsonObjecttmp.getInt("dow_num"));
                   gameInfo.realmSet$packname(jsonObjecttmp.getString("pack_name"));
                   gameInfo.realmSet$iconurl(jsonObjecttmp.getString("icon"));
                   gameInfo.realmSet$discount(jsonObjecttmp.getString("discount"));
                   gameInfo.realmSet$fanli(jsonObjecttmp.getString("ratio"));
                    gameInfo.realmSet$features(jsonObjecttmp.getString("features"));
                    gameInfo.realmSet$recommend_status(jsonObjecttmp.getString("recommend_status"));
					gameInfo.realmSet$sdkversion(jsonObjecttmp.getInt("sdk_version"));
					 gameInfo.realmSet$type(jsonObjecttmp.getString("game_type_name"));
                   gameInfos.add(gameInfo);
				}
			}else {
				String msg =  jsonObject.getString("msg");
				// Touching a TextView is only allowed on the main thread, so this method must be
				// called there, for example from the Handler that received the POST message.
				sResult.setText(msg);
				gameInfos = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			gameInfos = null;
		}
	        
	return gameInfos;
		}
	
	
	
	
	
	
	
	
	/**
	 * Rebuilds the banner list from the data array. It stores game_id, title and two link fields
	 * per banner, and returns the shared Toplist, or null when parsing fails.
	 */
	public static ArrayList<TopTu> DNSTopTu(String json){
		ArrayList<TopTu> list = null;
		try {
			JSONObject jsonObject=new JSONObject(json);
			JSONArray jsonArray=jsonObject.getJSONArray("data");
			// The reply carries all the banners, so a new request does not repeat the old ones.
			Toplist.clear();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjectTmp = jsonArray.getJSONObject(i);
				TopTu topTu = new TopTu();
				topTu.gameId= jsonObjectTmp.getInt("game_id");
				// The reply's url key goes into guan and its data key into url; DNSTopTulist also
				// puts the data key into url.
				topTu.guan= jsonObjectTmp.getString("url");
				topTu.url= jsonObjectTmp.getString("data");
				topTu.title= jsonObjectTmp.getString("title");
				// Items are added to the shared static Toplist, which is returned as the result.
				Toplist.add(topTu);
			}
			// The caller receives Toplist itself, not a copy, so keeping the returned list and
			// calling DNSTopTu again changes what the caller holds.
			list=Toplist;
		} catch (JSONException e) {
			e.printStackTrace();
			// When a later element fails to parse, Toplist has already been cleared and partly
			// refilled even though null is returned.
			list=null;
		}
		return list;
	}
	/**
	 * Reads a single game from a bare object with no status wrapper. Any missing key makes the
	 * result null instead of a partly filled AppInfo.
	 */
	public static AppInfo DNSAppInfo(String json) {
		AppInfo gameInfo = new AppInfo();
		try {
			JSONObject jsonObjecttmp =  new JSONObject(json);
            gameInfo.realmSet$id(jsonObjecttmp.getInt("id"));
            gameInfo.realmSet$name(jsonObjecttmp.getString("game_name"));
            gameInfo.realmSet$rating(jsonObjecttmp.getInt("game_score"));
            gameInfo.realmSet$size(jsonObjecttmp.getString("game_size"));
            gameInfo.realmSet$name(jsonObjecttmp.getString("game_name"));
            gameInfo.realmSet$DownNum(jsonObjecttmp.getInt("dow_num"));
            gameInfo.realmSet$packname(jsonObjecttmp.getString("pack_name"));
            gameInfo.realmSet$iconurl(jsonObjecttmp.getString("icon"));
            gameInfo.realmSet$fanli(jsonObjecttmp.getString("ratio"));
            gameInfo.realmSet$recommend_status(jsonObjecttmp.getString("recommend_status"));
            gameInfo.realmSet$features(jsonObjecttmp.getString("features"));
            gameInfo.realmSet$sdkversion(jsonObjecttmp.getInt("sdk_version"));

		} catch (JSONException e) {
			e.printStackTrace();
			gameInfo=null;
		}

		return gameInfo;
	}

	/**
	 * Parses the home page reply. The data array holds the page categories, which are saved to
	 * Realm as TypeInfo records. The list array holds the featured games, which are returned as
	 * AppInfo items. The raw JSON is logged first.
	 */
	public static ArrayList<AppInfo> DNSFirstPager(String json) {
		Log.e("首页4个页面json",json);
		ArrayList<AppInfo> applist=new ArrayList<>();
		try {
			JSONObject jsonObject=new JSONObject(json);
			JSONArray typeArray;//4个页面分类
			typeArray=jsonObject.getJSONArray("data");
			for (int i =0; i <typeArray.length(); i++) {
				JSONObject jo=typeArray.getJSONObject(i);
				TypeInfo typeinfo = new TypeInfo();
				typeinfo.realmSet$id(jo.getInt("id"));
				typeinfo.realmSet$type(jo.getString("type_name"));
				// Each category is saved as soon as it is parsed, so if the list array fails
				// afterwards the categories stay stored while the method returns null.
				RealmHelper.updateModels(typeinfo);//先存到本地数据库
			}
			JSONArray listArray;//重点推荐游戏
			listArray=jsonObject.getJSONArray("list");
			for (int i = 0; i < listArray.length(); i++) {
				JSONObject jsonObject2 = listArray.getJSONObject(i);
				AppInfo  app=new AppInfo();
				app.realmSet$id(jsonObject2.getInt("id"));
				// role takes game_type_id and sanlei takes recommend_status as an int, so screens
				// can group games by type and recommendation without parsing strings.
				app.realmSet$role(jsonObject2.getInt("game_type_id"));
				app.realmSet$sanlei(jsonObject2.getInt("recommend_status"));
				app.realmSet$url(jsonObject2.getString("and_dow_address"));
				app.realmSet$iconurl(jsonObject2.getString("icon"));
				app.realmSet$size(jsonObject2.getString("game_size"));
				app.realmSet$TuUrl(jsonObject2.getString("cover"));
				app.realmSet$name(jsonObject2.getString("game_name"));
				app.realmSet$introduce(jsonObject2.getString("features"));
				app.realmSet$recommend_status(jsonObject.getString("recommend_status"));
				applist.add(app);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("解析首页4个页面异常",e.toString());
			applist = null;
		}
		return applist;
	}

	/**
	 * 获取用户信息
	 * @param json
	 * @return
	 */
	public static UserInfo DNSUser(String json) {
		// Refreshes the logged-in user from a status 1 reply and saves the result to Realm. Any
		// other status drops the stored UserInfo and returns null. Any exception, including a
		// missing key, also returns null but leaves the stored record as it was.
		UserInfo info  =null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			int status = jsonObject.getInt("status");

			if(status == 1){
				// Starting from Utils.getLoginUser() rather than a new UserInfo keeps fields this
				// reply does not carry, such as the token, as that object had them.
				info = Utils.getLoginUser();
				JSONObject data = jsonObject.getJSONObject("data");
				info.realmSet$balance(data.getString("balance"));
				info.realmSet$phone(data.getString("phone"));
				info.realmSet$tou(data.getString("head_img"));
				info.realmSet$sex(data.getInt("sex"));
				info.realmSet$account(data.getString("account"));
				info.realmSet$jifen(data.getString("point"));
				info.realmSet$nickname(data.getString("nickname"));
				info.realmSet$idcard(data.getString("idcard"));
				info.realmSet$age_status(data.getInt("age_status"));
				info.realmSet$real_name(data.getString("real_name"));

				//当前登录的账号是QQ登录的时候，昵称取QQ平台的用户名
				if (info.realmGet$account().indexOf("qq") != -1) {
					Platform qqzone = ShareSDK.getPlatform(QQ.NAME);
					PlatformDb platDB = qqzone.getDb();
					info.realmSet$nickname(platDB.getUserName());
				}

				RealmHelper.updateModels(info);
			}else{
				jsonObject.getString("msg");
				// A refused profile request is treated as a lost login, so the stored user record
				// is removed before returning null.
				RealmHelper.deleteRealmModelClass(UserInfo.class);
				info = null;
			}
		} catch (Exception e) {
			info = null;
		}

		return info;
	}

	/**
	 * Builds banner items that hold only the data key, stored in url. A status other than 1 passes
	 * msg to Utils.TS and returns null.
	 */
	public static ArrayList<TopTu> DNSTopTulist(String json) {
		ArrayList<TopTu> ToInfos= new ArrayList<>();
		try {
			JSONObject jsonObject=new JSONObject(json);
            int status =jsonObject.getInt("status");
            // msg is read before status is checked, so a reply without msg fails with
            // JSONException and returns null even when status is 1.
            String msg =jsonObject.getString("msg");
            if(status==1){
				JSONArray jsonArray=jsonObject.getJSONArray("data");
				for (int i=0;i<jsonArray.length();i++) {
					JSONObject jsonObjecttmp=jsonArray.getJSONObject(i);
					TopTu topTu=new TopTu();
					topTu.url= jsonObjecttmp.getString("data");
					ToInfos.add(topTu);
				}
			}else{
				Utils.TS(msg);
				ToInfos=null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToInfos=null;
		}
		return ToInfos;
	}
	/**
	 * 获取下载地址
	 * @param json
	 * @return
	 */
	public static String DNSdownUrl(String json) {
		String url=null;
		try {
			JSONObject jsonObject=new JSONObject(json);
            int status =jsonObject.getInt("status");
            if(status==1){
            	url = jsonObject.getString("data");
			}else{
				 String msg =  jsonObject.getString("msg");
					Utils.TS(msg);
					url=null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			url=null;
		}
		return url;
	}

	/**
	 * Parses a game list with the same per-game keys as the search parser, including
	 * game_type_name, but it reports a refused reply as a no_result toast instead of writing to a
	 * TextView.
	 */
	public static ArrayList<AppInfo> DNSGameList(String json){
		ArrayList<AppInfo> gameInfos= new ArrayList<AppInfo>();
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			if (status==1) {
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i=0;i<jsonArray.length();i++) {
					AppInfo gameInfo =new AppInfo();
					JSONObject jsonObjecttmp = jsonArray.getJSONObject(i);
					gameInfo.realmSet$id(jsonObjecttmp.getInt("id"));
					gameInfo.realmSet$name(jsonObjecttmp.getString("game_name"));
					gameInfo.realmSet$rating(jsonObjecttmp.getInt("game_score"));
					gameInfo.realmSet$size(jsonObjecttmp.getString("game_size"));
					gameInfo.realmSet$name(jsonObjecttmp.getString("game_name"));
					gameInfo.realmSet$DownNum(jsonObjecttmp.getInt("dow_num"));
					gameInfo.realmSet$packname(jsonObjecttmp.getString("pack_name"));
					gameInfo.realmSet$iconurl(jsonObjecttmp.getString("icon"));
					gameInfo.realmSet$fanli(jsonObjecttmp.getString("ratio"));
					gameInfo.realmSet$recommend_status(jsonObjecttmp.getString("recommend_status"));
					gameInfo.realmSet$features(jsonObjecttmp.getString("features"));
					gameInfo.realmSet$sdkversion(jsonObjecttmp.getInt("sdk_version"));
					gameInfo.realmSet$type(jsonObjecttmp.getString("game_type_name"));
					gameInfos.add(gameInfo);
				}
			}else {
				//结果为空
				ToastUtil.showToast(Utils.getContext().getString(R.string.no_result));
				gameInfos = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			gameInfos = null;
		}
		return gameInfos;
	}

	/**
	 * Same shape as DNSGameList, but it also reads discount and skips recommend_status and
	 * game_type_name. Replies for this list must carry discount, or every item is lost.
	 */
	public static ArrayList<AppInfo> DNSGameFenList(String json){
		ArrayList<AppInfo> gameInfos= new ArrayList<AppInfo>();
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			if (status==1) {
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i=0;i<jsonArray.length();i++) {
					AppInfo gameInfo =new AppInfo();
					JSONObject jsonObjecttmp = jsonArray.getJSONObject(i);
					gameInfo.realmSet$id(jsonObjecttmp.getInt("id"));
					gameInfo.realmSet$name(jsonObjecttmp.getString("game_name"));
					gameInfo.realmSet$rating(jsonObjecttmp.getInt("game_score"));
					gameInfo.realmSet$size(jsonObjecttmp.getString("game_size"));
					gameInfo.realmSet$name(jsonObjecttmp.getString("game_name"));
					gameInfo.realmSet$DownNum(jsonObjecttmp.getInt("dow_num"));
					gameInfo.realmSet$packname(jsonObjecttmp.getString("pack_name"));
					gameInfo.realmSet$iconurl(jsonObjecttmp.getString("icon"));
					gameInfo.realmSet$discount(jsonObjecttmp.getString("discount"));
					gameInfo.realmSet$fanli(jsonObjecttmp.getString("ratio"));
					gameInfo.realmSet$features(jsonObjecttmp.getString("features"));
					gameInfo.realmSet$sdkversion(jsonObjecttmp.getInt("sdk_version"));
					gameInfos.add(gameInfo);
				}
			}else {
				ToastUtil.showToast(Utils.getContext().getString(R.string.no_result));
				gameInfos = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			gameInfos = null;
		}
		return gameInfos;
	}
    /**
     * 折扣
     * @param json
     * @return
     */
	public static String DNSDis(String json) {
		return "";
	}

	/**
	 * Parses news items. create_time is passed through MCUtils.getDataYMD before storage, and
	 * cover is stored as the icon. A refused reply or parse error gives null.
	 */
	public static List<InformationBean> DNSInformation(String json) {
		List<InformationBean> informationBeen = new ArrayList<>();
		try {
			JSONObject jsonObject = new JSONObject(json);
			int status =jsonObject.getInt("status");
			if(status==1){
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObjecttmp = jsonArray.getJSONObject(i);
					InformationBean in = new InformationBean();
					in.id=jsonObjecttmp.getInt("id");
					in.title=jsonObjecttmp.getString("title");
					in.icon=jsonObjecttmp.getString("cover");
					in.time=MCUtils.getDataYMD(jsonObjecttmp.getString("create_time"));
					in.url=jsonObjecttmp.getString("url");
					in.introduce=jsonObjecttmp.getString("description");
					informationBeen.add(in);
				}
			}else{
				jsonObject.getString("msg");
				informationBeen = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			informationBeen = null;
		}
		return informationBeen;
	}

	/**
	 * Reads one shop item. good_type is read as an int into xushi, while price and number stay
	 * strings. Any other status or a missing key returns null.
	 */
	public static ShopDetBean DNSshopdet(String json) {
		ShopDetBean shopDetBean;
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			if(status==1){
				JSONObject jsonObjecttmp = jsonObject.getJSONObject("data");
				shopDetBean = new ShopDetBean();
				shopDetBean.icon = jsonObjecttmp.getString("cover");
				shopDetBean.name = jsonObjecttmp.getString("good_name");
				shopDetBean.jifen = jsonObjecttmp.getString("price");
				shopDetBean.xiangqing = jsonObjecttmp.getString("good_info");
				shopDetBean.shuliang = jsonObjecttmp.getString("number");
				shopDetBean.xushi = jsonObjecttmp.getInt("good_type");
			}else{
				jsonObject.getString("msg");
				shopDetBean = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			shopDetBean = null;
		}
		return shopDetBean;
	}
	
	/**
	 * Maps the about-page settings, such as app name, contact fields, group key and latest version
	 * with its download link, into an AboutUs. A refused reply passes msg to Utils.TS and returns
	 * null.
	 */
	public static AboutUs DNSAboutUs(String json) {
		AboutUs aboutUs = null;
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			if(status==1) {
				JSONObject jsonObjecttmp = jsonObject.getJSONObject("data");
				aboutUs = new AboutUs();
				aboutUs.realmSet$iconUrl(jsonObjecttmp.getString("about_ico"));
				aboutUs.realmSet$appname(jsonObjecttmp.getString("app_name"));
				aboutUs.realmSet$gongzhonghao(jsonObjecttmp.getString("weixin"));
				aboutUs.realmSet$guanwang(jsonObjecttmp.getString("network"));
				aboutUs.realmSet$kefuQQ(jsonObjecttmp.getString("qq"));
				aboutUs.realmSet$qq(jsonObjecttmp.getString("qq1"));
				aboutUs.realmSet$kefuWx(jsonObjecttmp.getString("wx"));
				aboutUs.realmSet$wanjiaqun(jsonObjecttmp.getString("qq_group"));
				aboutUs.realmSet$wanjiaqunkey(jsonObjecttmp.getString("qq_group_key"));
				aboutUs.realmSet$version_name(jsonObjecttmp.getString("version_name"));
				aboutUs.realmSet$version_hao(jsonObjecttmp.getString("version"));
				aboutUs.realmSet$versionUrl(jsonObjecttmp.getString("app_download"));
			}else{
				String msg = jsonObject.getString("msg");
				Utils.TS(msg);
				aboutUs = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			aboutUs = null;
		}
		return aboutUs;
	}
	
	/**
	 * Returns the integer code that the server puts in msg, for failures as well as success. On
	 * status 1 it also saves the new account, nickname, token and sex to Realm. A non-numeric msg
	 * or any missing key ends in 0.
	 */
	public static int DNSRegister(String json) {
		int code=0;
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			// The code is parsed before status is checked. For example, msg "1001" with status 0
			// returns 1001, while msg "success" throws NumberFormatException and returns 0.
			code = Integer.parseInt(jsonObject.getString("msg"));
			if(status==1){
				JSONObject jsonObject2 = jsonObject.getJSONObject("data");
				UserInfo info = new UserInfo();
				info.realmSet$account(jsonObject2.getString("account"));
				info.realmSet$nickname(jsonObject2.getString("nickname"));
				info.realmSet$token(jsonObject2.getString("token"));
				info.realmSet$sex(jsonObject2.getInt("sex"));
				// Each saved login uses id 1, the same fixed key that DNSLogin, DNSThirdLogin and
				// DNSGengxin set.
				info.realmSet$id(1);
				// Registration saves through updateModelsSync, while the login parsers use
				// updateModels.
				RealmHelper.updateModelsSync(info);
			}
		} catch (Exception e) {
			e.printStackTrace();
			code=0;
		}
		return code;
	}
	
	/**
	 * Lists per-game bound balances as name and balance pairs. A refused reply toasts the server
	 * msg and returns null.
	 */
	public static List<BangbiBean> DNSBBJL(String json){
		List<BangbiBean> informationBeen = new ArrayList<>();
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			if (status==1) {
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i=0;i<jsonArray.length();i++) {
					JSONObject jsonObjecttmp = jsonArray.getJSONObject(i);
					BangbiBean in = new BangbiBean();
					in.name=jsonObjecttmp.getString("game_name");
					in.yue=jsonObjecttmp.getString("bind_balance");
					informationBeen.add(in);
				}
			}else {
				String msg = jsonObject.getString("msg");
				ToastUtil.showToast(msg);
				informationBeen = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			informationBeen = null;
		}
		return informationBeen;
	}
	
	/**
	 * Parses point-earning records with name, create_time and point. Any status other than 1
	 * returns null after reading msg, so a reply without msg also throws and gives null.
	 */
	public static List<JiFenBean> DNSJfHq(String json){
		List<JiFenBean> informationBeen = new ArrayList<>();
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			if (status==1) {
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i=0;i<jsonArray.length();i++) {
					JSONObject jsonObjecttmp = jsonArray.getJSONObject(i);
					//name time jifen
					JiFenBean in = new JiFenBean();
					in.name=jsonObjecttmp.getString("name");
					in.time=jsonObjecttmp.getString("create_time");
					in.jifen=jsonObjecttmp.getString("point");
					informationBeen.add(in);
				}
			}else {
				jsonObject.getString("msg");
				informationBeen = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			informationBeen = null;
		}
		return informationBeen;
	}
	
	/**
	 * Parses point-spending records, which add quantity, goods type and record id to the fields
	 * read by DNSJfHq. This method uses good_name for the name and pay_amount for the points.
	 */
	public static List<JiFenBean> DNSJfSy(String json){
		List<JiFenBean> informationBeen = new ArrayList<>();
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			if (status==1) {
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i=0;i<jsonArray.length();i++) {
					JSONObject jsonObjecttmp = jsonArray.getJSONObject(i);
					JiFenBean in = new JiFenBean();
					in.name=jsonObjecttmp.getString("good_name");
					in.time=jsonObjecttmp.getString("create_time");
					in.jifen=jsonObjecttmp.getString("pay_amount");
					in.shu=jsonObjecttmp.getString("number");
					in.type=jsonObjecttmp.getString("good_type");
					in.id=jsonObjecttmp.getInt("id");
					informationBeen.add(in);
				}
			}else {
				jsonObject.getString("msg");
				informationBeen = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			informationBeen = null;
		}
		return informationBeen;
	}
	
	/**
	 * Parses a game list that carries only the fields read here; discount, package name and SDK
	 * version stay unset on these items.
	 */
	public static ArrayList<AppInfo> DNSSC(String json){
		ArrayList<AppInfo> gameInfos= new ArrayList<AppInfo>();
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			if (status==1) {
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i=0;i<jsonArray.length();i++) {
					AppInfo gameInfo =new AppInfo();
					JSONObject jsonObjecttmp = jsonArray.getJSONObject(i);
					gameInfo.realmSet$id(jsonObjecttmp.getInt("id"));
					gameInfo.realmSet$name(jsonObjecttmp.getString("game_name"));
					gameInfo.realmSet$rating(jsonObjecttmp.getInt("game_score"));
					gameInfo.realmSet$size(jsonObjecttmp.getString("game_size"));
					gameInfo.realmSet$iconurl(jsonObjecttmp.getString("icon"));
					gameInfo.realmSet$features(jsonObjecttmp.getString("features"));
					gameInfo.realmSet$DownNum(jsonObjecttmp.getInt("dow_num"));
					gameInfo.realmSet$type(jsonObjecttmp.getString("game_type_name"));
					gameInfos.add(gameInfo);
				}
			}else {
				jsonObject.getString("msg");
				gameInfos = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			gameInfos = null;
		}
		return gameInfos;
	}
	
	/**
	 * Parses one game's comments and writes the count into pinglun on the main thread. The count
	 * is the number of parsed items: three comments give "共3条评论". A refused reply leaves pinglun
	 * unchanged and returns null.
	 */
	public static List<PinglunBean> DNSMyPinglun(String json,TextView pinglun){
		List<PinglunBean> informationBeen = new ArrayList<>();
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			if (status==1) {
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i=0;i<jsonArray.length();i++) {
					JSONObject jsonObjecttmp = jsonArray.getJSONObject(i);
					PinglunBean in = new PinglunBean();
					in.name=jsonObjecttmp.getString("nickname");
					in.time=jsonObjecttmp.getString("create_time");
					in.icon=jsonObjecttmp.getString("head_img");
					in.conte=jsonObjecttmp.getString("comment");
					informationBeen.add(in);
				}
				pinglun.setText("共"+informationBeen.size()+"条评论");
			}else {
				jsonObject.getString("msg");
				informationBeen = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			informationBeen = null;
		}
		return informationBeen;
	}
	
	/**
	 * Parses invite records, each with the invited account, its time and the coins awarded.
	 * Failure returns null.
	 */
	public static List<MyYaoqingBean> DNSMyYaoqing(String json){
		List<MyYaoqingBean> informationBeen = new ArrayList<>();
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			if (status==1) {
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i=0;i<jsonArray.length();i++) {
					JSONObject jsonObjecttmp = jsonArray.getJSONObject(i);
					MyYaoqingBean in = new MyYaoqingBean();
					//account account time time qian qian
					in.account=jsonObjecttmp.getString("user_account");
					in.time=jsonObjecttmp.getString("create_time");
					in.qian=jsonObjecttmp.getString("award_coin");
					informationBeen.add(in);
				}
			}else {
				String msg = jsonObject.getString("");
				ToastUtil.showToast(msg);
				RealmHelper.deleteRealmModelClass(UserInfo.class);//  清除本地登录信息
				informationBeen = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			informationBeen = null;
		}
		return informationBeen;
	}
	/**
	 * Expects a bare top-level JSON array instead of the status wrapper, so a reply shaped like
	 * the other endpoints fails with JSONException and returns null.
	 */
	public static List<JiFenBean> DNSDHJL(String json){
		List<JiFenBean> informationBeen = new ArrayList<>();
		try {
			JSONArray jsonArray =  new JSONArray(json);
			for (int i=0;i<jsonArray.length();i++) {
				JSONObject jsonObjecttmp = jsonArray.getJSONObject(i);
				JiFenBean in = new JiFenBean();
				in.jifen=jsonObjecttmp.getString("title");
				in.time=jsonObjecttmp.getString("cover_id");
				in.name=jsonObjecttmp.getString("cover_id");
				in.shu=jsonObjecttmp.getString("cover_id");
				informationBeen.add(in);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			informationBeen = null;
		}
		return informationBeen;
	}

	/**
	 * Parses the user's saved addresses; city is stored in shiqu and id as an int. A refused reply
	 * or a missing key returns null.
	 */
	public static List<AddressBean> DNSAddress(String json) {
		List<AddressBean> informationBeen = new ArrayList<>();
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			if(status==1){
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObjecttmp = jsonArray.getJSONObject(i);
					AddressBean addressBean =new AddressBean();
					addressBean.phone=jsonObjecttmp.getString("phone");
					addressBean.address=jsonObjecttmp.getString("address");
					addressBean.name=jsonObjecttmp.getString("name");
					addressBean.shiqu=jsonObjecttmp.getString("city");
					addressBean.id=jsonObjecttmp.getInt("id");
					informationBeen.add(addressBean);
				}
			}else{
				jsonObject.getString("msg");
				informationBeen = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			informationBeen = null;
		}
		return informationBeen;
	}
	
	/**
	 * Returns true only for status 1. msg is read before the check, so a reply without msg returns
	 * false even when status is 1.
	 */
	public static boolean DNSSaveAddress(String json) {
		boolean isSave=false;
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			jsonObject.getString("msg");
			if(status==1){
				isSave=true;
			}else{
				isSave=false;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			isSave=false;
		}
		return isSave;
	}
	
	
	/**
	 * Parses a game's gift packs. getString turns a numeric novice_num such as 2 into "2". msg
	 * must be present, and any other status returns null.
	 */
	public static List<GiftInfo> DNSGiftList(String json) {
		List<GiftInfo> informationBeen = new ArrayList<>();
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			jsonObject.getString("msg");
			if(status==1){
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObjecttmp = jsonArray.getJSONObject(i);
	//				{"id":2,"giftbag_name":"禮包名字","icon":"a20170723173227597aa124ede520627f","desribe":"禮包介紹","novice_num":2,"m_num":2}
					GiftInfo in = new GiftInfo();
					in.gift_id=jsonObjecttmp.getInt("id");
					in.giftbag_name=jsonObjecttmp.getString("giftbag_name");
					in.icon=jsonObjecttmp.getString("icon");
					in.jieshao=jsonObjecttmp.getString("desribe");
					in.num=jsonObjecttmp.getString("novice_num");
					informationBeen.add(in);
				}
			}else{
				informationBeen = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			informationBeen = null;
		}
		return informationBeen;
	}
	
	/**
	 * Parses the gift tab, where each item stands for a game. id holds game_id, giftbag_name holds
	 * the game name, and jieshao holds the gift name, a different field layout from DNSGiftList.
	 */
	public static List<GiftInfo> DNSFragmentGiftList(String json) {
		List<GiftInfo> informationBeen = new ArrayList<>();
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			if(status==1){
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObjecttmp = jsonArray.getJSONObject(i);
					GiftInfo in = new GiftInfo();
					in.id=jsonObjecttmp.getInt("game_id");
					in.giftbag_name=jsonObjecttmp.getString("game_name");
					in.icon=jsonObjecttmp.getString("icon");
					in.num=jsonObjecttmp.getString("num");
					in.jieshao= jsonObjecttmp.getString("giftbag_name");//礼包名字
					informationBeen.add(in);
				}
			}else{
				jsonObject.getString("msg");
				informationBeen = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			informationBeen = null;
		}
		return informationBeen;
	}
	/**
	 * Parses game categories with their icon and game count. A refused reply shows the no_result
	 * toast and returns null.
	 */
	public static List<GameFenleiBean> DNSfenlei(String json) {
		List<GameFenleiBean> informationBeen = new ArrayList<>();
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			if(status==1){
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObjecttmp = jsonArray.getJSONObject(i);
					GameFenleiBean in = new GameFenleiBean();
					in.id=jsonObjecttmp.getInt("id");
					in.num=jsonObjecttmp.getInt("game_num");
					in.name=jsonObjecttmp.getString("type_name");
					in.icon=jsonObjecttmp.getString("icon");
					informationBeen.add(in);
				}
			}else{
				//结果为空
				ToastUtil.showToast(Utils.getContext().getString(R.string.no_result));
				informationBeen = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			informationBeen = null;
		}
		return informationBeen;
	}

	/**
	 * Parses upcoming server openings into AppInfo. id comes from game_id, time from start_time
	 * and kaifu from server_name, so these items carry no size, score or download count.
	 */
	public static ArrayList<AppInfo> DNSJiJiang(String json){
		ArrayList<AppInfo> gameInfos= new ArrayList<AppInfo>();
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			if (status==1) {
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i=0;i<jsonArray.length();i++) {
					AppInfo gameInfo =new AppInfo();
					JSONObject jsonObjecttmp = jsonArray.getJSONObject(i);
					gameInfo.realmSet$id(jsonObjecttmp.getInt("game_id"));
					gameInfo.realmSet$iconurl(jsonObjecttmp.getString("icon"));
					gameInfo.realmSet$name(jsonObjecttmp.getString("game_name"));
					gameInfo.realmSet$time(jsonObjecttmp.getString("start_time"));
					gameInfo.realmSet$kaifu(jsonObjecttmp.getString("server_name"));
					gameInfo.realmSet$packname(jsonObjecttmp.getString("pack_name"));
					gameInfo.realmSet$sdkversion(jsonObjecttmp.getInt("sdk_version"));
					gameInfos.add(gameInfo);
				}
			}else {
				jsonObject.getString("msg");
				gameInfos = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			gameInfos = null;
		}
		return gameInfos;
	}
	
	/**
	 * Parses a game's server openings into time and server name pairs. msg must be present, and
	 * any other status returns null.
	 */
	public static ArrayList<StartFuBean> DNSQUfu(String json){
		ArrayList<StartFuBean> gameInfos= new ArrayList<StartFuBean>();
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			jsonObject.getString("msg");
			if (status==1) {
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i=0;i<jsonArray.length();i++) {
					StartFuBean gameInfo =new StartFuBean();
					JSONObject jsonObjecttmp = jsonArray.getJSONObject(i);
					gameInfo.time= jsonObjecttmp.getString("start_time");
					gameInfo.qu= jsonObjecttmp.getString("server_name");
					gameInfos.add(gameInfo);
				}
			}else {
				gameInfos = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			gameInfos = null;
		}
		return gameInfos;
	}
	
	/**
	 * Parses comments without touching any view, unlike DNSMyPinglun, so this method can run off
	 * the main thread.
	 */
	public static ArrayList<PinglunBean> DNSPinglun(String json){
		ArrayList<PinglunBean> gameInfos= new ArrayList<PinglunBean>();
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			jsonObject.getString("msg");
			if (status==1) {
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i=0;i<jsonArray.length();i++) {
					PinglunBean gameInfo =new PinglunBean();
					JSONObject jsonObjecttmp = jsonArray.getJSONObject(i);
					gameInfo.icon= jsonObjecttmp.getString("head_img");
					gameInfo.name= jsonObjecttmp.getString("nickname");
					gameInfo.conte= jsonObjecttmp.getString("comment");
					gameInfo.time= jsonObjecttmp.getString("create_time");
					gameInfos.add(gameInfo);
				}
			}else {
				gameInfos = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			gameInfos = null;
		}
		return gameInfos;
	}
	/**
	 * Parses the discount game list; each item carries discount and package name but no ratio or
	 * type.
	 */
	public static ArrayList<AppInfo> DNSZheKou(String json){
		ArrayList<AppInfo> gameInfos= new ArrayList<AppInfo>();
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			if (status==1) {
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i=0;i<jsonArray.length();i++) {
					AppInfo gameInfo =new AppInfo();
					JSONObject jsonObjecttmp = jsonArray.getJSONObject(i);
					gameInfo.realmSet$id(jsonObjecttmp.getInt("id"));
					gameInfo.realmSet$name(jsonObjecttmp.getString("game_name"));
					gameInfo.realmSet$iconurl(jsonObjecttmp.getString("icon"));
					gameInfo.realmSet$DownNum(jsonObjecttmp.getInt("dow_num"));
					gameInfo.realmSet$rating(jsonObjecttmp.getInt("game_score"));
					gameInfo.realmSet$packname(jsonObjecttmp.getString("pack_name"));
					gameInfo.realmSet$size(jsonObjecttmp.getString("game_size"));
					gameInfo.realmSet$features(jsonObjecttmp.getString("features"));
					gameInfo.realmSet$discount(jsonObjecttmp.getString("discount"));
					gameInfos.add(gameInfo);
				}
			}else {
				jsonObject.getString("msg");
				gameInfos = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			gameInfos = null;
		}
		return gameInfos;
	}
//	{"status":1,"msg":"success","data":"9.0","category":"message"}
public static Double DNSDiscount(String json){
	// Starts at the default 10.0 and keeps it on any failure. getDouble accepts a string, so data
	// "9.0" gives 9.0, while data "abc" throws JSONException and returns 10.0. A refused reply
	// also toasts its msg.
	Double discount = 10.0;
	try {
		JSONObject jsonObject =  new JSONObject(json);
		int status = jsonObject.getInt("status");
		if(status==1){
			discount = jsonObject.getDouble("data");
		}else{
			String msg = jsonObject.getString("msg");
			ToastUtil.showToast(msg);
			discount = 10.0;//默认值
		}
	} catch (JSONException e) {
		e.printStackTrace();
		discount = 10.0;//默认值
	}
	return discount ;
}
	/**
	 * Lists the games a payment can target. Each id comes from game_id, and each name is the
	 * game_name passed through Utils.getJieQu. The info variable is reassigned for each element,
	 * so every list entry is a separate object.
	 */
	public static List<LinkAgeInfo> DNSGameCanPay(String json){
		LinkAgeInfo info = null;
		List<LinkAgeInfo> games = new ArrayList<>();
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			jsonObject.getString("msg");
			if(status==1){
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i = 0; i<jsonArray.length(); i++) {
					JSONObject jsonObjectTmp = jsonArray.getJSONObject(i);
					info = new LinkAgeInfo();
					info.id= jsonObjectTmp.getInt("game_id");
					String game_name = jsonObjectTmp.getString("game_name");
					info.name = Utils.getJieQu(game_name);
					games.add(info);
				}
			}else{
				games=null;
			}

		} catch (JSONException e) {
			e.printStackTrace();
			games=null;
		}
		return games;
	}
	/**
	 * Returns true unless the reply is refused or cannot be parsed. Success shows a pending-review
	 * toast, while refusal toasts msg and removes the stored user record.
	 */
	public static boolean DNSPiNGLUN(String json){
		boolean piglunFlag=true;
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			String msg =  jsonObject.getString("msg");
			if(status==1){
				ToastUtil.showToast("提交成功等待审核");
			}else{
				ToastUtil.showToast(msg);
				RealmHelper.deleteRealmModelClass(UserInfo.class);// 清除本地登录信息
				piglunFlag=false;
			}
		} catch (JSONException e) {
			piglunFlag=false;
			e.printStackTrace();
		}
		return piglunFlag;
	}
	/**
	 * Returns the code carried in msg, just like DNSRegister. On status 1 it also saves account,
	 * nickname, avatar, balance and token under id 1. Any exception, including a non-numeric msg,
	 * returns 0.
	 */
	public static int DNSLogin(String json){
		int code=0;
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			code = Integer.parseInt(jsonObject.getString("msg"));
			if(status==1){
				UserInfo info = new UserInfo();
				JSONObject jsonObject2 = jsonObject.getJSONObject("data");
				info.realmSet$account(jsonObject2.getString("account"));
				info.realmSet$nickname(jsonObject2.getString("nickname"));
				info.realmSet$tou(jsonObject2.getString("head_img"));
				info.realmSet$balance(jsonObject2.getString("balance"));
				info.realmSet$token(jsonObject2.getString("token"));
				info.realmSet$id(1);
				RealmHelper.updateModels(info);
			}
		} catch (Exception e) {
			e.printStackTrace();
			code=0;
		}
		return code;
	}

	/**第三方登录*/
	public static int DNSThirdLogin(String json){
		// Returns status itself, not a msg code: status 1 saves the user, status 2 returns 2
		// unchanged, and an exception returns 0. The user fields sit at the top level of the
		// reply, not under data.
		int status=0;
		try {
			JSONObject jsonObject = new JSONObject(json);
			status = jsonObject.getInt("status");
			if(status==1){
				UserInfo info = new UserInfo();
				info.realmSet$account(jsonObject.getString("account"));
				info.realmSet$nickname(jsonObject.getString("nickname"));
				info.realmSet$tou(jsonObject.getString("head_img"));
				info.realmSet$balance(jsonObject.getString("balance"));
				info.realmSet$token(jsonObject.getString("token"));
				info.realmSet$id(1);
				RealmHelper.updateModels(info);
			}
		} catch (Exception e) {
			e.printStackTrace();
			status=0;
		}
		return status;
	}


	/**
	 * The server msg is toasted for every parsed reply, whether or not it succeeded. The result is
	 * false when status is not 1 or the JSON is malformed.
	 */
	public static boolean DNSForget(String json){
		boolean forgetFlag=true;
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			String msg =  jsonObject.getString("msg");
			ToastUtil.showToast(msg);
			if(status!=1) {
				forgetFlag=false;
			}
		} catch (JSONException e) {
			forgetFlag=false;
			e.printStackTrace();
		}
		return forgetFlag;
	}
	
	/**
	 * Toasts msg for every parsed reply. On status 1 it copies the returned profile into the login
	 * user and saves it under id 1. An exception, including one thrown while reading data, returns
	 * false.
	 */
	public static boolean DNSGengxin(String json){
		boolean updated=true;
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			String msg =  jsonObject.getString("msg");
			ToastUtil.showToast(msg);
			if(status==1){
				UserInfo userInfo=Utils.getLoginUser();
				JSONObject jsonObject2 = jsonObject.getJSONObject("data");
				userInfo.realmSet$account(jsonObject2.getString("account"));
				userInfo.realmSet$nickname(jsonObject2.getString("nickname"));
				userInfo.realmSet$tou(jsonObject2.getString("head_img"));
				userInfo.realmSet$balance(jsonObject2.getString("balance"));
				userInfo.realmSet$phone(jsonObject2.getString("phone"));
				userInfo.realmSet$sex(jsonObject2.getInt("sex"));
				userInfo.realmSet$id(1);
				RealmHelper.updateModels(userInfo);
			}else{
				updated=false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			updated=false;
		}
		return updated;
	}
	
	/**
	 * Builds the game detail page model. It starts from the stored AppInfo with the same id when
	 * one exists, overwrites the fields the reply carries, replaces its screenshots and saves it
	 * back. A refused reply shows no_result and returns null.
	 */
	public static AppInfo DNSGameDel(String json) {
		Log.e("游戏详情页面json",json);
		AppInfo  app=null;
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			if(status==1){
				JSONObject  jsonObject2 = jsonObject.getJSONObject("data");
				//先取本地已保存的数据，没有则新建
				Realm realm = null;
				try {
					// copyFromRealm gives a detached copy, which stays usable after the finally
					// block closes the Realm instance; a managed object would be invalid after the
					// close.
					realm = Realm.getDefaultInstance();
					AppInfo tmpinfo = realm.where(AppInfo.class).equalTo("id", jsonObject2.getInt("id")).findFirst();
					if (tmpinfo != null) {
						app  = realm.copyFromRealm(tmpinfo);
					}else {
						app = new AppInfo();
					}
				} finally {
					if (realm != null) {
						realm.close();
					}
				}
				app.realmSet$name(jsonObject2.getString("game_name"));
				app.realmSet$iconurl(jsonObject2.getString("icon"));
				app.realmSet$DownNum(jsonObject2.getInt("dow_num"));
				// The id is set on both paths, so a newly created AppInfo gets the reply's id
				// before it is saved.
				app.realmSet$id(jsonObject2.getInt("id"));
				app.realmSet$Collection(jsonObject2.getInt("is_collect"));
				app.realmSet$size(jsonObject2.getString("game_size"));
				app.realmSet$introduce(jsonObject2.getString("introduction"));
				app.realmSet$features(jsonObject2.getString("features"));
				app.realmSet$fanli(jsonObject2.getString("ratio"));
				app.realmSet$discount(jsonObject2.getString("discount"));
				app.realmSet$rating(jsonObject2.getInt("game_score"));
				app.realmSet$sdkversion(jsonObject2.getInt("sdk_version"));
				app.realmSet$type(jsonObject2.getString("game_type_name"));
				JSONArray jsonArray =jsonObject2.getJSONArray("screenshot");
				// The reply carries the whole list, so the cached copy's screenshots are replaced.
				app.realmGet$jietu().clear();
				for (int i = 0; i < jsonArray.length(); i++) {
					app.realmGet$jietu().add(jsonArray.getString(i));
				}
				RealmHelper.updateModels(app);
			}else{
				ToastUtil.showToast(Utils.getContext().getString(R.string.no_result));
				app=null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			app=null;
		}
		return app;
	}

	/**
	 * Returns true with a success toast on status 1. Otherwise it toasts msg, removes the stored
	 * user record and returns false, so callers must treat false as a logout.
	 */
	public static boolean DNSChagePass(String json){
		boolean changePassFlag=true;
		try {
			JSONObject jsonObject =  new JSONObject(json);

			int status = jsonObject.getInt("status");
			if(status==1){
				ToastUtil.showToast("修改成功");
			}else{
				String msg =  jsonObject.getString("msg");
				ToastUtil.showToast(msg);
				RealmHelper.deleteRealmModelClass(UserInfo.class);// 清除本地登录信息
				changePassFlag=false;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			changePassFlag=false;
		}
		return changePassFlag;
	}
	
	/**
	 * Starts from true and only a refused reply or a parse error turns it false. The refused path
	 * also toasts msg and removes the stored user record.
	 */
	public static boolean DNSShou(String json){
		boolean success=true;
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			if(status!=1){
				String msg =  jsonObject.getString("msg");
				ToastUtil.showToast(msg);
				RealmHelper.deleteRealmModelClass(UserInfo.class);// 清除本地登录信息
				success=false;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			success=false;
		}
		return success;
	}
	
	/**
	 * Returns the gift code string from data on status 1, or null otherwise. A refused reply
	 * toasts msg, while malformed JSON returns null silently.
	 */
	public static  String DNSLingQu(String json) {
		String giftbag = null;
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			if(status==1){
				giftbag = jsonObject.getString("data");
			}else{
				String msg =  jsonObject.getString("msg");
				ToastUtil.showToast(msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return giftbag;
	}
	
	/**
	 * On status 1 it marks the login user with age_status 2 and saves it, so the change shows
	 * before the next DNSUser refresh. Any exception, including a missing login user, returns
	 * false.
	 */
	public static boolean DNSYanZheng(String json){
		boolean verified=false;
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			if(status==1){
				verified=true;
				ToastUtil.showToast("提交成功");
				UserInfo loginUser =Utils.getLoginUser();
				loginUser.realmSet$age_status(2);
				RealmHelper.updateModels(loginUser);
			}else{
				// The refused branch shows the data key, not msg, as the toast text.
				String msg =  jsonObject.getString("data");
				ToastUtil.showToast(msg);
			}
		} catch (Exception e) {
			verified=false;
		}
		return verified;
	}
	
	/**
	 * Parses the user's claimed gift records together with their codes. Numeric times arrive as
	 * their decimal text through getString. A parse error is logged under its own tag before null
	 * is returned.
	 */
	public static List<GiftInfo> DNSGiftJL(String json){
		List<GiftInfo> informationBeen = new ArrayList<>();
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			jsonObject.getString("msg");
			if (status==1) {
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i=0;i<jsonArray.length();i++) {
					JSONObject jsonObjecttmp = jsonArray.getJSONObject(i);
	//				{"gift_name":"111111","icon":"a20170723163841795371bfab71440a44","start_time":1499588100,"end_time":1499631300,"novice":"asdgfdgfd","game_name":"游戏名字"}
					GiftInfo in = new GiftInfo();
					in.giftbag_name= jsonObjecttmp.getString("gift_name");
					in.game_name= jsonObjecttmp.getString("game_name");
					in.icon= jsonObjecttmp.getString("icon");
					in.start_time= jsonObjecttmp.getString("start_time");
					in.end_time= jsonObjecttmp.getString("end_time");
					in.jihuoma= jsonObjecttmp.getString("novice");
					in.gift_id= jsonObjecttmp.getInt("gift_id");
					informationBeen.add(in);
				}
			}else{
				informationBeen = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("解析礼包记录异常",e.toString());
			informationBeen = null;
		}
		return informationBeen;
	}
	
	/**
	 * Parses the shop's goods list with id, name, cover and price. msg must be present, and any
	 * other status returns null.
	 */
	public static List<ShopBean> DNSShopList(String json){
		List<ShopBean> informationBeen = new ArrayList<>();
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			jsonObject.getString("msg");
			if(status==1){
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObjecttmp = jsonArray.getJSONObject(i);
					ShopBean in =new ShopBean();
					in.id=jsonObjecttmp.getInt("id");
					in.name=jsonObjecttmp.getString("good_name");
					in.icon=jsonObjecttmp.getString("cover");
					in.price=jsonObjecttmp.getString("price");
					informationBeen.add(in);
				}
			}else{
				informationBeen = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			informationBeen = null;
		}
		return informationBeen;
	}
	
	/**
	 * Reads the single default address object from data, with the same fields as DNSAddress. A
	 * refused reply or a missing key returns null.
	 */
	public static AddressBean DNSDefAddress(String json){
		AddressBean addressBean = null;
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			if(status==1){
				JSONObject jsonObjecttmp = jsonObject.getJSONObject("data");
				addressBean =new AddressBean();
				addressBean.phone = jsonObjecttmp.getString("phone");
				addressBean.address = jsonObjecttmp.getString("address");
				addressBean.name = jsonObjecttmp.getString("name");
				addressBean.shiqu = jsonObjecttmp.getString("city");
				addressBean.id = jsonObjecttmp.getInt("id");
			}else{
				jsonObject.getString("msg");
				addressBean = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			addressBean = null;
		}
		return addressBean;
	}
	
	/**
	 * Only a refused reply or malformed JSON gives false; the refused path also toasts msg.
	 */
	public static boolean DNSBuyshop(String json){
		boolean success=true;
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			if(status==1) {
			}else{
				String msg =  jsonObject.getString("msg");
				ToastUtil.showToast(msg);
				success=false;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			success=false;
		}
		return success;
	}
	
	/**
	 * Builds the share content (title, icon, text and link) from data. Any other status or a
	 * missing key returns null.
	 */
	public static ShareInfo DNSShare(String json) {
		ShareInfo mShareData = null;
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			if (status==1) {
				JSONObject jsonObjecttmp = jsonObject.getJSONObject("data");
				mShareData=new ShareInfo();	
				mShareData.title=jsonObjecttmp.getString("title");
				mShareData.logoUrl = jsonObjecttmp.getString("icon");
				mShareData.text = jsonObjecttmp.getString("content");
				mShareData.shareUrl = jsonObjecttmp.getString("url");
			}else {
				jsonObject.getString("msg");
				mShareData=null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			mShareData=null;
		}
		return mShareData;
	}

	/**
	 * Reads the launch url of an H5 game. A refused reply toasts the raw status number, so status
	 * 0 shows "后台返回状态值0", and returns null.
	 */
	public static H5Game DNSH5GameUrl(String json) {
		H5Game h5Game;
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			if (status == 1) {
				JSONObject jsonObjecttmp = jsonObject.getJSONObject("data");
				h5Game=new H5Game();
				h5Game.url = jsonObjecttmp.getString("url");
			}else {
				ToastUtil.showToast("后台返回状态值"+status);
				h5Game = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			h5Game=null;
		}
		return h5Game;
	}







	/**
	 * 小号列表解析
	 * @param json
	 * @return
	 */
	public static List<SmallAccountEntity> DNSSmallAccount(String json) {
		// optString returns an empty string for a missing key instead of throwing, so an
		// incomplete entry still becomes a SmallAccountEntity with blank fields. Only the status,
		// msg and data keys are mandatory.
		Log.e("小号列表",json);
		List<SmallAccountEntity> informationBeen = new ArrayList<>();
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			jsonObject.getString("msg");
			if(status==1){
				JSONArray listSmallAccount = jsonObject.getJSONArray("data");
				for (int i = 0; i < listSmallAccount.length(); i++) {
					JSONObject jsonObjecttmp = (JSONObject) listSmallAccount.get(i);
					SmallAccountEntity in = new SmallAccountEntity();
					in.setSmallAccount(jsonObjecttmp.optString("account"));
					in.setSmallUserAccount(jsonObjecttmp.optString("user_account"));
					in.setSmallUserId(jsonObjecttmp.optString("user_id"));
					in.setGame_id(jsonObjecttmp.optString("game_id"));
					informationBeen.add(in);
				}
			}else{
				informationBeen = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			informationBeen = null;
		}
		return informationBeen;
	}


	/**
	 * Parses the reply to adding a sub-account the same way as DNSSmallAccount, but without
	 * game_id, so entries from this method leave the game id unset.
	 */
	public static List<SmallAccountEntity> DNSAddSmall(String json) {
		Log.e("增加小号",json);
		List<SmallAccountEntity> informationBeen = new ArrayList<>();
		try {
			JSONObject jsonObject =  new JSONObject(json);
			int status = jsonObject.getInt("status");
			jsonObject.getString("msg");
			if(status==1){
				JSONArray listSmallAccount = jsonObject.getJSONArray("data");
				for (int i = 0; i < listSmallAccount.length(); i++) {
					JSONObject jsonObjecttmp = (JSONObject) listSmallAccount.get(i);
					SmallAccountEntity in = new SmallAccountEntity();
					in.setSmallAccount(jsonObjecttmp.optString("account"));
					in.setSmallUserAccount(jsonObjecttmp.optString("user_account"));
					in.setSmallUserId(jsonObjecttmp.optString("user_id"));
					informationBeen.add(in);
				}
			}else{
				informationBeen = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			informationBeen = null;
		}
		return informationBeen;
	}
}
