/*
 * Stand-in for the offer-wall SDK's download-manager screen (missing from the first commit): the
 * recorded downloads in two groups (必备应用, 精品游戏) through DownloadListAdapter, an 编辑 button
 * that turns delete mode on and off, and the free space left for downloads.
 * Extras: "style" (OfferWallStyle ordinal), "oriention" (0, 1, other).
 */
package com.nd.dianjin.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StatFs;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.appdownload.DownloadReceiver;
import com.nd.dianjin.other.AppInfo;
import com.nd.dianjin.other.ButtonType;
import com.nd.dianjin.other.DensityUtil;
import com.nd.dianjin.other.DisplayUtils;
import com.nd.dianjin.other.DownloadLauncher;
import com.nd.dianjin.other.DownloadListAdapter;
import com.nd.dianjin.other.DownloadManager;
import com.nd.dianjin.other.OfferWallButtonFactory;
import com.nd.dianjin.other.TextViewFactory;
import com.nd.dianjin.other.TextViewType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadManagerActivity extends Activity {
    private static final String TAG = DownloadManagerActivity.class.getSimpleName();

    private final List essential = new ArrayList();
    private final List games = new ArrayList();
    private DianJinPlatform.OfferWallStyle style;
    private DownloadListAdapter adapter;
    private ExpandableListView listView;
    private TextView remainView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        style = DetailActivity.applyIntent(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(createTitleBar());
        listView = new ExpandableListView(this);
        adapter = new DownloadListAdapter(this, essential, games, style);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        remainView = TextViewFactory.createView(TextViewType.REMAIN_FILE_SIZE);
        int pad = DensityUtil.dipToPx(this, 6);
        remainView.setPadding(pad, pad, pad, pad);
        root.addView(remainView);
        setContentView(root);
    }

    private RelativeLayout createTitleBar() {
        RelativeLayout bar = DetailActivity.createTitleBar(this, style, "下载管理");
        final Button edit = OfferWallButtonFactory.createButton(ButtonType.DOWNLOAD_EDIT, style);
        edit.setText("编辑");
        edit.setTextColor(Color.WHITE);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.setDeleteMode(!adapter.isDeleteMode());
                edit.setText(adapter.isDeleteMode() ? "完成" : "编辑");
                adapter.notifyDataSetChanged();
            }
        });
        bar.addView(edit);
        return bar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        essential.clear();
        games.clear();
        for (AppInfo app : DownloadManager.getInstance().getDownloadBeans()) {
            (app.getType() == 1 ? essential : games).add(app);
        }
        adapter.notifyDataSetChanged();
        listView.expandGroup(0);
        listView.expandGroup(1);
        File dir = new File(DownloadLauncher.getDownloadPath(this, "/-")).getParentFile();
        dir.mkdirs();
        remainView.setText("剩余空间: "
                + DisplayUtils.formatSize(this, new StatFs(dir.getPath()).getAvailableBytes()));
        DownloadReceiver.getInstance().registerView(listView, null, TAG);
    }

    @Override
    protected void onPause() {
        DownloadReceiver.getInstance().unregister(TAG);
        super.onPause();
    }
}
