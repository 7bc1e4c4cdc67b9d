/*
 * Handles the first-page response requested by OfferListController.loadPage. It first stops the
 * list's refresh and load-more indicators. On success it passes the server total and this page's
 * size to refreshList. On failure it shows a network toast and, if nothing was loaded yet, clears
 * the list's loading state.
 */
package com.nd.dianjin.other;

import android.widget.Toast;

import com.nd.dianjin.webservice.WebServiceListener;

final class InitialLoadListener extends WebServiceListener {
	private final int loadedCount;
	final OfferListController controller;

	InitialLoadListener(OfferListController controller, int loadedCount) {
		this.controller = controller;
		this.loadedCount = loadedCount;
	}

	@Override
	public final void onResponse(int errorCode, Object result) {
		OfferResponse response = (OfferResponse) result;
		controller.finishRefresh();
		if (errorCode == 0) {
			controller.refreshList(response.getTotalCount(), response.getAppList()
					.size());
		} else if (errorCode != 0) {
			if (loadedCount == 0) {
				controller.listView.setListViewIsLoading(0);
			}

			Toast.makeText(controller.context, "网络可能有问题,请检查网络", Toast.LENGTH_SHORT)
					.show();
		}

	}

}
