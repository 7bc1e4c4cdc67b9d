/*
 * Applies a finished load to the screen: on code 101, sent by CallListLoader, it hides the list
 * when selectedCalls is empty, shows it otherwise, and notifies the adapter.
 */
package com.ralvivan.areasearch.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class CallListHandler extends Handler {
	final SaoraoCallActivity activity;
	
	CallListHandler(SaoraoCallActivity activity) {
		super();
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 101:
				if (activity.selectedCalls.size() == 0) {
					activity.callListView.setVisibility(View.GONE);
				} else {
					activity.callListView.setVisibility(View.VISIBLE);
				}
				activity.adapter.notifyDataSetChanged();
				break;
			default:
				break;
		}
		
		// The base Handler's handleMessage does nothing, so this call has no effect.
		super.handleMessage(msg);
	}
}
