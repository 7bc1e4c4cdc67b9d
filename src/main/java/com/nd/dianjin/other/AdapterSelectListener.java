/*
 * Connects a row click to the list: it toggles that row's expanded state in the adapter, then has
 * the controller redraw the list and scroll the expanded row into view.
 */
package com.nd.dianjin.other;

final class AdapterSelectListener implements OfferAppSelectListener {
	private final OfferAppAdapter adapter;
	final OfferListController controller;

	AdapterSelectListener(OfferListController controller,
			OfferAppAdapter adapter) {
		this.controller = controller;
		this.adapter = adapter;
	}

	@Override
	public final void onItemSelected(int position) {
		adapter.toggleExpanded(position);
		controller.refreshAdapter(adapter);
	}
}
