/*
 * Handles a tap on an action bar's download button. With no network it shows a short toast. If the
 * app is not installed but the offer service already records a download of it, it asks for
 * confirmation, because downloading again earns no reward. Otherwise it starts the install action
 * at once.
 */
package com.nd.dianjin.activity;

import android.view.View;
import android.widget.Toast;

import com.nd.dianjin.other.AppInfo;
import com.nd.dianjin.other.AppState.AppInstallState;
import com.nd.dianjin.other.DebugLog;
import com.nd.dianjin.other.OfferService;
import com.nd.dianjin.other.NetworkUtil;

final class AppDownloadClickListener implements View.OnClickListener {
    final ActionBar actionBar;
    AppInfo downloadBean;
    
    public AppDownloadClickListener(final ActionBar actionBar, final AppInfo downloadBean) {
        this.actionBar = actionBar;
        this.downloadBean = downloadBean;
    }
    
    @Override
    public final void onClick(final View v) {
        // The network check comes first, so neither the dialog nor the download is reached while
        // offline.
        if (NetworkUtil.isNetworkAvailable(actionBar.getContext())) {
            if (downloadBean.getAppInstallState() == AppInstallState.APP_NOT_INSTALLED
                    && OfferService.hasDownloaded(downloadBean)) {// 来自积分墙
                actionBar.showConfirmDialog("您曾经从推广墙上下载过该款应用，重复下载将不能获得奖励，是否继续？", downloadBean);
            } else {// 直接下载
                DebugLog.debug("download", "Actionbar中的downloadApp");
                ActionBar.startInstallAction(actionBar, downloadBean);
            }
        } else {
            Toast.makeText(actionBar.getContext(), "网络可能有问题,请检查网络", Toast.LENGTH_SHORT).show();
        }
    }
}
