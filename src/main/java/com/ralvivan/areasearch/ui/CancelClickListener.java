/*
 * Dialog button handler that calls cancel on its dialog, which also runs any cancel listener set
 * on it.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	final AddIpClickListener owner;

	CancelClickListener(AddIpClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
