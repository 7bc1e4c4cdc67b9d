/*
 * Does nothing when its dialog button is pressed, so the dialog just closes and activity state
 * stays unchanged.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	final SaoraoCallOperateActivity activity;
	
	CancelDialogListener(SaoraoCallOperateActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {}
}
