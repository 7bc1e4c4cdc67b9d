package com.nd.dianjin.other;

final class RefreshRunnable implements Runnable {
	final OfferListController controller;

	RefreshRunnable(OfferListController controller) {
		this.controller = controller;
	}

	@Override
	public final void run() {

		// Runs the controller's loadMore check after the 1 s delay.
		controller.loadMore();

	}
}
