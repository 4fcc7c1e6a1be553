/*
 * Static helpers used across the app: toasts and a Context from xUtils' Application, Realm reads
 * for the logged-in user and a single settings row, status-bar and dp sizing, game-name trimming,
 * account and phone checks, clipboard copying, APK install and launch, download URL requests, size
 * and speed formatting, and version comparison. The only shared state is lastBytes and lastTime,
 * which getSpent carries from one call to the next.
 */
package com.velteto.Tools;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.mc.developmentkit.utils.MCUtils;
import com.velteto.app.db.RealmHelper;
import com.velteto.bean.SettingInfo;
import com.velteto.bean.UserInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.xutils.x;

import http.HttpCom;

/**
 * 常用工具
 */
public class Utils {

    /**
     * Byte count and time of the previous getSpent call; being static, they are shared by every
     * caller, so the speed means something only while one download is reporting.
     */
    private static long lastBytes;
    private static long lastTime;

    private Utils() {
    }

    public static void TS(String s) {
        Toast.makeText(x.app(), s, Toast.LENGTH_SHORT).show();
    }

    public static Context getContext() {
        return x.app();
    }

    /**
     * 当前登录用户（脱离数据库的副本），未登录返回 null
     */
    public static UserInfo getLoginUser() {
        return RealmHelper.getRealmModelFirstSync(UserInfo.class);
    }

    /**
     * 设置（id 为 1 的一行），第一次读取时创建，默认全部打开
     */
    public static SettingInfo getSettingBean() {
        SettingInfo setting = RealmHelper.getRealmModelEqualToSync(SettingInfo.class, "id", 1);
        // Only this branch writes; once a row with id 1 exists it is returned as it is.
        if (setting == null) {
            setting = new SettingInfo();
            setting.realmSet$id(1);
            setting.realmSet$tan(1);
            setting.realmSet$delete(1);
            setting.realmSet$wlti(1);
            RealmHelper.updateModelsSync(setting);
        }
        return setting;
    }

    public static <T> void executeAsync(AsyncTask<Object, Object, T> task) {
        // Runs on the shared thread pool rather than AsyncTask's default serial executor, so
        // several tasks can run in parallel.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 沉浸式状态栏：把顶部占位视图的高度设为状态栏高度
     */
    public static void initActionBarPosition(Activity activity, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The view must already have LayoutParams from a layout; with a 24px status bar it becomes
        // 24px tall.
        params.height = getStatusHeight(activity);
        view.setLayoutParams(params);
    }

    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the framework dimen by name and returns 0 if the platform does not define it.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dipToPx(Context context, int dip) {
        // Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 is 4.5, which becomes 5px
        // rather than 4.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(int dip) {
        return dipToPx(x.app(), dip);
    }

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // Lists without an adapter are skipped, because calculateListViewHeight reads the adapter
        // count directly.
        if (listView.getAdapter() != null) {
            MCUtils.calculateListViewHeight(listView);
        }
    }

    /**
     * 截去游戏名后面括号里的平台说明，如 “某游戏(安卓版)” 得 “某游戏”
     */
    public static String getJieQu(String name) {
        if (name == null) {
            return "";
        }
        // Cuts at the earliest ASCII or full-width opening bracket; i > 0 means a name that starts
        // with a bracket, such as "(test)", stays whole, and a null name gives "".
        int cut = name.length();
        for (String bracket : new String[]{"(", "（"}) {
            int i = name.indexOf(bracket);
            if (i > 0 && i < cut) {
                cut = i;
            }
        }
        return name.substring(0, cut);
    }

    public static String getJieQuH5(String name) {
        return getJieQu(name);
    }

    public static boolean isMobileNO(String phone) {
        return MCUtils.isMobileNO(phone);
    }

