package com.nd.dianjin.other;

final class LoadMoreRunnable implements Runnable {
	final OfferListController controller;

	LoadMoreRunnable(OfferListController controller) {
		this.controller = controller;
	}

	@Override
	public final void run() {

		// Reloads the first page and passes the current item count as the loaded total.
		controller.loadPage(controller.getOfferAdapter().getCount());

	}
}
