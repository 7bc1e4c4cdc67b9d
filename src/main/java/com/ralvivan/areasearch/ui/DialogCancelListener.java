/*
 * Negative button of the delete confirmation built by CallActionListener; doing nothing lets the
 * dialog close with the record kept.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
	final CallActionListener parent;
	
	DialogCancelListener(CallActionListener callActionListener) {
		this.parent = callActionListener;
	}

	public final void onClick(DialogInterface dialog, int which) {}
}
