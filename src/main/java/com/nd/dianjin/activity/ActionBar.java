/*
 * Builds the bottom action bar for one offer-wall app: a themed "download now" strip and a hidden
 * panel holding a progress bar with confirm and cancel buttons. The constructor fills the
 * per-style color and icon maps first, then builds the views. bindAppInfo is then called with an
 * app's install state to choose which part is visible, set the button label and attach click
 * listeners. handleInstallState, reached through startInstallAction or dispatchInstallAction,
 * turns that same state into a download start, resume, pause or install.
 */
package com.nd.dianjin.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.other.AppChecker;
import com.nd.dianjin.other.AppInfo;
import com.nd.dianjin.other.AppInstaller;
import com.nd.dianjin.other.CancelListener;
import com.nd.dianjin.other.ConfirmListener;
import com.nd.dianjin.other.DebugLog;
import com.nd.dianjin.other.DensityUtil;
import com.nd.dianjin.other.DownloadLauncher;
import com.nd.dianjin.other.DownloadManager;
import com.nd.dianjin.other.TextViewBuilder;
import com.nd.dianjin.other.ThemeResource;

import java.util.HashMap;

public class ActionBar extends LinearLayout {

    /**
     * The progress bar created in createDownloadPanel; bindAppInfo and handleInstallState push
     * download status into it.
     */
    public DownloadBar downloadBar;

    /**
     * Both maps are keyed by OfferWallStyle and must be filled before buildLayout, because
     * createDownloadButton looks up the text color and icon name for the current style.
     */
    private HashMap colors = new HashMap(); // 色彩列表
    private HashMap icons = new HashMap(); // 图标列表

    private Button primaryButton; // 主按钮
    private Button cancelButton; // 取消按钮
    private LinearLayout downloadPanel; // 下载进度条容器
    private DianJinPlatform.OfferWallStyle style; // 主题
    private LinearLayout rootLayout; // 根容器

    /**
     * Holds the "download now" prompt. bindAppInfo shows either this frame or downloadPanel, never
     * both.
     */
    private FrameLayout downloadButtonFrame; // “立刻下载”区域

    public ActionBar(Context context, DianJinPlatform.OfferWallStyle style) {
        super(context);
        // Stored before the layout is built, because the buttons, progress bar and icon all read
        // it.
        this.style = style;

        // 初始化颜色
        initColors();
        // 初始化图标
        initIcons();
        // 添加布局
        addView(buildLayout());
    }

    /**
     * 显示确认对话框
     */
    void showConfirmDialog(String msg, final AppInfo appInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(msg);
        // Each listener is given this bar and the app, so the result of the dialog is handled by
        // those listener classes.
        builder.setPositiveButton("确定", new ConfirmListener(this, appInfo));
        builder.setNegativeButton("取消", new CancelListener(this));
        builder.show();
    }

    /**
     * 根据状态执行下载安装操作
     */
    private void dispatchInstallAction(AppInfo appInfo) {
        // Runs the same state-driven action as startInstallAction.
        handleInstallState(appInfo);
    }

    /**
     * 初始化图标
     */
    private void initIcons() {
        icons.put(DianJinPlatform.OfferWallStyle.ORANGE, "dianjin_downloadIcon_orange.png");
        icons.put(DianJinPlatform.OfferWallStyle.BROWN, "dianjin_downloadIcon_brown.png");
        icons.put(DianJinPlatform.OfferWallStyle.PINK, "dianjin_downloadIcon_pink.png");
        icons.put(DianJinPlatform.OfferWallStyle.BLUE, "dianjin_downloadIcon_blue.png");
    }

    /**
     * 初始化颜色
     */
    private void initColors() {
        colors.put(DianJinPlatform.OfferWallStyle.ORANGE, Color.rgb(0x74, 0xaf, 0x25));
        colors.put(DianJinPlatform.OfferWallStyle.BROWN, Color.rgb(0x86, 0x48, 0x28));
        colors.put(DianJinPlatform.OfferWallStyle.PINK, Color.rgb(0xce, 0x49, 0x77));
        colors.put(DianJinPlatform.OfferWallStyle.BLUE, Color.rgb(0x00, 0x76, 0xd6));
    }

