/*
 * Stand-in for the offer-wall SDK's re-download confirmation (missing from the first commit):
 * goes on with the app's download.
 */
package com.nd.dianjin.other;

import android.content.DialogInterface;

import com.nd.dianjin.activity.ActionBar;

public class ConfirmListener implements DialogInterface.OnClickListener {
    private final ActionBar actionBar;
    private final AppInfo appInfo;

    public ConfirmListener(ActionBar actionBar, AppInfo appInfo) {
        this.actionBar = actionBar;
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActionBar.startInstallAction(actionBar, appInfo);
    }
}
