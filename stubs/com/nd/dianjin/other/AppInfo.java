/*
 * Stand-in for the offer-wall SDK's app record (missing from the first commit): one offer as the
 * ad service lists it, with its download state. Serializable, because screens pass it in intents.
 */
package com.nd.dianjin.other;

import com.nd.dianjin.other.AppState.AppInstallState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    int id;
    /** Offer category: 1 必备应用, 2 精品游戏. */
    int type;
    String name;
    String packageName;
    String version;
    long size;
    String iconUrl;
    String downloadUrl;
    String updateTime;
    String desc;
    List<String> screenshots = new ArrayList<String>();
    private AppInstallState appInstallState = AppInstallState.APP_NOT_INSTALLED;
    /** Downloaded part in percent, 0 to 100. */
    private float progress;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersion() {
        return version;
    }

    public long getSize() {
        return size;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getScreenshotshotsUrl() {
        return screenshots;
    }

    public AppInstallState getAppInstallState() {
        return appInstallState;
    }

    public void setAppInstallState(AppInstallState state) {
        this.appInstallState = state;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