    /**
     * 创建下载进度条容器
     */
    private LinearLayout createDownloadPanel() {
        downloadPanel = new LinearLayout(getContext());
        // Starts hidden. bindAppInfo reveals it for the paused, waiting, downloading and
        // downloaded states.
        downloadPanel.setVisibility(GONE);
        LayoutParams downloadPanelLP = new LayoutParams(LayoutParams.FILL_PARENT, DensityUtil.dipToPx(getContext(), 50.0f));
        downloadPanel.setLayoutParams(downloadPanelLP);
        downloadPanel.setOrientation(LinearLayout.HORIZONTAL);

        // 创建进度条容器
        RelativeLayout relativeLayout = createBarContainer();
        downloadPanel.addView(relativeLayout);

        // 创建进度条
        downloadBar = createDownloadBar();
        relativeLayout.addView(downloadBar);

        // 创建进度条文本
        relativeLayout.addView(createProgressLabel());

        // 创建按钮容器
        LinearLayout buttonContainer = createActionRow();
        downloadPanel.addView(buttonContainer);

        // 创建确定按钮
        primaryButton = createConfirmButton();
        buttonContainer.addView(primaryButton);

        // 创建取消按钮
        cancelButton = createCancelButton();
        buttonContainer.addView(cancelButton);

        return downloadPanel;
    }

    /**
     * 创建进度条文本提示
     */
    private TextView createProgressLabel() {
        TextView progressLabel = new TextView(getContext());
        progressLabel.setTextColor(Color.BLACK);
        progressLabel.setVisibility(VISIBLE);
        progressLabel.setTextSize(11);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Positions the label above the view with id 10014 and aligns it to that view's right
        // edge. createDownloadBar gives the progress bar this id in the same RelativeLayout, so
        // both ids must change together.
        lp.addRule(RelativeLayout.ABOVE, 10014);
        lp.addRule(RelativeLayout.ALIGN_RIGHT, 10014);
        progressLabel.setLayoutParams(lp);

        return progressLabel;
    }

    /**
     * 创建确认按钮
     */
    private Button createConfirmButton() {
        Button confirmButton = new Button(getContext());
        LinearLayout.LayoutParams confirmButtonLP = new LinearLayout.LayoutParams(DensityUtil.dipToPx(getContext(), 57.0F), DensityUtil.dipToPx(getContext(), 33.0F));
        confirmButtonLP.setMargins(DensityUtil.dipToPx(getContext(), 5.0F), DensityUtil.dipToPx(getContext(), 3.0F), DensityUtil.dipToPx(getContext(), 5.0F), DensityUtil.dipToPx(getContext(), 3.0F));
        confirmButton.setText("确定");
        confirmButton.setLayoutParams(confirmButtonLP);
        ThemeResource.applyButtonBackground(getContext(), confirmButton, style, true);
        confirmButton.setText("确定");
        confirmButton.setTextColor(Color.WHITE);
        confirmButton.setLayoutParams(confirmButtonLP);

        return confirmButton;
    }

    /**
     * 创建取消按钮
     */
    private Button createCancelButton() {
        Button cancelButton = new Button(getContext());
        ThemeResource.applyButtonBackground(getContext(), cancelButton, style, true);
        LinearLayout.LayoutParams cancelButtonLP = new LinearLayout.LayoutParams(DensityUtil.dipToPx(getContext(), 57.0F), DensityUtil.dipToPx(getContext(), 33.0F));
        cancelButton.setLayoutParams(cancelButtonLP);
        // The left margin is 0 because the confirm button's 5dp right margin already separates the
        // two buttons.
        cancelButtonLP.setMargins(0, DensityUtil.dipToPx(getContext(), 3.0F), DensityUtil.dipToPx(getContext(), 5.0F), DensityUtil.dipToPx(getContext(), 3.0F));
        cancelButton.setTextColor(Color.WHITE);
        cancelButton.setText("取消");

        return cancelButton;
    }

