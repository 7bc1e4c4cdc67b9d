/*
 * Stand-in for the offer-wall SDK's install-state check (missing from the first commit).
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.content.pm.PackageManager;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.other.AppState.AppInstallState;


public class AppChecker {
    /**
     * Brings the state of every listed offer up to date: installed if its package is on the
     * device, else the state of its download record, else not installed. Needs the platform
     * context.
     */
    public static void check() {
        if (DianJinPlatform.sContext == null) {
            return;
        }
        for (int type = 1; type <= 2; type++) {
            for (Object o : AppInstaller.getAppsByType(type)) {
                AppInfo app = (AppInfo) o;
                AppInfo bean = DownloadManager.getInstance().getDownloadBeanByUrl(app.getDownloadUrl());
                if (isInstalled(DianJinPlatform.sContext, app.getPackageName())) {
                    app.setAppInstallState(AppInstallState.APP_INSTALLED);
                } else if (bean != null) {
                    app.setAppInstallState(bean.getAppInstallState());
                    app.setProgress(bean.getProgress());
                } else {
                    app.setAppInstallState(AppInstallState.APP_NOT_INSTALLED);
                    app.setProgress(0);
                }
            }
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
