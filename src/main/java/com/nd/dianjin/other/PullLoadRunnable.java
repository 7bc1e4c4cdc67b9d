package com.nd.dianjin.other;

final class PullLoadRunnable implements Runnable {
	final OfferListController controller;

	PullLoadRunnable(OfferListController controller) {
		this.controller = controller;
	}

	@Override
	public final void run() {

		// Runs the controller's loadMore check after the 1 s delay.
		controller.loadMore();

	}
}