    /**
     * 创建进度条
     */
    private DownloadBar createDownloadBar() {
        // Maps the theme to a bar style by position. DownloadBarStyle must list at least as many
        // constants as OfferWallStyle, in the same order.
        DownloadBar downloadBar = new DownloadBar(getContext(), DownloadBar.DownloadBarStyle.values()[style.ordinal()]);
        downloadBar.setId(10014);
        downloadBar.setProgress(0);
        RelativeLayout.LayoutParams downloadBarLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        downloadBarLP.addRule(RelativeLayout.BELOW, 10011);
        downloadBarLP.topMargin = 5;
        downloadBar.setLayoutParams(downloadBarLP);

        return downloadBar;
    }

    /**
     * 创建按钮容器
     */
    private LinearLayout createActionRow() {
        LinearLayout buttonContainer = new LinearLayout(getContext());
        buttonContainer.setOrientation(HORIZONTAL);
        buttonContainer.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams buttonContainerLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        // Both row children use FILL_PARENT width, so LinearLayout shares the negative leftover by
        // weight. With the bar container at weight 1, a width W gives the bar W − W/2.5 = 0.6W and
        // this row W − 1.5W/2.5 = 0.4W.
        buttonContainerLP.weight = 1.5F;
        buttonContainer.setLayoutParams(buttonContainerLP);

        return buttonContainer;
    }

    /**
     * 创建进度条容器
     */
    private RelativeLayout createBarContainer() {
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        LinearLayout.LayoutParams relativeLayoutLP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        relativeLayoutLP.weight = 1;
        relativeLayoutLP.setMargins(8, 5, 0, 5);
        relativeLayout.setLayoutParams(relativeLayoutLP);

        return relativeLayout;
    }

    /**
     * 创建下载栏底部布局
     */
    public LinearLayout buildLayout() {
        rootLayout = new LinearLayout(getContext());
        rootLayout.setId(300012);
        // The root is 50dp tall and stacks the frame and the 50dp panel vertically. Because only
        // one of them is visible at a time, the visible one fills the bar.
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, DensityUtil.dipToPx(getContext(), 50.0F));
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        int colorInt = Color.parseColor("#d3d7d4");
        rootLayout.setBackgroundColor(colorInt);

        downloadButtonFrame = new FrameLayout(getContext());
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        downloadButtonFrame.setLayoutParams(frameParams);

        // 添加“立刻下载”TextView
        downloadButtonFrame.addView(createDownloadButton());

        rootLayout.setLayoutParams(rootParams);
        rootLayout.addView(downloadButtonFrame);

        rootLayout.setLayoutParams(rootParams);
        rootLayout.addView(createDownloadPanel());

