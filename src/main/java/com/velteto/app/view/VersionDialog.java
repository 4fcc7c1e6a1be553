/*
 * Asks the user to update the app. Cancel ends the whole process, and ok loads the first stored
 * AboutUs record and downloads its versionUrl with xUtils into Utils.getApkFile("3"). On success,
 * the file at that same path is handed to Utils.installApp. A missing record, an empty URL or a
 * failed download also end the process. Progress goes to spend, size and progressbar while
 * downloading.
 */
package com.velteto.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.db.RealmHelper;
import com.velteto.app.db.RealmListener;
import com.velteto.bean.AboutUs;
import com.mc.developmentkit.utils.ToastUtil;

import java.io.File;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class VersionDialog extends Dialog {

    @BindView(R.id.spend)
    TextView spend;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.progressbar)
    RoundCornerProgressBar progressbar;
    @BindView(R.id.down_layout)
    RelativeLayout downLayout;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.ok)
    TextView ok;
    private View inflate;
    private View.OnClickListener dianji;
    private String name;
    private String neirong;
    private boolean niu = true;

    public VersionDialog(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout that onCreate installs, so the dialog is meant to
     * be built through it.
     */
    public VersionDialog(Context context, int themeResId) {
        super(context, themeResId);
        inflate = View.inflate(context, R.layout.dialog_version, null);
    }

    protected VersionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(inflate);
        // Binding runs after setContentView so ButterKnife finds the views and click targets
        // inside the installed layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cancel, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.cancel:
                // Declining the update exits the process instead of just closing the dialog.
                System.exit(0);
                break;
            case R.id.ok:
                // The single-item overload of the listener gets the first AboutUs; the list
                // overload is left empty.
                RealmHelper.getRealmModelFirst(AboutUs.class, new RealmListener<AboutUs>() {
                    @Override
                    public void onPostExecutor(AboutUs aboutUs) {
                        if (aboutUs != null) {
                            // A null or empty URL is logged and exits the app, just like a missing
                            // record.
                            if (aboutUs.realmGet$versionUrl() != null && !aboutUs.realmGet$versionUrl().equals("")) {
                                StartDown(aboutUs.realmGet$versionUrl());

                            } else {
                                Log.e("下载链接为空", "下载链接为空");
                                System.exit(0);
                            }

                        } else {
                            Log.e("更新失败", "更新失败");
                            System.exit(0);
                        }
                    }

                    @Override
                    public void onPostExecutor(List<AboutUs> items) {

                    }
                });
                break;
        }
    }

    /**
     * Auto-resume lets an interrupted download continue from the partial file, and disabling
     * auto-rename keeps the fixed path. That lets onSuccess find the APK by calling
     * Utils.getApkFile with the same "3" argument.
     */
    protected void StartDown(String url) {

        RequestParams entity = new RequestParams(url);
        entity.setAutoResume(true);//断点下载
        entity.setAutoRename(false);//不自动重命名
        entity.setCancelFast(true);
        entity.setSaveFilePath(Utils.getApkFile(String.valueOf(3))
                .getAbsolutePath());
        x.http().get(entity, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                // Rebuilds the path instead of using result; this depends on the save path above
                // being kept unchanged.
                File file = Utils.getApkFile(String.valueOf(3));
                Utils.installApp(Utils.getContext(), file);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                ToastUtil.showToast("下载失败");

                // A failed download shows a toast and then exits the process.
                System.exit(0);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            // 网络请求之前回调
            @Override
            public void onWaiting() {
                // Resets the progress display before the request starts.
                spend.setText("0kb/s");
                size.setText("0M/0M");
                progressbar.setProgress(0);

            }

            // 网络请求开始的时候回调
            @Override
            public void onStarted() {

            }

            // 下载的时候不断回调的方法
            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

                // 当前百分比
                int pro = (int) (current * 100.0f / total + 0.5f);
                // pro, computed just above, rounds the percentage half up. For example, 3,000,000
                // of 12,000,000 bytes gives 25.0 + 0.5, which truncates to 25, and 99.6 becomes
                // 100.
                String spends = Utils.getSpent(current);
                String sizes = Utils.getSize(current, total);
                spend.setText(spends);
                size.setText(sizes);
                // The bar takes the whole-number percentage on each progress callback, along with
                // the speed and size strings built from current and total.
                progressbar.setProgress(pro);
            }
        });
    }
}
