/*
 * Backs the offer-wall list: each row is built in code (icon, name, status text, download bar and
 * action button, plus a hidden row with detail and cancel buttons) and bound from the AppInfo list
 * passed in. Clicks on every row view come back to this adapter's onClick, which dispatches on
 * view id. The action button maps the app's install state to start, resume, pause or install; the
 * detail button opens DetailActivity; cancel stops or deletes a download; and the content row
 * reports its position to the item listener. At most one row is expanded, tracked by
 * selectedPosition and by expandedView, which getView records when it binds that row.
 */
package com.nd.dianjin.other;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.dianjin.activity.DetailActivity;
import com.nd.dianjin.activity.DownloadBar;
import com.nd.dianjin.activity.DownloadBar.DownloadBarStyle;
import com.nd.dianjin.activity.OfferAppActivity;
import com.nd.dianjin.appdownload.DownloadReceiver;
import com.nd.dianjin.other.AppState.AppInstallState;

import java.util.HashMap;
import java.util.List;

/**
 * 列表展示数据的适配类
 * 
 */
public class OfferAppAdapter extends BaseAdapter implements
		View.OnClickListener {
	// 积分墙界面
	private OfferAppActivity activity = null;
	// 应用列表
	private List apps;
	// 选中的应用
	private int selectedPosition = -1;
	/**
	 * Button row of the currently selected item. It is set by getView when that row is bound and
	 * cleared when the selection is toggled off. ScrollToExpandedHandler reads it through
	 * getExpandedView.
	 */
	private LinearLayout expandedView;
	/**
	 * Passed unchanged to DetailActivity under the "oriention" extra.
	 */
	private int orientation;
	/**
	 * Maps each install state to the action button's label; filled once in the constructor.
	 */
	private HashMap statusLabels;
	/**
	 * Receives the position when a row's content area is clicked; while null, such clicks do
	 * nothing.
	 */
	private OfferAppSelectListener itemListener;

	/**
	 * 积分墙的适配类
	 */
	public OfferAppAdapter(Context context, List appList,
			int orientation) {
		this.orientation = orientation;
		// The context must be an OfferAppActivity, or this cast fails; the activity supplies the
		// theme style and is the context for every view built here.
		activity = (OfferAppActivity) context;
		initStatusLabels();
		// The list is stored, not copied, so later changes to it appear after
		// notifyDataSetChanged.
		this.apps = appList;
	}

	public View getExpandedView() {
		return this.expandedView;
	}

	/**
	 * Clicking the expanded row again collapses it (position -1, no expanded view); clicking
	 * another row moves the selection, and expandedView is replaced once getView binds the new
	 * row. E.g. selected 3: toggleExpanded(3) gives -1, toggleExpanded(5) gives 5.
	 */
	public void toggleExpanded(int position) {
		if (position == selectedPosition) {
			selectedPosition = -1;
			expandedView = null;
		} else {
			selectedPosition = position;
		}
	}

	/**
	 * 显示项操作监听器
	 */
	public void setItemListener(OfferAppSelectListener l) {
		itemListener = l;
	}

	/**
	 * 获得指定的应用
	 * 
	 * @param position
	 *            位置索引
	 */
	public AppInfo getAppAt(int position) {
		return (AppInfo) apps.get(position);
	}

	/**
	 * 获得应用总数
	 */
	@Override
	public int getCount() {
		return apps.size();
	}

	/**
	 * 获得指定的应用
	 * 
	 * @param position
	 *            位置索引
	 */
	@Override
	public Object getItem(int position) {
		return getAppAt(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an item's id shifts when the list changes before it.
		return position;
	}

	/**
	 * 获得列表项视图
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled: a new row is built only when there is none to reuse, and its
		// ItemViewHolder is already stored as the row's tag.
		if (convertView == null) {
			convertView = createItemView();
		}
		ItemViewHolder holder = (ItemViewHolder) convertView.getTag();
		AppInfo app = getAppAt(position);
		holder.appNameView.setText(app.getName());
		// Each button carries its AppInfo as tag so onClick can find the app without a position
		// lookup.
		holder.installButton.setTag(app);
		holder.detailButton.setTag(app);
		holder.cancelButton.setTag(app);
		// The content row carries its position instead; onClick parses it back from its string
		// form for the item listener.
		holder.contentLayout.setTag(Integer.valueOf(position));
		ImageLoader.getInstance(activity, "dianjin_default_img.png").display(
				getAppAt(position).getIconUrl(), holder.iconView);
		bindItemView(position, holder);
		// 只有选中的项显示下面的按钮行
		if (selectedPosition != position) {
			// Set on every bind because a recycled row may have been the expanded one before.
			holder.buttonLayout.setVisibility(View.GONE);
		} else {
			holder.buttonLayout.setVisibility(View.VISIBLE);
			// Recorded so the scroll handler can bring this button row into view.
			expandedView = holder.buttonLayout;
			// The cancel button is enabled only when a file for the app's download URL exists.
			styleButton(holder.cancelButton, FileUtils.fileExists(activity,
					getAppAt(position).getDownloadUrl()));
		}
		return convertView;
	}

	/**
	 * 绑定列表项
	 * 
	 * @param position
	 *            位置索引
	 * @param holder
	 *            列表项包含的布局元素集合引用
	 */
	private void bindItemView(int position, ItemViewHolder holder) {
		// Refreshes the state-dependent parts of a row: progress bar, status text, action label
		// and its background, which differs for installed apps.
		AppInfo app = getAppAt(position);
		holder.downloadBar.setDownloadStatus(app);
		setStatusText(app, holder.summaryView);
		// E.g. a paused download shows the resume label and a running one the pause label, as set
		// in initStatusLabels.
		holder.installButton.setText((CharSequence) statusLabels
				.get(app.getAppInstallState()));
		// 刷新安装按钮样式

		ThemeResource.applyButtonBackground(activity, holder.installButton, activity.getStyle(),
				app.getAppInstallState() != AppInstallState.APP_INSTALLED);
		// Only a downloading row is registered with the DownloadReceiver under its URL so progress
		// reaches its bar; other states unregister the bar, since a recycled row may still be
		// registered for another app.
		if (app.getAppInstallState() == AppInstallState.APP_DOWNLOADING) {
			DownloadReceiver.getInstance().registerView(holder.downloadBar,
					app.getDownloadUrl(),
					OfferAppActivity.class.getSimpleName());
		} else {
			DownloadReceiver.getInstance()
					.unregisterView(holder.downloadBar);
		}
	}

	/**
	 * 处理下载逻辑
	 * 
	 * @param action
	 *            要执行的动作：0 开始下载，1 继续下载，2 暂停下载，3 安装
	 * @param app
	 *            将要下载的App
	 */
	private void handleAction(int action, AppInfo app) {
		// Action codes come only from startDownload, chosen by the app's install state.
		switch (action) {
		case 0:
			// The app is recorded with the download manager before the launcher starts the
			// download.
			DownloadManager.getInstance().addDownloadBean(app);
			DownloadLauncher
					.startDownload(activity, app.getDownloadUrl(), app.getName());
			break;
		case 1:
			DownloadLauncher.resumeDownload(activity,
					app.getDownloadUrl());
			break;
		case 2:
			DownloadLauncher.pauseDownload(activity,
					app.getDownloadUrl());
			break;
		case 3:
			// Installs only when the package is not already on the device, recording the app id as
			// installable; either way the list is redrawn so labels match the current state.
			if (!AppChecker.isInstalled(activity, app.getPackageName())) {
				AppInstaller.install(activity, app);
				DownloadManager.getInstance().addInstallableAppId(
						app.getId());
			}
			notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	/**
	 * If enabled, the button gets an enabled pressed-state background; otherwise it gets the
	 * disabled one. If that image fails to load, the previous background stays.
	 */
	private void styleButton(Button button, boolean enabled) {

		button.setEnabled(enabled);
		if (enabled) {
			ThemeResource.setPressedBackground(activity, button,
					"dianjin_app_detail_press.9.png",
					"dianjin_app_detail.9.png");

		} else {
			try {
				button
						.setBackgroundDrawable(NinePatchLoader
								.load(
										activity,
										"dianjin_app_detail_disable.9.png"));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * 安装按钮操作
	 * 
	 * @param app
	 *            将要下载的App
	 */
	private void onInstallClicked(AppInfo app) {

		// Every action from this button, including pause and install, first requires a network
		// connection.
		if (NetworkUtil.isNetworkAvailable(activity)) {
			// A not-installed app that OfferService reports as downloaded before asks for
			// confirmation; confirming runs the same startDownload path.
			if (app.getAppInstallState() == AppInstallState.APP_NOT_INSTALLED
					&& OfferService.hasDownloaded(app)) {
				confirmRedownload("您曾经从推广墙上下载过该款应用，重复下载将不能获得奖励，是否继续？", app);
			} else {
				startDownload(app);
			}
		} else {
			Toast.makeText(activity, "网络可能有问题,请检查网络", Toast.LENGTH_SHORT).show();
		}
	}

	private void setStatusText(AppInfo app, TextView txtAppsummary) {
		// The four transient download states show a short status word; every other state,
		// installed and updatable included, shows version, size and update date.
		switch (app.getAppInstallState()) {
		case APP_DOWNLOAD_PAUSE:
			txtAppsummary.setText("暂停");
			break;
		case APP_DOWNLOADING:
			txtAppsummary.setText("下载中");
			break;
		case APP_DOWNLOADED_NOT_INSTALL:
			txtAppsummary.setText("下载完成");
			break;
		case APP_DOWNLOAD_WAITING:
			txtAppsummary.setText("等待下载");
			break;
		default:
			txtAppsummary.setText(buildVersionText(app));
			break;
		}
	}

	private void resetDownload(String downloadUrl) {
		// Resets the manager's record for this URL to not installed with zero progress, removes it
		// and saves the manager; handleDelete also resets the list item itself afterwards.
		AppInfo app = DownloadManager.getInstance().getDownloadBeanByUrl(
				downloadUrl);
		app.setAppInstallState(AppInstallState.APP_NOT_INSTALLED);
		app.setProgress(0);
		DownloadManager.getInstance().removeDownloadBean(app);
		DownloadManager.getInstance().save();
	}

	private void confirmRedownload(String msg, final AppInfo app) {
		// The positive button starts the download; the negative one only closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(msg);
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						startDownload(app);
					}
				});
		builder.setNegativeButton("取消",
				new CancelClickListener(this));
		builder.show();
	}

	// 开始下载
	private void startDownload(AppInfo app) {
		DebugLog.debug("download", "OfferAppAdapter中的downloadApp");

		// 包状态
		AppInstallState appStatus = app.getAppInstallState();
		// 判断是该执行哪条下载操作。
		switch (appStatus) {
		// Not installed and updatable both start a new download; paused resumes; downloading or
		// waiting pauses; downloaded installs; any other state, such as installed, does nothing.
		case APP_NOT_INSTALLED:
		case APP_CAN_UPDATE:
			handleAction(0, app);
			break;
		case APP_DOWNLOAD_PAUSE:
			handleAction(1, app);
			break;
		case APP_DOWNLOADING:
		case APP_DOWNLOAD_WAITING:
			handleAction(2, app);
			break;
		case APP_DOWNLOADED_NOT_INSTALL:
			handleAction(3, app);
			break;
		default:
			break;
		}

	}

	/**
	 * 构建版本信息
	 */
	private String buildVersionText(AppInfo app) {
		// Two lines: version and formatted size joined by "|", then the update time.
		return "版本"
				+ app.getVersion()
				+ "|"
				+ DisplayUtils.formatSize(activity,
						app.getSize()) + "\n" + "更新日期:"
				+ app.getUpdateTime();
	}

	/**
	 * 获取各种状态下的按钮上要显示的文字
	 */
	private void initStatusLabels() {
		// Downloading and waiting share the pause label, matching startDownload, which pauses in
		// both states.
		statusLabels = new HashMap();
		statusLabels.put(AppInstallState.APP_CAN_UPDATE,
				"升级");
		statusLabels.put(AppInstallState.APP_DOWNLOAD_PAUSE,
				"继续");
		statusLabels.put(AppInstallState.APP_DOWNLOADED_NOT_INSTALL,
				"安装");
		statusLabels.put(AppInstallState.APP_DOWNLOADING,
				"暂停");
		statusLabels.put(AppInstallState.APP_INSTALLED,
				"已安装");
		statusLabels.put(AppInstallState.APP_NOT_INSTALLED,
				"下载");
		statusLabels.put(AppInstallState.APP_DOWNLOAD_WAITING,
				"暂停");
	}

	/**
	 * 左边为图标，右边上面为app名，此layout用于包装整体布局
	 */
	private LinearLayout createItemLayout() {
		LinearLayout itemLayout = new LinearLayout(activity);
		// Child views cannot take focus, so focus in the list stays on the row.
		itemLayout
				.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		// AbsListView params are needed because this view is returned to the list as a row.
		itemLayout.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		itemLayout.setOrientation(LinearLayout.VERTICAL);
		final DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) activity.getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		DebugLog.debug("density", "dm.density =" + dm.density);
		String res = "";
		// Screens below density 1.5 use the "_l" variant of the background, e.g. density 1.0 loads
		// dianjin_listviewbackground_l.png.
		if (dm.density < 1.5) {
			res = "dianjin_listviewbackground.png".replace(".png", "_l.png");
		} else {
			res = "dianjin_listviewbackground.png";
		}
		itemLayout.setBackgroundDrawable(ThemeResource.getDrawable(activity,
				res));
		return itemLayout;
	}

	private void handleDelete(final AppInfo app) {

		// Paused or running downloads are cancelled through the launcher; a finished download has
		// its file deleted and both the manager record and this item reset to not installed; any
		// other state deletes the file for its URL and shows a success toast.
		switch (app.getAppInstallState()) {
		case APP_DOWNLOAD_PAUSE:
		case APP_DOWNLOADING:
			DownloadLauncher.cancel(activity, app.getDownloadUrl());
			break;
		case APP_DOWNLOADED_NOT_INSTALL: // 删除文件
			FileUtils.deleteFile(activity, app.getDownloadUrl()); // 删除文件,清空下载列表
			resetDownload(app.getDownloadUrl());
			app.setProgress(0);
			app.setAppInstallState(AppInstallState.APP_NOT_INSTALLED);

			notifyDataSetChanged();
			break;
		default:
			FileUtils.deleteFile(activity, app.getDownloadUrl());
			notifyDataSetChanged();
			Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
			break;
		}
	}

	/**
	 * 构建列表项List View的容器，列表项
	 */
	private View createItemView() {
		// 创建容器
		ItemViewHolder holder = new ItemViewHolder();

		// Builds a vertical row: the content row on top, whose children place themselves by each
		// other's ids, and the button row below. The holder collects every view and is stored as
		// the row's tag for getView.
		LinearLayout itemLayout = createItemLayout();
		// 上面的用于绘制图标和介绍的layout
		RelativeLayout contentLayout = createContentRow();

		ImageView imgIcon = createIconView();
		TextView txtAppname = createAppNameView();
		TextView txtAppsummary = createSummaryView();
		DownloadBar downloadBar = createDownloadBar();
		Button btnInstall = createInstallButton();

		// The layout rules refer to sibling ids, so these views must share this RelativeLayout.
		contentLayout.addView(imgIcon);
		contentLayout.addView(txtAppname);
		contentLayout.addView(txtAppsummary);
		contentLayout.addView(downloadBar);
		contentLayout.addView(btnInstall);

		itemLayout.addView(contentLayout);

		// 下面的用于点击后显示详细信息和删除按钮的layout
		LinearLayout btnLayout = createButtonRow();

		Button btnDetail = createDetailButton();

		Button btnDelete = createCancelButton();

		btnLayout.addView(btnDetail);
		btnLayout.addView(btnDelete);

		// 向外面的layout中添加内容
		itemLayout.addView(btnLayout);

		holder.contentLayout = contentLayout;
		holder.appNameView = txtAppname;
		holder.summaryView = txtAppsummary;
		holder.iconView = imgIcon;
		holder.installButton = btnInstall;
		holder.detailButton = btnDetail;
		holder.cancelButton = btnDelete;
		holder.buttonLayout = btnLayout;
		holder.downloadBar = downloadBar;

		itemLayout.setTag(holder);

		return itemLayout;
	}

	private void openDetail(AppInfo app) {

		Intent intent = new Intent(activity, DetailActivity.class);

		// The style travels as an ordinal int, and the app goes in as an extra, so AppInfo has to
		// be an Intent-storable type.
		intent.putExtra("style", activity
				.getStyle().ordinal());
		intent.putExtra("detail", app);
		intent.putExtra("oriention", orientation);
		activity.startActivity(intent);
	}

	/**
	 * 列表项上面部分的布局
	 * 
	 * @return RelativeLayout 专门用来放置图标，App名字，App描述等的相对布局 Layout
	 */
	private RelativeLayout createContentRow() {
		// 放置图标，App名字，App描述等
		RelativeLayout contentLayout = new RelativeLayout(activity);
		// Id 10102 routes clicks on this area to the item-listener branch of onClick.
		contentLayout.setId(10102);
		contentLayout.setPadding(DensityUtil.dipToPx(activity, 10.0F), 0, 0, 0);
		// Fixed 62dip row height, converted to pixels for the screen density.
		int height = DensityUtil.dipToPx(activity, 62.0F);
		contentLayout
				.setLayoutParams(new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, height));
		contentLayout.setOnClickListener(this);

		return contentLayout;
	}

	/**
	 * App图标
	 */
	private ImageView createIconView() {
		ImageView iconView = new ImageView(activity);
		iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);

		// 设置了宽高
		int width = DensityUtil.dipToPx(activity,
				43.0F);// dip
		int height = DensityUtil.dipToPx(activity,
				48.0F);// dip

		// Id 10000 is the anchor the name, summary and download bar place themselves to the right
		// of.
		iconView.setId(10000);

		// 设置定位与宽高
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				new ViewGroup.LayoutParams(width,
						height));

		rlp.addRule(RelativeLayout.CENTER_VERTICAL);// 布局剧中

		iconView.setLayoutParams(rlp);
		return iconView;

	}

	/**
	 * 绘制最下面删除按钮所属的layout
	 * 
	 * @return LinearLayout 专门用来放置详情和取消按钮的线性布局layout
	 */
	private LinearLayout createButtonRow() {
		LinearLayout btnLayout = new LinearLayout(activity);
		try {
			// If the background image fails to load, the error is only logged and the row keeps no
			// background.
			btnLayout.setBackgroundDrawable(NinePatchLoader.load(activity,
					"dianjin_detail.9.png"));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		int height = DensityUtil.dipToPx(activity, 60.0F);// 删除按钮layout的高度
		btnLayout.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, height));
		btnLayout.setOrientation(LinearLayout.HORIZONTAL);
		// 按钮居中
		btnLayout.setGravity(Gravity.CENTER);

		return btnLayout;
	}

	/**
	 * 绘制“详情”按钮
	 * 
	 * @return Button 显示移动Sp的“详情”按钮
	 */
	private Button createDetailButton() {
		Button btnDetail = OfferWallButtonFactory.createButton(
				ButtonType.APP_DETAIL, activity.getStyle());
		// Id 10100 routes clicks to openDetail.
		btnDetail.setId(10100);
		btnDetail.setText("查看详情");
		btnDetail.setEnabled(true);
		btnDetail.setOnClickListener(this);
		return btnDetail;
	}

	/**
	 * 绘制“安装”按钮
	 * 
	 * @return Button 显示移动Sp的“安装（游戏按钮名字与游戏内容有关）”按钮
	 */
	private Button createInstallButton() {
		Button btnInstall = OfferWallButtonFactory.createButton(
				ButtonType.INSTALL, activity.getStyle());
		// Id 10009 routes clicks to onInstallClicked and is the anchor the summary and download
		// bar stay left of.
		btnInstall.setId(10009);
		btnInstall.setOnClickListener(this);
		return btnInstall;
	}

	/**
	 * 绘制“取消”按钮
	 * 
	 * @return Button 显示移动Sp的“取消”按钮
	 */
	private Button createCancelButton() {
		// Built with the detail button type and relabelled, so both buttons in the bottom row look
		// alike.
		Button btnDelete = OfferWallButtonFactory.createButton(
				ButtonType.APP_DETAIL, activity.getStyle());
		btnDelete.setText("取消");
		btnDelete.setId(10101);
		// Relies on the factory having given the button LinearLayout params; the left margin
		// spaces it from the detail button.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btnDelete
				.getLayoutParams();
		layoutParams.leftMargin = DensityUtil.dipToPx(activity, 20.0F);
		btnDelete.setOnClickListener(this);
		return btnDelete;
	}

	/**
	 * App概述,放在下面显示版本信息
	 * 
	 * @return TextView 显示版本信息和更新日期
	 */
	private TextView createSummaryView() {
		// 版本信息和版本日期
		TextView txtAppsummary = TextViewFactory
				.createView(TextViewType.APPSUMMARY);
		txtAppsummary.setId(10010);
		// 动态创建一个相对布局
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));

		// Placed between the icon (10000) and the action button (10009), below the name (10001).
		rlp.addRule(RelativeLayout.RIGHT_OF, 10000);
		rlp.addRule(RelativeLayout.LEFT_OF, 10009);
		// 防止在name之后再布局此控件，避免在name过长时VersionText无法测量。
		// 也就是让AppName在前面占的位置大，而不是versionText占据位置大
		rlp.addRule(RelativeLayout.BELOW, 10001);
		rlp.setMargins(DensityUtil.dipToPx(activity,
				6.67F), DensityUtil
				.dipToPx(activity, 1.34F), DensityUtil.dipToPx(activity,
				1.34F), 0);// (左，上，右，下)
		txtAppsummary.setLayoutParams(rlp);
		txtAppsummary.requestLayout();

		return txtAppsummary;

	}

	/**
	 * 创建下载进度条
	 * 
	 * @return DownloadBar
	 */
	private DownloadBar createDownloadBar() {
		// The bar style is picked by the activity style's ordinal, so the two enums must list
		// their styles in the same order.
		DownloadBar downloadBar = new DownloadBar(activity,
				DownloadBarStyle.values()[activity
						.getStyle().ordinal()]);
		downloadBar.setId(10020);

		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));

		rlp.addRule(RelativeLayout.RIGHT_OF, 10000);
		rlp.addRule(RelativeLayout.LEFT_OF, 10009);
		// Same anchors as the summary, so the bar sits in the same spot, but with a wider right
		// margin (20dip against 1.34dip).
		rlp.addRule(RelativeLayout.BELOW, 10001);
		rlp.setMargins(DensityUtil.dipToPx(activity,
				6.67F), DensityUtil
				.dipToPx(activity, 1.34F), DensityUtil.dipToPx(activity,
				20.0F), 0);// (左，上，右，下)
		downloadBar.setLayoutParams(rlp);

		return downloadBar;
	}

	/**
	 * App社区主名称，Layout左上方。
	 * 
	 * @return TextView 积分墙的名字样式
	 */
	private TextView createAppNameView() {
		TextView txtAppname = TextViewFactory
				.createView(TextViewType.OFFERWALL_ITEM_APPNAME);
		txtAppname.setId(10001);

		// Reuses the factory's layout params, which must be RelativeLayout params for this cast.
		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) txtAppname
				.getLayoutParams();
		rlp.addRule(RelativeLayout.RIGHT_OF, 10000);

		txtAppname.setLayoutParams(rlp);

		return txtAppname;

	}

	/**
	 * 事件触发处理方法。
	 */
	@Override
	public void onClick(View v) {
		AppInfo app;
		// Each id was set when the row was built; the three buttons carry their AppInfo as tag and
		// the content row carries its position.
		switch (v.getId()) {
		case 10009: // 安装按钮点击
			app = (AppInfo) v.getTag();
			onInstallClicked(app);
			break;
		case 10100: // “查看详情”按钮点击
			app = (AppInfo) v.getTag();
			openDetail(app);
			break;
		case 10101: // “取消”按钮点击
			app = (AppInfo) v.getTag();
			handleDelete(app);
			break;
		case 10102:
			// With no item listener set, content-row clicks are ignored.
			if (null != itemListener) {
				itemListener.onItemSelected(Integer.parseInt(v.getTag()
						.toString()));
			}
			break;
		default:
			break;
		}

	}

}