    /** 账号为6-15位字母数字组合 */
    public static boolean checkAccount(String account) {
        // Only 6 to 15 ASCII letters or digits are allowed: "abc12" is too short and "abc_123" has
        // a disallowed character.
        return account != null && account.matches("[A-Za-z0-9]{6,15}");
    }

    public static void copy(String text) {
        ClipboardManager cm = (ClipboardManager) x.app().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        // Shows the copy confirmation after the clip has been set.
        TS("复制成功");
    }

    /**
     * 是否已开服：开服时间（秒）不晚于现在
     */
    public static boolean getFu(String time) {
        try {
            // Compares in milliseconds; a null or non-numeric time counts as not yet open.
            return Long.parseLong(time) * 1000 <= System.currentTimeMillis();
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void Fill(ImageView imageView, String url) {
        x.image().bind(imageView, url);
    }

    public static void installApp(Context context, File file) {
        // The authority must match a FileProvider declared in the manifest as the package name
        // plus ".fileprovider", or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK allows starting from a non-Activity context, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static File getApkFile(String name) {
        // The file is the given name plus ".apk" inside the download directory that FileUtils
        // returns.
        return new File(FileUtils.getDownloadDir(), name + ".apk");
    }

    public static String GetPackageName(Context context, String apkPath) {
        // Reads the archive without installing it; a missing or unreadable file gives null, which
        // isInstall treats as not installed.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        return info == null ? null : info.packageName;
    }

    public static boolean isInstall(Context context, String packageName) {
        if (packageName == null) {
            return false;
        }
        try {
            // An existence check only: the lookup throws NameNotFoundException when the package is
            // absent.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openApp(Context context, String packageName) {
        // Null when the package is not installed or has no launcher activity; in that case nothing
        // happens.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 请求游戏的下载地址，结果由 HttpUtils.DNSdownUrl 解析
     */
    public static void getDownLoadUrl(Handler handler, int gameId) {
        Map<String, String> map = new HashMap<>();
        map.put("game_id", String.valueOf(gameId));
        // The game id goes as a string form field; the response is delivered to the given Handler.
        HttpCom.POST(handler, HttpCom.GetdownURL, map, false);
    }

    public static String getSize(long progress, long total) {
        // For example, 1536 and 2097152 give "1.5KB/2.0M".
        return formatSize(progress) + "/" + formatSize(total);
    }

    /**
     * 下载速度：与上一次回调相比每秒增加的字节数
     */
    public static synchronized String getSpent(long current) {
        long now = System.currentTimeMillis();
        long speed = 0;
        // The guards keep the speed at 0 for a call in the same millisecond and when a new
        // download restarts at fewer bytes. Example: 512000 more bytes after 500ms gives 1024000
        // B/s, shown as "1000.0KB/s".
        if (now > lastTime && current >= lastBytes) {
            speed = (current - lastBytes) * 1000 / (now - lastTime);
        }
        lastBytes = current;
        lastTime = now;
        return formatSize(speed) + "/s";
    }

    /**
     * Bytes up to 1023, KB up to 1 MiB, then M, each with one decimal place.
     */
    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", bytes / 1024f);
        }
        return String.format(Locale.US, "%.1fM", bytes / 1024f / 1024f);
    }

    /**
     * 比较服务端版本号与本地版本号
     *
     * @return 1 新版本，2 当前版本，3 格式错误，4 服务端版本小于本地版本
     */
    public static int verison_update(String version, String url) {
        int server;
        try {
            // Versions are compared as integer version codes: "12 " trims to 12, while "1.2" or
            // null ends in the catch and returns 3.
            server = Integer.parseInt(version.trim());
        } catch (RuntimeException e) {
            return 3;
        }
        int local;
        try {
            Context context = x.app();
            // The local side is this app's versionCode, read through xUtils' Application.
            local = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 3;
        }
        if (server > local) {
            return 1;
        }
        // Server 15 against local 14 gives 1, 14 against 14 gives 2, and 13 against 14 gives 4.
        return server == local ? 2 : 4;
    }
}
