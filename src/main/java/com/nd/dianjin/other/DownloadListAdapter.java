/*
 * Expandable list adapter for a download manager screen with two fixed groups: group 0 is backed
 * by the essential list and group 1 by the game list. Each child row is built in code from an
 * icon, name, status text, action button and DownloadBar, and is rebound on reuse through a
 * ChildViewHolder. The row's button is its only interactive part. The button's tag holds the row's
 * AppInfo, and a click either deletes that app in delete mode or maps its install state to a
 * download, pause, resume or install action. Both lists are kept by reference and changed in place
 * when items are deleted.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.dianjin.DianJinPlatform.OfferWallStyle;
import com.nd.dianjin.activity.DownloadBar;
import com.nd.dianjin.activity.DownloadManagerActivity;
import com.nd.dianjin.appdownload.DownloadReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownloadListAdapter extends BaseExpandableListAdapter implements View.OnClickListener {

    private Context context;
    /**
     * When true, every action button shows the delete label and a click removes the app instead of
     * acting on it. setDeleteMode does not refresh rows, so labels change only at the next bind.
     */
    private boolean deleteMode = false;
   

    /**
     * These empty lists are replaced by the constructor's arguments.
     */
    private List gameList = new ArrayList();
    private List essentialList = new ArrayList();

    private String logTag = "DownloadManagerActivity";
    /**
     * Defaults to the first OfferWallStyle constant, and the four-argument constructor overrides
     * it. It selects button backgrounds and the DownloadBar style.
     */
    private OfferWallStyle style = OfferWallStyle.values()[0];

    public DownloadListAdapter(Context context, List essential, List game) {
        this.context = context;

        this.essentialList = essential;
        this.gameList = game;

        // This must run before any row is bound, because bindButton reads buttonTexts.
        initButtonTexts();
    }

    public DownloadListAdapter(Context context, List essential, List game, OfferWallStyle style) {
        this(context, essential, game);
        this.style = style;
    }

    /**
     * Builds one child row. Views are positioned by RelativeLayout rules that point at each
     * other's fixed ids (icon 10015, name 10016, button 10009), and all five are kept in the
     * holder stored as the row's tag.
     */
    private View createChildView(ChildViewHolder holder) {
        RelativeLayout row = createRowLayout();
        ImageView imageView = createIconView();
        row.addView(imageView);
        TextView nameView = createNameView();
        row.addView(nameView);
        TextView summaryView = createSummaryView();
        row.addView(summaryView);
        Button button = createButton();
        row.addView(button);
        // Every row's button shares this adapter as its listener; onClick tells rows apart by the
        // AppInfo in the button's tag.
        button.setOnClickListener(this);
        DownloadBar downloadBar = createDownloadBar();
        row.addView(downloadBar);

        holder.nameView = nameView;
        holder.summaryView = summaryView;
        holder.iconView = imageView;
        holder.button = button;
        holder.downloadBar = downloadBar;

        row.setTag(holder);

        return row;
    }

    /**
     * Rebinds every view of a new or recycled row to the app at this position, so nothing from the
     * row's previous app is left showing.
     */
    private void bindChildView(int groupPosition, int childPosition, ChildViewHolder holder) {
        AppInfo app = getApp(groupPosition, childPosition);
        holder.nameView.setText(app.getName());

        holder.downloadBar.setDownloadStatus(app);

        ImageLoader.getInstance(context, "dianjin_default_img.png").display(
                getApp(groupPosition, childPosition).getIconUrl(), holder.iconView);
        bindButton(app, holder.button);
        bindStatusText(app, holder.summaryView);
        // Only a downloading app's bar is registered for progress under its download URL. Every
        // other state unregisters it, so a recycled bar stops following the app it showed before.
        if(app.getAppInstallState() == AppState.AppInstallState.APP_DOWNLOADING){
            DownloadReceiver.getInstance().registerView(holder.downloadBar, app.getDownloadUrl(), DownloadManagerActivity.class.getSimpleName());
        } else {
            DownloadReceiver.getInstance().unregisterView(holder.downloadBar);
        }
    }

    /**
     * The action codes come from handleDownloadState: 0 queues and starts a download, 1 resumes, 2
     * pauses and 3 installs.
     */
    private void performAction(int what, AppInfo app) {

        switch (what) {
        case 0:
            DownloadManager.getInstance().addDownloadBean(app);
            DownloadLauncher.startDownload(context, app.getDownloadUrl(), app.getName());
            break;
        case 1:
            DownloadLauncher.resumeDownload(context, app.getDownloadUrl());
            break;
        case 2:
            DownloadLauncher.pauseDownload(context, app.getDownloadUrl());
            break;
        case 3:
            // Install runs only when the package is not already on the device, but the list is
            // refreshed in both cases so the row picks up its new state.
            if (!AppChecker.isInstalled(context, app.getPackageName())) {
                AppInstaller.install(context, app);
                DownloadManager.getInstance().addInstallableAppId(app.getId());
            }
            notifyDataSetChanged();
            break;
        }
    }

    private void bindButton(AppInfo app, Button btn) {

        // The tag is how onClick finds the app for this button.
        btn.setTag(app);
        // The last argument is true for every state except installed.
        ThemeResource.applyButtonBackground(context, btn, style,
                app.getAppInstallState() != AppState.AppInstallState.APP_INSTALLED);

        if (isDeleteMode()) {
            btn.setText("删除");
        } else {
            // The label is looked up by install state in the map filled by initButtonTexts.
            btn.setText((CharSequence) buttonTexts.get(app.getAppInstallState()));
        }
    }

    private void bindStatusText(AppInfo app, TextView statusText) {
        // Any other state clears the text, so a recycled row drops its previous status.
        switch (app.getAppInstallState()) {
        case APP_DOWNLOAD_PAUSE:
            statusText.setText("暂停");
            break;
        case APP_DOWNLOADING:
            statusText.setText("下载中");
            break;
        case APP_DOWNLOADED_NOT_INSTALL:
            statusText.setText("下载完成");
            break;
        default:
            statusText.setText("");
            break;
        }

    }

    /**
     * For example, an app paused mid-download maps to code 1 and resumes, while one downloading or
     * waiting maps to 2 and pauses. An installed app, or any state not listed here, does nothing.
     */
    private void handleDownloadState(AppInfo app) {
        switch (app.getAppInstallState()) {
        case APP_NOT_INSTALLED:
            performAction(0, app);
            break;
        case APP_CAN_UPDATE:
            performAction(0, app);
            break;
        case APP_DOWNLOAD_PAUSE:
            performAction(1, app);
            break;
        case APP_DOWNLOADING:
            performAction(2, app);
            break;
        case APP_DOWNLOADED_NOT_INSTALL:
            performAction(3, app);
            break;
        case APP_DOWNLOAD_WAITING:
            performAction(2, app);
            break;
        }
    }

    private void initButtonTexts() {
        // The downloading and waiting states share one label, matching handleDownloadState, which
        // pauses in both.
        buttonTexts = new HashMap();
        buttonTexts.put(AppState.AppInstallState.APP_CAN_UPDATE, "升级");
        buttonTexts.put(AppState.AppInstallState.APP_DOWNLOAD_PAUSE, "继续");
        buttonTexts.put(AppState.AppInstallState.APP_DOWNLOADED_NOT_INSTALL, "安装");
        buttonTexts.put(AppState.AppInstallState.APP_DOWNLOADING, "暂停");
        buttonTexts.put(AppState.AppInstallState.APP_INSTALLED, "已安装");
        buttonTexts.put(AppState.AppInstallState.APP_NOT_INSTALLED, "下载");
        buttonTexts.put(AppState.AppInstallState.APP_DOWNLOAD_WAITING, "暂停");
    }

    private void sendDownloadBroadcast(AppInfo app) {
        // Announces a removed app with the ACTION_DOWNLOAD_CHANGED action and the AppInfo under
        // the extra key "download". It is sent only from onClick after a downloaded file is
        // deleted.
        Intent intent = new Intent();
        intent.putExtra("download", app);
        intent.setAction(AppState.ACTION_DOWNLOAD_CHANGED);
        context.sendBroadcast(intent);
    }

    private RelativeLayout createRowLayout() {
        RelativeLayout row = new RelativeLayout(context);
        row.setBackgroundDrawable(ThemeResource.getDrawable(context, "dianjin_listviewbackground.png"));
        // Rows are a fixed 62dp tall with 10dp left padding, converted to pixels for the screen
        // density.
        int height = DensityUtil.dipToPx(context, 62);
        AbsListView.LayoutParams param = new AbsListView.LayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, height));
        row.setPadding(DensityUtil.dipToPx(context, 10), 0, 0, 0);
        row.setLayoutParams(param);
        return row;
    }

    private LinearLayout createGroupLayout() {
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(Color.rgb(198, 198, 198));
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private ImageView createIconView() {
        ImageView iconImageView = new ImageView(context);
        iconImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int iconWidth = DensityUtil.dipToPx(context, 43);
        int iconHeight = DensityUtil.dipToPx(context, 48);
        // Fixed id 10015, which the name, summary and download bar anchor to with RIGHT_OF.
        iconImageView.setId(10015);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(iconWidth, iconHeight));
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iconImageView.setLayoutParams(iconParams);
        return iconImageView;
    }

    private TextView createGroupTitleView() {
        TextView txtView = new TextView(context);
        txtView.setTextSize(15);
        txtView.setTextColor(Color.BLACK);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = 1;
        textParams.bottomMargin = 1;
        textParams.leftMargin = 35;
        txtView.setLayoutParams(textParams);
        return txtView;
    }

    private TextView createSummaryView() {
        TextView summaryView = TextViewFactory.createView(TextViewType.APPSUMMARY);
        summaryView.setId(10017);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        params.addRule(RelativeLayout.RIGHT_OF, 10015);
        // The summary sits between the icon and the button, under the name. The download bar uses
        // the same three rules, so both views share that slot.
        params.addRule(RelativeLayout.LEFT_OF, 10009);
        params.addRule(RelativeLayout.BELOW, 10016);
        params.setMargins(DensityUtil.dipToPx(context, 6.67f), DensityUtil.dipToPx(context, 1.34f),
                DensityUtil.dipToPx(context, 1.34f), 0);
        summaryView.setLayoutParams(params);
        summaryView.requestLayout();

        return summaryView;
    }

    private DownloadBar createDownloadBar() {
        // The bar style is picked by the OfferWallStyle's ordinal, so both enums must list
        // matching styles in the same order. An ordinal past the end of DownloadBarStyle would
        // throw.
        DownloadBar downloadBar = new DownloadBar(context,DownloadBar.DownloadBarStyle.values()[style.ordinal()]);
        downloadBar.setId(10020);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        params.addRule(RelativeLayout.RIGHT_OF, 10015);
        params.addRule(RelativeLayout.LEFT_OF, 10009);
        params.addRule(RelativeLayout.BELOW, 10016);
        params.setMargins(DensityUtil.dipToPx(context, 6.67f), DensityUtil.dipToPx(context, 1.34f),
                DensityUtil.dipToPx(context, 20), 0);
        downloadBar.setLayoutParams(params);
        return downloadBar;
    }
    
    private TextView createNameView() {
        TextView nameView = TextViewFactory.createView(TextViewType.OFFERWALL_ITEM_APPNAME);
        nameView.setId(10016);
        // Relies on TextViewFactory having already given the view RelativeLayout params; the rule
        // is added to those same params.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nameView.getLayoutParams();
        params.addRule(RelativeLayout.RIGHT_OF, 10015);
        nameView.setLayoutParams(params);

        return nameView;
    }

    private Button createButton() {
        Button btn = OfferWallButtonFactory.createButton(ButtonType.INSTALL, style);
        btn.setId(10009);
        return btn;
    }

    /**
     * Group 0 reads the essential list and any other group reads the game list. childPos must be
     * within that list, or get throws.
     */
    public AppInfo getApp(int groupPos, int childPos) {
        if (groupPos == 0) {
            return ((AppInfo) essentialList.get(childPos));
        }
        return (AppInfo) gameList.get(childPos);
    }

    protected void onItemAction(AppInfo app) {

        handleDownloadState(app);

    }

    private HashMap buttonTexts;

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    public boolean isDeleteMode() {
        return deleteMode;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getApp(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View rowView, ViewGroup parent) {
        ChildViewHolder holder;
        View row = rowView;
        // A null rowView means a new row with a fresh holder, while a recycled row keeps the
        // holder stored in its tag.
        if (row == null) {
            holder = new ChildViewHolder();
            row = createChildView(holder);
        } else {
            holder = (ChildViewHolder) row.getTag();
        }
        bindChildView(groupPosition, childPosition, holder);
        return row;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (groupPosition == 0) {
            return essentialList.size();
        }
        return gameList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (groupPosition == 0) {
            return essentialList;
        }
        return gameList;
    }

    @Override
    public int getGroupCount() {

        // Both headers show even when a list is empty; that group then simply has no children.
        return 2;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View rowView, ViewGroup parent) {
        GroupViewHolder holder;
        View row = rowView;
        if (row == null) {
            holder = new GroupViewHolder();
            TextView titleView = createGroupTitleView();
            holder.titleView = titleView;
            LinearLayout groupLayout = createGroupLayout();
            row = groupLayout;
            groupLayout.addView(titleView);
            row.setTag(holder);
        } else {
            holder = (GroupViewHolder) row.getTag();
        }
        // The title is set on every call, because a recycled header may have shown the other
        // group.
        if (groupPosition == 0) {
            holder.titleView.setText("必备应用");
        } else
            holder.titleView.setText("精品游戏");
        return row;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable themselves; actions come only through the row button's click.
        return false;
    }

    @Override
    public void onClick(View view) {
        AppInfo app = (AppInfo) view.getTag();
        if (deleteMode) {
            // The app is removed from both lists because the button does not record which list
            // holds it. Removing it from a list that lacks it changes nothing.
            gameList.remove(app);
            essentialList.remove(app);

            DownloadReceiver.getInstance().unregisterView(view);
            // A finished download that is not yet installed has its file deleted and its record
            // removed and saved, and is then broadcast. Any other state only cancels the download.
            if (app.getAppInstallState() == AppState.AppInstallState.APP_DOWNLOADED_NOT_INSTALL) {
                FileUtils.deleteFile(context, app.getDownloadUrl());

                DownloadManager.getInstance().removeDownloadBean(app);
                DownloadManager.getInstance().save();
                notifyDataSetChanged();
                
                sendDownloadBroadcast(app);
            }else{
                DownloadLauncher.cancel(context, app.getDownloadUrl());
                notifyDataSetChanged();
            }
        } else
            onItemAction(app);

    }
}
