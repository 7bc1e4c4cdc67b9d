/*
 * Turns the chosen IP dialing mode index into its label text and stores that label under
 * "ip_dial".
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;

final class DialTypeItemClickListener implements DialogInterface.OnClickListener {
	final DialTypeClickListener owner;
	
	DialTypeItemClickListener(DialTypeClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String mode = "关闭";
		switch (which) {
		case 0:
			mode = "拨打长途时";
			break;
		case 1:
			mode = "拨打所有电话时";
			break;
		case 2:
			mode = "关闭";
			break;
		}
		// The label is shown only if commit reports success. An index past 2 keeps the initial
		// "关闭" label.
		if (owner.activity.prefs.edit().putString("ip_dial", mode).commit()) {
			owner.activity.dialModeView.setText(mode);
		}
	}
}
