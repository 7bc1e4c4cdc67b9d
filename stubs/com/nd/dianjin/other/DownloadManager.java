/*
 * Stand-in for the offer-wall SDK's download records (missing from the first commit): the offers
 * being or having been downloaded, one per URL, and the ids of apps handed to the installer, kept
 * in a file of the platform context.
 */
package com.nd.dianjin.other;

import android.content.Context;

import com.nd.dianjin.DianJinPlatform;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class DownloadManager {
    private static DownloadManager instance;

    private final Context context;
    private ArrayList<AppInfo> beans = new ArrayList<AppInfo>();
    HashSet<Integer> installableAppIds = new HashSet<Integer>();

    /** The records of the platform context, read from its file when the context is new. */
    public static synchronized DownloadManager getInstance() {
        if (instance == null || instance.context != DianJinPlatform.sContext) {
            instance = new DownloadManager(DianJinPlatform.sContext);
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    private DownloadManager(Context context) {
        this.context = context;
        File file = file();
        if (file != null && file.exists()) {
            try {
                ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
                try {
                    beans = (ArrayList<AppInfo>) in.readObject();
                    installableAppIds = (HashSet<Integer>) in.readObject();
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                DebugLog.e("DownloadManager", "cannot read records: " + e);
            }
        }
    }

    private File file() {
        return context == null ? null : new File(context.getFilesDir(), "dianjin_downloads");
    }

    /** Records the app, in place of an earlier record of its URL. */
    public synchronized void addDownloadBean(AppInfo app) {
        removeDownloadBean(app);
        beans.add(app);
    }

    public synchronized AppInfo getDownloadBeanByUrl(String url) {
        for (AppInfo bean : beans) {
            if (bean.getDownloadUrl().equals(url)) {
                return bean;
            }
        }
        return null;
    }

    public synchronized void removeDownloadBean(AppInfo app) {
        AppInfo bean = getDownloadBeanByUrl(app.getDownloadUrl());
        if (bean != null) {
            beans.remove(bean);
        }
    }

    /** All records, oldest first. */
    public synchronized List<AppInfo> getDownloadBeans() {
        return new ArrayList<AppInfo>(beans);
    }

    public synchronized void addInstallableAppId(int id) {
        installableAppIds.add(id);
        save();
    }

    public synchronized void save() {
        File file = file();
        if (file == null) {
            return;
        }
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
            try {
                out.writeObject(beans);
                out.writeObject(installableAppIds);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            DebugLog.e("DownloadManager", "cannot save records: " + e);
        }
    }
}
