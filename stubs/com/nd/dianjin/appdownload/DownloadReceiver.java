/*
 * Stand-in for the offer-wall SDK's download-change receiver (missing from the first commit).
 * Views register under a download URL and a tag: on each AppState.ACTION_DOWNLOAD_CHANGED for that
 * URL a DownloadBar shows the new state and progress and an ActionBar is bound anew; lists
 * registered with no URL are refreshed on every change.
 */
package com.nd.dianjin.appdownload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.nd.dianjin.activity.ActionBar;
import com.nd.dianjin.activity.DownloadBar;
import com.nd.dianjin.other.AppChecker;
import com.nd.dianjin.other.AppInfo;
import com.nd.dianjin.other.AppState;

import java.util.ArrayList;

public class DownloadReceiver extends BroadcastReceiver {
    private static DownloadReceiver instance;

    private Context context;
    private final ArrayList<Entry> entries = new ArrayList<Entry>();

    private static class Entry {
        View view;
        String url;
        String tag;
    }

    public static synchronized DownloadReceiver getInstance() {
        if (instance == null) {
            instance = new DownloadReceiver();
        }
        return instance;
    }

    /** Registers the view, in place of its earlier registration; url null means any download. */
    public void registerView(View view, String url, String tag) {
        listenOn(view.getContext().getApplicationContext());
        unregisterView(view);
        Entry entry = new Entry();
        entry.view = view;
        entry.url = url;
        entry.tag = tag;
        entries.add(entry);
    }

    public void unregisterView(View view) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (entries.get(i).view == view) {
                entries.remove(i);
            }
        }
    }

    /** Drops every view registered under the tag. */
    public void unregister(String tag) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (tag.equals(entries.get(i).tag)) {
                entries.remove(i);
            }
        }
    }

    private void listenOn(Context app) {
        if (app != context) {
            entries.clear();
            context = app;
            app.registerReceiver(this, new IntentFilter(AppState.ACTION_DOWNLOAD_CHANGED));
        }
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        AppInfo info = (AppInfo) intent.getSerializableExtra("download");
        AppChecker.check();
        for (Entry entry : new ArrayList<Entry>(entries)) {
            if (entry.url == null) {
                refresh(entry.view);
            } else if (entry.url.equals(info.getDownloadUrl())) {
                if (entry.view instanceof DownloadBar) {
                    ((DownloadBar) entry.view).setDownloadStatus(info);
                } else if (entry.view instanceof ActionBar) {
                    ((ActionBar) entry.view).bindAppInfo(info);
                }
            }
        }
    }

    private static void refresh(View view) {
        if (view instanceof ExpandableListView) {
            ((BaseExpandableListAdapter) ((ExpandableListView) view).getExpandableListAdapter())
                    .notifyDataSetChanged();
        } else if (view instanceof AbsListView) {
            ListAdapter adapter = ((AbsListView) view).getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            }
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
    }
}
