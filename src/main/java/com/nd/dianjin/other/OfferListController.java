/*
 * Builds and drives the pull-to-refresh offer list for one category: it creates the XListView with
 * an OfferAppAdapter, registers the list with the DownloadReceiver and requests data in pages of
 * ten through OfferService. Refresh and load-more gestures are deferred one second through
 * uiHandler to PullRefreshRunnable and PullLoadRunnable. Responses come back to
 * InitialLoadListener or RefreshResponseListener, which call finishRefresh and refreshList.
 * Expanding a row goes through AdapterSelectListener to refreshAdapter, whose message makes
 * ScrollToExpandedHandler scroll the row into view.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.os.Handler;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.nd.dianjin.appdownload.DownloadReceiver;
import com.nd.dianjin.ui.widget.xlist.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OfferListController implements XListView.XListViewListener {
	/**
	 * Package-visible so the response listeners and the scroll handler can reach the list and
	 * context.
	 */
	XListView listView;
	Context context;
	/**
	 * Created in initView after the list; refreshAdapter needs it.
	 */
	private Handler handler;
	private final int pageSize = 10;
	private final Handler uiHandler = new Handler();
	private int orientation;
	private int category;

	public OfferListController(Context context, int category,
			int orientation) {
		this.context = context;
		this.orientation = orientation;
		this.category = category;
		initView();
	}

	/**
	 * total only tells InitialLoadListener whether the list was empty before.
	 */
	void loadPage(int total) {
		OfferService.requestFirstPage(
				pageSize,
				category,
				new InitialLoadListener(this, total));
	}

	private void loadPageData(int category, int total) {

		// On an empty list pull-to-refresh is turned off and the list is marked as loading; a
		// successful response turns refresh back on.
		if (total == 0) {
			listView.setPullRefreshEnable(false);
			listView.setListViewIsLoading(2);
		}

		// total is also handed to RefreshResponseListener, which adds this page's size to it.
		OfferService.requestPage(total, pageSize, category,

		new RefreshResponseListener(this, total));

	}

	void refreshAdapter(OfferAppAdapter adapter) {
		adapter.notifyDataSetChanged();
		// Sent after the data change so ScrollToExpandedHandler can scroll the expanded row into
		// view.
		handler.sendEmptyMessage(1);
	}

	private OfferAppAdapter createAdapter(int category) {
		return new OfferAppAdapter(context,
				AppInstaller.getAppsByType(category),

				orientation);
	}

	final void refreshList(int totalDataNum, int totalAppListCount) {
		AppInstaller.setTotalCount(category, totalDataNum);

		OfferAppAdapter adapter = getOfferAdapter();
		listView.setTotalItemCount(totalDataNum);
		listView.setCurrentItemCount(totalAppListCount);
		DebugLog.debug("OfferActivity",
				"refreshListOnResponseSucceeded --loadedAppListCount="
						+ totalAppListCount + "----totalDataNum="
						+ totalDataNum);
		// Load-more stays on until the loaded count reaches the server total, e.g. 20 of 20
		// disables it, 20 of 35 keeps it.
		if (totalAppListCount == totalDataNum) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
		adapter.notifyDataSetChanged();

	}

	final OfferAppAdapter getOfferAdapter() {
		ListAdapter adapter = listView.getAdapter();
		// A ListView with header or footer views wraps the adapter in a HeaderViewListAdapter, so
		// it is unwrapped here.
		if (adapter instanceof HeaderViewListAdapter) {
			return (OfferAppAdapter) ((HeaderViewListAdapter) adapter)
					.getWrappedAdapter();

		} else {
			return (OfferAppAdapter) adapter;
		}
	}

	final void finishRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		updateRefreshTime();
	}

	final void updateRefreshTime() {
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat(
				"上次刷新：HH:mm:ss");
		String refreshTime = format.format(date);
		listView.setRefreshTime(refreshTime);
	}

	private XListView createListView() {

		XListView listView = new XListView(context);
		OfferAppAdapter adapter = createAdapter(category);

		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		adapter.setItemListener(new AdapterSelectListener(this, adapter));

		return listView;
	}

	private void initHandler() {
		handler = new ScrollToExpandedHandler(this);
	}

	public void notifyAdapterChanged() {
		if (listView != null && listView.getAdapter() != null) {
			getOfferAdapter().notifyDataSetChanged();
		}
	}

	/**
	 * Does nothing while a load is running, so repeated bottom-of-list events cannot start
	 * overlapping requests.
	 */
	public void loadMore() {
		// 首先做分析，防止出现重复的情况，后加载的数据将前面的覆盖了，导致显示错误的数据。即当多次显示到底部的时候，但是onReounce方法没有调用，导致调用多次该方法，出现错误。

		if (!listView.isLoading())

		{
			// It loads from the network when AppInstaller asks for a reload or nothing is loaded;
			// otherwise it compares the count with the stored total, disabling load-more when
			// equal and requesting the next page when not.
			OfferAppAdapter adapter = getOfferAdapter();
			// 获取当前的应用的数量。
			int currentCount = adapter.getCount();
			// 分两种情况，第一从配置文件中取，第二从网络中获取数据。首先如果从配置文件中去取，并且当前数量为0的话表示应该去网络上下载。

			if (AppInstaller.needsReload(category) || currentCount == 0) {
				loadPageData(category, currentCount);
			} else {

				// 与配置文件中记录的总数比较
				if (currentCount == AppInstaller.getTotalCount(category)) {
					listView.setPullLoadEnable(false);

				} else {
					loadPageData(category, currentCount);
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	public XListView getListView() {
		return listView;
	}

	/**
	 * Reloading runs one second later through PullRefreshRunnable.
	 */
	@Override
	public void onRefresh() {

		// 延时重新加载数据
		uiHandler.postDelayed(new PullRefreshRunnable(this), 1000);

	}

	@Override
	public void onLoadMore() {
		uiHandler.postDelayed(new PullLoadRunnable(this), 1000);
	}

	public void registerDownloadReceiver() {
		DownloadReceiver.getInstance().registerView(listView, null,
				"OfferAppActivity");

	}

	protected void initView() {

		// The list must exist before registerDownloadReceiver registers it.
		listView = createListView();
		registerDownloadReceiver();
		initHandler();
	}

}
