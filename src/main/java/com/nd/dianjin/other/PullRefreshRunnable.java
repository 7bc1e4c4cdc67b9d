package com.nd.dianjin.other;

final class PullRefreshRunnable implements Runnable {
	final OfferListController controller;

	PullRefreshRunnable(OfferListController controller) {
		this.controller = controller;
	}

	@Override
	public final void run() {

		// Reloads the first page and passes the current item count as the loaded total.
		controller.loadPage(controller.getOfferAdapter().getCount());

	}
}
