/*
 * Singleton that runs APK downloads with xUtils, stores each game's progress in its AppInfo row in
 * Realm, and broadcasts changes to registered observers. A download passes through StartDownLoad,
 * which checks the wlti setting against the network type off the main thread, and then down. The
 * callbacks of down write status, zhong, progress and size and notify DownloadObserver listeners.
 * getNum counts rows with zhong 1 and reports the count to DownloadnumObserver listeners.
 * isInstall, open, pause, delete and cancel match a row to the .apk and .apk.tmp files and to the
 * installed state, then save and notify, using the Cancelable kept per game id to stop requests.
 */
package com.velteto.app.manager;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velteto.Tools.FileUtils;
import com.velteto.Tools.Utils;
import com.velteto.app.db.RealmHelper;
import com.velteto.bean.AppInfo;
import com.velteto.bean.DownloadInfo;
import com.velteto.bean.SettingInfo;

import http.HttpCom;
import http.NetworkUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.Executor;

import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DownloadManager {
    /**
     * Values stored in AppInfo Status. For example, down sets 2 while bytes arrive and 3 on
     * success, install sets 5, and pause sets 6.
     */
    public static final int DOWNLOAD_NOT = 0;
    public static final int DOWNLOAD_WAITING =1;
    public static final int DOWNLOAD_LOADING =2;
    public static final int DOWNLOAD_SUCCESS =3;
    public static final int DOWNLOAD_FAILED=4;
    public static final int DOWNLOAD_INSTALL=5;
    public static final int DOWNLOAD_PAUSE=6;
    private static DownloadManager instance;
    private static Activity mContext;
    // 观察者集合
    private static List<DownloadObserver> mObservers = new LinkedList<DownloadObserver>();
    private static List<DownloadnumObserver> mnumObservers = new LinkedList<DownloadnumObserver>();
    /**
     * A PriorityExecutor with a pool size of 1; every request is handed to it through setExecutor,
     * so downloads run one after another.
     */
    private final Executor exec = new PriorityExecutor(1, true);// 线程池
    // 下载信息的集合(状态，进度)
    private static Map<String, DownloadInfo> mDownloadInfos = new HashMap<String, DownloadInfo>();
    // 数据库的游戏集合
    private List<AppInfo> all;
    /**
     * Both static lists are created in the private constructor, so getInstance must have run
     * before getDownloadingAppList is called.
     */
    private static List<AppInfo> downloadingAppList;
    private static List<AppInfo> historyAppList;
    private DownloadManager() {
        downloadingAppList=new ArrayList<>();
        historyAppList=new ArrayList<>();
    }

    /**
     * The instance is created by the first call and reused afterwards.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }
    /**
     * Replaces the list's contents with unmanaged copies of the rows whose Status is
     * DOWNLOAD_LOADING. It returns the same shared list object each time.
     */
    public static List getDownloadingAppList(){
        Realm realm=Realm.getDefaultInstance();
        try {
            RealmResults<AppInfo> all = realm.where(AppInfo.class).equalTo("Status", DOWNLOAD_LOADING).findAll();//将数据库中所有下载中的应用加载到内存
            if(all!=null) {
                downloadingAppList.clear();
                downloadingAppList.addAll(realm.copyFromRealm(all));//加入正在下载的集合
            }
        }finally {
            realm.close();
        }
        return downloadingAppList;
    }
    /**
     * The finished file is <download dir>/<id>.apk; for example, id 42 gives 42.apk, and down
     * saves to this path.
     */
    public File getApkFile(String id){
        String target = FileUtils.getDownloadDir().getAbsolutePath();// 使用的路径
        return new File(target, id + ".apk");
    }
    /**
     * isInstall and delete treat the existence of this file as a partial download.
     */
    public File getTempApkFile(String id){
        String target = FileUtils.getDownloadDir().getAbsolutePath();// 使用的路径
        return new File(target, id + ".apk.tmp");
    }
    public int PoolSize;
    /**
     * Passed to HttpCom.POST for the download-count request and only falls through to the default
     * message handling.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Decides in the background whether to download. With no settings row, or wlti other than 2,
     * it proceeds. With wlti 2, only network type 1 proceeds, and type 0 or any other type stops.
     * For example, wlti 2 on type 0 returns false, which shows the 无网络连接 toast instead of calling
     * down.
     */
    public void StartDownLoad(AppInfo bean, Activity activity){
        Utils.executeAsync(new AsyncTask<Object, Object, Boolean>() {
            @Override
            protected Boolean doInBackground(Object... params) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    // The settings record is always read with id 1; isInstall uses the same id.
                    SettingInfo first = realm.where(SettingInfo.class).equalTo("id", 1).findFirst();
                    if(first!=null) {
                        int wlti = first.realmGet$wlti();
                        if (wlti == 2) {
                            int networkType = NetworkUtils.getCurrentNetworkType();
                            if (networkType == 0) {
                                return false;
                            } else if (networkType == 1) {
                                return true;
                            }
                            return false;
                        }
                    }
                    return true;
                } finally {
                    realm.close();
                }
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                if(!aBoolean) {
                    Utils.TS("无网络连接");
                }else {
                    down(bean);
                }
            }
        });
    }
    // 下载逻辑实现
    public void down(final AppInfo bean) {
        // The bean must already hold a url, as the holder ensures with realmSet$url before
        // calling. The file is saved directly to getApkFile and resumes from earlier progress.
        RequestParams params = new RequestParams(bean.realmGet$url());
        params.setAutoResume(true);// 设置断点续传
        params.setAutoRename(false);// 设置自定义文件名
        params.setCancelFast(true);// 设置是否可以被立即停止.
        params.setExecutor(exec);// 使用自定义的线程池
        params.setSaveFilePath(getApkFile(String.valueOf(bean.realmGet$id())).getAbsolutePath());// 设置保存的路径
        // Every callback changes the same bean object and writes it to Realm. zhong 1 marks the
        // row as active so that getNum counts it, 3 marks success and 0 marks failure.
        Callback.Cancelable cancelable = x.http().get(params,
                new Callback.ProgressCallback<File>() {
                    @Override
                    public void onSuccess(File result) {
                        bean.realmSet$zhong(3);
                        bean.realmSet$Status(DOWNLOAD_SUCCESS);
                        Log.e("下载成功++++++++", "下载成功++++++++");
                        RealmHelper.updateModelsSync(bean);
                        notifyDownloadStateChanged(bean);
                    }

                    @Override
                    public void onStarted() {
                        bean.realmSet$zhong(1);
                        RealmHelper.updateModelsSync(bean);
                        getNum();
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isDownloading) {
                        Log.e("下载中++++++++", "下载中++++++++");
                        // progress and zsize hold bytes received and total bytes, spent is derived
                        // from current by Utils.getSpent, and each tick notifies observers and
                        // then saves synchronously.
                        bean.realmSet$progress(current);
                        bean.realmSet$zsize(total);
                        bean.realmSet$zhong(1);
                        bean.realmSet$spent(Utils.getSpent(current));
                        bean.realmSet$Status(DOWNLOAD_LOADING);
                        notifyDownloadStateChanged(bean);
                        RealmHelper.updateModelsSync(bean);
                    }

                    @Override
                    public void onWaiting() {
                        bean.realmSet$Status(DOWNLOAD_WAITING);
                        bean.realmSet$zhong(1);
                        notifyDownloadStateChanged(bean);
                        RealmHelper.updateModelsSync(bean);
                        getNum();
                    }

                    @Override
                    public void onFinished() {
                        Log.e("下载完成++++++++", "下载完成++++++++");
                        // Refreshes the active count whenever a request ends. Only a bean whose
                        // Status is DOWNLOAD_SUCCESS posts its game_id to the download-count
                        // request.
                        getNum();
                        if (bean.realmGet$Status() == DOWNLOAD_SUCCESS) {// 下载成功才计数
                            Map<String,String> map=new HashMap<>();
                            map.put("game_id",String.valueOf(bean.realmGet$id()));
                            HttpCom.POST(handler,"https://games.example/app.php/down/dow_num",map,false);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Failure clears zhong, so getNum no longer counts this row.
                        bean.realmSet$Status(DOWNLOAD_FAILED);
                        bean.realmSet$zhong(0);
                        notifyDownloadStateChanged(bean);
                        Log.e("下载失败原因", ex.toString());
                        RealmHelper.updateModels(bean);
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }
                });

        // Stored after the request is started so that pause or cancel for this id can stop it.
        DownloadInfo info = new DownloadInfo();
        info.setCancelable(cancelable);
        mDownloadInfos.put(String.valueOf(bean.realmGet$id()), info);
    }

    //安装软件
    public void install(AppInfo bean){
        // With no apk present, the row falls back to DOWNLOAD_NOT. Otherwise the system installer
        // is launched, packname is read from the same file, and Status is set to DOWNLOAD_INSTALL
        // right after Utils.installApp returns.
        File apkFile = getApkFile(String.valueOf(bean.realmGet$id()));
        if(!apkFile.exists()){
            Log.e("文件不存在", "文件不存在");
            bean.realmSet$Status(DOWNLOAD_NOT);
            RealmHelper.updateModels(bean);
            notifyDownloadStateChanged(bean);
        }else {
            Utils.installApp(Utils.getContext(), apkFile);
            String target = FileUtils.getDownloadDir().getAbsolutePath();//使用的路径
            bean.realmSet$packname(Utils.GetPackageName(x.app(), target + "/" + bean.realmGet$id() + ".apk"));
            bean.realmSet$Status(DOWNLOAD_INSTALL);
            RealmHelper.updateModels(bean);
            notifyDownloadStateChanged(bean);
        }
    }

    public void isInstall(AppInfo bean) {
        // Matches one row to the disk and the package manager in the background, then notifies on
        // the main thread. If the package is installed, Status becomes DOWNLOAD_INSTALL and the
        // apk is removed when delete is 1. With the apk present and tan 1, tishi 5 marks success,
        // and any other tishi is set to 5 and returns true so that install runs once. With tan not
        // 1, the row is marked successful. With only a tmp file, a paused row stays paused; with
        // neither file, the row resets to DOWNLOAD_NOT.
        final File apkFile = getApkFile(String.valueOf(bean.realmGet$id()));

        final File tempApkFile = getTempApkFile(String.valueOf(bean.realmGet$id()));

        Utils.executeAsync(new AsyncTask<Object, Object, Boolean>() {
            @Override
            protected Boolean doInBackground(Object... params) {
                Realm realm = Realm.getDefaultInstance();
                SettingInfo settingBean = null;
                try {
                    settingBean = realm.where(SettingInfo.class).equalTo("id", 1).findFirst();

                    if (Utils.isInstall(Utils.getContext(),bean.realmGet$packname())) {
                        bean.realmSet$Status(DOWNLOAD_INSTALL);
                        if(settingBean!=null && settingBean.realmGet$delete() == 1){
                            Log.e("执行了删除",  "执行了删除");
                            if (apkFile.exists()) {
                                bean.realmSet$zhong(0);
                                bean.realmSet$zsize(0);
                                apkFile.delete();
                            }
                        }
                    }else {
                        // 是否已下载
                        if (apkFile.exists()) {
                            if(settingBean!=null && settingBean.realmGet$tan()==1) {
                                if (bean.realmGet$tishi() == 5) {
                                    bean.realmSet$Status(DOWNLOAD_SUCCESS);
                                } else {
                                    Log.e("bean", bean.realmGet$tishi()+"");
                                    Log.e("bean", bean.toString());
                                    // tishi 5 records that the automatic install was already
                                    // offered, so later checks only mark success instead of
                                    // launching the installer again.
                                    bean.realmSet$tishi(5);
                                    realm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            realm.insertOrUpdate(bean);
                                        }
                                    });
                                    return true;
                                }
                            }else {
                                bean.realmSet$Status(DOWNLOAD_SUCCESS);// 已经下载完成
                            }
                        } else {// 是否暂停
                            if (tempApkFile.exists()) {
                                if (bean.realmGet$Status() == DOWNLOAD_PAUSE) {
                                    bean.realmSet$zhong(1);
                                    bean.realmSet$zsize(0);
                                    bean.realmSet$Status(DOWNLOAD_PAUSE);
                                }
                            } else {
                                bean.realmSet$zhong(0);
                                bean.realmSet$zsize(0);
                                bean.realmSet$tishi(0);
                                bean.realmSet$Status(DOWNLOAD_NOT);
                            }
                        }
                    }
                    // Every path except the automatic-install one ends here. insertOrUpdate needs
                    // AppInfo to have a primary key and overwrites the stored row with this bean's
                    // fields.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.insertOrUpdate(bean);
                        }
                    });
                    return false;
                } finally {
                    realm.close();
                }
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                // True only on the first automatic-install pass, which launches the installer.
                if(aBoolean){install(bean);}
                notifyDownloadStateChanged(bean);
            }
        });
    }

    //打开软件
    public void open(final AppInfo bean) {
        // If packname is installed, the app is opened directly. Otherwise a background pass marks
        // the row DOWNLOAD_SUCCESS with lishi 1 when the apk exists, or resets it to DOWNLOAD_NOT
        // with lishi 0 when it does not. It then saves the row, and the 应用不存在 toast appears only
        // in the reset case.
        final File apkFile = getApkFile(String.valueOf(bean.realmGet$id()));
        String target = FileUtils.getDownloadDir().getAbsolutePath();//使用的路径
        if ((Utils.isInstall(Utils.getContext(),bean.realmGet$packname()))) {
            //已安装
            Utils.openApp(Utils.getContext(), bean.realmGet$packname());
        } else {
            Utils.executeAsync(new AsyncTask<Object, Object, Boolean>() {
                @Override
                protected Boolean doInBackground(Object... params) {
                    boolean yunxing=false;
                    if (apkFile.exists()) {
                        bean.realmSet$lishi(1);
                        bean.realmSet$Status(DOWNLOAD_SUCCESS);
                        yunxing=true;
                    } else {
                        yunxing=false;
                        bean.realmSet$lishi(0);
                        bean.realmSet$zhong(0);
                        bean.realmSet$zsize(0);
                        bean.realmSet$Status(DOWNLOAD_NOT);
                    }
                    Realm realm = Realm.getDefaultInstance();
                    try {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.insertOrUpdate(bean);
                            }
                        });
                        return yunxing;
                    }finally {
                        realm.close();
                    }
                }
                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    if (aBoolean) {
                        Log.e("未安装应用", "未安装应用");
                    } else {
                        Utils.TS("应用不存在");
                    }
                    notifyDownloadStateChanged(bean);
                }
            });
        }
    }

    //统计下载数量
    public void getNum(){
        // Counts the rows with zhong 1, which down sets on start, wait and progress and pause
        // keeps, and passes the count to the number observers on the main thread. For example, two
        // active rows and one paused row give 3.
        Utils.executeAsync(new AsyncTask<Object, Object, WeakReference<Integer>>() {
            @Override
            protected WeakReference<Integer> doInBackground(Object... params) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    RealmResults<AppInfo> all = realm.where(AppInfo.class).equalTo("zhong", 1).findAll();
                    int size=0;
                    if(all!=null)
                        size=all.size();
                    return  new WeakReference<Integer>(Integer.valueOf(size));
                } finally {
                    realm.close();
                }
            }
            @Override
            protected void onPostExecute(WeakReference<Integer> integerWeakReference) {
                super.onPostExecute(integerWeakReference);
                notifyDownloadnumChanged(integerWeakReference.get().intValue());
            }
        });
    }
    // 提供给外界调用的暂停
    public void pause(final AppInfo bean) {
        // Stops the request if one is registered, but in every case marks the row paused with
        // zhong 1. It notifies before saving in the background, and the map entry is kept.
        DownloadInfo downloadInfo = mDownloadInfos.get(String.valueOf(bean.realmGet$id()));// 获取当前已经下载的信息
        Log.e("暂停下载", "");
        if (downloadInfo != null) {
            downloadInfo.getCancelable().cancel();// 停止
        }
        bean.realmSet$Status(DOWNLOAD_PAUSE);
        bean.realmSet$zhong(1);
        notifyDownloadStateChanged(bean);
        Utils.executeAsync(new AsyncTask<Object, Object, Boolean>() {
            @Override
            protected Boolean doInBackground(Object... params) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.insertOrUpdate(bean);
                        }
                    });
                    return true;
                }finally {
                    realm.close();
                }
            }
        });
    }


    // 提供给外部删除方法
    public void delete(final AppInfo bean) {
        // pause runs first so that the request stops before its files are removed. The resets to
        // zhong and zsize then make getNum stop counting this row.
        pause(bean);
        final File apkFile = getApkFile(String.valueOf(bean.realmGet$id()));
        final File tempApkFile = getTempApkFile(String.valueOf(bean.realmGet$id()));
        if (apkFile.exists()) {// 删除文件
            apkFile.delete();
        }
        if (tempApkFile.exists()) {// 删除文件
            tempApkFile.delete();
        }

        bean.realmSet$zhong(0);
        bean.realmSet$zsize(0);
        bean.realmSet$Status(DOWNLOAD_NOT);
        notifyDownloadStateChanged(bean);
        getNum();
        Utils.executeAsync(new AsyncTask<Object, Object, Boolean>() {
            @Override
            protected Boolean doInBackground(Object... params) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.insertOrUpdate(bean);
                        }
                    });
                    return true;
                }finally {
                    realm.close();
                }
            }
        });
    }

    // 提供给外部取消方法
    public void cancel(final AppInfo bean) {
        // Unlike pause, the status changes only when a request is registered for this id, and
        // nothing is written to Realm.
        DownloadInfo downloadInfo = mDownloadInfos.get(String.valueOf(bean.realmGet$id()));// 获取当前已经下载的信息
        if (downloadInfo != null) {
            downloadInfo.getCancelable().cancel();// 停止
            bean.realmSet$Status(DOWNLOAD_NOT);
            notifyDownloadStateChanged(bean);
        }
    }

    public void addnumObserver(DownloadnumObserver observer) {
        // A null observer throws, and one already in the list, as judged by equals, is not added
        // again.
        if (observer == null) {
            throw new NullPointerException("observer == null");
        }
        synchronized (this) {
            if (!mnumObservers.contains(observer)) {
                mnumObservers.add(observer);
            }
        }
    }

    // 给被观察者添加观察者方法。
    public void addObserver(DownloadObserver observer) {
        if (observer == null) {
            throw new NullPointerException("observer == null");
        }
        synchronized (this) {
            if (!mObservers.contains(observer)) {
                mObservers.add(observer);
            }
        }
    }

    public synchronized void deleteObserver(DownloadObserver observer) {
        mObservers.remove(observer);
    }
    public synchronized void deletenumObserver(DownloadnumObserver observer) {
        mnumObservers.remove(observer);
    }
    /**
     * 当被观察者状态变化的时候，通知观察者，被观察者发生了改变
     * 调用所有观察者的OnXxxXxxx()方法
     */
    // 通知所有的观察者状态发生改变
    public void notifyDownloadStateChanged(AppInfo bean) {
        // Calls each listener on the calling thread, in the order the listeners were added.
        ListIterator<DownloadObserver> listIterator = mObservers.listIterator();
        while (listIterator.hasNext()) {
            DownloadObserver downloadObserver = listIterator.next();
            downloadObserver.onDownloadStateChanged(this, bean);
        }
    }

    public void notifyDownloadnumChanged(int i) {
        ListIterator<DownloadnumObserver> listIterator = mnumObservers.listIterator();
        while (listIterator.hasNext()) {
            DownloadnumObserver downloadObserver = listIterator.next();
            downloadObserver.onDownloadnumChanged(i);
        }
    }
}
