/*
 * Shows downloads kept in the local Realm database and refreshes them when their count changes.
 * getDownLoadList runs on a background thread, queries records with a success status or with zhong
 * equal to 1, and copies them out. Back on the UI thread it fills the adapter or shows an empty
 * message. While the activity is resumed it is registered with DownloadManager as a count observer
 * and the adapter is started; onPause reverses both.
 */
package com.velteto.app.activity.four;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.adapter.DownLoadListAdapter;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.app.manager.DownloadManager;
import com.velteto.app.manager.DownloadnumObserver;
import com.velteto.bean.AppInfo;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class DownloadActivity extends BaseFragmentActivity implements DownloadnumObserver {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tou1)
    ImageView tou1;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    /**
     * Last download count seen; 0 means no count has been recorded yet.
     */
    private int num;
    private DownLoadListAdapter downLoadListAdapter;
    List<AppInfo> all = new ArrayList<>();


    @Override
    public void initView() {
        setContentView(R.layout.activity_download);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou1);

        title.setText("下载管理");
        back.setVisibility(View.VISIBLE);

        initdata();

    }

    private void initdata() {
        downLoadListAdapter = new DownLoadListAdapter(this);
        list.setAdapter(downLoadListAdapter);

        getDownLoadList();
    }


    public void getDownLoadList() {
        Utils.executeAsync(new AsyncTask<Object, Object, List<AppInfo>>() {
            @Override
            protected List<AppInfo> doInBackground(Object... params) {
                // The Realm instance is opened on the worker thread and must be closed there,
                // hence the finally.
                final Realm realm = Realm.getDefaultInstance();
                try {

                    RealmResults<AppInfo> downloads = realm.where(AppInfo.class).equalTo("Status", DownloadManager.DOWNLOAD_SUCCESS).
                            or().equalTo("zhong", 1).findAll();
                    List<AppInfo> appInfos = new ArrayList<>();
                    if (downloads != null) {
                        // copyFromRealm detaches the results so they stay usable on the UI thread
                        // after this instance is closed.
                        appInfos.addAll(realm.copyFromRealm(downloads));
                    }
                    return appInfos;
                } finally {
                    realm.close();
                }
            }

            @Override
            protected void onPostExecute(List<AppInfo> appInfos) {
                super.onPostExecute(appInfos);

                // all is cleared before refilling so a reload replaces the list rather than adding
                // to it.
                if (appInfos.size() > 0) {
                    errorLayout.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                    all.clear();
                    all.addAll(appInfos);
                    Log.e("集合大小：",""+all.size());
                    downLoadListAdapter.setList(all);
                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);
                    errorText.setText("当前没有下载任务");
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with the removal in onPause, so the observer is only called while
        // the screen is in front.
        DownloadManager.getInstance().addnumObserver(this);
        if (downLoadListAdapter != null) {
            downLoadListAdapter.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        DownloadManager.getInstance().deletenumObserver(this);
        if (downLoadListAdapter != null) {
            downLoadListAdapter.delete();
        }
    }

    /**
     * The first count after 0 is only recorded, and later different counts reload the list. For
     * example, starting at 0, a 3 is stored without reloading, a 4 is stored and reloads, and
     * another 4 does nothing. A later 0 also differs, so it is stored and reloads, and the next
     * count after it is again only recorded.
     */
    @Override
    public void onDownloadnumChanged(int num) {
        // 记录数量变化时重新获取记录,刷新列表
        if (this.num == 0) {
            this.num = num;
        } else {
            if (this.num != num) {
                this.num = num;
                getDownLoadList();
            }
        }
    }
}
