/*
 * Runnable that replaces the app-wide AreaSearchApp.contactNames cache, which BlackListAdapter
 * reads for row titles, with PhoneUtils.getContactNumbers for the activity.
 */
package com.ralvivan.areasearch.ui;

import com.ralvivan.areasearch.AreaSearchApp;
import com.ralvivan.areasearch.callfilter.PhoneUtils;

final class AreaDataLoader implements Runnable {
	
	final AreaSearchActivity activity;
	
	AreaDataLoader(AreaSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AreaSearchApp.contactNames = PhoneUtils.getContactNumbers(activity);
	}

}
