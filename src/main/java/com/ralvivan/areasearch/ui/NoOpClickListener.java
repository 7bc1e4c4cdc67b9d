/*
 * Dialog button handler with an empty body. An AlertDialog button still dismisses its dialog after
 * the handler returns.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class NoOpClickListener implements OnClickListener {
	final SaoraoBlackActivity activity;

	NoOpClickListener(SaoraoBlackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
