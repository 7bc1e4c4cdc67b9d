package com.nd.dianjin.activity;

import android.view.View;

import com.nd.dianjin.other.AppInfo;
import com.nd.dianjin.other.AppState.AppInstallState;
import com.nd.dianjin.other.DownloadLauncher;
import com.nd.dianjin.other.DownloadManager;
import com.nd.dianjin.other.FileUtils;

/**
 * If the app is downloaded but not installed, a click discards the download: it resets the state,
 * removes the record and deletes the cached APK. Any other state cancels the download.
 */
final class AppInstallClickListener implements View.OnClickListener {

    final ActionBar actionBar;
    AppInfo downloadBean;

    public AppInstallClickListener(final ActionBar actionBar, final AppInfo downloadBean) {
        this.actionBar = actionBar;
        this.downloadBean = downloadBean;
    }

    @Override
    public final void onClick(final View v) {
           if (downloadBean.getAppInstallState() == AppInstallState.APP_DOWNLOADED_NOT_INSTALL) {
            // 获取正在下载的对应的Bean用于更新状态
            final AppInfo newAppInfo = DownloadManager
                    .getInstance().getDownloadBeanByUrl(
                            downloadBean.getDownloadUrl());
            // State changes go to the download manager's own record, found by URL, so that is what
            // gets saved and rebound.
            newAppInfo.setAppInstallState(AppInstallState.APP_NOT_INSTALLED);
            newAppInfo.setProgress(0.0F);
            downloadBean = newAppInfo;
            DownloadManager.getInstance().removeDownloadBean(newAppInfo);
            DownloadManager.getInstance().save(); // 重新保存状态
            actionBar.bindAppInfo(newAppInfo);
            // 将APK文件从缓存中删除
            FileUtils.deleteFile(actionBar.getContext(),
                    newAppInfo.getDownloadUrl());
        } else {// 取消下载
            DownloadLauncher.cancel(actionBar.getContext(),
                    downloadBean.getDownloadUrl());
        }
        // Runs for both branches: after a discard the bean is the reset record, else the bean this
        // listener was built with.
        actionBar.downloadBar.setDownloadStatus(downloadBean);
    }
}
