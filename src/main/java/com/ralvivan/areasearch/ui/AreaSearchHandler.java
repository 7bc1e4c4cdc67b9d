/*
 * Turns a message with code 123 into a device report: it builds a DeviceInfo from the activity and
 * hands it to the PhoneInfoReporter singleton.
 */
package com.ralvivan.areasearch.ui;

import android.os.Handler;
import android.os.Message;

import com.ralvivan.areasearch.callfilter.PhoneInfoReporter;
import com.ralvivan.areasearch.model.DeviceInfo;

final class AreaSearchHandler extends Handler {
	
	final AreaSearchActivity activity;
	
	AreaSearchHandler(AreaSearchActivity activity) {
		super();
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		// Any other message code is ignored.
		if (msg.what == 123) {
			DeviceInfo deviceInfo = new DeviceInfo(activity);
			PhoneInfoReporter.getInstance(activity).reportPhoneInfo(deviceInfo);
		}
	}
}
