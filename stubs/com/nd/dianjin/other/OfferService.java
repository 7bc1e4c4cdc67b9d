/*
 * Plain stand-in for the offer-wall SDK's ad service, which is not rebuilt. It answers pages of
 * the two categories (1 必备应用, 2 精品游戏) from offers.json beside this class on the class path,
 * on the main thread as a network answer would come. Icon, screenshot and download addresses in
 * that file are relative: they are resolved against baseUrl, which the system property
 * "dianjin.server" sets (default http://127.0.0.1:8080), followed by "/".
 */
package com.nd.dianjin.other;

import android.os.Handler;
import android.os.Looper;

import com.nd.dianjin.webservice.WebServiceListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class OfferService {
    public static String baseUrl = System.getProperty("dianjin.server", "http://127.0.0.1:8080") + "/";

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void requestFirstPage(int pageSize, int category, WebServiceListener listener) {
        requestPage(0, pageSize, category, listener);
    }

    /**
     * Answers the offers from offset on. The page goes into the category's list of AppInstaller,
     * which the first page replaces and later pages extend.
     */
    public static void requestPage(final int offset, final int pageSize, final int category,
            final WebServiceListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<AppInfo> offers = readOffers(category);
                if (offers == null) {
                    listener.onResponse(-1, null);
                    return;
                }
                List<AppInfo> page = offers.subList(Math.min(offset, offers.size()),
                        Math.min(offset + pageSize, offers.size()));
                List list = AppInstaller.getAppsByType(category);
                if (offset == 0) {
                    list.clear();
                }
                for (AppInfo app : page) {
                    AppInfo bean = DownloadManager.getInstance().getDownloadBeanByUrl(app.downloadUrl);
                    list.add(bean != null ? bean : app);
                }
                AppChecker.check();
                listener.onResponse(0, new OfferResponse(offers.size(), new ArrayList<AppInfo>(page)));
            }
        });
    }

    /** Answers the full record of one offer, found by id among both categories. */
    public static void requestDetail(final int id, final WebServiceListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<AppInfo> offers = readOffers(0);
                for (AppInfo app : offers == null ? new ArrayList<AppInfo>() : offers) {
                    if (app.id == id) {
                        listener.onResponse(0, app);
                        return;
                    }
                }
                listener.onResponse(-1, null);
            }
        });
    }

    /** Whether the app was once handed to the installer from the wall, so it earns no reward. */
    public static boolean hasDownloaded(AppInfo app) {
        return DownloadManager.getInstance().installableAppIds.contains(app.getId());
    }

    /** The offers of a category (0 for all), or null if the file cannot be read. */
    private static List<AppInfo> readOffers(int category) {
        try {
            InputStream in = OfferService.class.getResourceAsStream("offers.json");
            JSONArray array = new JSONArray(new String(FileUtils.readBytes(in), "UTF-8"));
            List<AppInfo> offers = new ArrayList<AppInfo>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                if (category != 0 && o.getInt("type") != category) {
                    continue;
                }
                AppInfo app = new AppInfo();
                app.id = o.getInt("id");
                app.type = o.getInt("type");
                app.name = o.getString("name");
                app.packageName = o.getString("package");
                app.version = o.getString("version");
                app.size = o.getLong("size");
                app.iconUrl = baseUrl + o.getString("icon");
                app.downloadUrl = baseUrl + o.getString("file");
                app.updateTime = o.getString("time");
                app.desc = o.getString("desc");
                JSONArray shots = o.getJSONArray("shots");
                for (int j = 0; j < shots.length(); j++) {
                    app.screenshots.add(baseUrl + shots.getString(j));
                }
                offers.add(app);
            }
            return offers;
        } catch (Exception e) {
            DebugLog.e("OfferService", "cannot read offers: " + e);
            return null;
        }
    }
}
