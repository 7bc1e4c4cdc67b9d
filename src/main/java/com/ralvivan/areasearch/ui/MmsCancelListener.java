/*
 * Empty button listener for a SaoraoMmsActivity dialog; the dialog closes and nothing else
 * changes.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;

final class MmsCancelListener implements DialogInterface.OnClickListener {
	final SaoraoMmsActivity activity;
	
	MmsCancelListener(SaoraoMmsActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {}
}
