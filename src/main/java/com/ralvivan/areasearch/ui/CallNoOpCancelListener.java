/*
 * A dialog button listener that does nothing; AlertDialog closes itself after the click.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;

final class CallNoOpCancelListener implements DialogInterface.OnClickListener {
	final SaoraoCallActivity activity;
	
	CallNoOpCancelListener(SaoraoCallActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {}
}
