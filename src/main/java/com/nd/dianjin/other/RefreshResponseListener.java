/*
 * Handles a page response requested by loadPageData. It stops the list's refresh and load-more
 * indicators, then on success updates the counts and adapter through refreshList, or on failure
 * shows a network toast.
 */
package com.nd.dianjin.other;

import android.widget.Toast;

import com.nd.dianjin.webservice.WebServiceListener;

final class RefreshResponseListener extends WebServiceListener {

	private final int loadedCount;
	final OfferListController controller;

	RefreshResponseListener(OfferListController controller, int loadedCount) {
		this.controller = controller;
		this.loadedCount = loadedCount;
	}

	@Override
	public final void onResponse(int errorCode, Object result) {

		OfferResponse response = (OfferResponse) result;
		controller.finishRefresh();

		if (errorCode == 0) {
			// A load from an empty list re-enables the pull-to-refresh that loadPageData turned
			// off and stamps the refresh time.
			if (loadedCount == 0) {
				controller.listView.setPullRefreshEnable(true);
				controller.updateRefreshTime();
			}
			DebugLog.debug("OfferActivity",
					"refreshListOnResponseSucceeded currentAppListCount="
							+ loadedCount + "---response.getAppList().size()="
							+ response.getAppList().size());
			// The loaded count is the earlier count plus this page, e.g. 10 + 10 = 20 against the
			// server total.
			controller.refreshList(response.getTotalCount(),
					loadedCount + response.getAppList().size());
		} else if (errorCode != 0) {

			// Only an empty list has its loading state cleared on failure.
			if (loadedCount == 0) {
				controller.listView.setListViewIsLoading(0);
			}
			Toast.makeText(controller.context, "网络可能有问题,请检查网络", Toast.LENGTH_SHORT)
					.show();
		}

	}
}