        return rootLayout;
    }

    /**
     * 创建“立刻下载”TextView
     */
    private TextView createDownloadButton() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        TextViewBuilder textViewBuilder = new TextViewBuilder(getContext());
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        DebugLog.debug("density", "dm.density =" + dm.density);
        String iconName = null;
        // 根据屏幕密度选择图标
        if ((dm.density >= 1.5 && dm.density < 2)) {
            iconName = ((String) icons.get(style)).replace(".png", "_h.png");
        } else if (dm.density >= 2) {
            iconName = ((String) icons.get(style)).replace(".png", "_x.png");
        } else {
            iconName = (String) icons.get(style);
        }

        textViewBuilder.gravity(Gravity.CENTER).
                text("立刻下载,体验精彩").
                textColor((Integer) colors.get(style)).
                compoundDrawable(ThemeResource.getDrawable(getContext(), iconName))
                .layoutParams(params);

        return textViewBuilder.getTextView();
    }

    /**
     * 将 appInfo 绑定到已经创建好的视图组件，并设置点击响应事件
     * @param appInfo App 信息
     */
    public void bindAppInfo(AppInfo appInfo) {

        AppDownloadClickListener appDownloadClickListener = new AppDownloadClickListener(this, appInfo);
        AppInstallClickListener appInstallClickListener = new AppInstallClickListener(this, appInfo);

        // The cancel button gets the install listener in every state. The primary button's
        // listener and label depend on the state below.
        cancelButton.setOnClickListener(appInstallClickListener);

        // States not listed leave visibility and listeners as they were. Calling again after a
        // state change switches the panel and replaces the primary listener.
        switch (appInfo.getAppInstallState()) {
            case APP_CAN_UPDATE:
            case APP_NOT_INSTALLED:
                downloadButtonFrame.setVisibility(VISIBLE);
                downloadPanel.setVisibility(GONE);

                // 设置“下载”监听按钮
                downloadButtonFrame.setOnClickListener(appDownloadClickListener);
                break;
            case APP_INSTALLED:
                // Hides the entire bar, frame and panel together, because an installed app needs
                // no action.
                rootLayout.setVisibility(GONE);
                break;
            case APP_DOWNLOAD_PAUSE:
                downloadBar.setDownloadStatus(appInfo);
                primaryButton.setText("继续");
                downloadPanel.setVisibility(VISIBLE);
                downloadButtonFrame.setVisibility(GONE);
                downloadBar.setProgress(appInfo.getProgress());

                // 设置“继续”监听按钮
                primaryButton.setOnClickListener(appDownloadClickListener);
                break;
            case APP_DOWNLOAD_WAITING:
            case APP_DOWNLOADING:
                downloadBar.setDownloadStatus(appInfo);
                downloadBar.setProgress(appInfo.getProgress());
                primaryButton.setText("暂停");
                downloadPanel.setVisibility(VISIBLE);
                downloadButtonFrame.setVisibility(GONE);

                // 设置“暂停”监听按钮
                primaryButton.setOnClickListener(appDownloadClickListener);
                break;
            case APP_DOWNLOADED_NOT_INSTALL:
                downloadBar.setDownloadStatus(appInfo);
                primaryButton.setText("安装");
                downloadPanel.setVisibility(VISIBLE);
                downloadButtonFrame.setVisibility(GONE);
                // A finished download shows a full bar whatever progress appInfo reports.
                downloadBar.setProgress(100f);

                // 设置“安装”监听按钮
                primaryButton.setOnClickListener(appDownloadClickListener);
                break;
        }
    }

    /**
     * 根据安装状态处理下载安装逻辑
     * @param appInfo App 信息
     */
    private void handleInstallState(AppInfo appInfo) {
        switch (appInfo.getAppInstallState()) {
            case APP_NOT_INSTALLED:
            case APP_CAN_UPDATE:
                // The app is registered with the download manager before its download is started
                // by URL and name.
                DownloadManager.getInstance().addDownloadBean(appInfo);
                DownloadLauncher.startDownload(getContext(), appInfo.getDownloadUrl(), appInfo.getName());
                break;
            case APP_DOWNLOAD_PAUSE:
                DownloadLauncher.resumeDownload(getContext(), appInfo.getDownloadUrl());
                break;
            case APP_DOWNLOADING:
            case APP_DOWNLOAD_WAITING:
                // Waiting and downloading are both paused by URL, matching the "暂停" label that
                // bindAppInfo shows for these states.
                DownloadLauncher.pauseDownload(getContext(), appInfo.getDownloadUrl());
                break;
            case APP_DOWNLOADED_NOT_INSTALL:
                downloadBar.setDownloadStatus(appInfo);
                // Install only runs when the package is missing on the device. The app id is then
                // recorded as installable; if the package is already present, nothing happens
                // beyond the status update.
                if (!AppChecker.isInstalled(getContext(), appInfo.getPackageName())) {
                    // 执行安装
                    AppInstaller.install(getContext(), appInfo);
                    DownloadManager.getInstance().addInstallableAppId(appInfo.getId());
                }
                break;
        }
    }

    /**
     * Lets callers outside the class run handleInstallState on a given bar with a given app.
     */
    public static void startInstallAction(ActionBar actionBar, AppInfo appInfo) {
        actionBar.handleInstallState(appInfo);
    }
}
