/*
 * Catches any uncaught exception in the process, writes app and device details plus the stack
 * trace to a log file, and posts that file to a server. init must run first: it creates the
 * details map and saves the previous default handler. That saved handler is used only for a null
 * throwable. For any other throwable the handler gathers details, starts a background task that
 * writes and uploads the report, waits three seconds and then kills the process. The single
 * instance's map is filled by getDeviceInfo and read later by that background task.
 */
package com.velteto.Tools;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.velteto.app.base.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Map;
import java.util.WeakHashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * An enum with one constant gives one shared handler instance for the whole process.
 */
public enum CrashHandler implements Thread.UncaughtExceptionHandler {

    INSTANCE;

    Thread.UncaughtExceptionHandler mDefaultHandler;// 系统默认的UncaughtException
    /**
     * Each crash writes its keys again, overwriting earlier values, so it holds one value per key.
     */
    Map<String, String> deviceInfo;// 用来存储设备信息

    /**
     * Must run before any crash is handled, because getDeviceInfo and the report task would hit a
     * null map otherwise.
     */
    public void init() {
        deviceInfo = new WeakHashMap<String, String>();
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();// 获取系统默认的UncaughtException
        // The old handler is read before this one replaces it; in the reverse order it would be
        // lost.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns false only for a null throwable, so the saved handler runs only
        // in that case.
        if (!handleException(ex) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                // The report task is not awaited; this pause gives it time to write and upload
                // before the process ends.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The process is killed outright, and exit status 1 follows in case the kill has not
            // yet taken effect.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }

    }

    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        getDeviceInfo();
        saveCrashInfos(ex);
        return true;
    }

    private void getDeviceInfo() {

        try {
            PackageManager pm = BaseApplication.INSTANCE.getPackageManager();
            // If the package lookup fails, the two version entries keep any earlier values or stay
            // absent, and the rest is still gathered.
            PackageInfo pi = pm.getPackageInfo(BaseApplication.INSTANCE.getPackageName(), PackageManager.GET_ACTIVITIES);
            deviceInfo.put("app_version_code", String.valueOf(pi.versionCode));
            deviceInfo.put("app_version_name", String.valueOf(pi.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        deviceInfo.put("device_id", android.os.Build.SERIAL);

        deviceInfo.put("phone_mode", Build.MODEL);
        deviceInfo.put("os_version_name", Build.VERSION.RELEASE);
        deviceInfo.put("os_version_code", String.valueOf(Build.VERSION.SDK_INT));
        String abis = "";
        // Newer systems list every supported ABI. For {"arm64-v8a","armeabi-v7a"} the loop builds
        // "arm64-v8a,armeabi-v7a," and the substring drops the trailing comma.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String[] supported_abis = Build.SUPPORTED_ABIS;
            StringBuilder builder = new StringBuilder();
            for (String s : supported_abis) {
                builder.append(s).append(",");
            }
            abis = builder.toString();
            abis = abis.substring(0, abis.lastIndexOf(","));
        } else {
            abis = Build.CPU_ABI.concat(",").concat(Build.CPU_ABI2);
        }
        // The added newline leaves a blank line after this entry in the report.
        deviceInfo.put("support_abis", abis.concat("\n"));
        deviceInfo.put("java_version", System.getProperty("java.version"));
        deviceInfo.put("os_arch", System.getProperty("os.arch"));

    }

    //并且保存到本地 并提交上传
    private void saveCrashInfos(final Throwable throwable) {

        Utils.executeAsync(new AsyncTask<Object, Object, String>() {
            @Override
            protected String doInBackground(Object... voids) {
                StringBuffer sb = new StringBuffer();
                Writer writer = new StringWriter();
                PrintWriter pw = new PrintWriter(writer);

                try {

                    sb.append("------------------------begin-------------------------------");
                    sb.append("\n");
                    for (Map.Entry<String, String> kv : deviceInfo.entrySet()) {
                        sb.append(kv.getKey()).append(" : ").append(kv.getValue());
                        sb.append("\n");
                    }
                    sb.append("\n");
                    // The full chain of causes is printed after the top-level trace, each with its
                    // own stack.
                    throwable.printStackTrace(pw);
                    Throwable cause = throwable.getCause();
                    while (cause != null) {
                        cause.printStackTrace(pw);
                        cause = cause.getCause();
                    }
                    sb.append(writer.toString());
                } finally {
                    pw.close();
                    try {
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                sb.append("------------------------end---------------------------------");
                sb.append("\n");
                String account;
                // With no logged-in user the account part is empty, so the file name starts with
                // the device id.
                if (Utils.getLoginUser() == null) {
                    account = "";
                } else {
                    account = Utils.getLoginUser().realmGet$account();
                }

                String packName = BaseApplication.INSTANCE.getPackageName().replace(".", "_");
                // For account "u1", device id "X9" and package "a.b" this gives
                // "u1X9-a_b-crash.txt". The same user on the same device always gets the same
                // file.
                String filename = account.concat(deviceInfo.get("device_id")).concat("-").concat(packName).concat("-").concat("crash").concat(".txt");
                File file = new File(FileUtils.getLogDir(), filename);
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                FileOutputStream fos = null;
                try {
                    // Append mode makes reports pile up in one file, each kept apart by its begin
                    // and end lines.
                    fos = new FileOutputStream(file, true);
                    try {
                        fos.write(sb.toString().getBytes());
                    } finally {
                        fos.close();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Runs on the background thread after the write, so the upload sends the whole
                // file, earlier reports included.
                uploadCrashInfo(filename);
                return filename;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
            }

        });

    }

    //上传错误信息
    private void uploadCrashInfo(String filename) {

        // Reopens the file by name in the log folder, the place the report task wrote it.
        File file = new File(FileUtils.getLogDir(), filename);
        RequestParams params = new RequestParams("https://upload.example/app.php/Debug/upload");
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            // The file goes as a multipart field named "file", typed as plain text and carrying
            // the log file's name.
            params.setMultipart(true);
            params.addBodyParameter("file", inputStream, "text/plain", file.getName());

            // The post is asynchronous. The result is only logged: the server reply on success,
            // the error message on failure.
            x.http().post(params, new Callback.CacheCallback<String>() {
                @Override
                public boolean onCache(String result) {
                    return false;
                }

                @Override
                public void onSuccess(String result) {
                    Log.i("CrashHandler", result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.e("CrashHandler", ex.getMessage());
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }

    }


}
