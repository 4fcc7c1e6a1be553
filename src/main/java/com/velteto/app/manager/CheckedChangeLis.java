/*
 * Saves three settings switches to the SettingInfo record as they change. onCheckedChanged loads
 * the settings through Utils.getSettingBean; if the result is null it shows a toast and stops.
 * Otherwise it dispatches on the button id, where each branch stores 1 for checked and 2 for
 * unchecked and then writes the whole record with RealmHelper.updateModels. The wangluo switch
 * also starts or stops NetworkService through the activity given to the constructor.
 */
package com.velteto.app.manager;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.db.RealmHelper;
import com.velteto.bean.SettingInfo;
import com.mc.developmentkit.utils.ToastUtil;

import org.xutils.ex.DbException;

public class CheckedChangeLis implements CompoundButton.OnCheckedChangeListener {
    private final Activity activity;

    public CheckedChangeLis(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        try {
            SettingInfo settingBean = Utils.getSettingBean();
            if (settingBean == null) {
                ToastUtil.showToast("settingBean等于null");
                return;
            }
            // A button with any other id matches no case and changes nothing.
            switch (compoundButton.getId()) {
                case R.id.anzhuang:
                    Install(b, settingBean);
                    break;
                case R.id.delete:
                    Delete(b, settingBean);
                    break;
                case R.id.wangluo:
                    NetworkChage(b, settingBean);
                    break;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
    private void Install(boolean b, SettingInfo settingBean) throws DbException {
        if(b){
            // DownloadManager.isInstall reads tan 1 as permission to launch the installer once the
            // apk exists.
            settingBean.realmSet$tan(1);
        }else {
            settingBean.realmSet$tan(2);
        }

        RealmHelper.updateModels(settingBean);

    }
    private void Delete(boolean b, SettingInfo settingBean) throws DbException {
        if(b){
            // DownloadManager.isInstall removes the apk after the package is installed only when
            // delete is 1.
            settingBean.realmSet$delete(1);
        }else {
            settingBean.realmSet$delete(2);
        }
        RealmHelper.updateModels(settingBean);
    }
    private void NetworkChage(boolean b, SettingInfo settingBean) throws DbException {
        if(b){
            Intent intent=  new Intent(activity, NetworkService.class);
            activity.startService(intent);
            // DownloadManager.StartDownLoad reads wlti 2 as the rule that only network type 1 may
            // start a download.
            settingBean.realmSet$wlti(1);
        }else {
            Intent intent=  new Intent(activity, NetworkService.class);
            activity.stopService(intent);
            settingBean.realmSet$wlti(2);
        }
        RealmHelper.updateModels(settingBean);
    }
}
