/*
 * Negative-button handler for the redownload confirmation dialog; clicking it only cancels the
 * dialog.
 */
package com.nd.dianjin.other;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	final OfferAppAdapter adapter;

	CancelClickListener(OfferAppAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
