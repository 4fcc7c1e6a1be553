/*
 * Resolves the app's storage folders and creates them when missing. The Appbox root sits on
 * mounted external storage, or in the internal files folder otherwise. Download and database
 * folders sit under that root, while crash logs go to a logs folder in the internal cache. It also
 * builds APK file paths and deletes folder trees depth-first. Another helper requests the storage
 * permissions when write access is not yet granted.
 */
package com.velteto.Tools;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.velteto.app.base.BaseApplication;

import java.io.File;

public class FileUtils {

    /**
     * ROOT_PATH : 根目录
     * STORAGE : SD卡根目录
     * DOWNLOAD ：下载目录
     * LOG_PATH : 错误日志目录
     * DATABASE_PATH : 数据库文件目录
     */
    public static final String ROOT_PATH = "Appbox";
    /**
     * Read once when the class loads, so later changes to external storage do not change this
     * path.
     */
    public static final String STORAGE = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String DOWNLOAD = "downloads";
    public static final String LOG_PATH = "logs";
    public static final String DATABASE_PATH = "db";

    public static final String[] FILE_PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    private FileUtils() {
        // Throwing here also blocks creating an instance through reflection.
        throw new AssertionError("can't be instance");
    }

    public static File getDownloadDir() {
        return getDir(DOWNLOAD);
    }

    /**
     * 返回下载文件的完整路径
     */
    public static String getApkFilePath(String name) {
        return getDownloadDir().getAbsolutePath().concat(File.separator).concat(name);
    }

    public static File getApk(String url) {

        String name = url.substring(url.lastIndexOf("/") + 1);
        if (!name.endsWith(".apk")) {
            name = name.concat(".apk");
        }
        File apk = new File(getDownloadDir(), name);
        return apk;
    }

    public static File getDir(String dir) {

        File path = new File(getRoot(), dir);
        // mkdirs also creates the root when it is missing, so callers get a folder whose parents
        // exist.
        if (!path.exists()) path.mkdirs();
        return path;
    }

    /**
     * 获取文件存储根目录，如果没有SD卡则存在内部空间
     */
    public static File getRoot() {

        return sdcardState() ?
                new File(STORAGE, ROOT_PATH) :
                new File(BaseApplication.INSTANCE.getFilesDir(), ROOT_PATH);

    }
    public static boolean sdcardState() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static File getLogDir() {

        File logDir = new File(getCacheDir(), LOG_PATH);
        if (!logDir.exists()) {
            // mkdir makes just one level, which is enough because the app cache folder itself
            // exists.
            logDir.mkdir();
        }
        return logDir;
    }

    public static File getCacheDir() {
        return BaseApplication.INSTANCE.getCacheDir();
    }

    /**
     * 删除文件夹
     */
    public static boolean deleteRoots() {
        return delete(getRoot());
    }

    public static boolean deleteDownloads() {
        return delete(getDownloadDir());
    }

    public static boolean deleteDatabase() {
        return delete(getDir(DATABASE_PATH));
    }

    /**
     * 先删除文件夹里的文件和子文件夹，再删除它本身
     */
    private static boolean delete(File file) {
        // listFiles gives null for a plain file, so the recursion stops there. The result reports
        // only whether the top item itself was removed.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /**
     * 检查存储权限，没有则申请
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Only write permission is checked. Request code 1 comes back to the activity's permission
        // result callback.
        if (activity.checkSelfPermission(FILE_PERMISSIONS[1]) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(FILE_PERMISSIONS, 1);
        }
    }

}
