/*
 * Handles the choice made in the add menu of SaoraoBlackActivity. Each of the three items opens a
 * different activity through the parent activity, so the result is delivered to the parent rather
 * than to the list screen.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

final class AddMenuClickListener implements OnClickListener {
	final SaoraoBlackActivity activity;
	AddMenuClickListener(SaoraoBlackActivity a) {
		activity = a;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Item 0 uses request code 111, and items 1 and 2 share code 100. Any index outside 0 to 2
		// starts nothing.
		switch (which) {
		case 0:
			Intent intent = new Intent(activity.getParent(), SaoraoAddBlackActivity.class);
			activity.getParent().startActivityForResult(intent, 111);
			break;
		case 1:
			Intent callLogIntent = new Intent(activity.getParent(), SecondWayActivity.class);
			activity.getParent().startActivityForResult(callLogIntent, 100);
			break;
		case 2:
			Intent contactsIntent = new Intent(activity.getParent(), ThreeWayActivity.class);
			activity.getParent().startActivityForResult(contactsIntent, 100);
			break;
		}
	}
}
